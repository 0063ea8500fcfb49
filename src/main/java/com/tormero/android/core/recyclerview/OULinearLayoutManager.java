/*
 * A LinearLayoutManager that keeps the parent's constructors but reports no support for predictive
 * item animations. RecyclerView therefore skips the pre-layout pass it uses to animate items
 * entering or leaving off-screen.
 */
package com.tormero.android.core.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class OULinearLayoutManager extends LinearLayoutManager {
    public OULinearLayoutManager(Context context) {
        super(context);
    }

    public OULinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public OULinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
