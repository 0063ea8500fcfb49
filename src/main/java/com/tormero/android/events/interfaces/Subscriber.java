/*
 * Marker type bounding which subscribers a Tracker may hold.
 */
package com.tormero.android.events.interfaces;

public interface Subscriber {}
