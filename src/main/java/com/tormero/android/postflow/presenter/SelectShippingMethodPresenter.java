/*
 * Runs the shipping-options step of posting an item. The displayer is seeded with the item's
 * current who-pays flag and weight range. Selection callbacks write the weight range into
 * shippingItemPost. onDoneButtonClicked validates, stores who-pays and hands itemPost to the
 * listener. Validation checks the weight range first, then whether a seller-paid shipment would
 * cost more than the price. On a loss it stores a break-even price and shows an error whose two
 * choices (adopt that price, or switch to buyer pays) both re-run the done path.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.contract.SelectShippingMethodContract;
import com.tormero.android.shipping.util.ShippingPriceCostsUtil;
import com.tormero.android.utils.PriceFormatterUtil;

public class SelectShippingMethodPresenter implements SelectShippingMethodContract.Presenter {

    private ItemPost itemPost;
    /**
     * Taken once from itemPost in the constructor; the selection callbacks and onDoneButtonClicked
     * write into this object.
     */
    private ShippingItemPost shippingItemPost;
    private SelectShippingMethodContract.Displayer displayer;
    private SelectShippingMethodContract.Listener listener;
    private PostingShippingInfo shippingInfo;
    /**
     * Set only when validation finds a seller loss, and read by onTopNeutralButtonClicked; it
     * stays 0.0 until a loss has been computed.
     */
    private double breakEvenItemPrice;
    private Navigator navigator;
    private EventFactory eventFactory;

    public SelectShippingMethodPresenter(SelectShippingMethodContract.Displayer displayer,
                                         SelectShippingMethodContract.Listener listener,
                                         ItemPost itemPost,
                                         PostingShippingInfo shippingInfo,
                                         Navigator navigator,
                                         EventFactory eventFactory) {
        this.itemPost = itemPost;
        shippingItemPost = itemPost == null ? null : itemPost.getShippingItemPost();
        this.displayer = displayer;
        this.listener = listener;
        this.navigator = navigator;
        this.eventFactory = eventFactory;
        this.shippingInfo = shippingInfo;

        // The displayer gets the presenter plus the item's current who-pays flag and weight range,
        // so its controls start from what the item already holds.
        displayer.initUIStates(this, shippingItemPost.sellerPaysForShipping(), shippingItemPost.getWeightRange());
    }

    /**
     * if passes all validations
     *      updates ShippingItemPost accordingly, persist selections and finish
     */
    @Override
    public void onDoneButtonClicked() {
        if (!hasValidationErrors()) {
            // Who-pays is copied from the displayer only here, after validation passes;
            // onWhoPaysShippingChanged does not store it.
            shippingItemPost.setSellerPaysForShipping(displayer.isSellerPaysForShippingSelected());
            listener.persistSelectionsAndFinish(itemPost);
        }
    }

    /**
     * validate the setup of itempost and inform Displayer
     * Note: Always run the Weight validation first
     * @return true if there is a validation error
     */
    private boolean hasValidationErrors() {
        // validate weight
        if (shippingItemPost.getWeightRange() == null) {
            // Weight is checked first because the cost calculation below needs a weight range.
            displayer.showItemWeightError();
            return true;
        } else if (displayer.isSellerPaysForShippingSelected() && itemPost.getPrice() != null) {
            double totalShippingCosts = ShippingPriceCostsUtil.calculateTotalShippingCosts(
                    shippingInfo, shippingItemPost.getWeightRange(), itemPost.getPrice());
            double sellerRevenue = itemPost.getPrice() - totalShippingCosts;
            // Example: price 10 and total costs 12 give revenue -2, which is an error; revenue of
            // exactly 0 passes.
            if (sellerRevenue < 0) {
                // The break-even price depends only on shipping info and weight range, not on the
                // current price.
                breakEvenItemPrice = ShippingPriceCostsUtil.calculateBreakEvenItemPrice(
                        shippingInfo, shippingItemPost.getWeightRange());
                displayer.showSellerLossError(totalShippingCosts, breakEvenItemPrice);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemSelected(ItemWeightRange itemWeightRange) {
        shippingItemPost.setWeightRange(itemWeightRange.getId());
        shippingItemPost.setItemWeightMaxForRange(itemWeightRange.getMaxWeight());
        // A weight range is now set, so the weight error no longer applies.
        displayer.hideItemWeightError();
        eventFactory.onPostFlowUIEvent(navigator, "ShippingParcelListItem", ElementType.ListItem, ActionType.Click);
    }

    @Override
    public void onItemDeselected(String weightRangeId) {
        // Clearing both values makes the next done click fail the weight check.
        shippingItemPost.setWeightRange(null);
        shippingItemPost.setItemWeightMaxForRange(null);
    }

    @Override
    public void onWhoPaysShippingChanged(boolean sellerPaysShipping) {
        // Only records an analytics event; the choice itself is read from the displayer at done
        // time.
        if (sellerPaysShipping) {
            eventFactory.onButtonClickPostFlowUIEvent(navigator, "SellerPaysShippingButton");
        } else {
            eventFactory.onButtonClickPostFlowUIEvent(navigator, "BuyerPaysShippingButton");
        }
    }

    /**
     * this is a pop up option
     */
    @Override
    public void onTopNeutralButtonClicked() {
        // Replaces the price with the break-even price formatted for display. If the formatted
        // value still yields a loss, validation shows the error again.
        itemPost.setPrice(PriceFormatterUtil.priceForDisplay(breakEvenItemPrice));
        eventFactory.onButtonClickPostFlowUIEvent(navigator, "InvalidFreeShippingPriceChangePriceButton");
        onDoneButtonClicked(); // recheck validations with the updated price
    }

    /**
     * this is a pop up option
     */
    @Override
    public void onBottomNeutralButtonClicked() {
        shippingItemPost.setSellerPaysForShipping(false);
        // The view must also be unchecked, because onDoneButtonClicked re-reads who-pays from the
        // displayer and would otherwise restore true.
        displayer.checkSellerPaysForShipping(false);
        eventFactory.onButtonClickPostFlowUIEvent(navigator, "InvalidFreeShippingPriceBuyerPaysButton");
        onDoneButtonClicked();
    }
}
