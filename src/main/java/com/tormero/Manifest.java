/*
 * Holds the app's custom permission names as string constants, grouped in a nested class.
 */
package com.tormero;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.tormero.permission.C2D_MESSAGE";

        public static final String UA_DATA = "com.tormero.permission.UA_DATA";

    }
}
