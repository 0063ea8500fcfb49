package com.tormero.android.tracker;

import android.os.Parcelable;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ScreenExitedEventData;

/**
 * Base interface that all screen exited records will inherit.
 * All records must implement the Parcelable interface.
 */

public abstract class ScreenExitedRecord implements Parcelable {

    /**
     * Sends recorded data to an EventRouter and clears out the recorded data stored in the object.
     * Prepares the data for the next session for this activity/fragment.
     *
     * @param eventRouter the eventRouter for the object processing the exited event
     * @param screenName name of the screen that has been exited
     */
    public void logRecordDataAndClear(EventRouter eventRouter, String screenName) {
        // The screen name is set first, then the subclass adds its fields, the event is sent, and
        // only then is the data cleared.
        ScreenExitedEventData.Builder screenExitedDataBuilder = new ScreenExitedEventData.Builder();
        screenExitedDataBuilder.setScreenName(screenName);
        addScreenExitedEventParams(screenExitedDataBuilder);

        eventRouter.onEvent(screenExitedDataBuilder.build());
        // Clearing must come after the send, or the event would carry reset values. Afterwards the
        // next session counts from zero.
        clearData();
    }

    /**
     * Logic to clear data stored in a record
     */
    protected abstract void clearData();

    /**
     * Adds existing data to the builder object that creates the {@link com.tormero.android.eventsV2.data.event.ui.ScreenExitedEventData}
     * @param dataBuilder {@link com.tormero.android.eventsV2.data.event.ui.ScreenExitedEventData} builder
     */
    protected abstract void addScreenExitedEventParams(ScreenExitedEventData.Builder dataBuilder);
}
