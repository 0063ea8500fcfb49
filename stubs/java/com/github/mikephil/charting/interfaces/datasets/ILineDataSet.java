// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), served only by JitPack:
// a line data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
    float getLineWidth();
}
