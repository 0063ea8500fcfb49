/*
 * Holds a decoded meetup spot list response. Both getters return null when the data object is
 * absent, and each list can also be null if its field was missing.
 */
package com.tormero.android.meetup.service;

import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.meetup.data.MeetupSpot;

import java.util.List;

/**
 * Bookkeeping class for deserializing json responses from the meetup service
 */
public class MeetupSpotsResponse extends BaseResponse {
    private static class Data {
        List<MeetupSpot> meetupSpots;
        List<String> htmlAttributions;
    }

    private Data data;

    private MeetupSpotsResponse() {}

    public List<MeetupSpot> getMeetupSpots() {
        return data != null ? data.meetupSpots : null;
    }

    public List<String> getHtmlAttributions() {
        return data != null ? data.htmlAttributions : null;
    }
}
