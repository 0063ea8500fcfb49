/*
 * Dispatches each UI event to every registered UI subscriber in registration order.
 */
package com.tormero.android.events.trackers;

import com.tormero.android.events.Event;
import com.tormero.android.events.interfaces.UIEventSubscriber;

public class UIEventTracker extends Tracker<UIEventSubscriber>{
    public static final String SOURCE = "source";

    public void trackUIEvent(Event event) {
        for(UIEventSubscriber subscriber : subscribers) {
            subscriber.onUIEvent(event);
        }
    }
}
