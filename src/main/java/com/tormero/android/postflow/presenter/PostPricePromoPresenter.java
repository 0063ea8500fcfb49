/*
 * Drives the promotion banner shown beside the price field while an item is posted or edited. The
 * constructor injects its collaborators, builds an experiment header from the gate helper and
 * loads the item and its edit flag into the model; setDisplay then attaches a displayer and either
 * hides the keyboard or focuses the price field. The banner is shown only when at least one
 * promotion is available for the item, and it is re-checked on price focus and on item refresh
 * callbacks. In edit mode the presenter observes the item between onStart and onStop, and a
 * successful return from another activity refetches item info with the stored header.
 */
package com.tormero.android.postflow.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.datatype.PromoExperimentHeaderData;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.contract.PostPriceContract;
import com.tormero.android.postflow.contract.PostPricePromotionsContract;
import com.tormero.android.postflow.dagger.PostPriceComponent;
import com.tormero.android.postflow.displayer.PostPricePromoDisplayer;
import com.tormero.android.postflow.model.PostPricePromoModel;
import com.tormero.android.utils.EventCoordinator;

import javax.inject.Inject;

public class PostPricePromoPresenter implements
        PostPricePromotionsContract.Presenter, ItemPost.ItemPromoObserver {
    private PostPriceComponent postPriceComponent;

    private PostPricePromotionsContract.Displayer displayer;

    private PostPriceContract.SubPresenterListener subPresenterListener;

    private ItemPost itemPost;

    @Inject
    ActivityController activityController;
    @Inject
    Navigator navigator;
    @Inject
    PostPricePromoModel model;
    @Inject
    ItemViewMyOffersService itemViewMyOffersService;
    @Inject
    ItemPromoGlobalHelper itemPromoGlobalHelper;
    @Inject
    GateHelper gateHelper;

    private String experimentDataHeader;

    public PostPricePromoPresenter(PostPriceComponent postPriceComponent,
                                   ItemPost itemPost,
                                   PostPriceContract.SubPresenterListener subPresenterListener) {
        // Injection must come first: the next statement reads gateHelper, and init writes to
        // model, and both would still be null without it.
        this.postPriceComponent = postPriceComponent;
        postPriceComponent.inject(this);
        // Built once here, so a later change of the gate variant does not reach refetches made in
        // onActivityResult.
        this.experimentDataHeader =
            new PromoExperimentHeaderData("",
                            gateHelper.sellFasterSimplificationVariant()).toHeader();
        this.subPresenterListener = subPresenterListener;
        // itemPost must be non-null here, because init calls isEdit on it before any null check
        // elsewhere in the class runs.
        init(itemPost);
    }

    @Override
    public void setDisplay(PostPricePromotionsContract.Displayer displayer) {
        this.displayer = displayer;
        // Editing an existing item only hides the keyboard, while a new post puts the cursor
        // straight into the price field.
        if (itemPost.isEdit()) {
            displayer.hideKeyboard();
        } else {
            displayer.focusOnPriceView();
        }
    }

    @Override
    public void onBannerClicked() {
        activityController.launchItemPromoteActivity(model.getItem(),
                navigator.getAnalyticsIdentifier());
    }

    /**
     * Stores the displayer without the focus or keyboard side effects of setDisplay.
     */
    public void setDisplayer(PostPricePromotionsContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Needs a displayer already set, since both branches call it without a null check.
     */
    public void handlePromoBannerUI() {
        if (arePromosAvailableForCurrentItem()) {
            displayer.showBanner();
        } else {
            displayer.hideBanner();
        }
    }

    private boolean arePromosAvailableForCurrentItem() {
        // A null itemPost gives false, so handlePromoBannerUI hides the banner instead of asking
        // the helper.
        return itemPost != null
                && itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(
                itemPost.getItemIfAvailable());
    }

    @Override
    public void onItemActionsRefreshed() {
        handlePromoBannerUI();
    }

    @Override
    public void onItemActionsRefreshError() {
        // On a refresh error the banner is hidden whether or not promotions were available before.
        displayer.hideBanner();
    }

    @Override
    public void onPriceViewFocusChange(boolean hasFocus) {
        // Losing focus changes nothing, so a banner shown earlier stays visible.
        if (hasFocus) {
            // With a parent listener the parent handles focus; otherwise this presenter's own
            // displayer does.
            if (subPresenterListener != null) {
                subPresenterListener.focusOnPriceView();
            } else {
                displayer.focusOnPriceView();
            }
            // The model flag is set before the banner check that follows.
            model.setShouldShowPromoBanner();
            handlePromoBannerUI();
        }
    }

    @Override
    public void onStart() {
        // Subscription happens only in edit mode, and onStop tests the same flag, so the two calls
        // stay paired as long as the model's edit flag does not change between them.
        if (model.isEdit()) {
            itemPost.subscribeItemInfo(this);
            handlePromoBannerUI();
        }
    }

    @Override
    public void onStop() {
        if (model.isEdit()) {
            itemPost.unSubscribeItemInfo(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any successful result marks the dashboard stale and
        // refetches the item; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            EventCoordinator.setItemDashBoardStale();
            itemPost.getItemInfo(itemViewMyOffersService, experimentDataHeader);
        }
    }

    @Override
    public void setDisplay(BaseTormeRoActivity activity, View view) {
        // The new displayer receives this presenter, and the delegation that follows applies the
        // same edit-dependent focus logic.
        displayer = new PostPricePromoDisplayer(activity, view, postPriceComponent, this);
        setDisplay(displayer);
    }

    private void init(ItemPost itemPost) {
        this.itemPost = itemPost;
        model.updateItemPost(itemPost);
        model.updateIsEdit(itemPost.isEdit());
    }
}
