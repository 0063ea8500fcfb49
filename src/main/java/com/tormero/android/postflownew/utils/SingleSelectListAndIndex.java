/*
 * Pairs a list of display strings with a selected index, both fixed at construction; a null list
 * becomes an empty one, and the one-argument form stores -1 as the index.
 */
package com.tormero.android.postflownew.utils;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class SingleSelectListAndIndex {

    private final int selectedIndex;
    private final ArrayList<String> stringsToDisplay;

    public SingleSelectListAndIndex(@Nullable ArrayList<String> stringsToDisplay) {
        this(stringsToDisplay, -1);
    }

    public SingleSelectListAndIndex(
            @Nullable ArrayList<String> stringsToDisplay, int selectedIndex) {
        // The caller's list is kept by reference, not copied, so later changes to it show through
        // getStringList.
        this.stringsToDisplay = (stringsToDisplay == null) ? (new ArrayList<String>()) : stringsToDisplay;
        this.selectedIndex = selectedIndex;
    }

    public ArrayList<String> getStringList() {
        return stringsToDisplay;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
