/*
 * Runs item-post validation on a background thread and photo compression through ImageUtil, then
 * hands the results back to callers. validatePhoto keeps at most one validation task and cancels
 * the previous one before starting another. compressPhoto registers one subscriber per photo in a
 * shared list, so cancelAllTasks can unsubscribe every pending compression. Compressed results are
 * written onto the ItemPostPhoto through setCompressedImageUri. Context and photos are held
 * weakly, so work whose context or photo has been collected yields null or is dropped.
 */
package com.tormero.android.postflow.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.tormero.R;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.utils.ImageUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AsyncImageUtils {

    /**
     * Receives the error messages: an empty list means the post passed, and null means the context
     * was gone before any check ran.
     */
    public interface ValidatePhotoCallback {
        void onPhotoValidated(List<String> errors);
    }

    public interface CacheImageCallback {
        void onImageCached(Uri uri);

        void onImageCacheError();

        void onRequestExternalStoragePermission();
    }

    /**
     * Wraps the application context rather than the caller's, so pending work does not keep a
     * destroyed Activity alive.
     */
    private WeakReference<Context> contextWeakReference;
    private ImageUtil imageUtil;
    private ItemPostRepository itemPostRepository;
    /**
     * The single in-flight validation task, or null once it has been cancelled.
     */
    private ValidatePhotoUriAsyncTask validatePhotoTask;
    /**
     * Subscribers for compressions still running; an entry leaves on completion, on error, or when
     * cancelAllTasks clears the list.
     */
    private List<Subscriber<Uri>> compressPhotoSubscribersList;

    public AsyncImageUtils(ImageUtil imageUtil, ItemPostRepository itemPostRepository,
                           Context context) {
        this.contextWeakReference = new WeakReference<>(context.getApplicationContext());
        this.itemPostRepository = itemPostRepository;
        this.imageUtil = imageUtil;
        this.compressPhotoSubscribersList = new ArrayList<>();
    }

    /**
     * Validates the item's title and photos with ItemPostValidator in an AsyncTask.
     */
    public void validatePhoto(ItemPost itemPost, ValidatePhotoCallback callback) {
        // Cancelling first stops a stale result from an earlier call arriving after a newer
        // request.
        cancelValidatePhotoTask();
        validatePhotoTask = new ValidatePhotoUriAsyncTask(itemPost, callback, contextWeakReference);
        // THREAD_POOL_EXECUTOR lets validation run in parallel instead of queueing behind other
        // AsyncTasks on the default serial executor.
        validatePhotoTask.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void compressPhoto(final ItemPostPhoto photo) {

        if (photo == null) {
            return;
        }

        final Uri destinationUri = itemPostRepository.getItemPhotoTempDirectoryNewFilePathUri(null);
        final Uri imageUri = photo.getOriginalImageUri();

        // A null destination or a photo without an original image ends the call silently, with no
        // callback and no log.
        if (destinationUri == null || imageUri == null) {
            return;
        }

        CompressPhotoSubscriber subscriber = new CompressPhotoSubscriber(photo);
        // The subscriber is tracked before the cache call starts, so cancelAllTasks can reach it
        // while the work is pending.
        compressPhotoSubscribersList.add(subscriber);
        imageUtil.cacheImage(imageUri, destinationUri, subscriber);
    }

    /**
     * Cancels all pending validation and compression tasks.
     */
    public void cancelAllTasks() {
        cancelValidatePhotoTask();
        cancelCompressPhotoTasks();
    }

    private void cancelValidatePhotoTask() {
        if (validatePhotoTask != null
                && validatePhotoTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(false) does not interrupt doInBackground, but AsyncTask then skips
            // onPostExecute, so the callback is never invoked.
            validatePhotoTask.cancel(false);
        }
        validatePhotoTask = null;
    }

    private void cancelCompressPhotoTasks() {
        for (Subscriber<Uri> subscriber : compressPhotoSubscribersList) {
            subscriber.unsubscribe();
        }
        compressPhotoSubscribersList.clear();
    }

    private static class ValidatePhotoUriAsyncTask
            extends AsyncTask<Object, Void, List<String>> {

        private final ItemPost mItemPost;
        private final ValidatePhotoCallback mCallback;
        private WeakReference<Context> contextWeakReference;

        public ValidatePhotoUriAsyncTask(ItemPost itemPost, ValidatePhotoCallback callback,
                                         WeakReference<Context> contextWeakReference) {
            this.contextWeakReference = contextWeakReference;
            mCallback = callback;
            mItemPost = itemPost;
        }

        @Override
        protected List<String> doInBackground(Object... params) {
            List<String> errors = new ArrayList<>();
            Context context = contextWeakReference.get();

            if (context == null) {
                // The callback then receives null rather than an empty list.
                return null;
            }

            // The checks form an else-if chain, so at most one error is reported; an empty title
            // with bad photos yields only the empty-title message.
            if (ItemPostValidator.isTitleEmpty(mItemPost)) {
                errors.add(context.getString(R.string.invalid_title_empty));
            } else if (ItemPostValidator.isTitleLong(mItemPost)) {
                errors.add(context.getString(R.string.invalid_title_long));
            } else if (!ItemPostValidator.isValidPhotos(context, mItemPost)) {
                errors.add(context.getString(R.string.invalid_photo));
            }

            return errors;
        }

        @Override
        protected void onPostExecute(List<String> result) {
            mCallback.onPhotoValidated(result);
        }
    }

    /**
     * Deletes each File it receives and logs a false from delete with a null throwable; a stream
     * error is logged with its exception.
     */
    public static class TempFileDeleteSubscriber extends Subscriber<File> {

        @Override
        public void onNext(File file) {
            // make sure that the file is deleted
            if (!file.delete()) {
                // the file didn't get deleted, log it
                PostFlowErrorHelper.logTempPhotoDeleteError(getClass(), null);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            PostFlowErrorHelper.logTempPhotoDeleteError(getClass(), e);
        }
    }

    private class CompressPhotoSubscriber extends Subscriber<Uri> {

        private WeakReference<ItemPostPhoto> photoWeakReference;

        private CompressPhotoSubscriber(ItemPostPhoto photo) {
            photoWeakReference = new WeakReference<>(photo);
        }

        @Override
        public void onCompleted() {
            // Removing itself keeps the list limited to compressions that are still pending.
            compressPhotoSubscribersList.remove(this);
        }

        @Override
        public void onError(Throwable e) {
            compressPhotoSubscribersList.remove(this);
            if (e instanceof SecurityException) {
                // a SecurityException means access to external storage was denied
                PostFlowErrorHelper.logCompressPhotoError(getClass(),
                        "Had external storage permission issue.");
            } else {
                PostFlowErrorHelper
                        .logCompressPhotoError(getClass(), "General photo compression issue.");
            }
        }

        @Override
        public void onNext(Uri destinationUri) {
            // Only the first Uri is applied, because unsubscribing right away ignores any later
            // emissions.
            if (isUnsubscribed()) {
                return;
            }
            unsubscribe();
            // If the photo has been garbage collected, the compressed Uri is discarded.
            ItemPostPhoto photo = photoWeakReference.get();

            if (destinationUri != null && photo != null) {
                photo.setCompressedImageUri(destinationUri);
            }
        }
    }

}
