package com.tormero.android.dto;

/**
 * Tells the server what the user did with a system message or campaign: its uuid, the kind of
 * message, and the action ("dismiss", ...).
 */
public class AcknowledgeSystemMessagePayload {
    private final String uuid;
    private final String type;
    private final String action;

    public AcknowledgeSystemMessagePayload(String uuid, String type, String action) {
        this.uuid = uuid;
        this.type = type;
        this.action = action;
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }
}
