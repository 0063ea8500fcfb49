package com.tormero.android.dto.payments;

/**
 * One line of the wallet's payment sheet: its label and amount.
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
