/*
 * Two constants, DEFAULT and TRANSPARENT, for choosing a screen header type.
 */
package com.tormero.android.postflownew.data;

public enum ScreenHeaderType {
    DEFAULT,
    TRANSPARENT
}
