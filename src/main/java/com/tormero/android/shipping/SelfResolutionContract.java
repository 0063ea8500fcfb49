/*
 * Couples a presenter and a displayer through generic bounds on each other. The displayer receives
 * its presenter through initialize and the presenter receives its displayer through setDisplayer,
 * and the presenter follows start and stop.
 */
package com.tormero.android.shipping;

public interface SelfResolutionContract
{
    interface Presenter<T extends Displayer>
    {
        void onStart();
        void onStop();

        void setDisplayer(T displayer);
    }


    interface Displayer<T extends Presenter>
    {
        void setScreenNameAndTitle(String screenName, String eventContext, boolean isFromSellerTransactionsTab);
        void finishActivity();
        void initialize(T presenter);
    }
}
