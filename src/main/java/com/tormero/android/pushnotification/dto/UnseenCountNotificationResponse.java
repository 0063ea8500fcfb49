/*
 * Response carrying unseen notification counts in a nested data object. Both getters read through
 * data without a null check, so a response whose data is null throws NullPointerException.
 */
package com.tormero.android.pushnotification.dto;

import com.tormero.android.dto.response.BaseResponse;

public class UnseenCountNotificationResponse extends BaseResponse {

    LocalData data;

    public CountByFilter getCountByFilter() {
        return data.getCountByFilter();
    }

    public int getTotalUnseenNotificationCount() {
        return data.getTotal();
    }

    private static class LocalData {

        CountByFilter countByFilter;
        int total;

        public CountByFilter getCountByFilter() {
            return countByFilter;
        }

        public int getTotal() {
            return total;
        }
    }
}
