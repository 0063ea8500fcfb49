/*
 * Presenter for the delivery step of posting an item, covering meet-in-person and shipping. The
 * constructor injects its dependencies through the post-flow component. onCreate refreshes the
 * item snapshot and asks the posting model for shippability data. setDisplay reads the gates and
 * shipping info, then builds the display and draws it. Between onResume and onPause the presenter
 * observes the posting model, and each onServiceUpdated redraws the shippability and auto-accept
 * parts. validateUserInput shows at most one error per call, and the two dialog buttons resolve a
 * price-below-cost error by either changing the price or making the buyer pay for shipping.
 */
package com.tormero.android.postflownew.shipping.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.fragments.dialog.TormeRoDualNeutralButtonsFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflownew.contracts.PostDeliveryContract;
import com.tormero.android.postflownew.shipping.displayers.PostDeliveryShippingDisplay;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.shipping.util.ShippingPriceCostsUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import javax.inject.Inject;

public class PostDeliveryShippingPresenter implements TormeRoDualNeutralButtonsFragment.OUNeutralButtonsFragmentClickListener,
                                                     PostingModel.PostingModelObserver, PostDeliveryContract.PresenterObserver {

    public static final int FADE_IN_VIEW_ANIMATION_DURATION = 350;

    // keys for each possible error type
    public static final String ERROR_NEED_A_WAY_TO_SELL = "NeedAtLeastOneWayToSellError";
    /**
     * Keys passed to getErrorPopupText; each selects its own error string.
     */
    public static final String ERROR_SHIPPING_RANGE_NOT_SET = "NeedToSetShippingWeightRangeError";
    public static final String ERROR_SHIPPING_METHOD_NOT_SET = "NeedToSetShippingMethodsError";

    @Inject
    SharedUserPrefs sharedUserPrefs;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    EventFactory eventFactory;

    @Inject
    GateHelper gateHelper;

    @Inject
    ShippingInfoModel shippingInfoModel;

    @Inject
    PostingModel postingModel;

    /**
     * Fields below are set by init, setDisplay, onCreate or validateUserInput. display stays null
     * until setDisplay runs.
     */
    private ShippingItemPost shippingItemPost;
    private PostingShippingInfo shippingInfo;
    private boolean isShippingEnabled;
    private boolean isShippingPostflowSelectShippingMethodsScreenEnabled;
    /**
     * Written by validateUserInput when the price cannot cover shipping, and read by
     * onTopNeutralButtonClicked to set the new price.
     */
    private double breakEvenItemPrice;
    private boolean showMeetInPerson;
    private ItemPost itemPostSnapshot;
    private Navigator navigator;
    private PostDeliveryShippingDisplay display;
    private PostFlowComponent postFlowComponent;
    private boolean willShowAcceptFirstFullPriceUI;
    private double totalShippingCosts;

    /**
     * Injection runs before the snapshot is assigned; the constructor itself does not touch any
     * injected field, so this order is harmless.
     */
    public PostDeliveryShippingPresenter(PostFlowComponent postFlowComponent, ItemPost itemPostSnapshot, Navigator navigator) {
        this.postFlowComponent = postFlowComponent;
        this.navigator = navigator;
        this.postFlowComponent.inject(this);
        this.itemPostSnapshot = itemPostSnapshot;
        this.shippingItemPost = itemPostSnapshot.getShippingItemPost();
    }

    /**
     * Unknown keys fall back to the general error title. A null key throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public String getErrorPopupText(String errorKey) {
        switch (errorKey) {
            case ERROR_NEED_A_WAY_TO_SELL:
                return resourceProvider.getString(R.string.way_to_sell_error);
            case ERROR_SHIPPING_METHOD_NOT_SET:
                return resourceProvider.getString(R.string.shipping_method_error);
            case ERROR_SHIPPING_RANGE_NOT_SET:
                return resourceProvider.getString(R.string.shipping_weight_range_error);
            default:
                return resourceProvider.getString(R.string.item_action_general_error_title);
        }
    }

    @Override
    public void onCreate(ItemPost itemPost) {
        // re-assign itemPost snapshot
        this.itemPostSnapshot = itemPost;
        this.shippingItemPost = itemPost.getShippingItemPost();
        // The posting model is asked for shippability data, named to fetch only when it has none;
        // the answer reaches this presenter through onServiceUpdated while it is registered.
        postingModel.triggerShippabilityModelCallIfNoData(itemPost);
    }

    @Override
    public void setDisplay(BaseTormeRoActivity activity, View view) {
        // init has to run first, because setupUI reads shippingInfo, showMeetInPerson and
        // isShippingEnabled, which init sets.
        init();

        // display must be assigned before shouldShowAutoAcceptFirstFullPriceOffer runs, since that
        // method queries the display's delivery switch.
        display = new PostDeliveryShippingDisplay(postFlowComponent, this, navigator, view);
        // A row that setupUI shows counts as shown, so a later update does not inflate it again.
        willShowAcceptFirstFullPriceUI = shouldShowAutoAcceptFirstFullPriceOffer();

        display.setupUI(shippingInfo, shippingItemPost, itemPostSnapshot,
                willShowAcceptFirstFullPriceUI, showMeetInPerson,
                isShippingEnabled, isItemNotShippableAccordingToShippabilityModel(),
                postingModel);
    }

    @Override
    public void onResume() {
        // Registering here and removing in onPause means onServiceUpdated is delivered only while
        // the screen is resumed.
        postingModel.addObserver(this);
    }

    @Override
    public void onPause() {
        postingModel.removeObserver(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored and leaves visible error popups in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        display.hideErrorPopupIfVisible("AllErrorPopups");

        // For request 535 the returned Intent must carry an ItemPost extra, whose price and
        // shipping fields are copied into the snapshot; the options section is redrawn only when
        // the select-methods screen gate is on.
        if (requestCode == 535) {
            // callback after updating shipping-related fields
            updateItemPostWithSelectShippingMethodFields(data.getParcelableExtra("ItemPost"));
            if (this.isShippingPostflowSelectShippingMethodsScreenEnabled) {
                display.updateSelectShippingOptionsSection(shippingItemPost, shippingInfo.getRanges());
            }
        } else if (requestCode == 38) {
            // For request 38 the tutorial is marked seen, and the pref is written only if it was
            // still unset.
            if (!sharedUserPrefs.hasSeenShippingPostflowFTUE()) {
                sharedUserPrefs.setHasSeenShippingPostflowFTUE(true);
            }
        }
    }

    /**
     * Checks run in order and only the first failure shows an error. Example: shipping selected,
     * seller pays, price 10 and total costs 12 gives 10 - 12 = -2 < 0, so the break-even dialog
     * shows and false is returned. With price 20 the result is 8 >= 0, which is valid. A null
     * price skips the cost check and is accepted.
     */
    @Override
    public boolean validateUserInput() {
        // If toggles turned on, they need the respective fields to be correctly filled out
        boolean isValid = false;
        if (showMeetInPerson
                && !shippingItemPost.isShippingDeliverySelected()
                && !shippingItemPost.isMeetInPersonDeliverySelected()) {
            display.showNeedWayToSellError();
        } else if (shippingItemPost.isShippingDeliverySelected() && shippingItemPost.getWeightRange() == null) {
            display.showShippingRangeNotSetError();
        } else if (shippingItemPost.isShippingDeliverySelected()
                   && shippingItemPost.sellerPaysForShipping()
                   && itemPostSnapshot.getPrice() != null) { // check if user inputted price cannot sustain total shipping costs
            // Kept in a field as well as used right away, so the figure shown in the dialog
            // matches what was tested.
            totalShippingCosts = ShippingPriceCostsUtil.calculateTotalShippingCosts(
                    shippingInfo, shippingItemPost.getWeightRange(), itemPostSnapshot.getPrice()
            );
            if (itemPostSnapshot.getPrice() - totalShippingCosts < 0) {
                this.breakEvenItemPrice = ShippingPriceCostsUtil.calculateBreakEvenItemPrice(shippingInfo, shippingItemPost.getWeightRange());
                display.showPriceLowerThanCostError(totalShippingCosts, breakEvenItemPrice, shippingItemPost);
            } else {
                isValid = true;
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Uses the break-even price stored by the last failed validateUserInput, converted to a
     * display string before it is set on the snapshot, and then logs the button click.
     */
    @Override
    public void onTopNeutralButtonClicked() {
        // set the price to the break-even price
        itemPostSnapshot.setPrice(PriceFormatterUtil.priceForDisplay(breakEvenItemPrice));
        eventFactory.onButtonClickPostFlowUIEvent(navigator, "InvalidFreeShippingPriceChangePriceButton");
    }

    /**
     * Clears seller-pays so the cost check that failed no longer applies on the next validation.
     */
    @Override
    public void onBottomNeutralButtonClicked() {
        // the buyer will now pay for shipping
        shippingItemPost.setSellerPaysForShipping(false);

        if (this.isShippingPostflowSelectShippingMethodsScreenEnabled) {
            display.updateSelectShippingOptionsSection(shippingItemPost, shippingInfo.getRanges());
        }

        eventFactory.onButtonClickPostFlowUIEvent(navigator, "InvalidFreeShippingPriceBuyerPaysButton");
    }

    @Override
    public void onServiceUpdated() {
        // we have information about whether the item is shippable, so let's refresh.
        boolean willShowAcceptFirstFullPriceUINow = shouldShowAutoAcceptFirstFullPriceOffer();
        // Shippability is recomputed on each update, because the posting model may now have
        // resolved allowShipping.
        display.onServiceUpdated(
                isItemNotShippableAccordingToShippabilityModel(), willShowAcceptFirstFullPriceUI,
                willShowAcceptFirstFullPriceUINow, shippingItemPost, itemPostSnapshot.isEdit(),
                postingModel);

        // The flag only ever moves from false to true, so display.onServiceUpdated sees the value
        // from before this update alongside the new one.
        if (!willShowAcceptFirstFullPriceUI && willShowAcceptFirstFullPriceUINow) {
            willShowAcceptFirstFullPriceUI = true;
        }
    }

    /**
     * Reads the gate flags and shipping info once per setDisplay. A null shipping info is only
     * reported as a non-fatal error, and setup continues with it null.
     */
    private void init() {
        showMeetInPerson = gateHelper.isShippingPostFlowMeetInPersonEnabled();
        isShippingEnabled = gateHelper.isSellerSideShippingEnabled();
        isShippingPostflowSelectShippingMethodsScreenEnabled = gateHelper.isShippingPostflowSelectShippingMethodsScreenEnabled();

        shippingInfo = shippingInfoModel.getPostingShippingInfo();

        if (shippingInfo == null) {
            LogHelper.eReportNonFatal(getClass(), new Exception("shipping info not available"));
        }
    }

    private void updateItemPostWithSelectShippingMethodFields(ItemPost updateWithItemPost) {
        // The price is copied as its string form, or as null when the returned item has no price.
        itemPostSnapshot.setPrice(updateWithItemPost.getPrice() == null
                ? null : updateWithItemPost.getPrice().toString());

        // Only seller-pays, weight range and max weight for the range are copied from the returned
        // shipping post; the other fields keep their current values.
        ShippingItemPost updateWithShippingItemPost = updateWithItemPost.getShippingItemPost();
        shippingItemPost.setSellerPaysForShipping(updateWithShippingItemPost.sellerPaysForShipping());
        shippingItemPost.setWeightRange(updateWithShippingItemPost.getWeightRange());
        shippingItemPost.setItemWeightMaxForRange(updateWithShippingItemPost.getItemWeightMaxForRange());
    }

    /**
     * Returns true only when the shippability-model gate is on, the post is not an edit and
     * allowShipping is resolved to false. A null allowShipping, meaning not yet known, counts as
     * shippable.
     */
    private boolean isItemNotShippableAccordingToShippabilityModel() {
        boolean isItemNotShippable = false;

        if (gateHelper.shouldUseShippingPostflowShippabilityModel()
            && !itemPostSnapshot.isEdit()) {
            // the item is not shippable if allowShipping is resolved false.
            if (postingModel.allowShipping() != null
                && !postingModel.allowShipping()) {
                isItemNotShippable = true;
            }
        }

        return isItemNotShippable;
    }

    /**
     * All three must hold: the gate is on, the display's shipping delivery switch is on and the
     * posting model has a shipping address. This needs display to be non-null.
     */
    private boolean shouldShowAutoAcceptFirstFullPriceOffer() {
        return gateHelper.isShippingPostflowAcceptFirstFullPriceEnabled() &&
                display.isShippingDeliverySwitchEnabled() && postingModel.hasShippingAddress();
    }
}
