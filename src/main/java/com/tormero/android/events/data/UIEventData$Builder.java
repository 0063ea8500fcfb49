/*
 * Base fluent builder for UI event data. It holds the four shared fields, which subclass builders
 * read directly, and build() writes them under UIEventData's key constants into a new UIEventData.
 */
package com.tormero.android.events.data;

public class UIEventData$Builder {
    protected String actionType;
    protected String screenName;
    protected String uiElementType;
    protected String uiElementName;

    /**
     * Each setter returns UIEventData$Builder, so after calling one in a chain a subclass's own
     * setters need a cast.
     */
    public UIEventData$Builder setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public UIEventData$Builder setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    public UIEventData$Builder setUiElementType(String uiElementType) {
        this.uiElementType = uiElementType;
        return this;
    }

    public UIEventData$Builder setUiElementName(String uiElementName) {
        this.uiElementName = uiElementName;
        return this;
    }

    public UIEventData build() {
        UIEventData eventData = new UIEventData();
        // All four fields are put even when unset, so null values reach EventData.put.
        eventData.put(UIEventData.ACTION_TYPE, actionType);
        eventData.put(UIEventData.SCREEN_NAME, screenName);
        eventData.put(UIEventData.UI_ELEMENT_TYPE, uiElementType);
        eventData.put(UIEventData.UI_ELEMENT_NAME, uiElementName);
        return eventData;
    }
}
