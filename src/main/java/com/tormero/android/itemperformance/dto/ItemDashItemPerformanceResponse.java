/*
 * Response wrapper whose chart sits inside a nested data object; getChart flattens that path.
 */
package com.tormero.android.itemperformance.dto;

import com.tormero.android.performancedashboard.dto.Chart;

public class ItemDashItemPerformanceResponse
{
    private static class Data
    {
        Chart chart;

        public Chart getChart() {
            return chart;
        }
    }

    Data data;

    public Chart getChart() {
        // Returns null when the data object is absent.
        return data == null ? null : data.getChart();
    }
}
