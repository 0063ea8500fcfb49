package com.tormero.android.listeners;

/**
 * Single-method callback from the select buyer list; position indexes that list.
 */
public interface SelectBuyerListener {
    /**
     * Called when buyer is clicked in select buyer list
     * @param position position of buyer in list
     */
    void itemClicked(int position);
}
