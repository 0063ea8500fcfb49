/*
 * Builds the generic "engineering_metrics" event. The Builder collects screen name, duration,
 * count, type and action type, and the private constructor writes each one only when it holds a
 * value. Numbers are kept only when positive and strings only when non-null.
 */
package com.tormero.android.eventsV2.data.event.engineering;

import com.tormero.android.eventsV2.data.EventData;

public class EngineeringEventData extends EventData {

    public static final String DIALOG = "Dialog";
    public static final String LOADING_DURATION = "LoadingDuration";

    public static class Builder {

        private String screenName;
        private long eventDuration;
        private int eventCount;
        private String type;
        /**
         * Public, unlike the other fields, so it can be assigned directly as well as through
         * setActionType.
         */
        public String actionType;


        public Builder(){

        }

        public EngineeringEventData build(){
            return new EngineeringEventData(this);
        }

        public Builder setScreenName(String screenName){
            this.screenName = screenName;
            return this;
        }

        public Builder setEventDuration(long duration){
            this.eventDuration = duration;
            return this;
        }

        public Builder setEventCount(int count){
            this.eventCount = count;
            return this;
        }

        public Builder setType(String type){
            this.type = type;
            return this;
        }


        public Builder setActionType(String type){
            this.actionType = type;
            return this;
        }
    }

    private EngineeringEventData(Builder builder) {
        super(EventData.EventType.ENGINEERING_EVENT);

        // A duration of 0 or -5 writes no "duration" key, while 1200 writes 1200; the count below
        // follows the same rule.
        if(builder.eventDuration > 0){
            this.put("duration", builder.eventDuration);
        }

        // Only null is skipped, so an empty action type, type or screen name is still stored.
        if(builder.actionType != null){
            this.put("action_type", builder.actionType);
        }

        if(builder.eventCount > 0){
            this.put("event_count", builder.eventCount);
        }

        if(builder.type != null){
            this.put("type", builder.type);
        }

        if(builder.screenName != null){
            this.put("screen_name", builder.screenName);
        }

    }

    @Override
    public String getEventName(){
        return "engineering_metrics";
    }
}
