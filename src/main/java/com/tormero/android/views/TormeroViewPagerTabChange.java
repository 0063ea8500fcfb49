/*
 * Callback run when a view-pager tab becomes selected.
 */
package com.tormero.android.views;

public interface TormeroViewPagerTabChange {
    void onViewPagerTabSelected();
}
