/*
 * Callback for a tap or long press on an item at a grid position.
 */
package com.tormero.android.listeners;

import com.tormero.android.dto.Item;

public interface ItemGridListener {
    void onItemPressed(int position, Item item);
    void onItemLongPressed(int position, Item item);
}
