/*
 * Compresses a list of item photos one at a time, in order, and reports the resulting list once
 * through a callback. startCompression resets photoIndex and calls
 * compressCurrentPhotoAndContinue, which either hands the photo to ImageUtil.cacheImage or passes
 * it through unchanged. Every outcome then calls continueWithNextPhoto, which advances the shared
 * photoIndex until the list is used up. Each input photo yields one entry in compressedPhotos: a
 * new photo pointing at a .jpg file in localStorageDir, or the original. deleteCompressedPhotos
 * acts only after completion and removes only files inside localStorageDir.
 */
package com.tormero.android.utils;

import android.net.Uri;

import com.tormero.android.dto.ItemPostPhoto;
import com.dalrevo.android.utils.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotosCompressor
{
    /**
     * Does the actual copy and compression; results come back asynchronously through
     * ImageCachingCallback.
     */
    private final ImageUtil imageUtil;
    private ArrayList<ItemPostPhoto> originalSizePhotos;
    private ArrayList<ItemPostPhoto> compressedPhotos;
    private CompressionCallback compressionCallback;
    private File localStorageDir;
    /**
     * Position in originalSizePhotos being processed, read by the callbacks and the error handler,
     * so only one photo may be in flight at a time.
     */
    private int photoIndex;
    /**
     * Set only when the last photo has been processed, and it guards deleteCompressedPhotos; empty
     * input never sets it.
     */
    private boolean isCompressionComplete;

    public PhotosCompressor(ArrayList<ItemPostPhoto> originalSizePhotos, CompressionCallback callback,
            File localStorageDir, ImageUtil imageUtil)
    {
        this.originalSizePhotos = originalSizePhotos;
        this.compressedPhotos = new ArrayList<>(originalSizePhotos.size()); // initializing array to max size needed
        this.compressionCallback = callback;
        this.localStorageDir = localStorageDir;
        this.isCompressionComplete = false;
        this.imageUtil = imageUtil;
    }

    public void startCompression()
    {
        // Empty input completes synchronously and hands back the caller's own list object rather
        // than the pre-sized one; isCompressionComplete stays false on this path.
        if (originalSizePhotos.size() == 0)
        {
            // No photos to compress; just return the original photos list
            compressedPhotos = originalSizePhotos;
            compressionCallback.onCompressionComplete(compressedPhotos);
            return; // no photos to compress
        }
        // Resetting the index makes the traversal start from the first photo.
        photoIndex = 0;
        compressCurrentPhotoAndContinue();
    }

    public void deleteCompressedPhotos()
    {
        // Before completion compressedPhotos may be partial, so nothing is deleted and an error is
        // logged instead.
        if (!isCompressionComplete)
        {
            UtilsLoggingHelper.logCompressedPhotosDeleteError(PhotosCompressor.class);
            return;
        }

            // Each deletion runs as its own task on a cached pool, so this method returns without
            // waiting for the files to be removed.
            final ExecutorService executorService = Executors.newCachedThreadPool();

            for (ItemPostPhoto photo : compressedPhotos)
            {
                // Entries whose URI is null have no file to remove and are skipped.
                final Uri compressedPhotoUri = photo.getOriginalImageUri();
                if (compressedPhotoUri == null)
                    continue;

                final File compressedPhotoFile = new File(compressedPhotoUri.getPath());
                // Only files whose parent directory equals localStorageDir are touched, so
                // pass-through originals stored elsewhere are never deleted.
                boolean fileAtCompressedPhotosLoc = compressedPhotoFile.getParentFile().getAbsolutePath().equals(
                        localStorageDir.getAbsolutePath());
                if (!fileAtCompressedPhotosLoc)
                {
                    continue; // not our compressed photo, do not delete file
                }

                executorService.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            // delete returns false when the file could not be removed; that is
                            // logged and not retried.
                            if (!compressedPhotoFile.delete())
                            {
                                UtilsLoggingHelper.logCompressedPhotoDeleteError(PhotosCompressor.class,
                                        compressedPhotoUri);
                            }
                        } catch (SecurityException e)
                        {
                            // A SecurityException is logged for this file only and does not stop
                            // the other deletion tasks.
                            UtilsLoggingHelper.logCompressedPhotoDeleteError(PhotosCompressor.class, e);
                        }
                    }
                });
            }

    }

    /**
     * A photo that already has a compressed URI, or has no original URI, is copied into the result
     * as-is; only photos with an original URI and no compressed one go through ImageUtil.
     */
    private void compressCurrentPhotoAndContinue()
    {
        ItemPostPhoto photo = originalSizePhotos.get(photoIndex);
        Uri localPhotoUri = photo.getOriginalImageUri();
        boolean isResizedImage = photo.getCompressedImageUri() != null;
        if (!isResizedImage && localPhotoUri != null)
        {
            compressImageWithUri(localPhotoUri);
        } else
        {
            compressedPhotos.add(photo);
            continueWithNextPhoto();
        }
    }

    private void compressImageWithUri(final Uri sourceUri)
    {
        // The target name is a random UUID plus ".jpg" inside localStorageDir, so each run writes
        // fresh files.
        File targetFile = new File(localStorageDir, String.format("%s.jpg", UUID.randomUUID()));
        final Uri targetUri = Uri.fromFile(targetFile);
        // If no URI could be built, the photo falls back to its original.
        if (targetUri != null)
        {
            imageUtil.cacheImage(sourceUri, targetUri, new ImageUtil.ImageCachingCallback()
            {
                @Override
                public void onCachedImageSuccess(Uri resultUri)
                {
                    // A null resultUri counts as failure; on success the new photo is built from
                    // targetUri, not resultUri, with null as its first argument.
                    if (resultUri != null)
                    {
                        ItemPostPhoto photo = new ItemPostPhoto(null, targetUri);
                        compressedPhotos.add(photo);
                        // photoIndex still refers to this photo here because continueWithNextPhoto
                        // has not run yet.
                        LogHelper.d(PhotosCompressor.class, "Photo " + photoIndex + " successfully compressed!");
                        continueWithNextPhoto();
                    } else
                    {
                        handleCompressionErrorAndContinue(sourceUri);
                    }
                }

                @Override
                public void onCachedImageFailed()
                {
                    handleCompressionErrorAndContinue(sourceUri);
                }

                // The permission request is not forwarded; the photo is simply kept uncompressed.
                @Override
                public void requestExternalStoragePermission()
                {
                    handleCompressionErrorAndContinue(sourceUri);
                }
            });
        } else
        {
            handleCompressionErrorAndContinue(sourceUri);
        }
    }

    private void continueWithNextPhoto()
    {
        // Example with three photos: after the photo at index 2 the index becomes 3, which is not
        // below size 3, so completion fires.
        photoIndex += 1;
        if (photoIndex < originalSizePhotos.size())
        {
            compressCurrentPhotoAndContinue();
        } else
        {
            // The flag is set before the callback, so the callback itself may call
            // deleteCompressedPhotos.
            isCompressionComplete = true;
            compressionCallback.onCompressionComplete(compressedPhotos);
        }
    }

    private void handleCompressionErrorAndContinue(Uri photoUri)
    {
        String photoUriString = String.valueOf(photoUri);
        LogHelper.d(PhotosCompressor.class, "Compressing item photo " + photoUriString + " failed. Continuing without "
                + "compressing this photo.");
        // Adds the original at the current index, so the result keeps one entry per input in input
        // order.
        compressedPhotos.add(originalSizePhotos.get(photoIndex));
        continueWithNextPhoto();
    }

    /**
     * Called once per startCompression run: immediately for empty input, or after the last photo.
     */
    public interface CompressionCallback
    {
        void onCompressionComplete(ArrayList<ItemPostPhoto> compressedPhotos);
    }
}
