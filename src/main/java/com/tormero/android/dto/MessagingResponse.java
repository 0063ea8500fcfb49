/*
 * Wraps a messaging API reply whose message sits inside a nested data object; getMessage unwraps
 * it and returns null when data is absent.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

/**
 * DTO used to hold responses from messaging API
 */

public class MessagingResponse extends BaseResponse {

    private Data data;

    public Message getMessage() {
        return data == null ? null : data.getMessage();
    }

    private static class Data {
        Message message;

        public Message getMessage() {
            return message;
        }
    }
}
