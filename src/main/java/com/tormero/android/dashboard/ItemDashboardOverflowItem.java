/*
 * Holds an int title and a click listener for one overflow menu entry; both are set at
 * construction and have no setters.
 */
package com.tormero.android.dashboard;

import android.view.MenuItem;

public class ItemDashboardOverflowItem {

    private MenuItem.OnMenuItemClickListener clickListener;
    private final int title;

    public ItemDashboardOverflowItem(int title, MenuItem.OnMenuItemClickListener clickListener) {
        this.title = title;
        this.clickListener = clickListener;
    }

    public MenuItem.OnMenuItemClickListener getClickListener() {
        return clickListener;
    }

    public int getTitle() {
        return title;
    }
}
