/*
 * Wraps Android bitmap decoding around content URIs read through the Context's ContentResolver. It
 * can read image bounds or full dimensions, write a downsampled and rotated JPEG copy, re-encode a
 * stream as JPEG, and build base64 data-URI thumbnails. scaleDownAndSave first reads only the
 * bounds through extractBitmapOptions. It then picks a power-of-two sample size with getScale,
 * decodes again, rotates and compresses. getThumbnailUri gets a bitmap from the platform thumbnail
 * API for the running Android version and turns its JPEG bytes into a string. Methods that decode
 * a bitmap for their own use recycle it in a finally block, while rotateBitmap and
 * getThumbnailBitmap hand their bitmap to the caller.
 */
package com.tormero.oucameraroll;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtil {
  /**
   * Side length in pixels used by the two-argument getThumbnailUri, and on Android Q and later for
   * any width or height of zero or less.
   */
  public static int DEFAULT_THUMBNAIL_SIZE = 184;
  /**
   * Bounds that getScale substitutes when a caller passes a maximum of zero or less.
   */
  private static int DEFAULT_PHOTO_WIDTH = 900;
  private static int DEFAULT_PHOTO_HEIGHT = 900;

  private Context context;

  public ImageUtil(Context context) {
    this.context = context;
  }

  /**
   * Writes a quality-90 JPEG to the file path of destinationUri, downsampled by getScale and
   * turned by the rotation ExifHelper reports for the source. The source is opened twice, once for
   * bounds and once for pixels, so it must be readable again. If the second decode yields null,
   * nothing is written and no exception is raised, while I/O failures propagate after the finally
   * block has closed the streams.
   */
  public void scaleDownAndSave(Uri sourceUri, Uri destinationUri, int maxWidth, int maxHeight)
      throws IOException {
    BitmapFactory.Options options = extractBitmapOptions(sourceUri);
    int scale = getScale(options, maxWidth, maxHeight);
    InputStream is = null;
    OutputStream out = null;
    Bitmap scaleDown = null;
    Bitmap rotated = null;
    try {
      is = context.getContentResolver().openInputStream(sourceUri);
      BitmapFactory.Options resizeOptions = new BitmapFactory.Options();
      resizeOptions.inSampleSize = scale;
      scaleDown = BitmapFactory.decodeStream(is, null, resizeOptions);
      if (scaleDown != null) {
        ExifHelper mExifInterface = new ExifHelper(context);
        final float orientation = mExifInterface.getRotation(sourceUri);
        // postRotate takes degrees, and for a rotation of 0 Bitmap.createBitmap may return
        // scaleDown itself, which is why both recycle checks below test isRecycled.
        rotated = rotateBitmap(scaleDown, orientation);
        out = new FileOutputStream(new File(destinationUri.getPath()));
        rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
    } finally {
      if (out != null) {
        out.close();
      }
      if (is != null) {
        is.close();
      }
      if (rotated != null && !rotated.isRecycled()) {
        rotated.recycle();
      }
      if (scaleDown != null && !scaleDown.isRecycled()) {
        scaleDown.recycle();
      }
    }
  }

  /**
   * Decodes the whole image, not just its bounds, to report {width, height}, and turns an
   * undecodable source into a FileNotFoundException rather than a null result. A failure while
   * closing the stream is swallowed so it cannot replace the return value or the original
   * exception.
   */
  public int[] getImageSize(Uri uri) throws FileNotFoundException {
    Bitmap bitmap = null;
    InputStream is = null;
    try {
      ContentResolver cr = context.getContentResolver();
      is = cr.openInputStream(uri);
      bitmap = BitmapFactory.decodeStream(is, null, new BitmapFactory.Options());
      if (bitmap == null) {
        throw new FileNotFoundException("Could not decode image " + uri);
      }
      return new int[] {bitmap.getWidth(), bitmap.getHeight()};
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignored) {
        }
      }
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
  }

  /**
   * Rotates about the origin with filtering, and createBitmap recomputes the bounds, so a
   * 90-degree turn of a 400x300 bitmap gives 300x400. The source bitmap is not recycled here.
   */
  public Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
    Matrix matrix = new Matrix();
    matrix.postRotate(rotation);
    return Bitmap.createBitmap(
        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /**
   * Re-encodes any decodable image from in as a full-quality JPEG into out and closes both streams
   * itself, so callers must not use them afterwards. A null decode makes compress throw, which the
   * catch absorbs, and nothing is written.
   */
  public void copy(InputStream in, OutputStream out) throws IOException {
    Bitmap bitmap = null;
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      bitmap = BitmapFactory.decodeStream(in, null, options);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    } catch (Exception e) {
      // Decode or compression failures are ignored; the streams are still closed.
    } finally {
      if (in != null) {
        in.close();
      }
      if (out != null) {
        out.close();
      }
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
  }

  public String getThumbnailUri(Uri uri, String mimeType) {
    return getThumbnailUri(uri, mimeType, DEFAULT_THUMBNAIL_SIZE, DEFAULT_THUMBNAIL_SIZE);
  }

  /**
   * Returns "data:" plus mimeType plus ";base64," and the JPEG bytes, or an empty string when the
   * thumbnail cannot be loaded or compressed. A null thumbnail from the pre-Q API makes compress
   * throw, so it also ends in the empty string.
   */
  public String getThumbnailUri(Uri uri, String mimeType, int width, int height) {
    Bitmap thumbnail;
    try {
      thumbnail = getThumbnailBitmap(uri, width, height);
    } catch (IOException e) {
      return "";
    }
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
    } catch (Exception e) {
      return "";
    } finally {
      if (thumbnail != null && !thumbnail.isRecycled()) {
        thumbnail.recycle();
      }
    }
    return "data:" + mimeType + ";base64," + toBase64(byteArrayOutputStream);
  }

  /**
   * Example: a 4000x3000 source with limits 900x900 goes 4000x3000 to 2000x1500 (scale 2) to
   * 1000x750 (scale 4), then stops because 750 no longer exceeds 900, returning 4.
   */
  private int getScale(BitmapFactory.Options options, int maxWidth, int maxHeight) {
    int photoWidth = options.outWidth;
    int photoHeight = options.outHeight;
    maxWidth = maxWidth <= 0? DEFAULT_PHOTO_WIDTH : maxWidth;
    maxHeight = maxHeight <= 0 ? DEFAULT_PHOTO_HEIGHT : maxHeight;
    // Power-of-two sample size, halving until either side fits.
    int scale = 1;
    while (photoWidth > maxWidth && photoHeight > maxHeight) {
      photoWidth /= 2;
      photoHeight /= 2;
      scale *= 2;
    }
    return scale;
  }

  /**
   * With inJustDecodeBounds set, the decoder fills outWidth, outHeight and outMimeType without
   * allocating pixels, so the options alone carry the result. Try-with-resources closes the stream
   * before a caller opens the URI again.
   */
  public BitmapFactory.Options extractBitmapOptions(Uri source) throws IOException {
    Bitmap bitmap = null;
    try (InputStream is = context.getContentResolver().openInputStream(source)) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      bitmap = BitmapFactory.decodeStream(is, null, options);
      return options;
    } catch (Throwable e){
      throw e;
    } finally {
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
  }

  /**
   * On Android Q and later the resolver builds a thumbnail of the requested size from the content
   * URI. Earlier versions look up the MediaStore MINI_KIND thumbnail by the numeric id at the end
   * of the URI and ignore width and height. parseId throws a non-IO exception for a URI without a
   * numeric last segment, and that exception passes through getThumbnailUri's catch.
   */
  private Bitmap getThumbnailBitmap(Uri sourceUri, int width, int height) throws IOException {
    ContentResolver resolver = context.getContentResolver();
    Bitmap thumbnail;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
      int thumbnailWidth = width > 0 ? width : DEFAULT_THUMBNAIL_SIZE;
      int thumbnailHeight = height > 0? height : DEFAULT_THUMBNAIL_SIZE;
      thumbnail = resolver.loadThumbnail(
          sourceUri,
          new Size(thumbnailWidth, thumbnailHeight),
          null);
    } else {
      long id = ContentUris.parseId(sourceUri);
      thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
          resolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
    }
    return thumbnail;
  }

  /**
   * Base64.DEFAULT wraps the output with newlines every 76 characters.
   */
  private String toBase64(ByteArrayOutputStream byteArrayOutputStream) {
    return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
  }
}
