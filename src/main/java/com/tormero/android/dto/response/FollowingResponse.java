/*
 * Adds no fields, so it carries only what BaseResponse defines.
 */
package com.tormero.android.dto.response;

public class FollowingResponse extends BaseResponse {
}
