/*
 * Defines the string values allowed for user-action names and ties them to the ActionType
 * annotation through StringDef, so Android lint flags any other value passed where a String is
 * annotated @ActionType. Retention is SOURCE, so the check happens at build time and the
 * annotation is gone at runtime. The constants stay ordinary String values.
 */
package com.tormero.android.tracker;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        ActionType.CLICK,
        ActionType.LONG_PRESS,
        ActionType.SELECT,
        ActionType.PRESELECTED,
        ActionType.DESELECT,
        ActionType.DISMISSED,
        ActionType.SWIPE_TO_DELETE,
        ActionType.DRAG_TO_REORDER,
        ActionType.END_EDITING,
        ActionType.SHOW,
        ActionType.PULSE,
        ActionType.VIEW,
        ActionType.SCREENSHOT,
})
@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {
    String CLICK = "Click";
    String LONG_PRESS = "LongPress";
    String SELECT = "Select";
    String PRESELECTED = "PreSelected";
    String DESELECT = "Deselect";
    String DISMISSED = "Dismiss";
    String SWIPE_TO_DELETE = "SwipeToDelete";
    String DRAG_TO_REORDER = "DragToReorder";
    String END_EDITING = "EndEditing";
    String SHOW = "Show";
    String PULSE = "Pulse";
    String VIEW = "View";
    String SCREENSHOT = "Screenshot";
}
