/*
 * Holds a list of strings to show in a single-select list together with the index of the selected
 * entry.
 */
package com.tormero.android.postflow.utils;

import java.util.ArrayList;

public class SingleSelectListAndIndex {

    private final ArrayList<String> stringsToDisplay;
    private final int selectedIndex;

    public SingleSelectListAndIndex(ArrayList<String> stringsToDisplay) {
        // Defaults the selected index to -1, which matches no list position.
        this(stringsToDisplay, -1);
    }

    public SingleSelectListAndIndex(ArrayList<String> stringsToDisplay, int selectedIndex) {
        // A null list becomes an empty one, so getStringList never returns null; the index is
        // stored unchecked.
        this.stringsToDisplay = stringsToDisplay == null ? new ArrayList<String>() : stringsToDisplay;
        this.selectedIndex = selectedIndex;
    }

    public ArrayList<String> getStringList() {
        return stringsToDisplay;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

}
