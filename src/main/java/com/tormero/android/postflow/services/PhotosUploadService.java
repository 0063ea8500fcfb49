/*
 * Runs photo uploads in the background. Each start command reads an identifier, a photo list and
 * an optional ResultReceiver from the intent, then hands the photos to a new PhotosUploadModel to
 * compress and upload. When the model reports success or cloud failure, the result goes to the
 * receiver, if one was given, and to a local broadcast tagged with the same identifier. A count of
 * running uploads and the latest start ID, both guarded by the service's monitor, decide when the
 * service stops itself.
 */
package com.tormero.android.postflow.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.os.ResultReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.DaggerPhotosUploadServiceComponent;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PhotosUploadModel;
import com.tormero.android.utils.ImageUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class PhotosUploadService extends Service {

    @Inject
    PhotosService photosService;

    @Inject
    PhotosServiceWrapper photosServiceWrapper;

    @Inject
    ImageUtil imageUtil;

    /**
     * Action of the local broadcast sent after each upload reports; listeners match on the
     * identifier extra and read the result-code extra.
     */
    public static final String ACTION_PHOTOS_UPLOAD_STATUS_BROADCAST =
            "com.tormero.android.postflow.services.ACTION_PHOTOS_UPLOAD_STATUS_BROADCAST";

    /**
     * Uploads started but not yet reported. It is raised in onStartCommand and lowered in the
     * callback, each time inside a block synchronized on the service.
     */
    private int runningUploads;

    /**
     * Start ID of the most recent command, later passed to stopSelf.
     */
    private int latestStartId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs in onCreate, before any onStartCommand uses the injected fields, and uses
        // the application's component.
        DaggerPhotosUploadServiceComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .build().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final ParcelUuid intentIdentifier = intent.getParcelableExtra(
                "com.tormero.android.postflow.services.photosUploadIntentIdentifier");
        final ArrayList<ItemPostPhoto> itemPostPhotos = intent.getParcelableArrayListExtra(
                "com.tormero.android.postflow.services.photosToBeUploaded");
        final ResultReceiver resultReceiver = intent.getParcelableExtra(
                "com.tormero.android.postflow.services.photosUploadResultReceiver");

        // The counter is raised before the upload starts, so a callback cannot lower it before
        // this command has been counted.
        synchronized (this) {
            runningUploads++;
            latestStartId = startId;
        }
        // Each command builds its own model object, and the service keeps no reference to it.
        PhotosUploadModel photosUploadModel = new PhotosUploadModel(photosServiceWrapper, photosService);
        photosUploadModel.compressAndUploadPhotos(
                itemPostPhotos,
                new PhotosUploadModel.PhotosUploadModelCallback() {
                    @Override
                    public void onSuccess(ArrayList<ItemPostPhoto> uploadedPhotosList) {
                        // Success sends code 32 with the uploaded list, and cloud failure sends
                        // code 31 with no list. Both the receiver and the broadcast get the code.
                        sendResult(uploadedPhotosList, 32);
                    }

                    @Override
                    public void onCloudFailure() {
                        sendResult(null, 31);
                    }

                    private void sendResult(ArrayList<ItemPostPhoto> uploadedPhotosList, int resultCode) {
                        if (resultReceiver != null) {
                            Bundle resultBundle = new Bundle();
                            resultBundle.putParcelable("com.tormero.android.postflow.services.photosUploadIntentIdentifier",
                                    intentIdentifier);

                            // Both branches use the same key, so the receiver always finds the
                            // list key, holding null on failure.
                            if (uploadedPhotosList != null) {
                                resultBundle.putParcelableArrayList(
                                        "com.tormero.android.postflow.services.uploadedPhotosList",
                                        uploadedPhotosList);
                            } else {
                                resultBundle.putParcelableArrayList(
                                        "com.tormero.android.postflow.services.uploadedPhotosList", null);
                            }

                            resultReceiver.send(resultCode, resultBundle);
                        }

                        Intent photosUploadStatusIntent = new Intent(ACTION_PHOTOS_UPLOAD_STATUS_BROADCAST);
                        photosUploadStatusIntent.putExtra(
                                "com.tormero.android.postflow.services.photosUploadIntentIdentifier", intentIdentifier);
                        photosUploadStatusIntent.putExtra(
                                "com.tormero.android.postflow.services.photosUploadResultCode", resultCode);
                        LocalBroadcastManager.getInstance(getApplicationContext())
                                .sendBroadcast(photosUploadStatusIntent);

                        // The service stops only after every running upload has reported, and
                        // stopSelf(latestStartId) still keeps it alive if a newer start has arrived.
                        synchronized (PhotosUploadService.this) {
                            // Example: start IDs 1 and 2 raise the count to 2 and set
                            // latestStartId to 2. The first report lowers the count to 1 and
                            // nothing stops; the second lowers it to 0 and calls stopSelf(2).
                            if (--runningUploads == 0) {
                                stopSelf(latestStartId);
                            }
                        }
                    }
                },
                getApplicationContext().getFilesDir(), imageUtil);

        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed unless start intents are still pending.
        return START_NOT_STICKY;
    }

    /**
     * Returning null means clients cannot bind to the service; they can only start it with an
     * intent.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
