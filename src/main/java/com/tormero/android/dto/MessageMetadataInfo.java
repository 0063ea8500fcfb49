/*
 * Pairs a message metadata type code with its metadata object; the metadata field is transient, so
 * Java serialization and Gson skip it and only the type code is carried.
 */
package com.tormero.android.dto;

public class MessageMetadataInfo {

    private int metadataType;
    private transient Message.MessageMeta metadata;

    public int getMetadataType() {
        return metadataType;
    }

    public void setMetadataType(int metadataType) {
        this.metadataType = metadataType;
    }

    public Message.MessageMeta getMetadata() {
        return metadata;
    }

    public void setMetadata(Message.MessageMeta metadata) {
        this.metadata = metadata;
    }
}
