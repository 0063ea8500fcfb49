/*
 * UI event data with the subtype "Share_Event"; builder() returns the builder that adds a source.
 */
package com.tormero.android.events.data;

public class ShareSheetUIEventData extends UIEventData{

    private static final String SOURCE =  "source";

    public ShareSheetUIEventData() {
        subType = "Share_Event";
    }

    public static ShareSheetUIEventData$Builder builder() {
        return new ShareSheetUIEventData$Builder();
    }

}
