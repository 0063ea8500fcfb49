/*
 * Builder for share-sheet events that writes the four shared UI fields and a source entry.
 */
package com.tormero.android.events.data;

public class ShareSheetUIEventData$Builder extends UIEventData$Builder {
    private String source;

    @Override
    public ShareSheetUIEventData build() {
        ShareSheetUIEventData shareSheetUIEventData = new ShareSheetUIEventData();
        shareSheetUIEventData.put(UIEventData.ACTION_TYPE, actionType);
        shareSheetUIEventData.put(UIEventData.SCREEN_NAME, screenName);
        shareSheetUIEventData.put(UIEventData.UI_ELEMENT_TYPE, uiElementType);
        shareSheetUIEventData.put(UIEventData.UI_ELEMENT_NAME, uiElementName);
        // Always written, even when null; BoardsUIEventData$Builder skips an empty source instead.
        shareSheetUIEventData.put("source", source);
        return shareSheetUIEventData;
    }

    /**
     * Call this before the inherited setters, which return UIEventData$Builder.
     */
    public ShareSheetUIEventData$Builder setSource(String source) {
        this.source = source;
        return this;
    }
}
