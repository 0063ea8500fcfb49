/*
 * Lets the user crop one image and hands the result back to the caller. onCreate reads the
 * original URI from saved state or the launch intent and chooses a unique JPEG path in the cache
 * directory. It then loads the bitmap into the crop view through Picasso and wires the crop button
 * to save asynchronously to that path. The completion listener returns both URIs with RESULT_OK,
 * or finishes with no result if the crop fails. The isPhotoTransformed flag links that listener to
 * onDestroy, which deletes the cache file unless a crop succeeded.
 */
package com.tormero.android.postflow.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

public class ImageTransformActivity extends BaseTormeRoActivity {

    /**
     * Appended to a random UUID, so each activity instance writes its own cache file, for example
     * "<uuid>TransformedImage.jpeg".
     */
    public static final  String TRANSFORMED_IMAGE_JPEG    = "TransformedImage.jpeg";

    CropImageView             mCropImageView;
    TormeRoPrimaryButton      cropButton;
    Uri                       originalImageUri;
    Uri                       transformedImageUri;
    /**
     * Created once per instance and not written in onSaveInstanceState, so a recreated activity
     * gets a new identifier and a new output file name.
     */
    String                    transformedImageUniqueIdentifier = UUID.randomUUID().toString();
    /**
     * Set only by a successful crop; onDestroy reads it to decide whether the cache file is kept
     * or deleted.
     */
    boolean                   isPhotoTransformed       = false;

    @Inject Picasso picassoInstance;

    /**
     * Strong reference so the load target is not collected while Picasso holds it weakly.
     */
    Target                    imageLoadTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored state takes precedence over the intent; if neither bundle holds the key,
        // originalImageUri stays null.
        if (savedInstanceState != null) {
            loadBundle(savedInstanceState);
        } else {
            loadBundle(getIntent().getExtras());
        }
        // May be null with finish() already requested when there is no cache directory; the rest
        // of onCreate still runs in that case.
        transformedImageUri = getImageOutputUri();
        navigator.setTitle(getResources().getString(R.string.edit));
        int minCropWidthHeight = gateHelper.getMinCropImageWidthHeightPx();
        mCropImageView = (CropImageView) findViewById(R.id.crop_image_view);
        cropButton  = (TormeRoPrimaryButton) findViewById(R.id.crop_button);
        // The same value is used for both sides, so the crop result cannot be smaller than this
        // size in either dimension.
        mCropImageView.setMinCropResultSize(minCropWidthHeight, minCropWidthHeight);

        // Assigning inside the call keeps the strong reference that the field exists for.
        picassoInstance.load(originalImageUri).into(imageLoadTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mCropImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
                ErrorHelper.logPicassoBitmapTargetError(getClass(), getApplicationContext(), e);
                finish();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });

        mCropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult cropResult) {
                // On failure isPhotoTransformed stays false, so onDestroy still removes any file
                // left at the output path.
                if (!cropResult.isSuccessful()) {
                    LogHelper.eReportNonFatal(getClass(), cropResult.getError());
                    finish();
                    return;
                }
                // Must be set before finish() so that onDestroy keeps the file the caller is being
                // handed.
                isPhotoTransformed = true;
                final Intent data = new Intent();
                data.putExtra("originalImageUri", originalImageUri);
                // Passes the URI reported by the crop result rather than the transformedImageUri
                // field.
                data.putExtra("transformedImageUri", cropResult.getUri());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the crop off the main thread; the outcome arrives in the completion
                // listener registered above.
                mCropImageView.saveCroppedImageAsync(transformedImageUri);
            }
        });
    }

    /**
     * A null bundle or a missing key leaves originalImageUri unchanged.
     */
    private void loadBundle(Bundle b) {
        if (b != null && b.containsKey("originalImageUri")) {
            originalImageUri = b.getParcelable("originalImageUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only the original URI is persisted; the output URI is rebuilt in onCreate from a new
        // identifier.
        savedInstanceState.putParcelable("originalImageUri", originalImageUri);
    }

    @Override
    protected void onDestroy() {
        // the output uri is null when no cache directory was available
        if (!isPhotoTransformed && transformedImageUri != null) {
            // The URI was built with Uri.fromFile, so getPath() returns the absolute file path.
            File filetodelete = new File(transformedImageUri.getPath());
            // A file that was never written is skipped silently; only a failed delete of an
            // existing file is reported.
            if (filetodelete.exists() && !filetodelete.delete()) {
                LogHelper.eReportNonFatal(getClass(),
                        new Exception("temporarily stored transformed image was not deleted"));
            }
        }

        super.onDestroy();
    }

    private Uri getImageOutputUri() {
        Uri outputFileUri = null;
        File cacheDirectory = getCacheDir();
        if (cacheDirectory != null) {
            outputFileUri = Uri.fromFile(new File(cacheDirectory.getPath(), transformedImageUniqueIdentifier + TRANSFORMED_IMAGE_JPEG));
        } else {
            DialogHelper.showNeutralErrorDialog(this,
                    getString(R.string.generic_error_title),
                    getString(R.string.generic_error_sorry_something_went_wrong));
            LogHelper.eReportNonFatal(getClass(), new Exception("getCacheDir() returned null"));
            // finish() only schedules the close; control returns null to onCreate.
            finish();
        }

        return outputFileUri;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.empty_menu, menu);
        return true;
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Builds a fresh component on each call and lets it fill this activity's @Inject fields,
        // including picassoInstance.
        DaggerPostFlowComponent.builder().build().inject(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_image_transform;
    }

}
