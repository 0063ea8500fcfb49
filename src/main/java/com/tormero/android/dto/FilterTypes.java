package com.tormero.android.dto;

/**
 * A feed option picked on the filter screen: its type and the chosen name.
 */
public class FilterTypes {
    private final String type;
    private final String name;

    public FilterTypes(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
