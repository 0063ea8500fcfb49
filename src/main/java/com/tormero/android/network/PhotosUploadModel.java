/*
 * Compresses a list of photos, asks photosService for one upload slot per photo through
 * generateUrls, then uploads the compressed photos one after another in index order, retrying each
 * failed photo once. Each network step runs on the io scheduler and is observed on the Android
 * main thread, where the subscriber of one step starts the next. On success the uuids given to the
 * compressed copies are copied back onto the caller's original-size photos. On success or cloud
 * failure the compressed files of that call are then deleted.
 */
package com.tormero.android.network;

import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.S3Photo;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PhotosCompressor;
import com.dalrevo.android.utils.LogHelper;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Callback;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotosUploadModel
{
    private final PhotosServiceWrapper photosServiceWrapper;
    private final PhotosService photosService;
    /**
     * Not final: each compressAndUploadPhotos call replaces it. Cleanup uses the compressor of its
     * own call, so overlapping calls delete only their own files.
     */
    private PhotosCompressor photosCompressor;

    /**
     * Reports the outcome of a whole batch: onSuccess after the last photo uploads, or
     * onCloudFailure when slot generation fails or a photo fails on both attempts.
     */
    public interface PhotosUploadModelCallback
    {
        void onSuccess(ArrayList<ItemPostPhoto> itemPostPhotos);
        void onCloudFailure();
    }

    public PhotosUploadModel(PhotosServiceWrapper photosServiceWrapper, PhotosService photosService)
    {
        this.photosServiceWrapper = photosServiceWrapper;
        this.photosService = photosService;
    }

    /**
     * Starts compression, and from the compression callback runs uploadPhotos on the compressed
     * copies with a wrapping callback that maps results back to originalSizePhotos and then cleans
     * up.
     */
    public void compressAndUploadPhotos(final ArrayList<ItemPostPhoto> originalSizePhotos,
            final PhotosUploadModelCallback photosUploadModelCallback, File fileDirectory, ImageUtil imageUtil)
    {
        // One-slot holder that lets the anonymous callbacks reach this call's compressor; reading
        // the photosCompressor field instead could pick up the compressor of a later, overlapping
        // call.
        final PhotosCompressor[] callCompressor = new PhotosCompressor[1];
        final PhotosCompressor.CompressionCallback compressionCallback = new PhotosCompressor.CompressionCallback()
        {
            public void onCompressionComplete(ArrayList<ItemPostPhoto> compressedPhotos)
            {
                PhotosUploadModelCallback uploadCallback = new PhotosUploadModelCallback()
                {
                    public void onSuccess(ArrayList<ItemPostPhoto> photos)
                    {
                        // Relies on the uploaded list matching originalSizePhotos by position and
                        // being at least as long; for example the uuid of compressed photo 2 goes
                        // onto original photo 2.
                        for (int i = 0; i < originalSizePhotos.size(); i++) {
                            originalSizePhotos.get(i).setUuid(photos.get(i).getUuid());
                        }
                        // The caller is notified before the compressed files are deleted, so
                        // deletion runs after its onSuccess returns.
                        photosUploadModelCallback.onSuccess(originalSizePhotos);
                        if (callCompressor[0] == null) {
                            NetworkLoggingHelper.logUnableToDeleteCompressedFiles(PhotosUploadModel.class);
                        } else {
                            callCompressor[0].deleteCompressedPhotos();
                        }
                    }

                    public void onCloudFailure()
                    {
                        photosUploadModelCallback.onCloudFailure();
                        if (callCompressor[0] == null) {
                            NetworkLoggingHelper.logUnableToDeleteCompressedFiles(PhotosUploadModel.class);
                        } else {
                            callCompressor[0].deleteCompressedPhotos();
                        }
                    }
                };
                // Uploads the compressed copies, not the originals; the uuids that
                // GenerateUrlsSubscriber stamps on them are what the success path copies back.
                uploadPhotos(compressedPhotos, uploadCallback);
            }
        };
        photosCompressor = new PhotosCompressor(originalSizePhotos, compressionCallback, fileDirectory, imageUtil);
        // Stored before startCompression so the holder is already filled if compression calls back
        // before startCompression returns.
        callCompressor[0] = photosCompressor;
        photosCompressor.startCompression();
    }

    /**
     * Upload path that skips compression; photos.size() sets how many slots are requested, and the
     * result arrives on the main thread in GenerateUrlsSubscriber.
     */
    public void uploadPhotos(final ArrayList<ItemPostPhoto> photos, final PhotosUploadModelCallback photosUploadModelCallback)
    {
        photosService.generateUrls(photos.size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenerateUrlsSubscriber(photosUploadModelCallback, photos));
    }

    /**
     * Uploads the photo at photoIndex against the slot at the same index; its subscriber either
     * chains the next index or falls back to uploadPhotoRetry.
     */
    private void uploadPhoto(final PhotosUploadModelCallback photosUploadModelCallback, S3Photo[] s3Photos,
            ArrayList<ItemPostPhoto> photos, int photoIndex)
    {
        photosServiceWrapper.uploadPhoto(s3Photos[photoIndex], photos.get(photoIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadPhotoSubscriber(photosUploadModelCallback, photoIndex, s3Photos, photos));
    }

    /**
     * Second and last attempt for one photo; on success it continues the chain like a first
     * attempt, but on failure it reports instead of retrying again.
     */
    private void uploadPhotoRetry(final PhotosUploadModelCallback photosUploadModelCallback, S3Photo[] s3Photos,
            ArrayList<ItemPostPhoto> photos, int photoIndex)
    {
        photosServiceWrapper.uploadPhotoRetry(s3Photos[photoIndex], photos.get(photoIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadPhotoRetrySubscriber(photosUploadModelCallback, photoIndex, s3Photos, photos));
    }

    private class GenerateUrlsSubscriber extends Subscriber<S3Photo[]>
    {
        private PhotosUploadModelCallback photosUploadModelCallback;
        private ArrayList<ItemPostPhoto> photos;

        private GenerateUrlsSubscriber(PhotosUploadModelCallback photosUploadModelCallback,
                ArrayList<ItemPostPhoto> photos)
        {
            this.photosUploadModelCallback = photosUploadModelCallback;
            this.photos = photos;
        }

        @Override
        public void onCompleted()
        {
            // no op
        }

        @Override
        public void onError(Throwable throwable)
        {
            LogHelper.eReportNonFatal(getClass(), throwable);
            DeveloperUtil.Assert(photosUploadModelCallback != null, "GenerateUrls error cannot be handled as there is no callback defined.");
            photosUploadModelCallback.onCloudFailure();
        }

        @Override
        public void onNext(S3Photo[] s3Photos)
        {
            // Needs a non-empty list and at least one slot per photo, and extra slots are ignored;
            // for example 3 photos with 2 slots, or 0 photos, take the failure branch.
            if (s3Photos != null && s3Photos.length >= photos.size() && photos.size() > 0)
            {
                for (int i = 0; i < photos.size(); i++)
                {
                    // Uuids are stamped onto the photos before any upload starts, and the success
                    // path later reads them from this same list.
                    photos.get(i).setUuid(s3Photos[i].getUuid());
                }

                // Starts the chain at index 0; each later photo is started by the previous photo's
                // subscriber.
                uploadPhoto(photosUploadModelCallback, s3Photos, photos, 0);
            }
            else
            {
                LogHelper.eReportNonFatal(getClass(),
                        new Exception("GenerateUrls did not return photo URLs"));
                DeveloperUtil.Assert(photosUploadModelCallback != null,
                        "GenerateUrls failure to return photo URLs cannot be handled as there is no callback defined.");
                photosUploadModelCallback.onCloudFailure();
            }
        }
    }

    private class UploadPhotoSubscriber extends Subscriber<Callback>
    {
        PhotosUploadModelCallback photosUploadModelCallback;
        private int photoIndex;
        private S3Photo[] s3Photos;
        private ArrayList<ItemPostPhoto> photos;

        private UploadPhotoSubscriber(PhotosUploadModelCallback photosUploadModelCallback, int photoIndex,
                S3Photo[] s3Photos, ArrayList<ItemPostPhoto> photos)
        {
            this.photosUploadModelCallback = photosUploadModelCallback;
            this.photoIndex = photoIndex;
            this.s3Photos = s3Photos;
            this.photos = photos;
        }

        @Override
        public void onCompleted()
        {
            // no op
        }

        @Override
        public void onError(Throwable throwable)
        {
            // retry this photo once before reporting a failure
            uploadPhotoRetry(photosUploadModelCallback, s3Photos, photos, photoIndex);
        }

        @Override
        public void onNext(Callback callback)
        {
            // Trace for 3 photos: success at 0 uploads 1, success at 1 uploads 2, and success at 2
            // gives index 3, which equals the size, so onSuccess receives the list.
            int index = photoIndex + 1;
            if (index < photos.size())
            {
                uploadPhoto(photosUploadModelCallback, s3Photos, photos, index);
            }
            else
            {
                DeveloperUtil.Assert(photosUploadModelCallback != null,
                        "Photos uploaded successfully, but there is no callback defined.");

                photosUploadModelCallback.onSuccess(photos);
            }
        }
    }

    /**
     * Inherits onNext, so a successful retry moves on to the next index, whose first attempt again
     * uses an UploadPhotoSubscriber and so gets its own retry.
     */
    private class UploadPhotoRetrySubscriber extends UploadPhotoSubscriber
    {
        private UploadPhotoRetrySubscriber(PhotosUploadModelCallback photosUploadModelCallback, int photoIndex,
                S3Photo[] s3Photos, ArrayList<ItemPostPhoto> photos)
        {
            super(photosUploadModelCallback, photoIndex, s3Photos, photos);
        }

        @Override
        public void onError(Throwable throwable)
        {
            // A second failure for the same photo ends the batch: no later photo is uploaded and
            // the caller gets onCloudFailure.
            LogHelper.eReportNonFatal(getClass(), throwable);
            DeveloperUtil.Assert(photosUploadModelCallback != null, "Photo upload retry failure cannot be "
                    + "handled as there is no callback defined.");
            photosUploadModelCallback.onCloudFailure();
        }
    }
}
