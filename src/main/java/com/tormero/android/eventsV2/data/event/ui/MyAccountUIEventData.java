/*
 * Builds the MyAccount_UI_Event payload, which carries only what the base ClientUIEventData
 * builder supplies, with no extra keys.
 */
package com.tormero.android.eventsV2.data.event.ui;

public class MyAccountUIEventData extends ClientUIEventData {

    private MyAccountUIEventData(Builder builder) {
        super("MyAccount_UI_Event", builder);
    }

    public static class Builder extends ClientUIEventData.Builder {
        @Override
        public MyAccountUIEventData build() {
            return new MyAccountUIEventData(this);
        }
    }
}
