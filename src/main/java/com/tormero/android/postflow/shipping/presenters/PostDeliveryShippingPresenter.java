/*
 * Presenter for the delivery step of the post flow, where the seller chooses shipping, meeting in
 * person, or both. The constructor injects its dependencies from the post flow component and
 * caches the item's shipping data. setDisplay loads shipping settings, builds the display and
 * draws it once. While resumed, it observes the posting model so onServiceUpdated can redraw.
 * Results from the shipping method screen and the FTUE are written back into the item or the
 * stored user, and validateUserInput checks the choices before the flow moves on.
 */
package com.tormero.android.postflow.shipping.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.fragments.dialog.TormeRoDualNeutralButtonsFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.contract.PostDeliveryContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflow.shipping.displayers.PostDeliveryShippingDisplay;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class PostDeliveryShippingPresenter implements PostDeliveryContract.PresenterObserver,
        TormeRoDualNeutralButtonsFragment.OUNeutralButtonsFragmentClickListener,
        PostingModel.PostingModelObserver {

    /**
     * Error codes mapped to popup text by getErrorPopupText; any other code gets the general error
     * title.
     */
    public static final String ERROR_NEED_A_WAY_TO_SELL = "NeedAtLeastOneWayToSellError";
    public static final String ERROR_SHIPPING_METHOD_NOT_SET = "NeedToSetShippingMethodsError";
    public static final String ERROR_SHIPPING_RANGE_NOT_SET = "NeedToSetShippingWeightRangeError";
    public static final int FADE_IN_VIEW_ANIMATION_DURATION = 350;

    /**
     * Item being posted or edited. onCreate replaces it, and its shipping part is cached in
     * shippingItemPost, so the two are always reassigned together.
     */
    private ItemPost itemPostSnapshot;

    private PostingShippingInfo shippingInfo;
    private PostFlowComponent postFlowComponent;
    @Inject
    GateHelper gateHelper;
    @Inject
    ShippingInfoModel shippingInfoModel;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    EventFactory eventFactory;
    @Inject
    PostingModel postingModel;
    private PostDeliveryShippingDisplay display;
    private Navigator navigator;
    private ShippingItemPost shippingItemPost;
    private boolean isShippingEnabled;
    private double totalShippingCosts;
    private double breakEvenItemPrice;
    private boolean willShowAcceptFirstFullPriceUI;

    public PostDeliveryShippingPresenter(
            PostFlowComponent postFlowComponent,
            ItemPost itemPostSnapshot,
            Navigator navigator) {
        this.postFlowComponent = postFlowComponent;
        this.navigator = navigator;
        // Injection must run before anything else here, since every @Inject field stays null until
        // this call and later methods read them.
        this.postFlowComponent.inject(this);
        this.itemPostSnapshot = itemPostSnapshot;
        this.shippingItemPost = itemPostSnapshot.getShippingItemPost();
    }

    /**
     * Matches by string value. An unknown code falls through to the general title, while a null
     * code throws NullPointerException because a Java switch on a String dereferences it.
     */
    public String getErrorPopupText(String errorCode) {
        switch (errorCode) {
            case ERROR_NEED_A_WAY_TO_SELL:
                return resourceProvider.getString(R.string.way_to_sell_error);
            case ERROR_SHIPPING_METHOD_NOT_SET:
                return resourceProvider.getString(R.string.shipping_method_error);
            case ERROR_SHIPPING_RANGE_NOT_SET:
                return resourceProvider.getString(R.string.shipping_weight_range_error);
        }
        return resourceProvider.getString(R.string.item_action_general_error_title);
    }

    @Override
    public void onCreate(ItemPost itemPostSnapshot) {
        this.itemPostSnapshot = itemPostSnapshot;
        this.shippingItemPost = itemPostSnapshot.getShippingItemPost();
        // The shippability answer is read later through postingModel.allowShipping(), and a null
        // answer there counts as shippable.
        postingModel.triggerShippabilityModelCallIfNoData(itemPostSnapshot);
    }

    @Override
    public void setDisplay(BaseTormeRoActivity activity, View displayRoot) {
        // init runs first because setupUI below takes the shipping flag and shippingInfo it loads.
        // A null shippingInfo is logged and then passed on as is.
        init();
        display = new PostDeliveryShippingDisplay(postFlowComponent, this, navigator, displayRoot);
        // display must be assigned before this call, because
        // shouldShowAutoAcceptFirstFullPriceOffer reads the switch state from it. A row that setupUI
        // shows counts as shown, so a later update does not inflate it again.
        willShowAcceptFirstFullPriceUI = shouldShowAutoAcceptFirstFullPriceOffer();
        display.setupUI(shippingInfo, shippingItemPost, itemPostSnapshot,
                        willShowAcceptFirstFullPriceUI, isShippingEnabled,
                        isItemNotShippableAccordingToShippabilityModel(), postingModel);
    }

    @Override
    public void onResume() {
        // Observation spans resume to pause, so onServiceUpdated is only called while the screen
        // is resumed.
        postingModel.addObserver(this);
    }

    @Override
    public void onPause() {
        postingModel.removeObserver(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing, so any open error popups stay visible.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Any OK result clears every error popup before dispatch, including results with request
        // codes not handled below.
        display.hideErrorPopupIfVisible("AllErrorPopups");
        switch (requestCode) {
            // shipping method selection
            case 535:
                // The shipping method screen returns the edited item under this extra. Only its
                // price, weight range and dimension category are copied in.
                ItemPost itemPost = (ItemPost) data.getParcelableExtra("ItemPost");
                updateItemPostWithSelectShippingMethodFields(itemPost);
                return;
            // shipping postflow FTUE
            case 38:
                // track on db when user has seen the FTUE
                CurrentUser currentUser = currentUserRepository.getCurrentUserData();
                // Writes only when the flag is still false, so a repeated result does not rewrite
                // the user.
                if (!currentUser.getHasSeenShippingPostflowFTUE()) {
                    currentUser.setHasSeenShippingPostflowFTUE(true);
                    currentUserRepository.updateCurrentUserData(currentUser);
                }
                return;
            default:
        }
    }


    @Override
    public boolean validateUserInput() {
        // Checks in order and reports only the first failure: no way to sell at all, then shipping
        // without a weight range. For example, shipping selected with a null weight range gives
        // the range error; meet in person on with shipping off passes.
        boolean isValid = true;
        if (!shippingItemPost.isShippingDeliverySelected() && !shippingItemPost.isMeetInPersonDeliverySelected()) {
            isValid = false;
            display.showNeedWayToSellError();
        } else if (shippingItemPost.isShippingDeliverySelected() && shippingItemPost.getWeightRange() == null) {
            isValid = false;
            display.showShippingRangeNotSetError();
        }

        if (!isValid) {
            display.scrollToBottomErrorPopup();
        }

        // turn off auto accept first full price when the feature isn't available
        if (!isAutoAcceptFirstFullPriceOfferEnabled()) {
            // This runs whether or not validation passed, so the flag is cleared even when the
            // flow stays on this step.
            shippingItemPost.setAutoAcceptFirstFullPrice(false);
        }
        return isValid;
    }

    @Override
    public void onTopNeutralButtonClicked() {
        // Change-price choice of the dialog: rewrites the item price from breakEvenItemPrice
        // formatted for display, then logs the click.
        itemPostSnapshot.setPrice(PriceFormatterUtil.priceForDisplay(breakEvenItemPrice));
        eventFactory.onButtonClickPostFlowUIEvent(
                navigator, "InvalidFreeShippingPriceChangePriceButton");
    }

    @Override
    public void onBottomNeutralButtonClicked() {
        // Buyer-pays choice leaves the price as it is and only logs the click.
        eventFactory.onButtonClickPostFlowUIEvent(
                navigator, "InvalidFreeShippingPriceBuyerPaysButton");
    }

    @Override
    public void onServiceUpdated() {
        // The latched flag tells whether the auto-accept row is already shown, while canAutoAccept
        // is current. The first update where auto-accept is possible shows the row, then latches
        // the flag true, and the shown code never resets it.
        boolean canAutoAccept = shouldShowAutoAcceptFirstFullPriceOffer();
        display.onServiceUpdated(isItemNotShippableAccordingToShippabilityModel(),
                                 willShowAcceptFirstFullPriceUI,
                                 canAutoAccept,
                                 shippingItemPost,
                                 itemPostSnapshot.isEdit(),
                                 postingModel);

        if(!willShowAcceptFirstFullPriceUI && canAutoAccept) {
            willShowAcceptFirstFullPriceUI = true;
        }
    }

    private void init() {
        isShippingEnabled = gateHelper.isSellerSideShippingEnabled();

        shippingInfo = shippingInfoModel.getPostingShippingInfo();

        // Missing shipping info is reported as a non-fatal rather than thrown, so the screen still
        // opens and the display receives null.
        if (shippingInfo == null) {
            LogHelper.eReportNonFatal(getClass(), new Exception("shipping info not available"));
        }
    }

    private void updateItemPostWithSelectShippingMethodFields(ItemPost returnedItemPost) {
        // A null returned price clears the item price; otherwise its toString form is stored.
        itemPostSnapshot.setPrice(returnedItemPost.getPrice() == null ? null
                : returnedItemPost.getPrice().toString());

        // The local shadows the field. The field is the one updated, with values copied from the
        // returned item's shipping part.
        ShippingItemPost shippingItemPost = returnedItemPost.getShippingItemPost();
        this.shippingItemPost.setWeightRange(shippingItemPost.getWeightRange());
        this.shippingItemPost.setItemDimensionCategory(shippingItemPost.getItemDimensionCategory());
    }

    private boolean isItemNotShippableAccordingToShippabilityModel() {
        // True only when the shippability gate is on, the post is new rather than an edit, and the
        // model has answered false. A null answer, such as before shippability data exists, counts
        // as shippable, and so does any edit.
        return gateHelper.shouldUseShippingPostflowShippabilityModel()
                && !itemPostSnapshot.isEdit()
                && postingModel.allowShipping() != null
                && !postingModel.allowShipping();
    }

    private boolean shouldShowAutoAcceptFirstFullPriceOffer() {
        // Reads the switch state from the display, so it must not run before setDisplay assigns
        // display.
        return display.isShippingDeliverySwitchEnabled() && isAutoAcceptFirstFullPriceOfferEnabled();
    }

    private boolean isAutoAcceptFirstFullPriceOfferEnabled() {
        // The auto-accept feature counts as available exactly when the posting model reports a
        // shipping address.
        return postingModel.hasShippingAddress();
    }
}
