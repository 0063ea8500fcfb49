/*
 * Contract linking the three roles of a barcode scanning screen. The Presenter receives lifecycle
 * and button events, the Model holds the framing size and torch flag, and the Displayer exposes
 * the journeyapps DecoratedBarcodeView and bottom sheet and applies visual state.
 */
package com.tormero.android.postflow.contract;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public interface BarcodeScannerContract
{
    interface Presenter
    {
        void setDisplayer(BarcodeScannerContract.Displayer displayer);
        /**
         * init and saveInstanceState take Android Bundles, so presenter state can travel through
         * the framework's saved-instance mechanism across recreation.
         */
        void init(Bundle savedInstanceState);
        void saveInstanceState(Bundle outState);
        void resume();
        void pause();
        void destroy();
        void showBottomDialogWithVin(String vin);
        void bottomSheetConfirm();
        void bottomSheetCancel();
        void showInfoPage();
        void cancel();
        void flashButtonClicked();
    }
    
    interface Model
    {
        int getFrameWidth();
        int getFrameHeight();
        boolean getTorchOn();
        void setTorchOn(boolean torchOn);
    }

    interface Displayer
    {
        DecoratedBarcodeView getBarcodeScannerView();
        LinearLayout getBottomSheet();
        void setFramingSize(int width, int height);
        void setFlashVisibility(boolean visible);
        void setFlashIconState(boolean on);
        void setBottomSheetVinText(String vin);
    }
}
