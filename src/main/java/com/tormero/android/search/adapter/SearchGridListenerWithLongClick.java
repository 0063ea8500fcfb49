/*
 * Adds a long-press callback carrying the promoted data and thumbnail URI, alongside every tap
 * callback of the base listener.
 */
package com.tormero.android.search.adapter;

import android.net.Uri;

import com.tormero.android.dto.Item;
import com.tormero.android.item.data.PromotedTileData;

public interface SearchGridListenerWithLongClick extends SearchGridListener {
    void itemLongSelected(
            Item item,
            int resultSetPosition,
            String tileType,
            PromotedTileData promotedTileData,
            Uri thumbnailUri);
}
