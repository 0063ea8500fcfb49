/*
 * Adds nothing to BaseResponse; archive calls simply get their own response type.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

public class ArchiveResponse extends BaseResponse
{
}
