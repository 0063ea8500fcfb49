// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), served only by JitPack:
// the settings shared by axes and legend.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
