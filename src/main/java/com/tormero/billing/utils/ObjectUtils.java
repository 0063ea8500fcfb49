package com.tormero.billing.utils;

import java.io.Serializable;

public class ObjectUtils {
    /**
     * Stands for an explicit null where null itself means "absent", e.g. as a map value.
     */
    public static final Null NULL = new Null();

    public static class Null implements Serializable {
        Null() {
        }
    }
}
