package com.tormero.android.eventsV2.data;

/**
 * This is a wrapper class for the incoming data param for events.
 * It holds the event's key/value data together with its event type.
 */
@SuppressWarnings("unused")
abstract public class EventData extends BaseData {

    public @interface EventType {
        int UI_EVENT = 0;
        int BUSINESS_EVENT = 1;
        int ENGINEERING_EVENT = 2;
    }

    /**
     * Meant to hold one of the EventType values. The constructor stores any int it is given.
     */
    private int type;

    public EventData(@EventType int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    abstract public String getEventName();
}
