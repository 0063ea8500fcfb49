/*
 * Deserializes a Message by first parsing all its fields through a separate Gson, then reading
 * metadata_type to parse the metadata object into the matching MessageMeta class. Type 5 is
 * handled differently: the payments object inside metadata is parsed into Payments and stored with
 * setPayments instead of as message metadata. MessageMetadataInfoDeserializer also reads the two
 * key constants declared here.
 */
package com.tormero.android.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.tormero.android.chat.data.Payments;
import com.tormero.android.dto.Message;
import com.tormero.android.dto.PhotoMessageMeta;
import com.tormero.android.meetup.data.MeetupConfirmation;
import com.tormero.android.meetup.data.MeetupSpot;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Type;

public class MessageTypeDeserializer implements JsonDeserializer<Message> {
  public static final String METADATA_TYPE = "metadata_type";
  public static final String METADATA = "metadata";
  private Gson metaGson;

  public MessageTypeDeserializer(Gson gson) {
    metaGson = gson;
  }

  @Override
  public Message deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // Always parses as Message.class rather than typeOfT, and sits outside the try block, so its
    // failures propagate.
    Message msg = metaGson.fromJson(json.getAsJsonObject(), Message.class);

    try {
      Payments tempPayments = null;
      JsonElement jsonElement = null;
      JsonObject jsonObject = json.getAsJsonObject();
      int metadataType = 0;
      if (jsonObject != null) {
        jsonElement = jsonObject.get(METADATA_TYPE);
        if (jsonElement != null) {
          metadataType = jsonElement.getAsInt();
        }
      }
      // metadata_type values: 3 spot, 4 meetup, 5 transaction, 7 photo
      Message.MessageMeta messageMeta = null;
      switch (metadataType) {
        case 3:
          messageMeta = metaGson.fromJson(jsonObject.get(METADATA), MeetupSpot.class);
          break;
        case 4:
          messageMeta = metaGson.fromJson(jsonObject.get(METADATA), MeetupConfirmation.class);
          break;
        case 5:
          // A missing metadata key makes get return null and this line throw; the catch logs it,
          // and neither setter below is called.
          JsonObject metadata = jsonObject.get(METADATA).getAsJsonObject();
          JsonElement paymentsElem = metadata.get("payments");
          tempPayments = metaGson.fromJson(paymentsElem, Payments.class);
          break;
        case 7:
          messageMeta = metaGson.fromJson(jsonObject.get(METADATA), PhotoMessageMeta.class);
          break;
        default:
          break;
      }

      // Whenever no metadata was parsed, setPayments runs with tempPayments, which is null for
      // every type except 5; a type 7 photo message, by contrast, only gets setMessageMeta.
      if (messageMeta != null) {
        msg.setMessageMeta(messageMeta);
      } else {
        msg.setPayments(tempPayments);
      }
    } catch (Exception e) {
      LogHelper.e(getClass(), e);
    }

    return msg;
  }
}
