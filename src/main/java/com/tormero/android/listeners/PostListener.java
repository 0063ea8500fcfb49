/*
 * Single-method callback whose next() takes no arguments and returns nothing.
 */
package com.tormero.android.listeners;

public interface PostListener {
    void next();
}
