package com.tormero.android.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants of the event tracker.
 */
public class TrackerConstants {

    /**
     * The sub types a UI event is reported under.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({UIEventSubType.UI_EVENT, UIEventSubType.BOARDS_UI_EVENT, UIEventSubType.SHARE_EVENT,
            UIEventSubType.MEETUPS_UI_EVENT, UIEventSubType.MEETUP_LOCATION_UI_EVENT,
            UIEventSubType.MEETUP_MANAGEMENT_UI_EVENT, UIEventSubType.MEETUP_PROPOSER_UI_EVENT,
            UIEventSubType.MEETUP_CANCELLATION_UI_EVENT})
    public @interface UIEventSubType {
        String UI_EVENT = "UI_Event";
        String BOARDS_UI_EVENT = "Boards_UI_Event";
        String SHARE_EVENT = "Share_Event";
        String MEETUPS_UI_EVENT = "Meetups_UI_Event";
        String MEETUP_LOCATION_UI_EVENT = "MeetupLocation_UI_Event";
        String MEETUP_MANAGEMENT_UI_EVENT = "MeetupManagement_UI_Event";
        String MEETUP_PROPOSER_UI_EVENT = "MeetupProposer_UI_Event";
        String MEETUP_CANCELLATION_UI_EVENT = "MeetupCancellation_UI_Event";
    }
}
