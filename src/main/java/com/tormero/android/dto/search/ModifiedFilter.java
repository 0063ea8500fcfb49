package com.tormero.android.dto.search;

/**
 * A search filter the server changed: its name and the value it used instead.
 */
public class ModifiedFilter {
    private String name;
    private String oldValue;
    private String newValue;

    public String getName() {
        return name;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getNewValue() {
        return newValue;
    }
}
