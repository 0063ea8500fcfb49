/*
 * Defines the state-bundle key for the model and the two interfaces that split the screen. The
 * Presenter receives lifecycle and user-input calls, and the Displayer only changes views.
 */
package com.tormero.android.makeoffer;

import android.net.Uri;

public interface MakeOfferContract {
    /**
     * The activity stores its model under this key in onSaveInstanceState, and that bundle is what
     * inject passes to MakeOfferModule when the activity is recreated.
     */
    String EXTRA_MODEL_PARCELABLE = "MakeOfferContract::MakeOfferModel";

    interface Displayer {
        void enableFirmPriceMode();

        void disableFirmPriceMode();

        void setPrice(String price);

        void hidePrimaryActionButton();

        void hideSpecialActionButtons();
        
        void showSpecialActionButtons();
        
        void showPrimaryActionButtonAsShipping(String shippingCost);

        void showPrimaryActionButtonAsLocal(String priceSuggestion);

        void showPrimaryActionButtonAsLocal(int sellerLocalOfferPercent);

        void setStartDrawableOnPrimaryActionButtonForLocalPickupButton();

        void setStartDrawableOnLocalButtonForLocalPickup();

        void setLocalOfferListenerOnPrimaryActionButton();

        void showLocalButton(String priceSuggestion);

        void showLocalButton(int sellerLocalOfferPercent);

        void setDefaultOfferListenerOnLocalButton();

        void showShippingButton(String shippingFee);

        void updateItemInfo(String itemTitle, Uri itemImageUri, String itemImageCacheKey);

        void showLocalOfferSuccessToastAndFinish();

        void showInputFieldError(String errorMessage);

        void hideInputFieldError();

        void showProgressSpinnerOnLocalButton();

        void showProgressSpinnerOnShipButton();

        void dismissProgressSpinnerOnButtons();

        void enableButtons();

        void disableButtons();

        void finishActivity();
    }

    interface Presenter {
        void onStart();

        void setDisplayer(Displayer displayer);

        void onStop();

        void trackCancelUIEvent();

        /**
         * In MakeOfferDisplayerImpl, both listeners that reach this method pass wasTappedFromCTA
         * as true.
         */
        void makeLocalOffer(String inputPrice, boolean wasTappedFromCTA);

        void makeShippingOffer(String inputPrice);
        
        /**
         * Called from the price field's TextWatcher after every edit, including text set through
         * Displayer.setPrice.
         */
        void onPriceInputTextChange(CharSequence input);
    }
}
