package com.tormero.android.dto;

/**
 * The states the older item calls send, with the numbers the server uses for them.
 */
public enum ItemState {
    UNLISTED(2),
    LISTED(3),
    SOLD(4);

    private final int value;

    ItemState(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * The number, as the form parameter takes it.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
