/*
 * Finds a photo's rotation in degrees by trying three sources in order. It first reads EXIF
 * through the URI path as a file, then reads EXIF from the content resolver's stream, and finally
 * reads the MediaStore orientation column. The int overload converts an EXIF orientation code into
 * 0, 90, 180 or 270.
 */
package com.tormero.oucameraroll;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public class ExifHelper {

  private Context context;

  public ExifHelper(Context context) {
    this.context = context;
  }

  public int getRotation(Uri uri) {
    try {
      ExifInterface ei = new ExifInterface(uri.getPath());
      int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
      // ORIENTATION_UNDEFINED is 0, so a missing tag moves on to the next source, while a tag of
      // ORIENTATION_NORMAL returns 0 here.
      if (orientation != 0) {
        return getRotation(orientation);
      }
    } catch(IOException e) {
      // Ignore
    }

    try(InputStream in = context.getApplicationContext().getContentResolver().openInputStream(uri)) {
      if (in != null) {
        ExifInterface ei = new ExifInterface(in);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        if (orientation != 0) {
          return getRotation(orientation);
        }
      }
    } catch(IOException e) {
      // Ignore
    }

    String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
    // The MediaStore column already holds degrees, so its value is returned unchanged. Only an
    // IOException is caught in the first two steps, and this query step catches none.
    try(Cursor cursor = context.getApplicationContext().getContentResolver().query(uri, projection, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        try {
          return cursor.getInt(0);
        } catch (Exception e) {
          //Issue converting orientation information to an int: default to 0
        }
      }
      // No row, or a value that cannot be read as an int, gives 0.
      return 0;
    }
  }

  /**
   * Flip codes are folded into the nearest rotation; for example, TRANSPOSE gives 90, and
   * FLIP_HORIZONTAL or any unlisted code gives 0.
   */
  public int getRotation(int orientation) {
    int rotation = 0;
    switch (orientation) {
      case ExifInterface.ORIENTATION_ROTATE_90:
      case ExifInterface.ORIENTATION_TRANSPOSE:
        rotation = 90;
        break;
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
      case ExifInterface.ORIENTATION_ROTATE_180:
        rotation = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
      case ExifInterface.ORIENTATION_TRANSVERSE:
        rotation = 270;
        break;
    }
    return rotation;
  }
}
