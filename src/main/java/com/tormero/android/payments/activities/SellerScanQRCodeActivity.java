/*
 * Hosts a camera scanning screen for a seller. onCreate builds a displayer and a presenter around
 * the saved state or the launch extras, asks for the camera permission if it is missing, and
 * starts the displayer's capture manager. Lifecycle callbacks go out in pairs: onStart and onStop
 * to the presenter, and onResume, onPause and onDestroy to the displayer. A camera denial sets a
 * flag in onRequestPermissionsResult, the next onResume turns that flag into one of two dialogs,
 * and both dialog buttons close the activity.
 */
package com.tormero.android.payments.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.payments.dagger.DaggerSellerScanQRCodeComponent;
import com.tormero.android.payments.dagger.SellerScanQRCodeComponent;
import com.tormero.android.payments.displayers.SellerScanQRCodeDisplayer;
import com.tormero.android.payments.presenters.SellerScanQRCodePresenter;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.utils.BundleWrapper;

import java.util.ArrayList;

public class SellerScanQRCodeActivity extends BaseTormeRoActivity implements PermissionDialogHelper.DenyPermissionDialogListener {

    /**
     * Assigned only in inject and handed to the presenter in onCreate, so inject has to have run
     * before the presenter is built or the presenter receives null.
     */
    private SellerScanQRCodeComponent component;

    private SellerScanQRCodePresenter presenter;
    private SellerScanQRCodeDisplayer displayer;

    private PermissionDialogHelper permissionDialogHelperForCamera;

    /**
     * Set by onRequestPermissionsResult, then read and cleared by onResume, so each denial shows
     * at most one dialog; it starts false, so no dialog appears until a result arrives.
     */
    private boolean shouldShowPermissionPrimerForCamera;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // navigator is a base-class field filled by the members injector, so injection must be
        // complete before this line.
        navigator.setAnalyticsIdentifier("SellerQRCodeScanner");
        // Prefer the saved state on recreation and the launch extras on first start. stateOrExtras can
        // still be null if the intent carries no extras.
        Bundle stateOrExtras;
        if (bundle == null) {
            stateOrExtras = getIntent().getExtras();
        } else {
            stateOrExtras = bundle;
        }
        displayer = new SellerScanQRCodeDisplayer(this);
        presenter = new SellerScanQRCodePresenter(displayer, component, new BundleWrapper(stateOrExtras));
        permissionDialogHelperForCamera = new PermissionDialogHelper(this);
        displayer.setPresenter(presenter);

        // requestPermissions only starts the system prompt and the answer arrives later in
        // onRequestPermissionsResult, so the capture manager below is initialised before the user
        // has answered.
        checkPermissions();
        displayer.initialiseCaptureManager(stateOrExtras);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The presenter writes into the same bundle that onCreate reads back as stateOrExtras when the
        // activity is recreated.
        presenter.save(new BundleWrapper(outState));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        displayer.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        displayer.pause();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_qrcode_scanner_seller;
    }

    @Override
    protected void inject(@Nullable Bundle savedInstanceState) {
        // The cast assumes the application object is an TormeRoApplication; any other type throws
        // ClassCastException.
        component = DaggerSellerScanQRCodeComponent.builder()
                .monolithNetworkComponent(((TormeRoApplication) getApplication()).getMonolithNetworkComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the CAMERA entry is read, and requestCode is ignored. For example, permissions
        // {CAMERA} with grantResults {PERMISSION_DENIED} sets the flag to true, so the next
        // onResume shows a dialog, while a grant sets it to false. With empty arrays the flag
        // keeps its value.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.CAMERA.equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    shouldShowPermissionPrimerForCamera = false;
                } else {
                    shouldShowPermissionPrimerForCamera = true;
                }
            }
        }
    }

    private void checkPermissions() {
        // Gets at most one entry here; when the camera is already granted the list stays empty and
        // no request is made.
        ArrayList<String> permissionsNeeded = new ArrayList<>(2);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!permissionsNeeded.isEmpty()) {
            String[] permissions = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        displayer.resume();

        if (shouldShowPermissionPrimerForCamera) {
            // The flag is only set after a denial, so a false rationale result means the system
            // will not prompt again and the never-ask-again variant is shown; otherwise the plain
            // deny dialog is shown.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                permissionDialogHelperForCamera.showDenyNeverAskAgainPermissionDialog(R.string.generic_camera_never_ask_again_title, R.string.generic_camera_never_ask_again_message, navigator.getAnalyticsIdentifier(), Manifest.permission.CAMERA, this);
            } else {
                permissionDialogHelperForCamera.showDenyPermissionDialog(R.string.generic_camera_deny_title, R.string.generic_camera_deny_message, navigator.getAnalyticsIdentifier(), Manifest.permission.CAMERA, this);
            }
            shouldShowPermissionPrimerForCamera = false;
        }
    }

    @Override
    public void onDoItLaterClicked() {
        finish();
    }

    @Override
    public void onDenyNeverAskAgainClicked() {
        finish();
    }
}
