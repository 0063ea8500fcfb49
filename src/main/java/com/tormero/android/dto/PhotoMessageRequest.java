package com.tormero.android.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO used for sending a chat image
 */

public class PhotoMessageRequest {


    private class Metadata {


        Metadata(String photoUuid) {
            // Runs after the field initializer, so photos already holds an empty list here.
            photos.add(photoUuid);
        }

        List<String> photos = new ArrayList<>();

    }

    // message type of a photo message
    private int metadataType = 7;
    private String message;
    private Metadata metadata;
    private String tempMessageUuid;
    
    public PhotoMessageRequest(String photoUuid) {
        this.metadata = new Metadata(photoUuid);
        // Empty strings, not null, for the message and temporary id.
        this.message = "";
        this.tempMessageUuid = "";
    }
}
