/*
 * Pairs a Displayer, which sets body text by resource id and shows or hides a fast-deposit button,
 * with a Presenter that receives that Displayer, decides whether the button appears from
 * eligibility and takeover-seen flags, and launches the instant payouts takeover.
 */
package com.tormero.android.payments.statemanagers;

public interface DepositMethodConfirmationContract {

    interface Displayer {
        void updateBodyText(int bodyTextId);
        void showFastDepositButton();
        void hideFastDepositButton();
    }

    interface Presenter {
        void setDisplayer(Displayer displayer);
        void determineFastDepositButton(boolean isFastDepositsEligible, boolean hasSeenTakeover);
        void launchInstantPayoutsTakeover();
    }

}
