/*
 * Pairs an ItemPostPhoto with an int index in an immutable holder, both set once in the
 * constructor.
 */
package com.tormero.android.dto;

public class IndexedItemPostPhoto {
    private final int index;
    private final ItemPostPhoto itemPostPhoto;

    public IndexedItemPostPhoto(final int index, final ItemPostPhoto itemPostPhoto) {
        this.index = index;
        this.itemPostPhoto = itemPostPhoto;
    }

    public int getIndex() {
        return index;
    }

    public ItemPostPhoto getItemPostPhoto() {
        return itemPostPhoto;
    }
}
