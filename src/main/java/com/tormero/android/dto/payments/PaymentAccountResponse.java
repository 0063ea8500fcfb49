/*
 * Exposes the account's balance, payment methods, deposit methods, needed-information list and
 * payment user data, all held in a nested Data object. Each getter returns null when data is
 * missing, so a null result can mean either no data or an absent field.
 */
package com.tormero.android.dto.payments;

import com.google.gson.annotations.SerializedName;
import com.tormero.android.dto.DepositMethod;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.payments.data.PaymentUserData;

import java.util.List;

public class PaymentAccountResponse extends BaseResponse {
    Data data;

    public List<DepositMethod> getDepositMethods() {
        return (data == null) ? null : data.getDepositMethods();
    }

    public List<PaymentMethod> getPaymentMethods() {
        return (data == null) ? null : data.getPaymentMethods();
    }

    public List<InformationNeeded> getInformationNeededList() {
        return (data == null) ? null : data.getInformationNeededList();
    }

    /**
     * The balance is held as text rather than a number, so callers have to parse it themselves.
     */
    public String getBalance() {
        return (data == null) ? null : data.getBalance();
    }

    public PaymentUserData getPaymentUserData() {
        return (data == null) ? null : data.getPaymentUserData();
    }


    public static class Data {
        String balance;
        List<PaymentMethod> paymentMethods;
        List<DepositMethod> depositMethods;
        PaymentUserData paymentUserData;
        /**
         * Gson fills this list from the JSON key info_needed rather than from the field name.
         */
        @SerializedName("info_needed") List<InformationNeeded> informationNeededList;

        public String getBalance() {
            return balance;
        }

        public List<PaymentMethod> getPaymentMethods() {
            return paymentMethods;
        }

        public List<DepositMethod> getDepositMethods() {
            return depositMethods;
        }

        public List<InformationNeeded> getInformationNeededList() {
            return informationNeededList;
        }

        public PaymentUserData getPaymentUserData() {
            return paymentUserData;
        }
    }
}
