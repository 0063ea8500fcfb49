/*
 * Base UI event that the other event classes here extend. Its builder stores the shared screen,
 * element, action, actor and context values. build() checks the four required strings, and the
 * constructor then writes them as keys, adding actor id and context only when they are set. A
 * second constructor reuses the first and then replaces the default event name, and the typed
 * getters turn stored strings back into enums.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.StringUtils;

public class ClientUIEventData extends EventData {
    /**
     * The default name stays only when the one-argument constructor is used. The two-argument
     * constructor overwrites it after the keys are written.
     */
    private String eventName = "UI_Event";

    ClientUIEventData(Builder builder) {
        super(EventData.EventType.UI_EVENT);
        put("screen_name", builder.screenName);
        put("element_name", builder.elementName);
        put("element_type", builder.elementType);
        put("action_type", builder.actionType);
        // actorId defaults to -1, so 0 is written and any negative id is omitted.
        if (builder.actorId >= 0) {
            put("actor_id", builder.actorId);
        }
        if (StringUtils.isNotEmpty(builder.context)) {
            put("context", builder.context);
        }
    }

    /**
     * Delegating first means the field initializer has already set the default name, so this
     * assignment is what makes the given name stick.
     */
    ClientUIEventData(String eventName, Builder builder) {
        this(builder);
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public long getActorId() {
        return getAsLong("actor_id");
    }


    public String getScreenName() { return getAsString("screen_name"); }

    public String getElementName() { return getAsString("element_name"); }

    /**
     * valueOf needs the stored text to match a constant name exactly and throws otherwise. An
     * element type set through the string setter must therefore spell one of those names.
     */
    public ElementType getElementType() { return ElementType.valueOf(getAsString("element_type")); }

    public ActionType getActionType() { return ActionType.valueOf(getAsString("action_type")); }

    public static class Builder {
        private String screenName;
        private String elementName;
        private String elementType;
        private String actionType;
        private long actorId = -1;
        private String context;

        public Builder setActorId(long actorId) {
            this.actorId = actorId;
            return this;
        }

        public Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public Builder setElementName(String elementName) {
            this.elementName = elementName;
            return this;
        }

        /**
         * Stores the enum's toString text, which getElementType turns back into an enum with
         * valueOf.
         */
        public Builder setElementType(ElementType type) {
            this.elementType = type.toString();
            return this;
        }

        public Builder setElementType(String type) {
            this.elementType = type;
            return this;
        }

        public Builder setActionType(ActionType type) {
            this.actionType = type.toString();
            return this;
        }

        public Builder setContext(String context) {
            this.context = context;
            return this;
        }

        /**
         * If any of the four required strings is null or empty, a false condition and a message go
         * to DeveloperUtil.Assert. The builder itself is not changed.
         */
        void checkForMissingUIParams() {
            if (StringUtils.isEmpty(screenName) ||
                StringUtils.isEmpty(elementName) ||
                StringUtils.isEmpty(elementType) ||
                StringUtils.isEmpty(actionType)) {
                DeveloperUtil.Assert(false, "Missing required UI Event parameters");
            }
        }

        public ClientUIEventData build() {
            checkForMissingUIParams();
            return new ClientUIEventData(this);
        }

        /**
         * Builds without calling checkForMissingUIParams, so an event built with a name may lack
         * the required fields.
         */
        public ClientUIEventData build(String eventName) {
            return new ClientUIEventData(eventName, this);
        }
    }
}
