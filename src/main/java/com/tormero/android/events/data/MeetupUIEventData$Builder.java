/*
 * Builds generic meetup UI events and serves as the base for the specific meetup builders. Each
 * subclass's build() calls putCoreMeetUpFields to copy the four shared UI fields into its own data
 * object before adding extras.
 */
package com.tormero.android.events.data;

import com.tormero.android.events.EventData;

public class MeetupUIEventData$Builder extends UIEventData$Builder{

    @Override
    public MeetupUIEventData build() {
        MeetupUIEventData meetupUIEventData = new MeetupUIEventData();
        putCoreMeetUpFields(meetupUIEventData);
        return meetupUIEventData;
    }

    /**
     * Accepts any EventData, so subclasses can pass their own specific type; unset fields are
     * written as null.
     */
    public void putCoreMeetUpFields(EventData meetupUIEventData) {
        meetupUIEventData.put(UIEventData.ACTION_TYPE, actionType);
        meetupUIEventData.put(UIEventData.SCREEN_NAME, screenName);
        meetupUIEventData.put(UIEventData.UI_ELEMENT_TYPE, uiElementType);
        meetupUIEventData.put(UIEventData.UI_ELEMENT_NAME, uiElementName);
    }
}
