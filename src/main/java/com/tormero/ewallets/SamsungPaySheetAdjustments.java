package com.tormero.ewallets;

/**
 * One line of the Samsung Pay sheet's amount box: a name and its amount as a decimal string.
 */
public class SamsungPaySheetAdjustments {
    private final String name;
    private final String value;

    public SamsungPaySheetAdjustments(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
