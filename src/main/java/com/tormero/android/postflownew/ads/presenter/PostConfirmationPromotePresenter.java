/*
 * Drives the promote button on the post confirmation screen. It gets onInit, onSetDisplay,
 * onStart, onStop and handleOnResult as a PresenterObserver, and it gets callbacks from the promo
 * model and from the edited item's info subscription. For a new post it loads promo data behind a
 * progress dialog and shows the button once the data arrives. For an edited post it subscribes to
 * item info and shows the button only while at least one promotion is available for the item.
 * onInit must come before onStart, and onSetDisplay before any UI callback, because both paths
 * read itemPost, isEditFlow and displayer.
 */
package com.tormero.android.postflownew.ads.presenter;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.VisibleForTesting;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.datatype.PromoExperimentHeaderData;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventConstants;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.contract.PostConfirmationContract;
import com.tormero.android.postflownew.ads.contract.PostConfirmationPromoteContract;
import com.tormero.android.postflownew.ads.displayers.PostConfirmationPromoteDisplayer;
import com.tormero.android.postflownew.dagger.PostConfirmationComponent;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;

import javax.inject.Inject;

public class PostConfirmationPromotePresenter implements ItemPost.ItemPromoObserver,
    PostConfirmationContract.PresenterObserver, PostConfirmationPromoteContract.ModelObserver {

    private static final String TAG = "PostConfirmationPromotePresenter";
    /**
     * Tags the promote activity launch so that handleOnResult can pick this result out from the
     * others.
     */
    private static final int PROMOTE_REQUEST_CODE = 526;

    @Inject
    PostConfirmationPromoteContract.Model model;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    EventFactory eventFactory;
    @Inject
    ActivityController activityController;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GateHelper gateHelper;
    @Inject
    ItemViewMyOffersService itemViewMyOffersService;
    @Inject
    ItemPromoGlobalHelper itemPromoGlobalHelper;

    /**
     * The item handed in at construction. The new-post path launches promotion with it, while the
     * edit path uses itemPost's item instead.
     */
    private Item postedItem;
    private ItemPost itemPost;
    /**
     * Set only in onInit and false until then, so onStart before onInit would take the new-post
     * path.
     */
    private boolean isEditFlow;
    @EventConstants.EventName
    private String confirmationUIEventName;
    private PostConfirmationPromoteContract.Display displayer;
    private Navigator navigator;
    private PostConfirmationContract.SubPresenterListener subPresenterListener;
    private PostConfirmationComponent postConfirmationComponent;

    public PostConfirmationPromotePresenter(PostConfirmationComponent component, Item postedItem,
                                            @EventConstants.EventName String screenEventName,
                                            Navigator navigator,
                                            PostConfirmationContract.SubPresenterListener subPresenterListener) {
        this.postConfirmationComponent = component;
        // Injection must come first, because model is used a few lines below.
        component.inject(this);

        this.subPresenterListener = subPresenterListener;
        this.confirmationUIEventName = screenEventName;
        this.postedItem = postedItem;
        this.navigator = navigator;

        model.init(component, postedItem);
    }

    // ModelObserver overrides
    @Override
    public void notifyPromoDataRetrieved() {
        // Copies the fresh actions onto postedItem before setup, so a later promote launch with
        // postedItem carries them.
        postedItem.setItemActions(model.getItemActions());
        // Uses the same tag as the showProgressDialog calls here, so the dialog this presenter
        // opened is the one dismissed.
        genericDialogDisplayer.dismissProgressDialog(TAG);

        setupUI();
        subPresenterListener.onSetupUI();
    }

    @Override
    public void notifyNetworkError(IOException exception) {
        genericDialogDisplayer.dismissProgressDialog(TAG);
        // Each error path dismisses the progress dialog and then shows an error. It does not set
        // up the UI or change the button.
        genericDialogDisplayer.showAppStyleError(R.string.network_error_title, exception.getMessage());
    }

    @Override
    public void notifyError(ErrorResponse errorResponse) {
        genericDialogDisplayer.dismissProgressDialog(TAG);
        genericDialogDisplayer.showAppStyleError(
            R.string.generic_error_title,
            ErrorHelper.getErrorMessage(errorResponse, resourceProvider.getString(R.string.generic_error_message))
        );
    }

    @Override
    public void notifyUnexpectedError(Throwable error) {
        genericDialogDisplayer.dismissProgressDialog(TAG);
        genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, error.getMessage());
    }

    @Override
    public void notifyPostedItemNull() {
        // itemPost is still null if onInit never ran, and then the log shows null; otherwise it
        // shows a string such as "id=42" for id 42.
        String itemPostId = itemPost == null ? null : "id=" + itemPost.getId();
        LogHelper.eReportNonFatal(getClass(),
            new Exception("AvailablePromosModel PostedItem was null. Presenter.postedItem null = "
                + (postedItem == null) + ", itemPostInfo: " + itemPostId + ", editFlow: " + isEditFlow));
        genericDialogDisplayer.dismissProgressDialog(TAG);
        // Requires displayer to be set already, or this throws NullPointerException.
        displayer.hidePromoteButton();
    }

    // PresenterObserver overrides
    @Override
    public void onInit(ItemPost itemPost) {
        this.itemPost = itemPost;
        // Edit state is read once here; later changes to itemPost's edit flag are not seen.
        isEditFlow = itemPost.isEdit();
    }

    @Override
    public boolean handleOnResult(int requestCode, int resultCode, Intent data) {
        // For example, request code 526 with RESULT_CANCELED returns true and reloads nothing,
        // while any other request code returns false at once without side effects.
        if (requestCode != PROMOTE_REQUEST_CODE) {
            return false;
        }

        if (resultCode == Activity.RESULT_OK) {
            if (isEditFlow) {
                // Edit Item Flow - refresh the item info so that the item actions are refreshed;
                // the presenter is notified through the item info subscription when it completes
                PromoExperimentHeaderData headerData = new PromoExperimentHeaderData(null, gateHelper.sellFasterSimplificationVariant());
                itemPost.getItemInfo(itemViewMyOffersService, headerData.toHeader());
            } else {
                // The progress dialog stays up until one of the ModelObserver callbacks dismisses
                // it.
                genericDialogDisplayer.showProgressDialog(TAG, R.string.loading);
                model.retrievePromoData();
            }
        }
        // The promote request code is always handled here
        return true;
    }

    @Override
    public void onStart() {
        // Registering before retrieval starts means results from the retrieval below can reach
        // this observer.
        model.addObserver(this);

        if (isEditFlow) {
            itemPost.subscribeItemInfo(this);
            // Edit flow: the button is set right away from the item's current actions and updated
            // again through onItemActionsRefreshed.
            setupUI();
        } else {
            genericDialogDisplayer.showProgressDialog(TAG, R.string.loading);
            model.retrievePromoData();
        }
    }

    @Override
    public void onStop() {
        model.removeObserver(this);

        if (isEditFlow) {
            // Mirrors onStart, so the item-info subscription exists only between start and stop in
            // the edit flow.
            itemPost.unSubscribeItemInfo(this);
        }
    }

    @Override
    public void onSetDisplay(BaseTormeRoActivity context, View rootView) {
        setDisplay(new PostConfirmationPromoteDisplayer(rootView, postConfirmationComponent));
    }

    @Override
    public String getConfirmationText() {
        // Null means this sub-presenter adds no confirmation text.
        return null;
    }

    // Callback from ItemPromo Subscription - ITEM INFO
    @Override
    public void onItemActionsRefreshed() {
        // A refresh only re-evaluates visibility; the click listener from setupUI stays in place.
        handlePromoteUI();
    }

    @Override
    public void onItemActionsRefreshError() {
        // On a refresh error the button is hidden instead of keeping a possibly stale state.
        displayer.hidePromoteButton();
    }

    /*
     * UI Helpers
     */
    private void setupUI() {
        handlePromoteUI();

        // Each setupUI call sets a new listener, replacing the one set before.
        displayer.setPromoteClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                onPromoteClicked();
            }
        });
    }

    @VisibleForTesting
    public void onPromoteClicked() {
        // The click is logged under the screen event name with the label "Promote" before the
        // launch.
        eventFactory.onUIEvent(confirmationUIEventName, navigator.getAnalyticsIdentifier(),
            "Promote",
            ElementType.Button, ActionType.Click);

        // The edit flow launches with itemPost's current item, and a new post launches with
        // postedItem, which carries the actions copied from the model.
        if (isEditFlow) {
            activityController.launchItemPromoteActivity(itemPost.getItemIfAvailable(),
                navigator.getAnalyticsIdentifier(),
                PROMOTE_REQUEST_CODE);
        } else {
            activityController.launchItemPromoteActivity(postedItem,
                navigator.getAnalyticsIdentifier(),
                PROMOTE_REQUEST_CODE);
        }
    }

    private void handlePromoteUI() {
        // New post: always shown. Edit with no promotions available: hidden. Edit with one or
        // more: shown.
        if (isEditFlow && !areOnEditPromosAvailableForCurrentItem()) {
            displayer.hidePromoteButton();
        } else {
            displayer.showPromoteButton();
        }
    }

    private boolean areOnEditPromosAvailableForCurrentItem() {
        // Repeats the caller's check, so the method returns false outside the edit flow without
        // calling the helper.
        if (!isEditFlow) return false;

        return itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(itemPost.getItemIfAvailable());
    }

    // This is only visible for testing!!!
    @VisibleForTesting
    public void setDisplay(PostConfirmationPromoteContract.Display displayer) {
        // onSetDisplay uses this to install the real displayer built on the confirmation root
        // view.
        this.displayer = displayer;
    }

}
