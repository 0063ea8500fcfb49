/*
 * Contract for subscribers that receive UI events from a tracker.
 */
package com.tormero.android.events.interfaces;

import com.tormero.android.events.Event;

public interface UIEventSubscriber extends Subscriber {
    public abstract void onUIEvent(Event event);
}
