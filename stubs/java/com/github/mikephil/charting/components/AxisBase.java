// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), served only by JitPack:
// an axis's range, granularity, grid and label settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void resetAxisMinimum() {
    }

    public void resetAxisMaximum() {
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
    }
}
