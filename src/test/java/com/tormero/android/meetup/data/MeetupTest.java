package com.tormero.android.meetup.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.tormero.android.gson.GsonManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A meetup read from the service's JSON travels between screens as a parcel. */
@RunWith(RobolectricTestRunner.class)
public class MeetupTest {

    private static Meetup parse(String json) {
        return GsonManager.getGson().fromJson(json, Meetup.class);
    }

    private static Meetup throughParcel(Meetup meetup) {
        Parcel parcel = Parcel.obtain();
        meetup.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Meetup copy = Meetup.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void proposedMeetupKeepsItsTimesSpotsAndAnswersThroughAParcel() {
        Meetup meetup = parse("{\"id\":\"m1\",\"status\":\"proposed\",\"state_hash\":\"h1\","
                + "\"proposer_id\":7,\"seller_id\":9,\"meetup_time\":\"2026-12-20T18:30:00Z\","
                + "\"suggested_times\":[\"2026-12-21T10:00:00Z\"],"
                + "\"suggested_meetup_spots\":[{\"id\":\"s1\"}],"
                + "\"user_acceptance_statuses\":[{\"user_id\":9,\"acceptance_status\":\"accepted\"}]}");

        Meetup copy = throughParcel(meetup);

        assertEquals("h1", copy.getStateHash());
        assertEquals(7, copy.getProposerId());
        assertEquals(Integer.valueOf(18), copy.getMeetupTime().getHour());
        assertEquals(Integer.valueOf(21), copy.getSuggestedTimes().get(0).getDay());
        assertEquals("s1", copy.getSuggestedMeetupSpots().get(0).convertToMeetUpSpot().getId());
        assertEquals(9, copy.getUserAcceptanceStatuses().get(0).getUserId());
        assertEquals("accepted", copy.getUserAcceptanceStatuses().get(0).getAcceptanceStatus());
    }

    @Test
    public void meetupNobodyAnsweredHasNoAnswersAndNoSuggestedTimes() {
        Meetup copy = throughParcel(parse("{\"id\":\"m2\",\"status\":\"suggested\"}"));

        assertTrue(copy.getUserAcceptanceStatuses().isEmpty());
        assertNull(copy.getSuggestedTimes());
        assertNull(copy.getMeetupTime());
    }
}
