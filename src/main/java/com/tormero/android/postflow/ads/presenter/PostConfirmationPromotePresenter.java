/*
 * Decides when the post-confirmation promote button is visible and launches the promote screen
 * when it is clicked. onInit and onSetDisplay must run before onStart, which may use both the
 * ItemPost and the displayer. For a new post it shows a loading dialog and fetches promo data
 * through the model, receiving the result through the ModelObserver callbacks. For an edit it
 * reads availability from the ItemPost's item and follows its refreshes as an ItemPromoObserver.
 * The shared flag isPromoteButtonAvailable holds the decision, and handlePromoteUI turns it into
 * visibility.
 */
package com.tormero.android.postflow.ads.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.ads.contract.PostConfirmationPromoteContract;
import com.tormero.android.postflow.ads.displayers.PostConfirmationPromoteDisplayer;
import com.tormero.android.postflow.contract.PostConfirmationContract;
import com.tormero.android.postflow.dagger.PostConfirmationComponent;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;

import javax.inject.Inject;

public class PostConfirmationPromotePresenter implements
        PostConfirmationContract.PresenterObserver,
        ItemPost.ItemPromoObserver,
        PostConfirmationPromoteContract.ModelObserver {

    /**
     * Also keys the progress dialog, so the show call and every dismiss must use this same tag.
     */
    private static final String TAG = "PostConfirmationPromotePresenter";

    private PostConfirmationPromoteContract.Display displayer;
    private ItemPost itemPost;
    /**
     * Set in onInit, after a fetch and on item refreshes, and cleared after a successful promote.
     */
    private boolean isPromoteButtonAvailable;
    private boolean isEditFlow;
    private Item postedItem;
    private PostConfirmationComponent postConfirmationComponent;
    private PostConfirmationContract.SubPresenterListener subPresenterListener;
    private String confirmationUIEventName;
    private Navigator navigator;

    @Inject
    PostConfirmationPromoteContract.Model model;

    @Inject
    EventFactory eventFactory;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    ItemPromoGlobalHelper itemPromoGlobalHelper;

    @Inject
    ItemViewMyOffersService itemViewMyOffersService;

    @Inject
    ActivityController activityController;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    GateHelper gateHelper;

    public PostConfirmationPromotePresenter(PostConfirmationComponent postConfirmationComponent, Item postedItem,
            String confirmationUIEventName, Navigator navigator, PostConfirmationContract.SubPresenterListener subPresenterListener) {

        this.postConfirmationComponent = postConfirmationComponent;
        // Injection must come before model.init below, because model is an injected field and is
        // still null until this call.
        this.postConfirmationComponent.inject(this);
        this.subPresenterListener = subPresenterListener;
        this.confirmationUIEventName = confirmationUIEventName;
        this.postedItem = postedItem;
        this.navigator = navigator;

        model.init(postConfirmationComponent, postedItem);
    }

    //region ModelObserver lifecycle methods
    @Override
    public void notifyPromoDataRetrieved() {
        // The fetched actions are copied onto the posted item first because the availability check
        // two lines down reads them from that item.
        postedItem.setItemActions(model.getItemActions());
        genericDialogDisplayer.dismissProgressDialog(TAG);
        isPromoteButtonAvailable = itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(postedItem);
        setupUI();
        subPresenterListener.onSetupUI();
    }

    @Override
    public void notifyNetworkError(IOException error) {
        genericDialogDisplayer.dismissProgressDialog(TAG);
        genericDialogDisplayer.showAppStyleError(R.string.network_error_title, error.getMessage());
    }

    @Override
    public void notifyError(ErrorResponse errorResponse) {
        genericDialogDisplayer.dismissProgressDialog(TAG);
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                ErrorHelper.getErrorMessage(errorResponse, resourceProvider.getString(R.string.generic_error_message)));
    }

    @Override
    public void notifyUnexpectedError(Throwable error) {
        genericDialogDisplayer.dismissProgressDialog(TAG);
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, error.getMessage());
    }

    @Override
    public void notifyPostedItemNull() {
        // A null-safe summary of the ItemPost, so building the report cannot fail when onInit has
        // not run.
        String itemPostInfo = itemPost == null ? null : "id=" + itemPost.getId();
        LogHelper.eReportNonFatal(getClass(),
                new Exception("AvailablePromosModel PostedItem was null. Presenter.postedItem null = " + (postedItem == null)
                        + ", itemPostInfo: " + itemPostInfo
                        + ", editFlow: " + isEditFlow));
        genericDialogDisplayer.dismissProgressDialog(TAG);
        displayer.hidePromoteButton();
    }
    //endregion

    //region Lifecycle
    public void onInit(ItemPost itemPost) {
        this.itemPost = itemPost;
        isEditFlow = itemPost.isEdit();
        // A new post starts as available and is checked after the fetch in onStart; an edit is
        // checked right away against the item it has already loaded.
        isPromoteButtonAvailable = !isEditFlow ? true : areOnEditPromosAvailableForCurrentItem();
    }

    @Override
    public String getConfirmationText() {
        return null;
    }

    @Override
    public boolean handleOnResult(int requestCode, int resultCode, Intent data) {
        // Returns true for 526 whatever the result code, and false for any other code.
        switch (requestCode) {
            // request code used when launching the item promote activity
            case 526:
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful promote the button is hidden and stays hidden unless a
                    // later refresh or fetch sets the flag again.
                    isPromoteButtonAvailable = false;
                    handlePromoteUI();
                }
                return true;
        }
        return false;
    }

    public void onStart() {
        // The observer is registered before retrievePromoData, so a result delivered during that
        // call still reaches this presenter.
        model.addObserver(this);
        if (isPromoteButtonAvailable) {
            // An edit already has its item, so it subscribes to refreshes and builds the UI now. A
            // new post shows a loading dialog that all five model callbacks dismiss.
            if (isEditFlow) {
                itemPost.subscribeItemInfo(this);
                setupUI();
            } else {
                genericDialogDisplayer.showProgressDialog(TAG, R.string.loading);
                model.retrievePromoData();
            }
        } else {
            handlePromoteUI();
        }
    }

    public void onStop() {
        model.removeObserver(this);
        // Undoes the edit-flow subscription taken in onStart.
        if (isEditFlow) {
            itemPost.unSubscribeItemInfo(this);
        }
    }

    @Override
    public void onSetDisplay(BaseTormeRoActivity activity, View fragmentView) {
        setDisplay(new PostConfirmationPromoteDisplayer(fragmentView, postConfirmationComponent));
    }
    //endregion

    //region ItemPromoObserver Lifecycle methods
    @Override
    public void onItemActionsRefreshed() {
        // Checks again against the item the ItemPost now holds, then updates visibility.
        isPromoteButtonAvailable = areOnEditPromosAvailableForCurrentItem();
        handlePromoteUI();
    }

    @Override
    public void onItemActionsRefreshError() {
        displayer.hidePromoteButton();
    }
    //endregion

    //region UI Events
    private void setupUI() {
        handlePromoteUI();
        // A new listener is set on every setupUI call and replaces the one the button had before.
        displayer.setPromoteClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                onPromoteClicked();
            }
        });
    }

    public void onPromoteClicked() {
        // Logs the click before launching, with the same 526 request code that handleOnResult
        // checks.
        eventFactory.onUIEvent(confirmationUIEventName, navigator.getAnalyticsIdentifier(), "Promote", ElementType.Button, ActionType.Click);
        // An edit launches with the ItemPost's current item; a new post uses the item given to the
        // constructor.
        if (isEditFlow) {
            activityController.launchItemPromoteActivity(itemPost.getItemIfAvailable(), navigator.getAnalyticsIdentifier(),
                    526);
        } else {
            activityController.launchItemPromoteActivity(postedItem, navigator.getAnalyticsIdentifier(),
                    526);
        }
    }
    //endregion

    //region UI
    private void handlePromoteUI() {
        if (isPromoteButtonAvailable) {
            displayer.showPromoteButton();
        } else {
            displayer.hidePromoteButton();
        }
    }

    private boolean areOnEditPromosAvailableForCurrentItem() {
        // Always false outside the edit flow.
        return isEditFlow && itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(itemPost.getItemIfAvailable());
    }
    //endregion

    //region Setters
    public void setDisplay(PostConfirmationPromoteContract.Display display) {
        this.displayer = display;
    }

    /**
     * Only sets the flag; visibility changes at the next handlePromoteUI call.
     */
    public void setPromoteButtonAvailable(boolean promoteButtonAvailable) {
        isPromoteButtonAvailable = promoteButtonAvailable;
    }
    //endregion

}
