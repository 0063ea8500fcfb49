package com.tormero.appupgrade.legacy.dto;

import android.net.Uri;

import com.google.gson.JsonParseException;
import com.tormero.appupgrade.legacy.gson.GsonManager;

/**
 * A profile background image in three sizes, stored as JSON by the older app.
 */
public class BackgroundImage {
  private Image small;
  private Image medium;
  private Image large;

  /**
   * Null when the JSON can't be read.
   */
  public static BackgroundImage createFromJson(String json) {
    try {
      return GsonManager.getGson().fromJson(json, BackgroundImage.class);
    } catch (JsonParseException e) {
      return null;
    }
  }

  public String serialize() {
    return GsonManager.getGson().toJson(this);
  }

  public Image getSmall() {
    return small;
  }

  public Image getMedium() {
    return medium;
  }

  public Image getLarge() {
    return large;
  }

  public static class Image {
    private Uri uri;

    public Uri getUri() {
      return uri;
    }
  }
}
