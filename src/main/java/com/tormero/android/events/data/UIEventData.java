/*
 * Map-backed event data for UI interactions. The four key constants name the shared fields that
 * every UI builder writes, and the getters read them back as strings. subType labels the event
 * kind: it defaults to "UI_Event" and each subclass constructor overwrites it.
 */
package com.tormero.android.events.data;

import com.tormero.android.constants.TrackerConstants.UIEventSubType;
import com.tormero.android.events.EventData;

public class UIEventData extends EventData{
    public final static String ACTION_TYPE = "action_type";
    public final static String SCREEN_NAME = "screen_name";
    public final static String UI_ELEMENT_NAME = "ui_element_name";
    public final static String UI_ELEMENT_TYPE = "ui_element_type";

    @UIEventSubType
    protected String subType = "UI_Event";

    public String getSubType() {
        return subType;
    }

    public String getActionType() {
        return getAsString(ACTION_TYPE);
    }

    public String getScreenName() {
        return getAsString(SCREEN_NAME);
    }

    public String getUIElementName() {
        return getAsString(UI_ELEMENT_NAME);
    }

    public String getUIElementType() {
        return getAsString(UI_ELEMENT_TYPE);
    }

    public static UIEventData$Builder builder() {
        return new UIEventData$Builder();
    }
}
