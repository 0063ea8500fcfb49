/*
 * Contract for subscribers that receive item-view events from a tracker.
 */
package com.tormero.android.events.interfaces;

import com.tormero.android.events.Event;

public interface ItemDetailSubscriber extends Subscriber {
    public abstract void onItemViewed(Event event);
}
