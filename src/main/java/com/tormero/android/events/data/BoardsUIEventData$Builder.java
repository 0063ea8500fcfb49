/*
 * Builder for BoardsUIEventData that writes the four shared UI fields and adds a source entry only
 * when a source is given.
 */
package com.tormero.android.events.data;

import org.apache.commons.lang3.StringUtils;

public class BoardsUIEventData$Builder extends UIEventData$Builder {
    String source;

    /**
     * Returns this subtype, but the inherited setters return UIEventData$Builder, so call this
     * before them in a chain.
     */
    public BoardsUIEventData$Builder setSource(String source) {
        this.source = source;
        return this;
    }

    @Override
    public BoardsUIEventData build() {
        BoardsUIEventData eventData = new BoardsUIEventData();
        eventData.put(UIEventData.ACTION_TYPE, actionType);
        eventData.put(UIEventData.SCREEN_NAME, screenName);
        eventData.put(UIEventData.UI_ELEMENT_TYPE, uiElementType);
        eventData.put(UIEventData.UI_ELEMENT_NAME, uiElementName);
        // isNotEmpty is false for null and "", so in those cases no source key is stored;
        // ShareSheetUIEventData$Builder stores it regardless.
        if (StringUtils.isNotEmpty(source)) {
            eventData.put("source", source);
        }
        return eventData;
    }
}
