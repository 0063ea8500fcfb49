package com.tormero.android.application.listeners;

/**
 * Listener for some app Activity Lifecycle events
 */
public interface AppListener
{
    /**
     * Called when the app moves to the foreground, paired with onBecameBackground.
     */
    void onBecameForeground();

    void onBecameBackground();
}
