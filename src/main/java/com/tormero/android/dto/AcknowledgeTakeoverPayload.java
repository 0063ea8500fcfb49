/*
 * Pairs a takeover identifier with a type string. Both are set once through the constructor and
 * read through getters, and nothing changes them afterward.
 */
package com.tormero.android.dto;

import com.google.gson.annotations.SerializedName;

public class AcknowledgeTakeoverPayload {
    /**
     * Gson reads and writes this field under the JSON key "received", not under its field name.
     */
    @SerializedName("received")
    private String takeoverUuid;
    private String type;

    public AcknowledgeTakeoverPayload(String takeoverUuid, String type){
        this.takeoverUuid = takeoverUuid;
        this.type = type;
    }

    public String getTakeoverUuid() {
        return takeoverUuid;
    }

    public String getType() {
        return type;
    }
}
