package com.tormero.appupgrade.legacy.gson;

import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

/**
 * The Gson the older app stored its preferences with: snake_case keys, and Uris as strings.
 */
public class GsonManager {
  private static Gson instance;

  public static synchronized Gson getGson() {
    if (instance == null) {
      instance = new GsonBuilder()
          .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
          .registerTypeAdapter(Uri.class,
              (JsonSerializer<Uri>) (src, typeOfSrc, context) -> new JsonPrimitive(src.toString()))
          .registerTypeAdapter(Uri.class,
              (JsonDeserializer<Uri>) (json, typeOfT, context) -> Uri.parse(json.getAsString()))
          .create();
    }
    return instance;
  }
}
