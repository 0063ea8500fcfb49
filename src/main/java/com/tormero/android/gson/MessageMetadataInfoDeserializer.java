/*
 * Deserializes a chat service message in two passes. The first pass parses the whole object
 * through a separate Gson that lacks this deserializer. The second reads the integer metadata_type
 * field to choose the concrete class for the metadata object. The parsed metadata replaces the
 * result's metadata only when a known type yields a non-null object; errors in the second pass are
 * logged, and the first-pass result is still returned.
 */
package com.tormero.android.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.tormero.android.chat.data.ChatServiceMeetupConfirmation;
import com.tormero.android.chat.data.ChatServicePaymentMetadata;
import com.tormero.android.chat.data.ChatServiceSystemMessageMetadata;
import com.tormero.android.dto.Message;
import com.tormero.android.dto.MessageMetadataInfo;
import com.tormero.android.dto.PhotoMessageMeta;
import com.tormero.android.meetup.data.MeetupSpot;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Type;

public class MessageMetadataInfoDeserializer implements JsonDeserializer<MessageMetadataInfo> {
  private static final String METADATA_KEY = "metadata";
  private Gson metaGson;

  public MessageMetadataInfoDeserializer(Gson gson) {
    metaGson = gson;
  }

  @Override
  public MessageMetadataInfo deserialize(
      JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // Runs outside the try block, so a non-object element or a syntax error here propagates to the
    // caller instead of being logged.
    MessageMetadataInfo chatServiceMessage = metaGson.fromJson(json.getAsJsonObject(), typeOfT);

    try {
      JsonElement jsonElement = null;
      JsonObject jsonObject = json.getAsJsonObject();
      // Stays 0 when metadata_type is absent, which falls to the default branch and keeps the
      // first-pass metadata. A non-numeric value makes getAsInt throw, which the catch below
      // absorbs.
      int metadataType = 0;
      if (jsonObject != null) {
        jsonElement = jsonObject.get(MessageTypeDeserializer.METADATA_TYPE);
        if (jsonElement != null) {
          metadataType = jsonElement.getAsInt();
        }
      }
      // metadata_type values: 2 system message, 3 spot, 4 meetup, 5 payment, 7 photo
      Message.MessageMeta messageMeta = null;
      // For example, metadata_type 5 parses the metadata object as ChatServicePaymentMetadata,
      // while 0, 1, 6 or any other unlisted value matches no case.
      switch (metadataType) {
        case 3:
          messageMeta =
              metaGson.fromJson(
                  jsonObject.get(MessageTypeDeserializer.METADATA), MeetupSpot.class);
          break;
        case 4:
          messageMeta =
              metaGson.fromJson(
                  jsonObject.get(MessageTypeDeserializer.METADATA),
                  ChatServiceMeetupConfirmation.class);
          break;
        case 5:
          messageMeta =
              metaGson.fromJson(
                  jsonObject.get(MessageTypeDeserializer.METADATA),
                  ChatServicePaymentMetadata.class);
          break;
        case 7:
          messageMeta =
              metaGson.fromJson(
                  jsonObject.get(MessageTypeDeserializer.METADATA), PhotoMessageMeta.class);
          break;
        case 2:
          messageMeta =
              metaGson.fromJson(
                  jsonObject.get(MessageTypeDeserializer.METADATA),
                  ChatServiceSystemMessageMetadata.class);
          break;
        default:
          break;
      }

      // If the metadata key is missing, fromJson receives null and returns null, so this check
      // keeps the first-pass metadata.
      if (messageMeta != null) {
        chatServiceMessage.setMetadata(messageMeta);
      }
    } catch (Exception e) {
      LogHelper.e(getClass(), e);
    }

    return chatServiceMessage;
  }
}
