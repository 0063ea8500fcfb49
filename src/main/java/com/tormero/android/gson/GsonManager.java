/*
 * Builds one shared Gson lazily on the first call and returns that same instance afterwards. It
 * uses snake_case field naming and custom adapters for dates, booleans, URIs and the two message
 * types.
 */
package com.tormero.android.gson;

import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.Message;
import com.tormero.android.dto.TormeRoBoolean;

import hirondelle.date4j.DateTime;

@Deprecated
public class GsonManager {
  private static Gson instance;

  public static Gson getGson() {
    if (instance == null) {
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
      gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeDeserializerSerializer());
      gsonBuilder.registerTypeAdapter(TormeRoBoolean.class, new TormeRoBooleanTypeDeserializer());
      gsonBuilder.registerTypeAdapter(Uri.class, new AndroidUriTypeSerializer());

      // This snapshot is taken before the message adapters are added. Both message deserializers
      // parse through it, so their inner fromJson calls do not re-enter themselves, and later
      // registrations on the builder do not change it.
      final Gson metaGson = gsonBuilder.create();

      gsonBuilder.registerTypeAdapter(Message.class, new MessageTypeDeserializer(metaGson));
      gsonBuilder.registerTypeAdapter(
          ChatServiceMessage.class, new MessageMetadataInfoDeserializer(metaGson));

      instance = gsonBuilder.create();
    }
    return instance;
  }
}
