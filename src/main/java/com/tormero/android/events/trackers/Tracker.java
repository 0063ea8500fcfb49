/*
 * Holds subscribers in registration order; duplicates are kept and get every event twice.
 */
package com.tormero.android.events.trackers;

import com.tormero.android.events.interfaces.Subscriber;

import java.util.ArrayList;
import java.util.List;

public abstract class Tracker<T extends Subscriber> {
    protected List<T> subscribers = new ArrayList<T>();

    public void register(T subscriber) {
        this.subscribers.add(subscriber);
    }
}
