/*
 * Defines the string names for kinds of UI element and binds them to the ElementType annotation
 * through StringDef. Android lint can then check a String annotated @ElementType against the
 * listed constants at build time. Retention is SOURCE, so nothing of the annotation exists at
 * runtime, and callers just receive plain String constants.
 */
package com.tormero.android.tracker;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each entry refers back to a constant in this same interface, so changing a constant's value
 * changes the accepted string without editing this list.
 */
@StringDef({
        ElementType.ATTRIBUTE_BUTTON,
        ElementType.BOTTOM_NAV_MENU_ITEM,
        ElementType.BUTTON,
        ElementType.CAROUSEL,
        ElementType.CHECKBOX,
        ElementType.DIALOG,
        ElementType.FULL_SCREEN,
        ElementType.HARDWARE_BACK,
        ElementType.KEYBOARD,
        ElementType.LINK,
        ElementType.LIST,
        ElementType.LIST_ITEM,
        ElementType.POPUP,
        ElementType.SLIDER,
        ElementType.TAB,
        ElementType.TEXT_FIELD,
        ElementType.THUMBNAIL,
        ElementType.UP_BUTTON,
        ElementType.VIEW,
})
@Retention(RetentionPolicy.SOURCE)
public @interface ElementType {
    String ATTRIBUTE_BUTTON = "AttributeButton";
    String BOTTOM_NAV_MENU_ITEM = "BottomNavMenuItem";
    String BUTTON = "Button";
    String CAROUSEL = "Carousel";
    String CHECKBOX = "Checkbox";
    String DIALOG = "Dialog";
    String FULL_SCREEN = "FullScreen";
    String HARDWARE_BACK = "HardwareBack";
    String KEYBOARD = "Keyboard";
    String LINK = "Link";
    String LIST = "List";
    String LIST_ITEM = "ListItem";
    String POPUP = "Popup";
    String PROGRESS_INDICATOR = "ProgressIndicator";
    String SLIDER = "Slider";
    String SYSTEM_MESSAGE = "SystemMessage";
    String TAB = "Tab";
    String TEXT_FIELD = "TextField";
    String THUMBNAIL = "Thumbnail";
    String UP_BUTTON = "UpButton";
    String VIEW = "View";
}
