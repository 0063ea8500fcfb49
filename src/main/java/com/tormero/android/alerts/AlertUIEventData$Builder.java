/*
 * Builds an AlertUIEventData by copying the four fields set on the inherited builder into the
 * event with put. The notification subtype, set by the AlertUIEventData constructor, is kept.
 */
package com.tormero.android.alerts;

import com.tormero.android.events.data.UIEventData$Builder;

public class AlertUIEventData$Builder extends UIEventData$Builder {
    @Override
    public AlertUIEventData build() {
        final AlertUIEventData eventData = new AlertUIEventData();
        eventData.put("action_type", super.actionType);
        eventData.put("screen_name", super.screenName);
        eventData.put("ui_element_type", super.uiElementType);
        eventData.put("ui_element_name", super.uiElementName);
        return eventData;
    }
}
