/*
 * Two header styles a screen can use: default or transparent.
 */
package com.tormero.android.postflow.data;

public enum ScreenHeaderType {
    DEFAULT,
    TRANSPARENT
}
