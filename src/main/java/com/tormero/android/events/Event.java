/*
 * Value object pairing a type code with its EventData. The constructor is package-private, so code
 * outside this package creates events through Event$Builder.
 */
package com.tormero.android.events;

public class Event {
    private EventData data;

    @Event$EventType
    private int type;

    Event(@Event$EventType int type, EventData data) {
        this.data = data;
        this.type = type;
    }

    @Event$EventType
    public int getType() {
        return type;
    }

    public EventData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Event{" +
                "data=" + data +
                ", type=" + type +
                '}';
    }
}
