package com.tormero.android.meetup.service;

import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.meetup.data.MeetupSpot;

/**
 * Bookkeeping class for deserializing json responses from the meetup spot service
 */

public class MeetupSpotResponse extends BaseResponse {
    private static class Data {
        private MeetupSpot meetupSpot;
    }

    private Data data;

    /**
     * Returns null when data is absent or has no meetupSpot. Nothing here sets these fields.
     */
    public MeetupSpot getSpot() {
        if (data != null) {
            return data.meetupSpot;
        }

        return null;
    }
}
