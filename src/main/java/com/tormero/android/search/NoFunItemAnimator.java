/*
 * Ends every RecyclerView change animation at once: the holders involved are reported finished
 * immediately and nothing is queued, so changed items appear without animating.
 */
package com.tormero.android.search;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class NoFunItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            dispatchChangeFinished(newHolder, true);
        } else {
            if (oldHolder != null) {
                dispatchChangeFinished(oldHolder, true);
            }
            if (newHolder != null) {
                dispatchChangeFinished(newHolder, false);
            }
        }

        // Returning false tells RecyclerView that no pending animation was scheduled.
        return false;
    }
}
