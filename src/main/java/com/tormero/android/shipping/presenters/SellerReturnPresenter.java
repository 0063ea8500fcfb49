package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

/**
 * Container presenter that fetches seller self-resolution data, then picks which child screen to
 * load from the returned view name.
 */
public class SellerReturnPresenter
        implements SelfResolutionModel.SelfResolutionModelObserver,
                SelfResolutionModel.SelfResolutionRefreshViewStateObserver,
                SelfResolutionContract.Presenter<SellerReturnDisplayer> {

    @Inject SelfResolutionModel model;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject ResourceProvider resourceProvider;

    @Inject ActivityController activityController;
    @Inject EventFactory eventFactory;

    private SellerReturnDisplayer displayer;

    public SellerReturnPresenter(SelfResolutionComponent component) {
        component.inject(this);
    }

    @Override
    public void setDisplayer(SellerReturnDisplayer displayer) {
        this.displayer = displayer;
        this.displayer.initialize(this);
    }

    @Override
    public void onStart() {
        // The refresh observer stays registered for the whole started period. The data observer is
        // added only for each fetch.
        model.addRefreshObserver(this);

        // Data is fetched only when the model holds none yet, so a restart after a successful load
        // reuses the stored state.
        if (!model.getSelfResolutionState().hasSelfResolutionData()) {
            refreshView();
        }
    }

    @Override
    public void onStop() {
        model.removeRefreshObserver(this);
    }

    @Override
    public void refreshView() {
        // Each fetch adds the observer, and every outcome below removes it first, so the results
        // of one fetch are handled once.
        model.addObserver(this);
        model.fetchSellerSelfResolutionData();
    }

    @Override
    public void onCallInProgress() {
        displayer.showProgress();
    }

    @Override
    public void onError() {
        // Without loaded data there is no child screen to show, so the error dialog offers a
        // finish button.
        model.removeObserver(this);
        displayer.hideProgress();
        genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        model.removeObserver(this);
        displayer.hideProgress();
        genericDialogDisplayer.showErrorResponseDialogWithFinishButton(errorResponse, R.string.generic_error_title);
    }

    @Override
    public void onError(Throwable throwable) {
        model.removeObserver(this);
        displayer.hideProgress();
        genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
    }

    @Override
    public void onCallSuccess() {
        model.removeObserver(this);
        displayer.hideProgress();
        loadScreen(model.getSelfResolutionState().getReturnView());
    }

    void loadScreen(String returnView) {
        // returnView must be non-null: a switch on a null String throws NullPointerException.
        switch (returnView) {
            case "SellerViewBuyerRequestedReturn":
                displayer.loadSellerBuyerRequestedReturnFragment(model);
                break;
            case "SellerViewBuyerRequestedReturnExpired":
                displayer.loadSellerBuyerRequestedReturnExpiredFragment(model);
                break;
            case "SellerViewSellerAcceptedReturn":
                displayer.loadSellerAcceptedReturnFragment(model);
                break;
            case "SellerViewSellerAcceptedReturnExpired":
                displayer.loadSellerAcceptedReturnExpiredFragment(model);
                break;
            case "SellerViewSellerDeclinedReturn":
                displayer.loadSellerDeclinedReturnFragment(model);
                break;
            // "UNKNOWN" gets an update-required prompt instead of an error. Any other unlisted
            // name falls to default and is handled like a failed fetch.
            case "UNKNOWN":
                displayer.showUpdateRequiredError(resourceProvider.getString(R.string.update_required_header),
                        resourceProvider.getString(R.string.update_required_message, "3.81.1"),
                        resourceProvider.getString(R.string.upgrade_playstore__button_text));
                displayer.setScreenNameAndTitle(
                        "SelfResolutionUnknownView",
                        resourceProvider.getString(R.string.generic_error_title),
                        true);
                break;
            default:
                onError();
                break;
        }
    }

    public void launchPlayStoreClicked() {
        activityController.goToPlayStore();
        eventFactory.onUIEvent(
                "SelfResolutionUnknownView",
                "LaunchPlayStore",
                ElementType.Button,
                ActionType.Click);
        // The activity finishes right after opening the store and logging, so the user does not
        // return to the update prompt.
        displayer.finishActivity();
    }

}
