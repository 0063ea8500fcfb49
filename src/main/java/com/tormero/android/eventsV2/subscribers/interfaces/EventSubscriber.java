/*
 * Declares the single callback a subscriber implements to receive EventData.
 */
package com.tormero.android.eventsV2.subscribers.interfaces;

import com.tormero.android.eventsV2.data.EventData;

public interface EventSubscriber {

    void onEvent(EventData event);

}
