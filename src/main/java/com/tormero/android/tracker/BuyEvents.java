/*
 * Declares one hook reporting whether making an offer succeeded, with error code.
 */
package com.tormero.android.tracker;

interface BuyEvents {
    void logMakeOffer(boolean succeeded, String ouErrorCode);
}
