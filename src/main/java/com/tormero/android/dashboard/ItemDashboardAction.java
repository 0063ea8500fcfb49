/*
 * Holds a dashboard action's title, button style and click handler, all set in the constructor and
 * read back through getters.
 */
package com.tormero.android.dashboard;

import android.view.View;

public class ItemDashboardAction {
    /**
     * Title and style are plain ints taken as given from the caller; nothing here checks their
     * values.
     */
    private final int title;
    private final int buttonStyle;
    private View.OnClickListener clickListener;

    public ItemDashboardAction(int title, int buttonStyle, View.OnClickListener clickListener) {
        this.title = title;
        this.clickListener = clickListener;
        this.buttonStyle = buttonStyle;
    }

    public int getTitle() {
        return title;
    }

    public int getButtonStyle() {
        return buttonStyle;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
