/*
 * Hosts a barcode scanning screen whose work is split across a model, a presenter and a displayer,
 * with this activity only building them and forwarding lifecycle calls to the presenter. On
 * creation it asks for the camera permission if it is missing. A denial is recorded in
 * onRequestPermissionsResult and turned into a one-time dialog on the next onResume. Key presses
 * go to the scanner view first.
 */
package com.tormero.android.postflow.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.postflow.contract.BarcodeScannerContract;
import com.tormero.android.postflow.displayer.BarcodeScannerDisplayer;
import com.tormero.android.postflow.model.BarcodeScannerModel;
import com.tormero.android.postflow.presenter.BarcodeScannerPresenter;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScannerActivity extends BaseTormeRoActivity
{
    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {

    }

    BarcodeScannerContract.Displayer displayer;
    BarcodeScannerContract.Presenter presenter;
    BarcodeScannerContract.Model model;
    /**
     * Set when the camera permission is denied, and cleared by onResume after its dialog is shown.
     */
    private boolean shouldShowPermissionPrimerForCamera;
    private PermissionDialogHelper permissionDialogHelperForCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Build order matters: the presenter takes the model, the displayer takes the presenter,
        // and the presenter needs its displayer set before init runs.
        model = new BarcodeScannerModel();
        this.navigator.setAnalyticsIdentifier("VinScannerCamera");
        presenter = new BarcodeScannerPresenter(this, getBaseComponent(), model);
        displayer = new BarcodeScannerDisplayer(this, presenter);
        permissionDialogHelperForCamera = new PermissionDialogHelper(this);
        // The permission request is asynchronous, so presenter setup and init go ahead whether or
        // not the camera has been granted yet.
        checkPermissions();
        presenter.setDisplayer(displayer);
        presenter.init(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Grant results are index-aligned with the permission names, so each name is matched to
        // the result at the same index.
        for (int index = 0; index < permissions.length; ++index)
        {
            if (android.Manifest.permission.CAMERA.equals(permissions[index]))
            {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED)
                {
                    shouldShowPermissionPrimerForCamera = false;
                }
                else
                {
                    shouldShowPermissionPrimerForCamera = true;
                    // The helper is rebuilt so the dialog that onResume shows uses a new instance.
                    permissionDialogHelperForCamera = new PermissionDialogHelper(this);
                }
            }
        }
    }

    private void checkPermissions()
    {
        List<String> listPermissionsNeeded = new ArrayList<>(2);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty())
        {
            // Request code 0 is not checked in onRequestPermissionsResult; results are told apart
            // only by permission name.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 0);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        presenter.resume();
        if (shouldShowPermissionPrimerForCamera)
        {
            // After a denial, a false rationale result is taken to mean the user chose not to be
            // asked again, so the never-ask-again dialog is shown instead of the plain deny
            // dialog.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA))
            {
                permissionDialogHelperForCamera.showDenyNeverAskAgainPermissionDialog(
                    R.string.generic_camera_never_ask_again_title,
                    R.string.generic_camera_never_ask_again_message);
            }
            else
            {
                permissionDialogHelperForCamera.showDenyPermissionDialog(
                    R.string.generic_camera_deny_title,
                    R.string.generic_camera_deny_message,
                    navigator.getAnalyticsIdentifier(),
                    Manifest.permission.CAMERA, null);
            }
            // Cleared so the dialog appears once per denial, not on every later resume.
            shouldShowPermissionPrimerForCamera = false;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        presenter.saveInstanceState(outState);
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_barcode_scanner;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The scanner view gets the key event first; because of the short-circuit OR, super only
        // sees it when the view returns false.
        return displayer.getBarcodeScannerView().onKeyDown(keyCode, event) ||  super.onKeyDown(keyCode, event);
    }
}
