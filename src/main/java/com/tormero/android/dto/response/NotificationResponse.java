/*
 * The no-arg constructor creates an empty data object, so getData is non-null even when the JSON
 * has no "data".
 */
package com.tormero.android.dto.response;

public class NotificationResponse extends BaseResponse {
    private NotificationResponseData data;

    public NotificationResponse() {
        data = new NotificationResponseData();
    }

    public NotificationResponseData getData() { return data; }
}
