/*
 * Sends the name of every event, whatever its type, to Instabug as a user event, but only once
 * Instabug reports that it is built. Events that arrive before then are not sent.
 */
package com.tormero.android.eventsV2.subscribers;

import com.instabug.library.Instabug;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.subscribers.interfaces.EventSubscriber;

public class InstabugSubscriber implements EventSubscriber {

    @Override
    public void onEvent(EventData eventData) {
        if (Instabug.isBuilt()) {
            Instabug.logUserEvent(eventData.getEventName());
        }
    }
}
