package com.tormero.android.dto;

import android.os.Parcelable;

import com.tormero.android.chat.data.Payments;

import hirondelle.date4j.DateTime;

/**
 * A chat message; MessageTypeDeserializer attaches its typed metadata.
 */
public class Message {

    /**
     * The typed metadata of a message (meetup spot, confirmation, photos, ...).
     */
    public interface MessageMeta extends Parcelable {
        /**
         * The metadata type: 3 meetup spot, 4 meetup confirmation, 5 transaction, 7 photo.
         */
        int getType();
    }

    private long id;
    private MessageThread thread;
    private Person sender;
    private String message;
    private String messageTitle;
    private String messageUrl;
    private String messageButtonText;
    private int messageType;
    private int metadataType;
    private DateTime sendDate;
    private transient MessageMeta messageMeta;
    private Payments payments;

    public long getId() {
        return id;
    }

    public MessageThread getThread() {
        return thread;
    }

    public Person getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public String getMessageButtonText() {
        return messageButtonText;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMetadataType() {
        return metadataType;
    }

    public DateTime getSendDate() {
        return sendDate;
    }

    public MessageMeta getMeta() {
        return messageMeta;
    }

    public void setMessageMeta(MessageMeta messageMeta) {
        this.messageMeta = messageMeta;
    }

    public Payments getPayments() {
        return payments;
    }

    public void setPayments(Payments payments) {
        this.payments = payments;
    }
}
