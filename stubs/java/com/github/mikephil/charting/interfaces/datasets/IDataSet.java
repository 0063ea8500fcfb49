// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), served only by JitPack:
// what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;

public interface IDataSet {
    int getEntryCount();

    String getLabel();

    int getColor();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();
}
