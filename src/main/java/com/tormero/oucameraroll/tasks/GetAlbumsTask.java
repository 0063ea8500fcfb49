/*
 * Lists photo albums for React Native by grouping MediaStore images into buckets. One newest-first
 * query over all images gives the distinct buckets in order of their latest photo. Two further
 * queries per bucket then fill in a cover thumbnail and an image count. mapToWritableArray cuts a
 * page out of that list by offset and page size, and on the first page it puts in front a
 * synthetic entry spanning every image. run drives the sequence and settles the promise once.
 */
package com.tormero.oucameraroll.tasks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.tormero.oucameraroll.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetAlbumsTask implements Runnable {

  private Context mContext;

  private final Promise mPromise;

  /**
   * _ID and MIME_TYPE locate a photo and label its thumbnail, BUCKET_ID and BUCKET_DISPLAY_NAME
   * group photos into albums, and DATE_MODIFIED orders them.
   */
  private static final String[] PROJECTION = {
      MediaStore.Images.ImageColumns._ID,
      MediaStore.Images.ImageColumns.BUCKET_ID,
      MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
      MediaStore.Images.ImageColumns.DATE_MODIFIED,
      MediaStore.Images.ImageColumns.MIME_TYPE};

  private ContentResolver contentResolver;
  private ImageUtil imageUtil;
  /**
   * Title of the synthetic first entry that spans every image.
   */
  private String mostRecentAlbumTitle;
  /**
   * Paging window over the distinct albums, counted from zero; the synthetic entry is added only
   * when mOffset is 0 and does not count toward mPageSize.
   */
  private int mPageSize;
  private int mOffset;

  public GetAlbumsTask(
      String mostRecentAlbumTitle,
      int pageSize,
      int offset,
      ReactContext context,
      Promise promise) {
    this.mContext = context;
    this.mPromise = promise;
    this.imageUtil = new ImageUtil(context);
    this.mostRecentAlbumTitle = mostRecentAlbumTitle;
    this.mOffset = offset;
    this.mPageSize = pageSize;
    this.contentResolver = this.mContext.getContentResolver();
  }

  /**
   * Newest first, so the first row is the most recently modified image and each bucket is first
   * met at its newest photo.
   */
  private Cursor getAllPhotosQuery() {
    return mContext
        .getContentResolver()
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            PROJECTION, null, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC ");
  }

  /**
   * Runs the full query again, counts every image row and uses the first row's thumbnail as the
   * cover. With no images it still returns an entry with count 0 and an empty cover, and its id is
   * null.
   */
  private Album buildMostRecentAlbum() {
    try (Cursor allMedia = getAllPhotosQuery()) {
      if (allMedia.moveToFirst()) {
        final int columnIndex = allMedia.getColumnIndex(MediaStore.Images.ImageColumns._ID);
        final int mimeTypeColumnIndex = allMedia.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE);
        long uid = allMedia.getLong(columnIndex);
        String mimeType = allMedia.getString(mimeTypeColumnIndex);
        Uri photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uid);
        String photoUriString = imageUtil.getThumbnailUri(photoUri, mimeType);
        return new Album(null, mostRecentAlbumTitle, allMedia.getCount(), photoUriString);
      } else {
        return new Album(null, mostRecentAlbumTitle, 0, "");
      }
    }
  }

  /**
   * The sort string carries a LIMIT 1, so only the bucket's newest image is read, and an empty
   * bucket yields an empty string.
   */
  private String getLatestPhotoUriOfAlbum(Album album) {
    try (Cursor cursor =
             contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                 PROJECTION,
                 MediaStore.Images.ImageColumns.BUCKET_ID + "=?",
                 new String[]{album.id},
                 MediaStore.Images.ImageColumns.DATE_MODIFIED+ " DESC limit 1")) {
      final int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
      final int mimeTypeColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE);
      if (cursor.moveToFirst()) {
        String mimeType = cursor.getString(mimeTypeColumnIndex);
        long uid = cursor.getLong(columnIndex);
        Uri latestPhotoUri =
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uid);
        return imageUtil.getThumbnailUri(latestPhotoUri, mimeType);
      } else {
        return "";
      }
    }
  }

  /**
   * Counts the rows that share the album's BUCKET_ID; when the cursor is null or has no row, 0 is
   * returned.
   */
  private int getPhotoCountOfAlbum(Album album) {
    int numberOfAlbumImages = 0;
    // The count(...) projection yields a single aggregate row. On failure the exception is passed
    // on to run(), which rejects the promise.
    try (Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[]{"count(" + MediaStore.Images.ImageColumns._ID +")"},
        MediaStore.Images.ImageColumns.BUCKET_ID + "=?",
        new String[] {album.id},
        null)) {
      if (cursor != null && cursor.moveToFirst()) {
        numberOfAlbumImages = cursor.getInt(0);
      }
    } catch (Exception e) {
      throw e;
    }
    return numberOfAlbumImages;
  }

  /**
   * Albums keep the order in which each bucket first appears, which is the order of their newest
   * images. The contains check compares all four fields, but every album here still has count 0
   * and an empty cover, so only id and title decide duplicates. Cover and count are filled in
   * afterwards with two queries per album.
   */
  private List<Album> buildAlbumList(Cursor cursor) {
    List<Album> albums = new ArrayList<>();
    final int bucketIdColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
    final int bucketNameColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
    if (cursor.moveToFirst()) {
      do {
        String bucketId = cursor.getString(bucketIdColumnIndex);
        String bucketName = cursor.getString(bucketNameColumnIndex);
        Album album = new Album(bucketId, bucketName, 0, "");
        if (!albums.contains(album)) {
          albums.add(album);
        }
      } while (cursor.moveToNext());
    }
    for (Album album : albums) {
      album.albumPhotoUri = getLatestPhotoUriOfAlbum(album);
      album.itemCount = getPhotoCountOfAlbum(album);
    }
    return albums;
  }

  private WritableMap serializeAlbum(Album album) {
    WritableMap map = new WritableNativeMap();
    map.putString("id", album.id);
    map.putString("title", album.title);
    map.putInt("numberOfPhotos", album.itemCount);
    map.putString("coverPhotoUri", album.albumPhotoUri);
    return map;
  }

  /**
   * Example: with 5 albums, mPageSize 3 and mOffset 0, the array holds the synthetic entry plus
   * albums 0 to 2, four maps. mOffset 3 gives albums 3 and 4. mOffset 5 or more gives an empty
   * array, and so does mOffset 0 with no albums, so the synthetic entry is dropped then.
   */
  private WritableArray mapToWritableArray(List<Album> albums) {

    int totalAlbums = albums.size();
    WritableArray writableArray = new WritableNativeArray();
    if (this.mOffset >= totalAlbums) {
      return writableArray;
    }

    if (this.mOffset == 0) {
      Album mostRecentAlbum = buildMostRecentAlbum();
      writableArray.pushMap(serializeAlbum(mostRecentAlbum));
    }

    for (Album album : albums.subList(this.mOffset, Math.min(this.mOffset + this.mPageSize, totalAlbums))) {
      writableArray.pushMap(serializeAlbum(album));
    }
    return writableArray;
  }

  /**
   * A null cursor rejects with FAILED, and any exception from the queries, thumbnails or paging
   * rejects with the exception itself.
   */
  @Override
  public void run() {
    try (Cursor queryResult = getAllPhotosQuery())  {
      if(queryResult != null) {
        List<Album> albums = buildAlbumList(queryResult);
        mPromise.resolve(mapToWritableArray(albums));
      } else {
        mPromise.reject("FAILED", "Could not get media");
      }
    } catch (Exception e) {
      mPromise.reject(e);
    }
  }

  /**
   * Mutable holder whose itemCount and albumPhotoUri change after it is added to the list, which
   * also changes what equals and hashCode return.
   */
  private class Album {
    String id;
    String title;
    int itemCount;
    String albumPhotoUri;

    private Album(String id, String title, int itemCount, String albumPhotoUri) {
      this.id = id;
      this.title = title;
      this.itemCount = itemCount;
      this.albumPhotoUri = albumPhotoUri;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Album album = (Album) o;
      return itemCount == album.itemCount && id.equals(album.id) && Objects.equals(title, album.title) && Objects.equals(albumPhotoUri, album.albumPhotoUri);
    }

    @Override
    public int hashCode() {
      return Objects.hash(id, title, itemCount, albumPhotoUri);
    }
  }
}
