/*
 * Pulls image URIs and sizes out of person, item and photo objects, sizes cover-photo views from
 * the screen size, and saves camera or picked images as JPEG files in the app's external pictures
 * directory. Resizing depends on screenWidth and screenHeight, which calculateCoverPhotoDimensions
 * must fill before either resizeViewToPhotoSize is called. saveCameraImage and cacheImage do their
 * file work on the Rx IO scheduler and switch to the main thread before an ImageCacheSubscriber
 * passes the resulting Uri to an ImageCachingCallback. In cacheImage, the source is read three
 * times: for the rotation, for the bounds, and for the sampled decode.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.BackgroundImage;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.Photo;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.dalrevo.android.utils.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Utility for encapsulating common Image related operations
 */
public class ImageUtil {

    /**
     * Sentinel for screen dimensions that have not been read yet; resizeViewFromImageRatio checks
     * both fields against it.
     */
    private static int NOT_SET = -1;
    /**
     * Both bounds are multiplied by screenHeight in resizeViewFromImageRatio, and the result
     * clamps the height of views that are not editable.
     */
    private static final float MAX_PHOTO_HEIGHT_TO_WIDTH_RATIO
        = 0.5F; // The largest the photo can get relative to the width.
    private static final float MIN_PHOTO_HEIGHT_TO_WIDTH_RATIO
        = 0.35F; // The shortest the photo can get relative to the width.

    /**
     * Editable views get this fixed fraction of screen height, whatever the photo's ratio.
     */
    private static final float EDITABLE_SCREEN_HEIGHT_TO_WIDTH_RATIO = 0.32F;

    /**
     * These stay NOT_SET until calculateCoverPhotoDimensions gets non-null display metrics.
     */
    private int screenWidth = NOT_SET;
    private int screenHeight = NOT_SET;

    /**
     * Used for the external pictures directory and the content resolver in the file and caching
     * methods.
     */
    private Context context;

    public ImageUtil(Context c) {
        context = c;
    }

    /**
     * Returns null if the person, the profile or the avatar string is missing.
     */
    public String getPersonAvatarNormal(Person person) {
        if (person != null && person.getGetProfile() != null) {
            if (person.getGetProfile().getAvatarNormal() != null) {
                return person.getGetProfile().getAvatarNormal();
            }
        }
        return null;
    }

    /**
     * Gives Uri.EMPTY rather than null when any link in the background, medium or URI chain is
     * missing.
     */
    public Uri getBackgroundImageToDisplay(BackgroundImage bg) {
        if (bg != null && bg.getMedium() != null && bg.getMedium().getUri() != null) {
            return Uri.parse(bg.getMedium().getUri().toString());
        }

        return Uri.EMPTY;
    }

    /**
     * Logs which link in the item, photos, images and list chain is null; when an image is given,
     * it logs that image's size and whether its URI is null instead. Only getThumbnailImage(Item)
     * calls this.
     */
    private void logDebugInfo(Item item, Image image) {

        LogHelper.logDebug("This item is " + (item == null ? "" : "not ") + "null.");

        if (item != null) {
            LogHelper.logDebug("The current item has id: " + item.getId());

            if (image == null) {
                LogHelper.logDebug("Item.getPhotos() is " +
                    (item.getPhotos() == null ? "" : "not ") + "null.");

                if (item.getPhotos() != null) {
                    LogHelper.logDebug("Item photos' length is: " +
                        item.getPhotos().length);

                    if (item.getPhotos().length > 0) {
                        LogHelper.logDebug("The first photo's images are " +
                            (item.getPhotos()[0].getImages() == null ? "" : "not ") + "null");

                        if (item.getPhotos()[0].getImages() != null) {
                            LogHelper.logDebug("The image list is also " +
                                (item.getPhotos()[0].getImages().getList() != null ? "not " : "") + "null.");
                        }
                    }
                }
            } else {
                LogHelper.logDebug("This image's width is: " + image.getWidth() + " and the " +
                    "height is: " + image.getHeight() + ".");

                LogHelper.logDebug("This image's URI is " +
                    (image.getUri() != null ? "not " : "") + "null.");
            }
        }
    }

    /**
     * If the metrics are null, an error is logged and the previous values stay, so they can still
     * be NOT_SET when a resize asserts.
     */
    public void calculateCoverPhotoDimensions(ResourceProvider provider) {
        DisplayMetrics metrics = provider.getDisplayMetrics();

        if (metrics != null) {
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
        } else {
            PostFlowErrorHelper.logNullDisplayMetricsError(getClass());
        }

    }


    /**
     * Resize the view based on a photo's image ratio.
     * Call {@link #calculateCoverPhotoDimensions(ResourceProvider provider)} before this to
     * ensure the display metrics needed to perform the actual resize have been computed.
     *
     * @param view Normally the parent view that shares the same width and horizontal margins
     *             as the photos' views.
     * @param photos The photos used to calculate the image ratio.
     * @param isEditable This is used to determine which photo view is being resized since
     *                   they have different sizes.
     */
    public void resizeViewToPhotoSize(View view, Photo photos, boolean isEditable) {
        // getCoverPhotoRatio gives the list image's width divided by its height, or 0.5 when there
        // is no image.
        resizeViewFromImageRatio(getCoverPhotoRatio(photos), view, isEditable);
    }

    /**
     * Resize the view based on a photo's image ratio.
     * Call {@link #calculateCoverPhotoDimensions(ResourceProvider provider)} before this to
     * ensure the display metrics needed to perform the actual resize have been computed.
     *
     * @param view Normally the parent view that shares the same width and horizontal margins
     *             as the photos' views.
     * @param width Image width.
     * @param height Image height.
     * @param isEditable This is used to determine which photo view is being resized since
     *                   they have different sizes.
     */
    public void resizeViewToPhotoSize(View view, int width, int height, boolean isEditable) {
        // This uses float division, so a zero width gives Infinity or NaN rather than an
        // exception. Either way the computed height is 0, so a view that is not editable gets the
        // minimum height.
        resizeViewFromImageRatio((float)height / width, view, isEditable);
    }

    private void resizeViewFromImageRatio(float photoRatio, View view, boolean isEditable) {

        // Both screen dimensions must have been stored by calculateCoverPhotoDimensions before
        // this point.
        DeveloperUtil.Assert(screenHeight != NOT_SET && screenWidth
                != NOT_SET, "Please call calculateCoverPhotoDimensions() before " +
                "resizeViewToPhotoSize() to calculate the screen size.");

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The int is divided by a float, so the division is in float. Example: a width of 1080 and
        // a ratio of 1.5 give 720.
        int dstHeight = (int) (screenWidth / photoRatio);

        // Constrains this height difference between these two values.
        if (isEditable) {
            layoutParams.height = (int) (screenHeight * EDITABLE_SCREEN_HEIGHT_TO_WIDTH_RATIO);
        } else {
            // Example with a 1080x1920 screen: the maximum is 960 and the minimum is 672. A
            // dstHeight of 720 is kept, 1080 becomes 960, and 540 becomes 672. An editable view on
            // the same screen gets (int)(1920*0.32F) = 614.
            if (dstHeight > (int)(screenHeight * (MAX_PHOTO_HEIGHT_TO_WIDTH_RATIO))) {

                layoutParams.height =
                   (int)(screenHeight * (MAX_PHOTO_HEIGHT_TO_WIDTH_RATIO));

            } else if (dstHeight < (int)(screenHeight * (MIN_PHOTO_HEIGHT_TO_WIDTH_RATIO))) {

                layoutParams.height = (int)
                    (screenHeight * (MIN_PHOTO_HEIGHT_TO_WIDTH_RATIO));
            } else {

                layoutParams.height = dstHeight;
            }
        }
        // The changed params are set back on the view so that the new height is laid out.
        view.setLayoutParams(layoutParams);

    }

    /**
     * Example: an 800x600 list image gives 1.333. A zero height gives Infinity or NaN instead of
     * an exception.
     */
    private float getCoverPhotoRatio(Photo photo) {
        if (photo != null && photo.getImages() != null
                && photo.getImages().getList() != null) {

            Image i = photo.getImages().getList();
            return (float) i.getWidth() / i.getHeight();
        }

        // No cover photo available, fall back to a default ratio.
        return 0.5F;
    }

    /**
     * Return the thumbnail image of the item's first photo, or null if it is not usable.
     */
    public Image getThumbnailImage(Item i) {
        // The first photo's list image is returned only if its width and height are both at least
        // 1 and it has a URI. Otherwise the chain is logged and the method returns null.
        if (i != null && i.getPhotos() != null && i.getPhotos().length >= 1 &&
                i.getPhotos()[0].getImages() != null
                && i.getPhotos()[0].getImages().getList() != null) {

            Image photo = i.getPhotos()[0].getImages().getList();
            if (photo.getWidth() < 1 || photo.getHeight() < 1 || photo.getUri() == null) {
                logDebugInfo(i, photo);
                photo = null;
            }
            return photo;
        }

        logDebugInfo(i, null);
        return null;
    }

    /**
     * Same usability rule as the Item overload, but without debug logging.
     */
    public Image getThumbnailImage(Photo[] photos) {
        if (photos != null && photos.length >= 1 && photos[0].getImages() != null
                && photos[0].getImages().getList() != null) {

            Image photo = photos[0].getImages().getList();
            if (photo.getWidth() < 1 || photo.getHeight() < 1 || photo.getUri() == null) {
                photo = null;
            }

            return photo;
        }

        return null;
    }

    /**
     * Return the detail image of the item's first photo, or null if it is not usable.
     */
    public Image getDetailImage(Item i) {
        // Picks the first photo's detail image and applies the same width, height and URI checks
        // as the thumbnail lookups.
        if (i != null && i.getPhotos() != null && i.getPhotos().length >= 1 &&
                i.getPhotos()[0].getImages() != null
                && i.getPhotos()[0].getImages().getDetail() != null) {

            Image photo = i.getPhotos()[0].getImages().getDetail();
            if (photo.getWidth() < 1 || photo.getHeight() < 1 || photo.getUri() == null) {
                photo = null;
            }
            return photo;
        }

        return null;
    }

    public Image getDetailImage(Photo[] photos) {
        if (photos != null && photos.length >= 1 && photos[0].getImages() != null
                && photos[0].getImages().getDetail() != null) {

            Image photo = photos[0].getImages().getDetail();
            if (photo.getWidth() < 1 || photo.getHeight() < 1 || photo.getUri() == null) {
                photo = null;
            }

            return photo;
        }

        return null;
    }

    /**
     * Height over width in double. A zero width gives Infinity or NaN, not an exception.
     */
    public double getRatio(Image image) {
        return (double) image.getHeight() / image.getWidth();
    }

    /**
     * writeCameraImageToFile returns null when the file cannot be created or written, and that
     * null reaches the callback through onCachedImageSuccess.
     */
    public void saveCameraImage(byte[] data, ImageCachingCallback imageCachingCallback) {
        Observable.just(data)
            .map(new Func1<byte[], Uri>() {
                @Override
                public Uri call(byte[] data) {
                    return writeCameraImageToFile(data);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ImageCacheSubscriber(imageCachingCallback));
    }

    /**
     * Each call writes to a new UUID-named file. The stream is closed in the finally block even if
     * the write throws. Any IOException becomes a null result.
     */
    private Uri writeCameraImageToFile(byte[] data) {
        File pictureFile = getOutputMediaFile();
        if (pictureFile == null) {
            return null;
        }

        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            return null;
        }

        return Uri.fromFile(pictureFile);
    }

    /**
     * A random UUID gives each capture its own file name, so earlier captures are not overwritten.
     */
    private File getOutputMediaFile() {
        String uuid = UUID.randomUUID().toString();
        return getOutputMediaFile(context, uuid);
    }

    /**
     * Builds only the path IMG_<uuid>.jpg and does not create the file. Returns null when external
     * storage is unavailable or the directory cannot be made.
     */
    public File getOutputMediaFile(Context context, String uuid) {
        File mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // External storage may be unavailable
        if (mediaStorageDir == null) {
            return null;
        }

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                return null;
            }
        }

        // Create a media file name
        return new File(mediaStorageDir.getPath() + File.separator
            + "IMG_"+ uuid + ".jpg");
    }


    /**
     * Content URIs are opened through the content resolver; any other URI's path is opened as a
     * plain file. Bytes are copied in 1 KB chunks. Errors are printed and swallowed, so the caller
     * gets no failure signal and dst may be left partly written.
     */
    public void copyFile(Context context, Uri src, File dst) {
        InputStream in = null;
        OutputStream out = null;

        try {
            if ("content".equals(src.getScheme())) {
                in = context.getContentResolver().openInputStream(src);
            } else {
                in = new FileInputStream(src.getPath());
            }
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes each entry directly inside the pictures directory. File.delete does not remove a
     * non-empty subdirectory, so any such subdirectory stays.
     */
    public void deleteMediaFileDirectory() {
        File mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (mediaStorageDir != null && mediaStorageDir.exists()) {
            File [] oldFiles = mediaStorageDir.listFiles();
            for (File file : oldFiles) {
                file.delete();
            }
        }
    }

    public void cacheImage(final Uri src, final Uri dst, final ImageCachingCallback
        imageCachingCallback) {
        // Adapts the callback into the same subscriber that saveCameraImage uses.
        cacheImage(src, dst, new ImageCacheSubscriber(imageCachingCallback));
    }

    /**
     * If writeImageToCacheFile fails, it returns null, and that null is passed to the subscriber's
     * onNext rather than to onError.
     */
    public void cacheImage(final Uri src, final Uri dst, Subscriber<Uri> subscriber) {
        Observable.just(src)
            .map(new Func1<Uri, Uri>() {
                @Override
                public Uri call(Uri src) {
                    return writeImageToCacheFile(src, dst);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * The rotation is read before the image is decoded. The bounds-only decode uses up this
     * stream, so saveBitmap opens src again to get the pixels. Returns dst on success and null
     * otherwise.
     */
    private Uri writeImageToCacheFile(Uri src, Uri dst) {
        int rotation = getRotation(src);
        boolean success;
        InputStream in = null;
        try {
            in = context.getApplicationContext().getContentResolver().openInputStream(src);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight
            // are filled. Both are -1 if the stream cannot be decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            success = saveBitmap(dst, src, rotation, options.outWidth, options.outHeight);
        } catch (FileNotFoundException e) {
            LogHelper.e(getClass(), e);
            success = false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogHelper.e(getClass(), e);
                }
            }
        }

        return success ? dst : null;
    }

    /**
     * Width and height are halved while both are above their limits, and sampleSize doubles each
     * time, matching the powers of two that inSampleSize expects. With limits of 1000 by 1000, a
     * 4000x3000 source becomes 2000x1500 with size 2, then 1000x750 with size 4, and stops there
     * because 1000 is not above 1000.
     */
    private boolean saveBitmap(Uri dst, Uri src, int rotation, int width, int height) {
        //Reasonable size of bitmap to write to avoid out of memory.
        int sampleSize = 1;
        while (width > LeanplumConstants.maxPhotoSizeWidth
            && height > LeanplumConstants.maxPhotoSizeHeight) {
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }

        InputStream input = null;
        OutputStream out = null;
        try {
            try {
                input = context.getApplicationContext().getContentResolver().openInputStream(src);

                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = sampleSize;
                Bitmap bitmap = BitmapFactory.decodeStream(input, null, opts);
                if (bitmap == null) {
                    return false;
                }

                out = new FileOutputStream(new File(dst.getPath()));
                // The bitmap is re-encoded as JPEG at quality 90. Its pixels are never rotated, so
                // the source rotation has to be carried in the new file's EXIF orientation tag.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
                    out)) {
                    // write the rotation to the exif information added to the image file.
                    ExifInterface exif = new ExifInterface(dst.getPath());
                    ExifHelper exifHelper = new ExifHelper();
                    String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                    // A missing orientation tag counts as 0, and the tag is rewritten only when
                    // the file's rotation differs from the source's.
                    int orientation = orientString != null ? Integer.parseInt(orientString) : 0;
                    int rotationInDegrees = exifHelper.getRotation(orientation);

                    if (rotationInDegrees != rotation) {
                        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifHelper
                            .getExifOrientation(rotation)));
                        exif.saveAttributes();
                    }

                    bitmap.recycle();
                    return true;
                }

                return false;
            } catch (IOException e) {
                LogHelper.e(getClass(), e);
                return false;
            }
        } finally {
            // The output is flushed and closed first, then the input, and each close failure is
            // only logged.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    LogHelper.e(getClass(), e);
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LogHelper.e(getClass(), e);
                }
            }
        }
    }

    /**
     * EXIF is read from the URI's path first. Content URIs usually have no readable file there,
     * which lands in the IOException branch and the MediaStore lookup below. The value from that
     * lookup is returned as stored, with no EXIF conversion.
     */
    private int getRotation(Uri uri) {
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());

            // orientation will be set to 0 even if exif information doesn't exist, so we have to
            // check after if rotation is actually equal to 0, and if it is this is not a valid
            // exif value
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            if (rotation != 0) {
                return new ExifHelper().getRotation(rotation);
            }

        } catch (IOException e) {
            // Failed to parse exif data, try uri
        }

        String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor cursor = context.getApplicationContext().getContentResolver().query(uri,
                projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            try {
                // An empty cursor makes getInt fail, and the catch turns that into 0.
                return cursor.getInt(0);
            } catch (Exception e ) {
                return 0;
            } finally {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * The subscriber calls requestExternalStoragePermission for a SecurityException,
     * onCachedImageFailed for any other error, and onCachedImageSuccess with the Uri emitted on
     * success, which may be null.
     */
    public interface ImageCachingCallback {
        void requestExternalStoragePermission();
        void onCachedImageSuccess(Uri dst);
        void onCachedImageFailed();
    }

    /**
     * Float division, so a zero denominator gives Infinity or NaN rather than an exception.
     */
    public float getRatio(int numerator, int denominator) {
        return ((float) numerator / denominator);
    }

    /**
     * Converts Rx events into ImageCachingCallback calls on the main thread.
     */
    private class ImageCacheSubscriber extends Subscriber<Uri> {

        ImageCachingCallback imageCachingCallback;

        public ImageCacheSubscriber(ImageCachingCallback imageCachingCallback) {
            this.imageCachingCallback = imageCachingCallback;
        }

        /**
         * Nothing to do here, because the result comes through onNext.
         */
        @Override
        public void onCompleted() {

        }

        // This is called on the main thread.
        @Override
        public void onError(Throwable e) {
            // Every error is reported as non-fatal before it is routed to the callback.
            LogHelper.eReportNonFatal(getClass(), e);
            if (e instanceof SecurityException) {
                imageCachingCallback.requestExternalStoragePermission();
            } else {
                imageCachingCallback.onCachedImageFailed();
            }
        }

        @Override
        public void onNext(Uri uri) {
            // Unsubscribing before the callback ensures only the first emitted Uri is delivered.
            if (isUnsubscribed() == false) {
                unsubscribe();

                imageCachingCallback.onCachedImageSuccess(uri);
            }
        }
    }
}
