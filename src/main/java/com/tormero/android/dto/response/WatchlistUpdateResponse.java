/*
 * Adds nothing to BaseResponse and carries only its inherited fields.
 */
package com.tormero.android.dto.response;

public class WatchlistUpdateResponse extends BaseResponse {
}
