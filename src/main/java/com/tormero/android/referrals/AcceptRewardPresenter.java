/*
 * Relays one reward redemption between a model and a displayer. The presenter registers itself as
 * the model's observer from subscribe until unsubscribe. redeemReward asks the model to redeem and
 * shows a loading dialog. Each model callback then picks the screen to show and may record the
 * path that getActionPath returns later. setDisplayer must run before any callback or
 * redeemReward, because displayer is used without a null check.
 */
package com.tormero.android.referrals;

import android.net.Uri;

import com.tormero.android.referrals.service.dto.RedeemRewardResponseData;
import com.tormero.android.search.SearchActivity;

public class AcceptRewardPresenter
        implements AcceptRewardContract.Presenter, AcceptRewardContract.Observer {
    /**
     * Null until accepted or ineligible is notified; an error leaves any earlier value in place.
     */
    private Uri actionPath;
    AcceptRewardContract.Model model;
    private AcceptRewardContract.Displayer displayer;

    public AcceptRewardPresenter(AcceptRewardContract.Model model) {
        this.model = model;
    }

    @Override
    public void setDisplayer(AcceptRewardContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void subscribe() {
        this.model.addObserver(this);
    }

    @Override
    public void unsubscribe() {
        this.model.removeObserver(this);
    }

    @Override
    public void notifyRewardAccepted(RedeemRewardResponseData response) {
        actionPath = Uri.parse(response.getButtonActionPath());
        displayer.displayRewardResult(response);
    }

    @Override
    public void notifyRewardIneligible() {
        // An ineligible result points onward to the search screen instead of a path from the
        // response.
        actionPath = SearchActivity.createUri();
        displayer.rewardConditionsNotMetScreen();
    }

    @Override
    public void notifyError() {
        displayer.showError();
    }

    @Override
    public Uri getActionPath() {
        return actionPath;
    }

    @Override
    public void redeemReward() {
        this.model.redeemReward();
        this.displayer.showLoadingDialog();
    }
}
