/*
 * Binds the barcode scanner screen's views to its presenter. The constructor looks up every view
 * from the activity layout and routes each button click to a matching presenter call, and the
 * presenter drives the screen back through the setters. Through the two getters the presenter also
 * reaches the scanner view and the bottom sheet directly, so it can control scanning and the sheet
 * itself. All lookups happen in the constructor, so it must run after the activity has set its
 * content view; otherwise findViewById returns null and the listener setup fails.
 */
package com.tormero.android.postflow.displayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.tormero.R;
import com.tormero.android.postflow.activities.BarcodeScannerActivity;
import com.tormero.android.postflow.contract.BarcodeScannerContract;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public class BarcodeScannerDisplayer implements BarcodeScannerContract.Displayer {

    /**
     * Package-private and not final; the click listeners read it when a click arrives, not when
     * they are created.
     */
    BarcodeScannerContract.Presenter presenter;

    private DecoratedBarcodeView barcodeScannerView;

    private ImageView flashButton;
    private ImageView infoButton;
    private LinearLayout llBottomSheet;
    private TormeRoPrimaryButton bottomSheetConfirm;
    private TormeRoSpecialButton bottomSheetCancel;
    private TextView bottomSheetVin;
    private BarcodeScannerActivity activity;
    private TextView cancelButton;

    /**
     * Every id below must exist in the activity layout, and the casts assume the widget types
     * declared in the fields.
     */
    public BarcodeScannerDisplayer(BarcodeScannerActivity activity,
                                   BarcodeScannerContract.Presenter presenter) {
        this.presenter = presenter;
        this.activity = activity;
        flashButton = (ImageView) this.activity.findViewById(R.id.barcode_flash_button);
        infoButton = (ImageView) this.activity.findViewById(R.id.barcode_info_button);
        cancelButton = (TextView) this.activity.findViewById(R.id.barcode_cancel_button);
        llBottomSheet = (LinearLayout) this.activity.findViewById(R.id.barcode_bottom_sheet);
        bottomSheetConfirm= (TormeRoPrimaryButton) this.activity.findViewById(R.id.barcode_correct_vin_button);
        bottomSheetCancel = (TormeRoSpecialButton) this.activity.findViewById(R.id.barcode_scan_again_button);
        bottomSheetVin = (TextView) this.activity.findViewById(R.id.barcode_bottom_vin);
        barcodeScannerView = (DecoratedBarcodeView) this.activity.findViewById(R.id.barcode_scanner_view);

        // Each listener only forwards to the presenter, so all click behaviour lives in the
        // presenter; the view keeps no state of its own.
        flashButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.flashButtonClicked();
            }
        });

        infoButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.showInfoPage();
            }
        });

        cancelButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.cancel();
            }
        });

        bottomSheetConfirm.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.bottomSheetConfirm();
            }
        });

        bottomSheetCancel.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.bottomSheetCancel();
            }
        });

    }

    @Override
    public void setFlashIconState(boolean flashOn) {
        // Only swaps the icon; switching the torch itself is left to the caller, which passes the
        // state it has already set.
        if (flashOn) {
            flashButton.setImageResource(R.drawable.autos_vin_flash_on);
        } else {
            flashButton.setImageResource(R.drawable.autos_vin_flash_off);
        }
    }

    @Override
    public DecoratedBarcodeView getBarcodeScannerView() {
        return barcodeScannerView;
    }

    @Override
    public void setFlashVisibility(boolean hasFlash) {
        // GONE rather than INVISIBLE, so on a device without a flash the button takes no space in
        // the layout.
        if (hasFlash) {
            flashButton.setVisibility(View.VISIBLE);
        } else {
            flashButton.setVisibility(View.GONE);
        }
    }

    @Override
    public LinearLayout getBottomSheet() {
        return llBottomSheet;
    }

    @Override
    public void setBottomSheetVinText(String vinText) {
        bottomSheetVin.setText(vinText);
    }

    @Override
    public void setFramingSize(int widthDp, int heightDp) {
        // Sizes arrive in dp and are converted to pixels for this activity before they become the
        // scanner's framing rectangle; for example 300 by 100 dp is about 900 by 300 px at density
        // 3.
        getBarcodeScannerView().getBarcodeView().setFramingRectSize(
                new Size(
                        DeveloperUtil.dpToPx(activity, widthDp),
                        DeveloperUtil.dpToPx(activity, heightDp)
                )
        );
    }
}
