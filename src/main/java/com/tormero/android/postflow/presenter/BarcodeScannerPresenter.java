/*
 * Runs a barcode scanning screen that reads a VIN. After setDisplayer, init wires the flash
 * button, framing size, torch listener and bottom sheet, then starts a capture manager decoding.
 * resume, pause, destroy and saveInstanceState forward to that manager, so init must run before
 * them. A scan result is trimmed by parseVin and shown in an expanded bottom sheet. Confirm or
 * scan again hides the sheet and finishes the capture, torch state is kept in the model through
 * the TorchListener callbacks, and cancel, info and flash taps do nothing while the sheet is
 * showing.
 */
package com.tormero.android.postflow.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dagger.BaseActivityComponent;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.postflow.activities.BarcodeScannerActivity;
import com.tormero.android.postflow.contract.BarcodeScannerContract;
import com.tormero.android.postflow.contract.CaptureManagerContract;
import com.tormero.android.postflow.utils.OUCaptureManager;

import javax.inject.Inject;

public class BarcodeScannerPresenter
    implements BarcodeScannerContract.Presenter, DecoratedBarcodeView.TorchListener, CaptureManagerContract.CaptureListener {

  /**
   * Set by baseActivityComponent.inject in the constructor. It is package-private so the members
   * injector can assign it.
   */
  @Inject
  EventFactory eventFactory;
  @Inject
  ActivityController activityController;

  BarcodeScannerActivity activity;
  BarcodeScannerContract.Model model;
  BarcodeScannerContract.Displayer displayer;
  private BottomSheetBehavior bottomSheetBehavior;

  /**
   * Created in init. resume, pause, destroy and saveInstanceState call it without a null check.
   */
  OUCaptureManager captureManager;

  public BarcodeScannerPresenter(BarcodeScannerActivity activity,
      BaseActivityComponent baseActivityComponent,
      BarcodeScannerContract.Model model) {
    this.activity = activity;
    this.model = model;
    // Fills eventFactory and activityController. Both are null until this call.
    baseActivityComponent.inject(this);
  }

  @Override
  public void setDisplayer(BarcodeScannerContract.Displayer displayer) {
    this.displayer = displayer;
  }

  @Override
  public void init(Bundle bundle) {
    // Devices that report no camera flash get no flash button.
    if (!hasFlash()) {
      displayer.setFlashVisibility(false);
    }

    displayer.setFramingSize(model.getFrameWidth(), model.getFrameHeight());
    displayer.getBarcodeScannerView().setTorchListener(this);

    // The sheet starts hidden, and only showBottomDialogWithVin expands it.
    bottomSheetBehavior = BottomSheetBehavior.from(displayer.getBottomSheet());
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View view, int state) {
        // A drag is overridden at once, so the user cannot swipe the sheet away. Only the confirm
        // and scan-again buttons hide it.
        if (state == BottomSheetBehavior.STATE_DRAGGING) {
          // keep bottom sheet expanded
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
      }

      @Override
      public void onSlide(@NonNull View view, float v) {
      }
    });

    captureManager =
        new OUCaptureManager(activity, displayer.getBarcodeScannerView(), true, true);
    // Restores capture state from the launching intent and any saved bundle before decoding
    // starts.
    captureManager.initializeFromIntent(activity.getIntent(), bundle);
    captureManager.subscribeToCaptureManagerCallback(this);
    captureManager.decode();
  }

  @Override
  public void resume() {
    captureManager.onResume();
  }

  @Override
  public void pause() {
    captureManager.onPause();
  }

  @Override
  public void destroy() {
    captureManager.onDestroy();
  }

  @Override
  public void saveInstanceState(Bundle bundle) {
    captureManager.onSaveInstanceState(bundle);
  }

  @Override
  public void bottomSheetCancel() {
    // send analytics -> "Scan Again" button clicked
    eventFactory.onUIEvent("Autos_UI_Event", activity.getNavigator().getAnalyticsIdentifier(), "ScanAgain",
        ElementType.Button, ActionType.Click);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    // finish gets false here and true in bottomSheetConfirm. Apart from the analytics element
    // name, that flag is the only difference between the two buttons.
    captureManager.finish(false);
  }

  @Override
  public void bottomSheetConfirm() {
    // send analytics -> "VIN Confirmed" button clicked
    eventFactory.onUIEvent("Autos_UI_Event", activity.getNavigator().getAnalyticsIdentifier(), "ScanSuccess",
            ElementType.Button, ActionType.Click);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    captureManager.finish(true);
  }

  @Override
  public void cancel() {
    // if bottom sheet is showing, don't do anything
    if (!bottomSheetShowing()) {
      // send analytics -> "Cancel" button clicked
      eventFactory.onUIEvent("Autos_UI_Event", activity.getNavigator().getAnalyticsIdentifier(), "Cancel",
              ElementType.Button, ActionType.Click);
      // The result is set before closing so the caller receives RESULT_CANCELED.
      activity.setResult(Activity.RESULT_CANCELED);
      captureManager.closeAndFinish();
    }
  }

  /**
   * Expanded, dragging and settling count as showing. Hidden, collapsed and any other state do
   * not.
   */
  private boolean bottomSheetShowing() {
    boolean isExpandedState = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    boolean isDraggingState = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING;
    boolean isSettlingState = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING;
    return isExpandedState || isDraggingState || isSettlingState;
  }

  @Override
  public void showInfoPage() {
    // if bottom sheet is showing, don't do anything
    if (!bottomSheetShowing()) {
      activityController.goToVinInfoWebview();
    }
  }

  @Override
  public void flashButtonClicked() {
    // if bottom sheet is showing, don't do anything
    if (!bottomSheetShowing()) {
      // The toggle direction comes from the model's torch flag, which onTorchOn and onTorchOff
      // keep in step with the view.
      if (model.getTorchOn()) {
        displayer.getBarcodeScannerView().setTorchOff();
      } else {
        displayer.getBarcodeScannerView().setTorchOn();
      }
    }
  }

  @Override
  public void showBottomDialogWithVin(String vinText) {
    displayer.setBottomSheetVinText(vinText);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  private boolean hasFlash() {
    return activity.getApplicationContext().getPackageManager().hasSystemFeature(
        PackageManager.FEATURE_CAMERA_FLASH);
  }

  @Override
  public void onCaptureManagerResult(BarcodeResult result) {
    // Only the decoded text is used. The rest of the scan result is ignored.
    showBottomDialogWithVin(parseVin(result.getResult().getText()));
  }

  /**
   * Cuts the scanned text to 17 characters by length. 17 is kept as is. 18 drops the first
   * character, 19 drops the first and last, and 20 drops the first two and the last. Any other
   * length returns the vin_error string, which is then shown in the sheet just like a VIN.
   */
  private String parseVin(String vin) {
    if (vin.length() < 17 || vin.length() > 20) {
      return activity.getString(R.string.vin_error);
    } else if (vin.length() == 17) {
      return vin;
    } else if (vin.length() == 20) {
      return vin.substring(2, vin.length() - 1);
    } else if (vin.length() == 19) {
      return vin.substring(1, vin.length() - 1);
    } else if (vin.length() == 18) {
      return vin.substring(1);
    } else {
      return activity.getString(R.string.vin_error);
    }
  }

  /////////////////////////////
  //  DecoratedBarcodeView   //
  //      TorchListener      //
  /////////////////////////////
  @Override
  public void onTorchOn() {
    // Called by the scanner view once the torch changes, so the icon and model follow the real
    // torch state rather than the button tap.
    displayer.setFlashIconState(true);
    model.setTorchOn(true);
  }

  @Override
  public void onTorchOff() {
    displayer.setFlashIconState(false);
    model.setTorchOn(false);
  }
}
