/*
 * Receives the outcome of a photo upload and records it in ItemPostRepository. A result is acted
 * on only when its identifier matches the one the repository holds, so replies from earlier
 * uploads are dropped. On success the uploaded list is stored with the end time and the time
 * elapsed since the recorded start. Any other code marks the upload failed.
 */
package com.tormero.android.postflow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.os.SystemClock;

import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

public class PhotosUploadResultReceiver extends ResultReceiver {

    private ItemPostRepository itemPostRepository;

    public PhotosUploadResultReceiver(ItemPostRepository itemPostRepository, Handler handler) {
        super(handler);
        // A null repository is flagged at construction, since every result reads it.
        DeveloperUtil.Assert(itemPostRepository != null, "PhotosUploadResultReceiver.itemPostRepository should not be null.");
        this.itemPostRepository = itemPostRepository;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        LogHelper.logDebug("PhotosUploadResultReceiver.onReceive()");
        Parcelable savedIntentIdentifier = resultData.getParcelable("com.tormero.android.postflow.services.photosUploadIntentIdentifier");
        // A missing identifier becomes the string "null" rather than null, so the equals call
        // below never throws.
        String intentIdentifier = String.valueOf(savedIntentIdentifier);
        // Ensure that this photo upload intent identifier matches the most recently created one.
        if (!intentIdentifier.equals(itemPostRepository.getPhotoUploadIntentIdentifier())) {
            return;
        }
        switch (resultCode) {
            // 32 is the upload succeeded status
            case 32:
                // The elapsed time uses elapsedRealtime, so the start time must come from the same
                // clock, e.g. 5200 - 1200 = 4000 ms.
                long endTimeMS = SystemClock.elapsedRealtime();
                long elapsedTimeMS = endTimeMS - itemPostRepository.getPhotoUploadStartTime();
                ArrayList resultList = resultData.getParcelableArrayList("com.tormero.android.postflow.services.uploadedPhotosList");
                LogHelper.logDebug("Photos Upload succeeded!");
                // A success without a list is logged and otherwise ignored: the repository records
                // neither success nor failure.
                if (resultList == null) {
                    LogHelper.e(PhotosUploadResultReceiver.class, "Photo upload completed with no photos");
                    break;
                }
                itemPostRepository.setPhotoUploadSuccess(intentIdentifier, resultList, endTimeMS, elapsedTimeMS);
                break;
            default:
                LogHelper.logDebug("Photos Upload failed!");
                itemPostRepository.setPhotoUploadFailed(intentIdentifier);
        }
    }

}
