/*
 * Builder for meetup proposer events that adds a button type after the core UI fields.
 */
package com.tormero.android.events.data;

import androidx.annotation.NonNull;

public class MeetupProposerUIEventData$Builder extends MeetupUIEventData$Builder{
    @NonNull
    private String buttonType;

    @Override
    public MeetupUIEventData build() {
        MeetupProposerUIEventData meetupProposerUIEventData = new MeetupProposerUIEventData();
        putCoreMeetUpFields(meetupProposerUIEventData);
        // Stored under "button_type"; it is null if setButtonType was never called, despite the
        // @NonNull mark.
        meetupProposerUIEventData.put(MeetupProposerUIEventData.BUTTON_TYPE, buttonType);
        return meetupProposerUIEventData;
    }

    public MeetupProposerUIEventData$Builder setButtonType(String buttonType) {
        this.buttonType = buttonType;
        return this;
    }
}
