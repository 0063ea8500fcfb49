/*
 * Sends one message built from an Envelope, a payload object and an AblyPublisher. The topic comes
 * from the envelope's four parts, the payload is turned into JSON by the shared Gson instance, and
 * publishMessage passes both to the publisher.
 */
package com.tormero.android.events;

import com.tormero.android.gson.GsonManager;

public class OUEventHelper {
    AblyPublisher ablyPublisher;
    Envelope envelope;
    Object payLoadObject;

    public OUEventHelper(Envelope envelope, Object payLoadObject, AblyPublisher ablyPublisher) {
        this.envelope = envelope;
        this.payLoadObject = payLoadObject;
        this.ablyPublisher = ablyPublisher;
    }

    public String getEventTopic() {
        // For example, schema "a", version "1", encoding "json" and key "k" give "a:1:json:k"; a
        // null part shows as "null".
        return envelope.getSchema() + ":" + envelope.getVersion() + ":" +
                envelope.getEncoding() + ":" + envelope.getPartitionKey();
    }

    public String getStringPayloadMessage() {
        return GsonManager.getGson().toJson(payLoadObject);
    }

    public void publishMessage() {
        // Only the JSON encoding publishes; any other string does nothing, and a null encoding
        // throws NullPointerException from the string switch.
        switch (envelope.getEncoding()) {
            case Envelope$EncodingType.JSON:
                this.ablyPublisher.publishEventMessage(getEventTopic(), getStringPayloadMessage());
                break;
        }
    }
}
