/*
 * A started service that uploads the photos of unsent chat messages and then sends one chat
 * message per uploaded photo, reporting each outcome to the caller's ResultReceiver. Each start
 * intent carries the message list, the receiver and a discussion id. The photos go up as one batch
 * through PhotosUploadModel, and each uploaded photo is then paired by index with its message and
 * sent through ChatService, with results observed on the main thread. numPendingMessages tracks
 * outstanding work, and the service stops itself once that count falls to zero.
 */
package com.tormero.android.chat.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.chat.data.ChatServiceSendMessageResponse;
import com.tormero.android.chat.data.SendMessagePayload;
import com.tormero.android.chat.data.UnsentPhotoMessageMeta;
import com.tormero.android.dagger.DaggerPhotoMessageServiceComponent;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PhotosUploadModel;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * PhotoMessageService uploads photos in the background and sends a message with each
 * corresponding photo uuid, reporting success or failure to the result receiver.
 */

public class PhotoMessageService extends Service {
    /**
     * These are the result codes passed to ResultReceiver.send for each reported outcome.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;

    @Inject
    ChatService chatService;
    @Inject
    PhotosService photosService;
    @Inject
    PhotosServiceWrapper photosServiceWrapper;
    PhotosUploadModel photosUploadModel;

    /**
     * Each upload batch adds one and each message send adds one. Every upload result and every
     * send result removes one. Example: a batch of 3 photos gives 1, then 4 after the sends are
     * queued, then 3 when the upload's unit is released, and finally 0 after three send results,
     * at which point the service stops.
     */
    int numPendingMessages;
    /**
     * Overwritten by every start intent. UploadCallback captures the current list when it is
     * created, so a later start does not change the list an earlier upload uses.
     */
    private ArrayList<ChatServiceMessage> pendingPhotoMessages;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerPhotoMessageServiceComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);

        photosUploadModel = new PhotosUploadModel(photosServiceWrapper, photosService);
        // Runs once per service instance, so the counter spans all start intents until the service
        // stops.
        numPendingMessages = 0;
    }

    // Upload photos and send message
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super's return value sets the platform's default restart mode. A null intent on a
        // restart is handled in sendPhotoMessage.
        sendPhotoMessage(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendPhotoMessage(Intent intent) {
        // With no intent there is nothing to do. The service stops only if no earlier upload or
        // send is still pending.
        if (intent == null) {
            if (numPendingMessages <= 0) {
                stopSelf();
            }
            return;
        }

        pendingPhotoMessages = intent.getExtras().getParcelableArrayList("unsentPhotoMessagesList");
        ResultReceiver resultReceiver = intent.getParcelableExtra("resultReceiver");
        // A default of -1 makes a missing discussion id fail the check below.
        long discussionId = intent.getLongExtra("discussionId", -1);

        // This failure sends a null result bundle, unlike later failures, which carry a uuid and
        // an error state, so the receiver must accept null data.
        if (discussionId < 0 ||
                pendingPhotoMessages == null || pendingPhotoMessages.size() == 0) {
            // Inform the receiver of the failed upload attempt
            if (resultReceiver != null){
                resultReceiver.send(RESULT_FAILURE, null);
            }
            // No work was started for this intent, so the counter is checked but not decremented.
            if (numPendingMessages <= 0) {
                stopSelf();
            }
            return;
        }

        // Upload all pending photos
        final ArrayList<ItemPostPhoto> photosToUpload = new ArrayList<>();
        for (ChatServiceMessage m : pendingPhotoMessages) {
            DeveloperUtil.Assert(m.getMetadata() instanceof UnsentPhotoMessageMeta,
                    "Before starting photo upload, metadata of message has to be UnsentPhotoMessageMeta");
            photosToUpload.add(new ItemPostPhoto("", ((UnsentPhotoMessageMeta) m.getMetadata()).getUri()));
        }
        // Counted before the upload starts so that the decrement on upload success or failure
        // balances it.
        numPendingMessages ++;
        photosUploadModel.uploadPhotos(photosToUpload,
                new UploadCallback(discussionId, resultReceiver)
        );
    }

    private class UploadCallback implements PhotosUploadModel.PhotosUploadModelCallback {

        long discussionId;
        ResultReceiver resultReceiver;
        // The messages of the request this callback was created for.
        final ArrayList<ChatServiceMessage> messages = pendingPhotoMessages;

        public UploadCallback(long discussionId, ResultReceiver resultReceiver) {
            this.discussionId = discussionId;
            this.resultReceiver = resultReceiver;
        }

        @Override
        public void onSuccess(ArrayList<ItemPostPhoto> uploadedPhotos) {
            // uploadedPhotos.get(i) is paired with messages.get(i), so upload results must keep
            // request order and be no more numerous than the messages. A null or empty result
            // sends nothing and tells the receiver nothing.
            if (uploadedPhotos != null && uploadedPhotos.size() > 0) {
                // Send all photo messages
                for (int i = 0; i < uploadedPhotos.size(); i++) {
                    // Counted before subscribing, so the release in stopServiceIfNeeded below
                    // cannot reach zero while sends are still outstanding.
                    numPendingMessages ++;

                    // 7 is the photo message type
                    Observable<ChatServiceSendMessageResponse> chatServiceSendMessageResponseObservable =
                            chatService.sendMessage(discussionId,
                            new SendMessagePayload(
                                    messages.get(i).getTempMessageUuid(),
                                    7,
                                    uploadedPhotos.get(i).getUuid()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    chatServiceSendMessageResponseObservable.subscribe(new SendMessageSubscriber(resultReceiver, messages.get(i).getTempMessageUuid()));
                }
            }
            // Releases the upload batch's unit only after all of its sends have been counted.
            stopServiceIfNeeded();
        }

        /**
         * An upload failure covers the whole batch, so it reports an empty uuid and UNKNOWN rather
         * than naming one message, and releases the upload's unit.
         */
        @Override
        public void onCloudFailure() {
            // inform the receiver of failure
            onPhotoMessageFailedToSend(resultReceiver, "", ErrorState.UNKNOWN, null);
        }
    }

    private class SendMessageSubscriber extends Subscriber<ChatServiceSendMessageResponse> {
        private final ResultReceiver resultReceiver;
        private String uuid;

        public SendMessageSubscriber(final ResultReceiver resultReceiver, final String uuid) {
            this.resultReceiver = resultReceiver;
            this.uuid = uuid;
        }

        /**
         * Intentionally empty, because onNext or onError already releases this send's unit.
         * Decrementing here as well would count the send twice.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(final Throwable t) {
            // Only a RetrofitException of kind NETWORK becomes NETWORK_UNAVAILABLE. Other Retrofit
            // kinds are logged and stay UNKNOWN, while any other throwable is neither logged nor
            // mapped.
            ErrorState errorState = ErrorState.UNKNOWN;

            if (t instanceof RetrofitException) {
                if (((RetrofitException) t).getKind() == RetrofitException.Kind.NETWORK) {
                    errorState = ErrorState.NETWORK_UNAVAILABLE;
                } else {
                    LogHelper.e(getClass(), new Exception(t));
                }
            }

            onPhotoMessageFailedToSend(resultReceiver, uuid, errorState, t);
        }

        @Override
        public void onNext(final ChatServiceSendMessageResponse sendMessageResponse) {
            onSendPhotoMessageDone(resultReceiver, sendMessageResponse);
        }
    }

    /**
     * Success carries the whole send response under "sent_photo_message_response", and a send is
     * counted as finished even when no receiver is present.
     */
    private void onSendPhotoMessageDone(ResultReceiver receiver, ChatServiceSendMessageResponse response){
        if (receiver != null) {
            Bundle result = new Bundle();
            result.putParcelable("sent_photo_message_response", response);
            receiver.send(RESULT_SUCCESS, result);
        }
        stopServiceIfNeeded();
    }

    /**
     * A failure bundle carries the failed message's uuid, the error state and the throwable. The
     * pending unit is released even without a receiver.
     */
    private void onPhotoMessageFailedToSend(ResultReceiver receiver, String uuid, ErrorState errorState, Throwable t){
        if (receiver != null) {
            Bundle result = new Bundle();
            result.putString("send_photo_message_failed_uuid", uuid);
            result.putSerializable("send_photo_message_error_state", errorState);
            result.putSerializable("send_photo_message_error_exception", t);
            receiver.send(RESULT_FAILURE, result);
        }
        stopServiceIfNeeded();
    }

    /**
     * stopSelf() with no start id stops the service no matter how many starts arrived, so this
     * counter is the only thing keeping it alive while work remains.
     */
    private void stopServiceIfNeeded() {
        numPendingMessages --;
        if (numPendingMessages <= 0 ) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that cannot be bound.
        return null;
    }
}
