/*
 * Wraps a list response whose cards and total live in a nested Data object; the outer getters read
 * through data, so they need it to be set.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

import java.util.List;

public class CardResponse extends BaseResponse {
    Data data;

    public List<CreditCard> getCards() {
        return data.getCards();
    }

    public int getTotal() {
        return data.getTotal();
    }

    public static class Data {
        int total;
        List<CreditCard> cards;

        public List<CreditCard> getCards() {
            return cards;
        }

        public int getTotal() {
            return total;
        }
    }
}
