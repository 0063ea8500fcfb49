/*
 * Declares static hooks for adding and removing an overlay view on a root ViewGroup, registering
 * named overlays and setting their visibility, plus MetricOverlay, which builds an overlay's view
 * from a root view.
 */
package com.tormero.android.overlay;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class DebugOverlayManager {

    static void addOverlayView(@NonNull ViewGroup root) {
    }

    static void removeOverlayView(@NonNull ViewGroup root) {
    }

    public static void addOverlay(@NonNull String overlayName, @NonNull MetricOverlay overlay) {
    }

    public static void updateOverlayVisibility(int visibility) {
    }

    public interface MetricOverlay {
        View getView(@NonNull View root);
    }
}
