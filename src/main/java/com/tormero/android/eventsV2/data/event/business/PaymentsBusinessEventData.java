/*
 * Builds a business analytics event named Payments_Business_Event from a screen name, element
 * name, action type and result. The nested Builder is separate from the inherited
 * BusinessAnalyticsEventData.Builder, so this type is obtained with new
 * PaymentsBusinessEventData.Builder(). The inherited static builder() returns the parent builder,
 * which makes a plain BusinessAnalyticsEventData.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.utils.StringUtils;

public class PaymentsBusinessEventData extends BusinessAnalyticsEventData {

    /**
     * Values meant for setActionType; the result string takes the ResultType values.
     */
    public @interface ActionType {
        String SUBMIT_PAYMENT_METHOD = "submitPaymentMethod";
        String SUBMIT_KYC = "submitKYC";
        String SUBMIT_DEPOSIT_METHOD = "submitDepositMethod";
        String PRESENT_CARD_VERIFY = "present_card_verify";
        String CARD_VERIFY_RESULT = "card_verify_result";
    }

    public @interface ResultType {
        String USER_CANCELLED = "user_cancelled";
        String CLIENT_ERROR = "client_error";
        String NETWORK_ERROR = "network_error";
        String SERVER_ERROR = "server_error";
        String FAILED_VERIFICATION = "failed_verification";
        String VERIFIED_CARD = "verified_card";
        String FATAL_ERROR = "fatal_error";
        String VERIFIED_DIFFERENT_CARD = "verified_different_card";
        String SUCCESS = "success";
    }

    private boolean isQRCodeEnabled;
    private String holdOfferAction;

    /**
     * No field is required, and any combination can be left unset.
     */
    public static class Builder {
        String screenName;
        String elementName;
        String actionType;
        String result;

        public Builder() {

        }

        public PaymentsBusinessEventData.Builder setScreenName(String screenName){
            this.screenName = screenName;
            return this;
        }

        public PaymentsBusinessEventData.Builder setElementName(String elementName){
            this.elementName = elementName;
            return this;
        }

        public PaymentsBusinessEventData.Builder setActionType(@ActionType String actionType){
            this.actionType = actionType;
            return this;
        }

        public PaymentsBusinessEventData.Builder setResult(@ResultType String result){
            this.result = result;
            return this;
        }

        public PaymentsBusinessEventData build() {
            return new PaymentsBusinessEventData(this);
        }
    }

    private PaymentsBusinessEventData(PaymentsBusinessEventData.Builder builder) {
        super("Payments_Business_Event");

        // Each entry is added only when StringUtils.isNotEmpty accepts its value, so a rejected
        // field adds no key. For example, screen name "Checkout" and result SUCCESS, with the
        // other fields rejected, give just screen_name and result.
        if(StringUtils.isNotEmpty(builder.screenName)) {
            this.put("screen_name", builder.screenName);
        }
        if(StringUtils.isNotEmpty(builder.elementName)) {
            this.put("element_name", builder.elementName);
        }
        if(StringUtils.isNotEmpty(builder.actionType)) {
            this.put("action_type", builder.actionType);
        }
        if(StringUtils.isNotEmpty(builder.result)) {
            this.put("result", builder.result);
        }


    }

}
