/*
 * Builds the explicit intents that start the photo upload and photo chat services, and packs their
 * payloads and result receivers as extras.
 */
package com.tormero.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.os.ResultReceiver;

import com.tormero.android.chat.activities.PhotoChatResultReceiver;
import com.tormero.android.chat.services.PhotoMessageService;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.postflow.services.PhotosUploadService;

import java.util.ArrayList;

/**
 * ServiceController has 1 job. This is to take away from Activity to start new Services.
 */
public class ServiceController {

    /**
     * Used both to build the intents and to start the services.
     */
    private Context context;

    public ServiceController(Context context) {
        this.context = context;
    }

    public void startPhotosUploadService(ArrayList<ItemPostPhoto> itemPostPhotos, ResultReceiver resultReceiver, ParcelUuid intendId) {
        // The intent's component is built from the application context, but the service is started
        // through the stored context. The extra keys must match the ones PhotosUploadService
        // reads.
        final Intent intent = new Intent(context.getApplicationContext(), PhotosUploadService.class);
        intent.putExtra("com.tormero.android.postflow.services.photosUploadIntentIdentifier", intendId);
        intent.putParcelableArrayListExtra("com.tormero.android.postflow.services.photosToBeUploaded", itemPostPhotos);
        intent.putExtra("com.tormero.android.postflow.services.photosUploadResultReceiver", resultReceiver);
        context.startService(intent);
    }

    /**
     * This one uses short, unqualified extra keys, so they must match PhotoMessageService's
     * lookups exactly. The receiver lets the service report results back to the chat screen.
     */
    public void startPhotoMessageService(ArrayList<ChatServiceMessage> unsentPhotoMessageList, long discussionId, PhotoChatResultReceiver receiver) {
        final Intent intent = new Intent(context, PhotoMessageService.class);
        intent.putParcelableArrayListExtra("unsentPhotoMessagesList", unsentPhotoMessageList);
        intent.putExtra("discussionId", discussionId);
        intent.putExtra("resultReceiver", receiver);
        context.startService(intent);
    }
}
