/*
 * Forwards foreground and background changes to a UIMetricsProfiler, resuming or pausing it under
 * the uniqueId fixed at construction, so both calls always use that same id.
 */
package com.tormero.android.application.listeners;

import com.tormero.android.events.UIMetricsProfiler;

/**
 * activity lifecycle listener for {@link UIMetricsProfiler}
 */
public class UIMetricsListener implements AppListener
{
    private UIMetricsProfiler profiler;
    private String uniqueId;

    public UIMetricsListener(UIMetricsProfiler profiler, String uniqueId)
    {
        this.profiler = profiler;
        this.uniqueId = uniqueId;
    }

    @Override
    public void onBecameForeground()
    {
        profiler.resume(uniqueId);
    }

    @Override
    public void onBecameBackground()
    {
        profiler.pause(uniqueId);
    }
}
