/*
 * Groups string constants into nested annotation types used as namespaces: the offer and sale
 * states of a transaction, payment method type codes and virtual wallet type codes. Fields of an
 * annotation type are implicitly public static final, and no @StringDef or @Retention is declared
 * here.
 */
package com.tormero.android.payments;

public class P2pConstants {

    public @interface TransactionState {
        String CREATED = "CREATED";
        String BUYER_MADE_OFFER = "BUYER_MADE_OFFER";
        String BUYER_CANCELED_OFFER = "BUYER_CANCELED_OFFER";
        String SELLER_REJECTED_OFFER = "SELLER_REJECTED_OFFER";
        String SELLER_ACCEPTED_OFFER = "SELLER_ACCEPTED_OFFER";
        String BUYER_COMPLETED_SALE = "BUYER_COMPLETED_SALE";
        String SELLER_CANCELED_OFFER = "SELLER_CANCELED_OFFER";
    }

    public @interface PaymentMethodType {
        String CARD_PAY_TYPE = "card";
        String GOOGLE_PAY_TYPE = "googlepaycard";
        String SAMSUNG_PAY_TYPE = "samsungpaycard";
    }

    public @interface VirtualPaymentType {
        String GOOGLE_PAY = "google_pay";
        String SAMSUNG_PAY = "samsung_pay";
    }
}
