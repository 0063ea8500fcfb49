package com.tormero.android.meetup.service;

import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.meetup.data.Meetup;

/**
 * Bookkeeping class for deserializing json responses from the meetup service
 */
public class MeetupResponse extends BaseResponse {
    public Data data;

    public Meetup getMeetup() {
        // Returns null when the response carried no data object, so callers must check before
        // using the meetup.
        return data == null ? null : data.getMeetup();
    }

    public static class Data {
        public Meetup meetup;
        protected Meetup getMeetup() { return meetup; }
    }
}
