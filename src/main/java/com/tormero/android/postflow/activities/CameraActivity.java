/*
 * Runs a live camera preview for taking listing photos and keeps the captured and picked photos in
 * a PhotoReorderView, capped at a maximum count, then hands the list back to the calling activity.
 * Camera setup follows the preview surface. surfaceCreated checks the camera and storage
 * permissions, builds the CameraModel when the camera is granted and starts a loader for the
 * newest media thumbnails when storage is granted; surfaceDestroyed releases the model. Denied
 * permissions set flags that onResume turns into dialogs. Photos, selection, camera state, the cap
 * and the return flag go through bundles under the same keys used by the launching intent.
 */
package com.tormero.android.postflow.activities;

import android.Manifest;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.listeners.PhotoCaptureListener;
import com.tormero.android.postflow.utils.CameraModel;
import com.tormero.android.postflow.utils.CameraState;
import com.tormero.android.postflow.utils.MediaCursorHelper;
import com.tormero.android.postflow.views.FocusView;
import com.tormero.android.postflow.views.PhotoReorderView;
import com.tormero.android.postflow.views.PreviewSurfaceView;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.MemoryPolicy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CameraActivity extends BaseTormeRoActivity implements LoaderManager.LoaderCallbacks<Cursor>, CameraModel.CameraModelListener, SurfaceHolder.Callback, PermissionDialogHelper.DenyPermissionDialogListener
{

    /**
     * Non-null only between initiateCameraModel and surfaceDestroyed, so every use is
     * null-checked.
     */
    CameraModel cameraModel;
    /**
     * Restored from the bundle or created fresh, and passed to each new CameraModel so camera
     * settings carry over when the model is rebuilt.
     */
    private CameraState cameraState;
    private PermissionDialogHelper permissionDialogHelperForExternalStorage;
    private PermissionDialogHelper permissionDialogHelperForCamera;
    /**
     * Each primer flag is set on a denial in onRequestPermissionsResult and consumed once in the
     * next onResume.
     */
    private boolean shouldShowPermissionPrimerForExternalStorage;
    private boolean shouldShowPermissionPrimerForCamera;

    private static final String CAMERA_STATE = "Camera_State";
    /**
     * Alpha values out of 255 for the black drag-to-delete background; onPhotoDragged interpolates
     * between them by drag offset.
     */
    private static final int MIN_DRAG_TO_DELETE_OPACITY_LEVEL = 32;
    private static final int MAX_DRAG_TO_DELETE_OPACITY_LEVEL = 128;

    private ArrayList<ItemPostPhoto> photoList;
    private boolean isEdit;
    private int itemSelectedPosition;
    private MenuItem flashIcon;
    private ImageUtil imageUtil;

    PreviewSurfaceView surfaceView;
    private PhotoReorderView photoReorderView;
    private RelativeLayout dragToDeleteView;
    private ImageView dragToDeleteImageView;
    private TextView dragToDeleteTextView;
    private ImageView takePhotoButton;
    ImageView cursorImageForeground;
    ImageView cursorImageBackground;
    /**
     * Tracks whether the preview surface exists, so a camera grant that arrives later builds the
     * model only when there is a surface to draw on.
     */
    boolean surfaceCreated;

    private int maxPhotosNumber;
    /**
     * When true, returnToCallingActivity puts the photo list in the result intent.
     */
    private boolean shouldReturnResultOnBackPressed;

    @Inject
    GateHelper gateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent extras; both are read by loadBundle with
        // the same keys.
        if (savedInstanceState != null)
        {
            loadBundle(savedInstanceState);
        }
        else
        {
            loadBundle(getIntent().getExtras());
        }
        this.navigator.setAnalyticsIdentifier("TakePhoto");
        // initUI must follow loadBundle because it passes maxPhotosNumber and isEdit to the
        // reorder view, and setupPhotoReorderView must follow initUI because it uses the views
        // found there.
        initUI();
        setupPhotoReorderView();
        imageUtil = new ImageUtil(this);
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        // Builds the post-flow component from the application component and this activity's base
        // module, then injects fields such as gateHelper.
        DaggerPostFlowComponent
        .builder()
        .applicationComponent(((TormeRoApplication)getApplication()).getAppComponent())
        .baseTormeRoActivityModule(getBaseModule())
        .build()
        .inject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        for (int index = 0; index < permissions.length; ++index)
        {
            if (android.Manifest.permission.CAMERA.equals(permissions[index]))
            {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED)
                {
                    shouldShowPermissionPrimerForCamera = false;
                    // The grant can arrive before or after the surface exists; if the surface is
                    // already there the model is built here, otherwise surfaceCreated builds it.
                    if (cameraModel == null && surfaceCreated)
                    {
                        initiateCameraModel();
                    }
                }
                else
                {
                    shouldShowPermissionPrimerForCamera = true;
                }
            }
            else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[index]))
            {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED)
                {
                    shouldShowPermissionPrimerForExternalStorage = false;
                    // Loader id 0 with no args; the cursor comes back through onCreateLoader and
                    // onLoadFinished.
                    getLoaderManager().initLoader(0, null, this);
                }
                else
                {
                    shouldShowPermissionPrimerForExternalStorage = true;
                }
            }
        }
    }

    private void loadBundle(Bundle bundle)
    {
        if (bundle != null)
        {
            // Optional keys overwrite a field only when present, so absent keys leave the
            // defaults: null list, position 0, false flags.
            if (bundle.containsKey("photoArrayKey"))
            {
                photoList = bundle.getParcelableArrayList("photoArrayKey");
            }
            if (bundle.containsKey("photo_item_selected_position"))
            {
                itemSelectedPosition = bundle.getInt("photo_item_selected_position");
            }
            if (bundle.containsKey(CAMERA_STATE))
            {
                cameraState = bundle.getParcelable(CAMERA_STATE);
            }
            else
            {
                cameraState = new CameraState();
            }
            if (bundle.containsKey("isEdit"))
            {
                isEdit = bundle.getBoolean("isEdit");
            }
            DeveloperUtil.Assert(bundle.containsKey("maxPhotos"));
            // maxPhotos is required; Bundle.getInt yields 0 when the key is missing, and with a
            // cap of 0 every shutter press would hit the limit check in onTakePhotoClicked.
            maxPhotosNumber = bundle.getInt("maxPhotos");
            if (bundle.containsKey("shouldReturnResultOnBackPressed"))
            {
                shouldReturnResultOnBackPressed = bundle.getBoolean("shouldReturnResultOnBackPressed");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the reorder view's current photos and selection, not the photoList field, so
        // changes made since launch survive recreation.
        outState.putParcelableArrayList("photoArrayKey", photoReorderView.getPhotos());
        outState.putInt("photo_item_selected_position", photoReorderView.getItemSelectedPosition());
        outState.putParcelable(CAMERA_STATE, cameraState);
        outState.putInt("maxPhotos", maxPhotosNumber);
        outState.putBoolean("isEdit", isEdit);
        outState.putBoolean("shouldReturnResultOnBackPressed", shouldReturnResultOnBackPressed);
    }

    private void initUI()
    {
        surfaceView = (PreviewSurfaceView) findViewById(R.id.camera_surface);
        surfaceView.getHolder().addCallback(this);
        surfaceView.setFocusView((FocusView) findViewById(R.id.focus_view));
        photoReorderView = (PhotoReorderView) findViewById(R.id.photo_reorder);
        photoReorderView.setMaxNumPhotos(maxPhotosNumber);
        photoReorderView.setUp(
            activityController,
            eventFactory,
            navigator.getAnalyticsIdentifier(),
            gateHelper,
            isEdit,
            picassoInstance
        );
        dragToDeleteView = (RelativeLayout) findViewById(R.id.delete_holder);
        dragToDeleteImageView = (ImageView) findViewById(R.id.delete_image);
        dragToDeleteTextView = (TextView) findViewById(R.id.delete_text);
        takePhotoButton = (ImageView) findViewById(R.id.take_photo);
        cursorImageForeground = (ImageView) findViewById(R.id.cursor_image_foreground);
        cursorImageBackground = (ImageView) findViewById(R.id.cursor_image_background);
        // One dialog helper per permission, each with this activity as listener, so both
        // do-it-later and never-ask-again choices send the user back to the caller.
        permissionDialogHelperForExternalStorage = new PermissionDialogHelper(this, navigator.getAnalyticsIdentifier(), Manifest.permission.READ_EXTERNAL_STORAGE);

        permissionDialogHelperForExternalStorage.setListener(this);
        permissionDialogHelperForCamera = new PermissionDialogHelper(this, navigator.getAnalyticsIdentifier(), Manifest.permission.CAMERA);
        permissionDialogHelperForCamera.setListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        List<String> listPermissionsNeeded = new ArrayList<>(2);
        // The camera and storage checks are independent, so any missing permissions go into a
        // single request; a granted camera builds the model only if none exists yet.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            if (cameraModel == null)
            {
                initiateCameraModel();
            }
        }
        else
        {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            getLoaderManager().initLoader(0, null, this);
        }
        else
        {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty())
        {
            // Request code 0; onRequestPermissionsResult tells the results apart by permission
            // name.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 0);
        }

        // Set after the checks, so a camera grant handled later sees that the surface is ready.
        surfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        if (cameraModel != null)
        {
            cameraModel.onSurfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        surfaceCreated = false;
        if (cameraModel != null)
        {
            cameraModel.onSurfaceDestroyed();
            // Nulling the model makes the next surfaceCreated build a fresh one, and clearing the
            // surface listener stops events reaching the released model.
            cameraModel = null;
            surfaceView.setListener(null);
        }
    }

    private void setupPhotoReorderView()
    {
        // photoList is null when neither the intent nor saved state carried photos, so the reorder
        // view starts empty.
        if (photoList != null)
        {
            photoReorderView.addPhotos(photoList);
            photoReorderView.setItemSelectedPosition(itemSelectedPosition);
        }

        photoReorderView.setObserver(new PhotoReorderView.PhotoReorderViewObserver()
        {
            @Override
            public void onPhotoDragged(float offset)
            {
                // An offset of 0 or less hides the overlay, 1 or more shows it at full strength
                // with the delete text, and values in between scale it. For example, 0.5 gives a
                // background alpha of 32 + (int)(0.5 × 96) = 80 and icon and text alpha of 0.75.
                if (offset <= 0)
                {
                    dragToDeleteView.setVisibility(View.INVISIBLE);
                }
                else
                {
                    dragToDeleteView.setVisibility(View.VISIBLE);
                    if (offset >= 1)
                    {
                        dragToDeleteView.setBackgroundColor(Color.argb(MAX_DRAG_TO_DELETE_OPACITY_LEVEL, 0, 0, 0));
                        dragToDeleteImageView.setAlpha(1f);
                        dragToDeleteTextView.setAlpha(1f);
                        dragToDeleteTextView.setText(R.string.photo_reorder_delete);
                    }
                    else
                    {
                        dragToDeleteView.setBackgroundColor(Color.argb(MIN_DRAG_TO_DELETE_OPACITY_LEVEL + (int) (offset * (MAX_DRAG_TO_DELETE_OPACITY_LEVEL - MIN_DRAG_TO_DELETE_OPACITY_LEVEL)), 0, 0, 0));
                        dragToDeleteImageView.setAlpha(0.5f + (0.5f * offset));
                        dragToDeleteTextView.setAlpha(0.5f + (0.5f * offset));
                        dragToDeleteTextView.setText(R.string.photo_reorder_drag_to_delete);
                    }
                }
            }

            @Override
            public void onPhotoRemoved(ItemPostPhoto photo)
            {
                // Clears the label so stale text is not left on the overlay after a removal.
                dragToDeleteTextView.setText("");
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        return MediaCursorHelper.getMediaCursorLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        if (cursor != null)
        {
            // getColumnIndexOrThrow throws if the loader's cursor lacks the _ID column.
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            // Only the first two rows are used: the first fills the foreground thumbnail and the
            // second, if any, the background one. Picasso's memory cache is skipped for both reads
            // and writes, so each load decodes the current media item again.
            if (cursor.moveToFirst())
            {
                long id = cursor.getLong(idColumn);
                picassoInstance
                    .load(MediaCursorHelper.getContentUriForMediaId(id))
                    .transform(new RoundedCornersTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .fit()
                    .centerCrop()
                    .into(cursorImageForeground);
                if (cursor.moveToNext())
                {
                    picassoInstance
                        .load(MediaCursorHelper.getContentUriForMediaId(cursor.getLong(idColumn)))
                        .transform(new RoundedCornersTransform())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .fit()
                        .centerCrop()
                        .into(cursorImageBackground);
                }
            }
        }
    }

    /**
     * A reset leaves the two thumbnails as they are.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {

    }

    @Override
    public void onFlashModeChanged()
    {
        updateFlashUI();
    }

    @Override
    public void onDeviceOrientationChanged()
    {
        updateTakePhotoButtonUI();
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.camera_activity;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_camera;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        boolean res = super.onCreateOptionsMenu(menu);
        flashIcon = menu.findItem(R.id.flash);
        // The click is always reported as handled, and it toggles the flash only when a camera
        // model exists.
        flashIcon.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            public boolean onMenuItemClick(MenuItem item)
            {
                if (cameraModel != null)
                {
                    cameraModel.toggleFlashMode();
                }
                return true;
            }
        });

        return res;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The storage dialog is checked before the camera dialog, and each flag is cleared after
        // its dialog so it shows once per denial.
        if (shouldShowPermissionPrimerForExternalStorage)
        {
            // A false rationale result after a denial is treated as the user having chosen not to
            // be asked again.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                permissionDialogHelperForExternalStorage.showDenyNeverAskAgainPermissionDialog(
                    R.string.my_account_external_storage_never_ask_again_title,
                    R.string.my_account_external_storage_never_ask_again_message);
            }
            else
            {
                permissionDialogHelperForExternalStorage.showDenyPermissionDialog(
                    R.string.my_account_external_storage_deny_title,
                    R.string.my_account_external_storage_deny_message);
            }
            shouldShowPermissionPrimerForExternalStorage = false;
        }
        if (shouldShowPermissionPrimerForCamera)
        {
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
                    R.string.generic_camera_deny_message);
            }
            shouldShowPermissionPrimerForCamera = false;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Re-enables the shutter on each start, clearing the disabled state that
        // onTakePhotoClicked sets during a capture.
        takePhotoButton.setEnabled(true);
    }
    @Override
    public void onCameraModelReady()
    {
        updateFlashUI();
        updateTakePhotoButtonUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // On RESULT_OK, a result for request code 533 is forwarded unchanged to this
            // activity's caller and the activity finishes. For 17, the returned
            // transformedImageUri, if present, replaces a photo in the reorder view.
            if (requestCode == 533)
            {
                setResult(RESULT_OK, data);
                finish();
            }
            else if (requestCode == 17)
            {
                Uri croppedImage = data.getParcelableExtra("transformedImageUri");
                if (croppedImage != null)
                {
                    photoReorderView.replacePhoto(croppedImage);
                }
            }
        }
    }

    public void onOpenPhotoPickerClicked(View view)
    {
        // Passes the current photos, the edit flag, the cap and the return flag on to the photo
        // picker.
        activityController.gotoPhotoPickerActivity(photoReorderView.getPhotos(), isEdit, maxPhotosNumber, shouldReturnResultOnBackPressed);
    }

    void saveDataAndReturn()
    {
        // Takes the latest list from the reorder view before returning, so reorders, deletions and
        // new captures are included.
        photoList = photoReorderView.getPhotos();
        returnToCallingActivity();
    }

    void returnToCallingActivity()
    {
        Intent returnIntent = new Intent();
        // The list goes into the result only when the flag is set; the result code is RESULT_OK
        // either way.
        if (shouldReturnResultOnBackPressed)
        {
            returnIntent.putParcelableArrayListExtra("photoArrayKey", photoList);
        }

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onHomePressed()
    {
        saveDataAndReturn();
    }

    @Override
    public void onBackPressed()
    {
        saveDataAndReturn();
    }

    public void onDoneButtonClicked(View view)
    {
        // Setting the flag makes sure the done button always returns the photo list, whatever the
        // launching bundle said.
        shouldReturnResultOnBackPressed = true;
        saveDataAndReturn();
    }

    @Override
    public void onDoItLaterClicked()
    {
        // Returns without refreshing photoList from the reorder view, so any list sent back is the
        // one loaded from the bundle.
        returnToCallingActivity();
    }

    @Override
    public void onDenyNeverAskAgainClicked()
    {
        returnToCallingActivity();
    }

    public void onTakePhotoClicked(View view)
    {
        // The cap is checked first. For example, with a maximum of 5 and 5 photos already held,
        // the error animation plays even when no camera model exists.
        if (photoReorderView.getPhotos().size() >= maxPhotosNumber)
        {
            photoReorderView.displayErrorAnimation();
        }
        else if (cameraModel != null && takePhotoButton.isEnabled())
        {
            // The shutter is disabled before capture so repeated taps cannot start a second one,
            // and each caching callback below enables it again.
            takePhotoButton.setEnabled(false);
            cameraModel.takePhoto(getPhotoCaptureListener());
        }
    }

    private PhotoCaptureListener getPhotoCaptureListener()
    {
        return new PhotoCaptureListener()
        {
            @Override
            public void onPhotoImageReady(byte[] photo)
            {
                imageUtil.saveCameraImage(photo, new ImageUtil.ImageCachingCallback()
                {
                    @Override
                    public void onCachedImageSuccess(Uri uri)
                    {
                        // A null URI counts as a failure and shows the error dialog instead of
                        // adding a photo.
                        if (uri != null)
                        {
                            ItemPostPhoto mostRecentPhoto = new ItemPostPhoto(null, uri);
                            photoReorderView.addPhoto(mostRecentPhoto);
                        }
                        else
                        {
                            showErrorDialog();
                        }
                        takePhotoButton.setEnabled(true);
                    }

                    @Override
                    public void onCachedImageFailed()
                    {
                        showErrorDialog();
                        takePhotoButton.setEnabled(true);
                    }

                    @Override public void requestExternalStoragePermission()
                    {
                        // A storage-permission request from ImageUtil only re-enables the shutter;
                        // the captured photo is not added.
                        takePhotoButton.setEnabled(true);
                    }
                });
            }
        };
    }

    private void showErrorDialog()
    {
        DialogHelper.showNeutralErrorDialog(
            this,
            getString(R.string.generic_error_title),
            getString(R.string.generic_error_sorry_something_went_wrong)
        );

        // Besides the dialog, a non-fatal report is logged for each caching failure.
        LogHelper.eReportNonFatal(CameraActivity.class, new Exception("Caching image from CameraActivity failed"));
    }

    private void initiateCameraModel()
    {
        // Built with the current cameraState and this activity as listener; the surface listener
        // is attached only after init has run.
        cameraModel = new CameraModel(surfaceView, this, cameraState, this);

        cameraModel.init(this.getResources());
        surfaceView.setListener(cameraModel);
    }

    private void updateFlashUI()
    {
        if (cameraModel != null)
        {
            // Auto, on and off each show a matching icon, an empty mode hides the icon, and any
            // other value leaves the icon unchanged because the switch has no default.
            String type = cameraModel.getFlashMode();

            switch (type)
            {
                case Camera.Parameters.FLASH_MODE_AUTO:
                    flashIcon.setVisible(true);
                    flashIcon.setIcon(R.drawable.flash_auto);
                    break;
                case Camera.Parameters.FLASH_MODE_ON:
                    flashIcon.setVisible(true);
                    flashIcon.setIcon(R.drawable.flash_on);
                    break;
                case Camera.Parameters.FLASH_MODE_OFF:
                    flashIcon.setVisible(true);
                    flashIcon.setIcon(R.drawable.flash_off);
                    break;
                case "":
                    flashIcon.setVisible(false);
                    break;
            }
        }
    }

    private void updateTakePhotoButtonUI()
    {
        if (cameraModel != null)
        {
            // 'Upright' in this case, is the base orientation of the device.
            // For example, on phones, it would be standing vertically.
            // For tablets, it would be upright when held horizontally.

            float displayRotationFromUpright = cameraModel.getActivityRotationFromUpright();
            // Just flip the sign to "undo" the rotation.
            takePhotoButton.setRotation(-1 * displayRotationFromUpright);
        }
    }
}
