/*
 * Immutable message that carries the id of an updated item.
 */
package com.tormero.android.events;

public class ItemUpdatedEvent {
    private long itemId;

    public ItemUpdatedEvent(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }
}
