/*
 * Builds an outgoing message payload: text, client temp uuid, item id, metadata type,
 * suggested-message id, and an optional photo wrapped in Metadata. Three shorter constructors call
 * the full one with defaults. A non-empty photo URI produces a Metadata holding it, and otherwise
 * metadata stays null. The class is not Parcelable, and getters expose every field except
 * metadata.
 */
package com.tormero.android.chat.data;

import com.tormero.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SendMessagePayload {
    private Metadata metadata;
    private String message;
    private String tempMessageUuid;
    private long itemId;
    private int metadataType;
    private String suggestedMessageId;

    public SendMessagePayload(
            final String message,
            final String tempMessageUuid,
            final long itemId
    ) {
        // For a plain text message this uses metadata type 1, no suggested id, and an empty photo
        // URI, so no metadata is created.
        this(message, tempMessageUuid, itemId, 1, null, "");
    }

    public SendMessagePayload(
            final String message,
            final String tempMessageUuid,
            final long itemId,
            final int metadataType,
            final String suggestedMessageId
    ) {
        // An empty photo URI means no Metadata is created, whatever the metadata type.
        this(message, tempMessageUuid, itemId, metadataType, suggestedMessageId, "");
    }

    public SendMessagePayload(final String tempMessageUuid, final int metadataType, final String photoUri) {
        // For a photo message this uses empty text, item id -1 and no suggested id, and the photo
        // URI becomes Metadata.
        this("", tempMessageUuid, -1, metadataType, null, photoUri);
    }

    public SendMessagePayload(
            final String message,
            final String tempMessageUuid,
            final long itemId,
            final int metadataType,
            final String suggestedMessageId,
            final String photoUri) {
        this.message = message;
        this.tempMessageUuid = tempMessageUuid;
        this.itemId = itemId;
        this.metadataType = metadataType;
        this.suggestedMessageId = suggestedMessageId;

        // Metadata is created only when StringUtils.isEmpty reports that photoUri is not empty. An
        // empty string leaves metadata null.
        if (!StringUtils.isEmpty(photoUri)) {
            this.metadata = new Metadata(photoUri);
        } else {
            this.metadata = null;
        }
    }

    public String getMessage() {
        return message;
    }

    public String getTempMessageUuid() {
        return tempMessageUuid;
    }

    public long getItemId() {
        return itemId;
    }

    public int getMetadataType() {
        return this.metadataType;
    }

    public String getSuggestedMessageId() { return this.suggestedMessageId; }

    /**
     * Metadata is an inner class, so it keeps a reference to its payload. It holds a one-element
     * list containing the photo URI.
     */
    public class Metadata {
        List<String> photos;

        Metadata(final String photoUri) {
            photos = new ArrayList<>();
            photos.add(photoUri);
        }
    }
}
