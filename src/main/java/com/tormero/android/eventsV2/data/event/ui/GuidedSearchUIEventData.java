/*
 * Search UI event with its own fixed event name. Its builder keeps the element name in its own
 * field rather than passing it to the parent builder's setter.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class GuidedSearchUIEventData extends SearchUIEventData {
    private GuidedSearchUIEventData(Builder builder) {
        super(builder);
        // element_name is written here only when the query held by the parent builder is
        // non-empty. Otherwise this constructor does not write the element name set on this
        // builder.
        if(StringUtils.isNotEmpty(builder.query)) {
            put("element_name", builder.elementName);
        }
    }

    public static class Builder extends SearchUIEventData.Builder {
        private String elementName;

        @Override
        public Builder setElementName(String elementName) {
            this.elementName = elementName;
            return this;
        }

        @Override
        public GuidedSearchUIEventData build() {
            return new GuidedSearchUIEventData(this);
        }
    }

    @Override
    public String getEventName() {
        return "Guided_Search_UI_Event";
    }

}
