/*
 * UI event data with the subtype "Boards_UI_Event", built through the builder that can add a
 * source.
 */
package com.tormero.android.events.data;

public class BoardsUIEventData extends UIEventData {
    private static final String SOURCE = "source";

    public BoardsUIEventData() {
        subType = "Boards_UI_Event";
    }

    public static BoardsUIEventData$Builder builder() {
        return new BoardsUIEventData$Builder();
    }
}
