/*
 * Receives ad click events and video playback start and stop events.
 */
package com.tormero.android.ads;

public interface AdEventsCallback
{
    void adClicked();

    void videoAdStarts();

    void videoAdStops();
}
