package com.tormero.android.dto;

/**
 * A server flag that arrives as 1/0 or true/false; TormeRoBooleanTypeDeserializer fills value.
 */
public class TormeRoBoolean {
    public boolean value;

    public TormeRoBoolean() {
    }

    public TormeRoBoolean(boolean value) {
        this.value = value;
    }

    /**
     * 1 is true, anything else false, as the server's numeric flags.
     */
    public TormeRoBoolean(int value) {
        this.value = value == 1;
    }

    public boolean getValue() {
        return value;
    }
}
