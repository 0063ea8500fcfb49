/*
 * Lists image entries from the device's external media store one page at a time and resolves a
 * React Native promise with a map of edges plus page info. run builds a SQL selection and a limit
 * query, queries the resolver, then passes the cursor to putEdges, which calls putImageInfo per
 * row, and to putPageInfo, before closing the cursor. Paging is offset based: the caller's after
 * string is a row offset, and each query asks for one row more than requested so that extra row
 * shows whether another page exists. Every failure path rejects the promise instead of throwing.
 */
package com.tormero.oucameraroll.tasks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Files;
import android.provider.MediaStore.Images;
import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.ReactConstants;
import com.tormero.oucameraroll.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class GetPhotosTask implements Runnable {
  /**
   * Columns read from each row; putEdges and putImageInfo look up column indexes by name, so any
   * column they read must stay listed here.
   */
  private static final String[] PROJECTION = {
      Images.Media._ID,
      Images.Media.MIME_TYPE,
      Images.Media.BUCKET_ID,
      Images.Media.DATE_TAKEN,
      Images.Media.WIDTH,
      Images.Media.HEIGHT,
      MediaStore.MediaColumns.DISPLAY_NAME,
      MediaStore.MediaColumns.DATA};

  private static final String SELECTION_BUCKET = Images.Media.BUCKET_ID + " = ?";

  private static final String ERROR_UNABLE_TO_LOAD = "E_UNABLE_TO_LOAD";
  private static final String ERROR_UNABLE_TO_LOAD_PERMISSION = "E_UNABLE_TO_LOAD_PERMISSION";

  /**
   * Requested page size; the query fetches mFirst + 1 rows.
   */
  private final int mFirst;
  private Context mContext;
  /**
   * Row offset of the page to fetch, as a decimal string; null or empty means the first page, and
   * a value that doesn't parse as an int makes run reject the promise.
   */
  @Nullable private final String mAfter;
  @Nullable private final String mAlbumId;
  private final Promise mPromise;
  private ImageUtil imageUtil;
  private int mThumbnailWidth;
  private int mThumbnailHeight;

  public GetPhotosTask(
      ReactContext context,
      int first,
      @Nullable String after,
      @Nullable String album_id,
      int thumbnailWidth,
      int thumbnailHeight,
      Promise promise) {
    mContext = context;
    mFirst = first;
    mAfter = after;
    mAlbumId = album_id;
    mPromise = promise;
    imageUtil = new ImageUtil(context);
    mThumbnailWidth = thumbnailWidth;
    mThumbnailHeight = thumbnailHeight;
  }

  @Override
  public void run() {
    // Filters and selection arguments
    StringBuilder selection = new StringBuilder("1");
    List<String> selectionArgs = new ArrayList<>();

    // The selection starts as "1", always true, so each filter can be appended with a leading AND;
    // the album id is bound as a ? argument rather than pasted into the SQL.
    if (!TextUtils.isEmpty(mAlbumId)) {
      selection.append(" AND " + SELECTION_BUCKET);
      selectionArgs.add(mAlbumId);
    }

    // Media type
    selection.append(" AND " + Files.FileColumns.MEDIA_TYPE + " = " + Files.FileColumns.MEDIA_TYPE_IMAGE);

    // Create the result Map
    WritableMap response = new WritableNativeMap();
    ContentResolver resolver = mContext.getContentResolver();


    // Get the photos
    String limitParam = "limit=" + (mFirst + 1);
    //Skip over the photos we've already seen
    if (!TextUtils.isEmpty(mAfter)) {
      // With an offset the limit takes the "offset,count" form, e.g. after "40" and first 20 gives
      // limit=40,21, the rows at offsets 40 to 60, where the 21st only signals more.
      limitParam = "limit=" + mAfter + "," + (mFirst + 1);
    }
    // The limit travels as an encoded query parameter on the Files content URI, since the query
    // overload used below has no limit argument.
    Uri photos = Files.getContentUri("external").buildUpon().encodedQuery(limitParam).build();

    try {
      // Newest added first, ties broken by modification time, so offsets line up between pages as
      // long as the store doesn't change in between.
      Cursor media = resolver.query(photos, PROJECTION, selection.toString(), selectionArgs.toArray(new String[0]), Files.FileColumns.DATE_ADDED + " DESC, " + MediaStore.MediaColumns.DATE_MODIFIED + " DESC");

      if (media == null) {
        mPromise.reject(ERROR_UNABLE_TO_LOAD, "Could not get media");
      } else {
        try {
          putEdges(resolver, media, response, mFirst);

          int offset = 0;
          // A non-numeric after string throws NumberFormatException here, before the promise is
          // resolved, and the RuntimeException catch below rejects instead.
          if (!TextUtils.isEmpty(mAfter)){
            offset = Integer.parseInt(mAfter);
          }
          putPageInfo(media, response, mFirst, offset);
          mPromise.resolve(response);
        } finally {
          // The cursor is closed whether the promise resolved or putEdges threw.
          media.close();
        }
      }
    } catch (SecurityException e) {
      // SecurityException is a RuntimeException, so its catch must come first to map a missing
      // storage permission to its own error code.
      mPromise.reject(
          ERROR_UNABLE_TO_LOAD_PERMISSION, "Could not get media: need READ_EXTERNAL_STORAGE permission", e);
    } catch (RuntimeException e) {
      mPromise.reject(ERROR_UNABLE_TO_LOAD, "Could not get media", e);
    }
  }

  private void putPageInfo(Cursor media, WritableMap response, int limit, int offset) {
    WritableMap pageInfo = new WritableNativeMap();

    // The cursor holds up to limit + 1 rows, so a count above limit means another page exists;
    // e.g. offset 40, limit 20 and 21 rows gives end_cursor "60", the after value for the next
    // call. end_cursor is omitted on the last page.
    pageInfo.putBoolean("has_next_page", limit < media.getCount());
    if (limit < media.getCount()) {
      pageInfo.putString("end_cursor", Integer.toString(offset+limit));
    }
    response.putMap("page_info", pageInfo);

  }

  private void putEdges(
      ContentResolver resolver,
      Cursor media,
      WritableMap response,
      int limit) {
    WritableArray edges = new WritableNativeArray();
    media.moveToFirst();

    int idIndex = media.getColumnIndex(Files.FileColumns._ID);
    int widthIndex = media.getColumnIndex(Files.FileColumns.WIDTH);
    int heightIndex = media.getColumnIndex(Files.FileColumns.HEIGHT);
    int mimeTypeIndex = media.getColumnIndex(Files.FileColumns.MIME_TYPE);

    // Stops after limit edges, at cursor end, or once the position reaches limit, so the lookahead
    // row is never emitted. A row putImageInfo rejects is skipped and i rolled back, but the
    // position bound still caps scanning at limit rows, so such a page holds fewer than limit
    // edges.
    for (int i = 0; i < limit && !media.isAfterLast() && media.getPosition() < limit; i++) {
      WritableMap edge = new WritableNativeMap();
      WritableMap node = new WritableNativeMap();
      if (putImageInfo(resolver, media, node, idIndex, widthIndex, heightIndex, mimeTypeIndex)) {
        edge.putMap("node", node);
        edges.pushMap(edge);
      } else {
        i--;
      }
      media.moveToNext();
    }
    response.putArray("edges", edges);
  }

  private boolean putImageInfo(
      ContentResolver resolver,
      Cursor media,
      WritableMap node,
      int idIndex,
      int widthIndex,
      int heightIndex,
      int mimeTypeIndex) {
    WritableMap image = new WritableNativeMap();

    long photoId = media.getLong(idIndex);
    image.putString("id", "" + photoId);

    int filenameIndex = media.getColumnIndex(MediaStore.MediaColumns.DATA);
    // Only the last path segment of the DATA column is reported as the filename.
    String filename = new File(media.getString(filenameIndex)).getName();
    image.putString("filename", filename);

    // The reported URI is a content URI built from the row id, not the file path.
    Uri photoUri = ContentUris.withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, photoId);

    image.putBoolean("isStored", false);
    image.putString("uri", photoUri.toString());


    float width = media.getInt(widthIndex);
    float height = media.getInt(heightIndex);

    // If the width and height are missing from the DB, try to get them directly from
    // the file. Note: After fixing it here, any subsequent queries using the android media
    // store for 'photoUri' will still be broken unless the width and height were also fixed
    // by whatever scanner generated them.
    if (width <= 0 || height <= 0) {
      // inJustDecodeBounds reads only the header dimensions without allocating pixels; an
      // IOException drops this row from the page by returning false.
      try {
        AssetFileDescriptor photoDescriptor = resolver.openAssetFileDescriptor(photoUri, "r");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(photoDescriptor.getFileDescriptor(), null, options);
        width = options.outWidth;
        height = options.outHeight;
        photoDescriptor.close();
      } catch (IOException e) {
        FLog.e(ReactConstants.TAG, "Could not get width/height for " + photoUri.toString(), e);
        return false;
      }
    }
    image.putDouble("width", width);
    image.putDouble("height", height);

    node.putMap("image", image);

    return true;
  }
}
