package com.tormero.android.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Meetups event specific us data class.
 */

public class MeetupsUIEvent implements UIEvent {

    public static final String SCREEN_NAME = "screen_name";
    public static final String UI_ELEMENT_NAME = "ui_element_name";
    public static final String UI_ELEMENT_TYPE = "ui_element_type";
    public static final String ACTION_TYPE = "action_type";
    public static final String EVENT_NAME = "Meetups_UI_Event";

    private final String elementType;
    private final String elementName;
    private final String screen;
    private final String actionType;

    /**
     * Constructor that takes in the required parameters for the Meetups UI specific event.
     * @param elementType element type.
     * @param elementName element name.
     * @param screen screen name.
     * @param actionType action type name.
     */
    public MeetupsUIEvent(String elementType, String elementName,
            String screen, String actionType) {
        this.elementType = elementType;
        this.elementName = elementName;
        this.screen = screen;
        this.actionType = actionType;
    }

    @Override
    public Map<String, String> toMap() {
        // Each call returns a new map. Null values are stored as given.
        Map<String, String> map = new HashMap<>();
        map.put(UI_ELEMENT_TYPE, elementType);
        map.put(UI_ELEMENT_NAME, elementName);
        map.put(SCREEN_NAME, screen);
        map.put(ACTION_TYPE, actionType);
        return map;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
