/*
 * Declares the model-view-presenter roles of the reward redemption screen. The Model runs the
 * request and reports success, ineligibility or failure to registered Observers, and the Presenter
 * drives a Displayer that renders each outcome.
 */
package com.tormero.android.referrals;

import android.net.Uri;

import com.tormero.android.referrals.service.dto.RedeemRewardResponseData;

public interface AcceptRewardContract {

    interface Model {

        void addObserver(Observer activity);

        void removeObserver(Observer activity);

        void redeemReward();
    }

    interface Displayer {

        void showLoadingDialog();

        void displayRewardResult(RedeemRewardResponseData data);

        void rewardConditionsNotMetScreen();

        void showError();
    }

    interface Presenter {

        void setDisplayer(Displayer displayer);

        void subscribe();

        void unsubscribe();

        void redeemReward();

        Uri getActionPath();
    }

    /**
     * AcceptRewardModel calls one of these per failed or successful response, choosing
     * notifyRewardIneligible for an HTTP 403.
     */
    interface Observer {

        void notifyRewardAccepted(RedeemRewardResponseData data);

        void notifyRewardIneligible();

        void notifyError();
    }
}
