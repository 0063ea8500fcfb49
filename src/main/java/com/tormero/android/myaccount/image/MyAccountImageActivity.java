/*
 * Runs the screen where the user replaces a profile or background image, acting as the Controller
 * half of the contract while a presenter owns the flow. inject() builds the component and fills
 * the fields, then onCreate links presenter, displayer and this activity; presenter start and stop
 * follow onStart and onStop. Gallery and camera launches go out through startActivityForResult
 * with fixed request codes, and their results come back through onActivityResult to
 * presenter.updateImageUri. Camera use depends on the runtime CAMERA permission, with a prompt, a
 * retry after a grant and dialogs after a denial.
 */
package com.tormero.android.myaccount.image;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.permission.PermissionCallback;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.IntentUtil;

import java.io.File;

import javax.inject.Inject;

public class MyAccountImageActivity extends BaseTormeRoActivity implements MyAccountImageContract.Controller
{
    /**
     * MIME wildcard for the gallery picker, so any image subtype such as JPEG or PNG can be
     * chosen.
     */
    private static final String PICK_TYPE_IMAGE = "image/*";

    @Inject
    CameraUtil cameraUtil;
    @Inject
    IntentUtil intentUtil;
    @Inject
    MyAccountImageModel myAccountImageModel;

    @Inject
    PermissionHelper                   permissionHelper;
    @Inject
    PermissionDialogHelper             permissionDialogHelper;

    private MyAccountImageContract.Presenter myAccountImagePresenter;
    private MyAccountImageContract.Displayer myAccountImageDisplayer;
    private MyAccountImageComponent          myAccountImageComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The component passed here is assigned only in inject(), so inject() must already have
        // run by this point or the presenter receives null.
        myAccountImagePresenter = new MyAccountImagePresenter(myAccountImageComponent);
        myAccountImageDisplayer = new MyAccountImageDisplayer(this, myAccountImagePresenter, picassoInstance);
        // Presenter and displayer refer to each other, so both objects are built before either
        // link is set.
        myAccountImagePresenter.setDisplayer(myAccountImageDisplayer);
        myAccountImagePresenter.setController(this);
    }

    @Override
    protected void inject(Bundle heap)
    {
        // A first launch has no saved state, so the module is built from the launching intent's
        // extras; after recreation it gets the bundle that onSaveInstanceState filled with the
        // model.
        if (heap == null)
        {
            heap = getIntent().getExtras();
        }

        myAccountImageComponent = DaggerMyAccountImageComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .myAccountImageModule(new MyAccountImageModule(heap)).build();

        myAccountImageComponent.inject(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        myAccountImagePresenter.start();
    }

    @Override
    public void onStop()
    {
        // The presenter stops before super.onStop, the reverse of the order used in onStart.
        myAccountImagePresenter.stop();

        super.onStop();
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so leaving the screen is left entirely to the
        // presenter.
        myAccountImagePresenter.navigateBack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putParcelable("myaccount_image_model", myAccountImageModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_myaccount_update_image;
    }

    @Override
    public void requestShowImagePicker()
    {
        startGallery();
    }

    @Override
    public void requestCamera()
    {
        if (permissionHelper.isPermissionGranted(Manifest.permission.CAMERA))
        {
            startCamera();
            return;
        }
        else
        {
            // The user's answer arrives later in onRequestPermissionsResult, which starts the
            // camera on a grant.
            permissionHelper.promptRequestPermission(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new PermissionCallback()
                {
                    @Override
                    public void onPermissionGranted()
                    {
                        // Only the first requested permission is checked, and only when it is
                        // CAMERA does the camera start.
                        if (Manifest.permission.CAMERA.equals(permissions[0]))
                        {
                            startCamera();
                        }
                    }

                    @Override
                    public void onPermissionDenied()
                    {
                        // A denial shows an explanatory dialog instead of starting the camera.
                        forceRequestCameraPermission();
                    }
                }, navigator.getAnalyticsIdentifier());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // This request code must match the one startGallery passes to startActivityForResult;
            // 306 below pairs with startCamera the same way.
            case 522: // image picker
                if (resultCode != RESULT_OK)
                {
                    return;
                }
                // The picker returns the chosen image's URI in the result intent's data; true
                // marks it as croppable.
                Uri selectedImageUri = data.getData();
                myAccountImagePresenter.updateImageUri(selectedImageUri, true);
                break;
            case 306: // image capture
                if (resultCode != RESULT_OK)
                {
                    // Activity was canceled or something else that didn't produce an image
                    return;
                }
                // The capture result intent is not read; the image URI comes from the file that
                // cameraUtil holds for its camera intent.
                Uri capturedUri = cameraUtil.getCachedCapturedImageFile();
                myAccountImagePresenter.updateImageUri(capturedUri, true);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Uri getCacheFileUri(String fileName)
    {
        // Gives a file URI; for TEMP_PROFILE_COVER_IMAGE_FILE_NAME it points to
        // temp_profile_cover.jpg inside the cache directory chosen below.
        return Uri.fromFile(getCacheFile(fileName));
    }

    private File getCacheFile(String fileName)
    {
        File cacheFile = getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        if (cacheFile == null)
        {
            cacheFile = getCacheDir();
        }
        return new File(cacheFile.toString() + "/" + fileName);
    }

    private void startGallery()
    {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PICK_TYPE_IMAGE);
        // EXTRA_LOCAL_ONLY asks the picker to offer only images already on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        // Ensure that there's an activity to pick an image
        if (intentUtil != null && intentUtil.isImplicitIntentSupported(intent))
        {
            startActivityForResult(intent, 522);
        }
        else
        {
            // Starting an intent that no activity handles throws ActivityNotFoundException, so a
            // short toast is shown instead.
            Toast.makeText(this, R.string.missing_activity_image_select, Toast.LENGTH_SHORT).show();
        }
    }

    private void startCamera()
    {
        Intent cameraIntent = cameraUtil.getCameraPickerIntent();

        // Ensure that there's a camera activity to handle the intent
        if (intentUtil != null && intentUtil.isImplicitIntentSupported(cameraIntent))
        {
            startActivityForResult(cameraIntent, 306);
        }
        else
        {
            Toast.makeText(getApplicationContext(),
                    R.string.missing_activity_image_capture, Toast.LENGTH_SHORT).show();
        }
    }

    private void forceRequestCameraPermission()
    {
        // When shouldShowDenyPrimer holds, the never-ask-again dialog is shown; otherwise the
        // plain deny dialog is shown.
        if (permissionHelper.shouldShowDenyPrimer(Manifest.permission.CAMERA))
        {
            permissionDialogHelper.showDenyNeverAskAgainPermissionDialog(
                    R.string.generic_camera_never_ask_again_title, R.string.generic_camera_never_ask_again_message,
                    navigator.getAnalyticsIdentifier(), Manifest.permission.CAMERA, null);
            return;
        }
        permissionDialogHelper.showDenyPermissionDialog(
                R.string.generic_camera_deny_title, R.string.generic_camera_deny_message,
                navigator.getAnalyticsIdentifier(), Manifest.permission.CAMERA, null);
    }
}
