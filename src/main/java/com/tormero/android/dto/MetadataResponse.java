/*
 * Immutable holder for one event metadata string, set by the constructor and read back unchanged.
 */
package com.tormero.android.dto;

public class MetadataResponse {

    private String eventMetaData;

    public MetadataResponse(String eventMetaData) {
        this.eventMetaData = eventMetaData;
    }

    public String getEventMetaData() {
        return eventMetaData;
    }
}
