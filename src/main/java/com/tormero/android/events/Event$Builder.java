/*
 * Fluent builder that collects an event type and data, and creates an Event only once both are
 * set.
 */
package com.tormero.android.events;

public final class Event$Builder {
    EventData data;
    /**
     * Boxed so that null can mean an unset type; a primitive int would silently default to 0.
     */
    Integer type;

    public final Event$Builder setData(EventData data) {
        this.data = data;
        return this;
    }

    public final Event$Builder setType(@Event$EventType int type){
        this.type = type;
        return this;
    }

    public final Event build() {
        // Either field missing throws RuntimeException, but TYPE_UNKNOWN (0) counts as set.
        if(type == null || data == null)
            throw new RuntimeException("Object not fully built, ensure both type and data are set");
        return new Event(type, data);
    }
}
