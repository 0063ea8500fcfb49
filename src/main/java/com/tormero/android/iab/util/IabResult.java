package com.tormero.android.iab.util;

/**
 * The outcome of an in-app billing operation: a response code and a message.
 * Response 0 is success.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() { return mResponse; }
    public String getMessage() { return mMessage; }
    public boolean isSuccess() { return mResponse == 0; }
    public boolean isFailure() { return !isSuccess(); }

    public String toString() { return "IabResult: " + mMessage + " (response " + mResponse + ")"; }

    /** A successful purchase result that carries the purchase. */
    public static class PurchaseIabResult extends IabResult {
        final Purchase mPurchase;

        public PurchaseIabResult(Purchase purchase) {
            super(0, "Success");
            mPurchase = purchase;
        }

        public Purchase getPurchase() { return mPurchase; }
    }
}
