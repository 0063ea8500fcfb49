/*
 * Fixes the dashboard chart's look once in init, and sets the axis and legend layout on each
 * setData call. init runs while the chart is being constructed. It disables touch, scaling, the
 * description and the right axis, and styles the left axis from zero with whole-number steps.
 * setData styles each data set, then formatXAxis labels x values as dates and pads single-point
 * charts, and formatLegend places the legend and makes the chart recompute.
 */
package com.tormero.android.performancedashboard.displayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.tormero.R;
import com.tormero.android.utils.DateUtils;

/**
 * LineChart styled for the dashboard: no touch or zoom, left axis only, and dates on the x axis.
 * Every data set passed to setData must be an TormeRoLineDataSet.
 */
public class TormeRoLineChart extends LineChart {

    private static final float FORM_TO_TEXT_SPACE = 4;
    private static final float TEXT_SIZE = 12;
    private static final float LINE_WIDTH = 2;
    private static final float LINE_SIZE = 16;
    private static final int DO_NOT_RENDER_COLOR = -2;
    private static final float DASH_LINE = 8;
    private static final float DASH_GAP = 4;
    private static final float DASH_PHASE = 0;
    private static final float AXIS_MIN = 0;
    private static final float GRANULARITY = 1;
    private static final float BOTTOM_OFFSET = 4f;

    public TormeRoLineChart(Context context) {
        super(context);
    }

    public TormeRoLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TormeRoLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // MPAndroidChart calls init() from the Chart constructors, so this runs before any
        // instance field of this class is assigned; only static constants are used here.
        super.init();
        setTouchEnabled(false);
        setDescription(null);
        setScaleEnabled(false);
        setExtraBottomOffset(BOTTOM_OFFSET);

        getAxisRight().setEnabled(false);
        YAxis axisLeft = getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.enableGridDashedLine(DASH_LINE, DASH_GAP, DASH_PHASE);
        // A minimum of 0 with granularity 1 makes the left axis start at zero and never label
        // values between whole numbers.
        axisLeft.setAxisMinimum(AXIS_MIN);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setGranularity(GRANULARITY);
        axisLeft.setTextSize(TEXT_SIZE);
        invalidate();
    }

    @Override
    public void setData(LineData data) {
        super.setData(data);
        // data must be non-null and every set in it a TormeRoLineDataSet, or the cast throws
        // ClassCastException. init() reapplies the style with the set's own color, which also
        // turns circles on when the set has at most one entry.
        for (IDataSet dataSet : data.getDataSets()) {
            TormeRoLineDataSet lineData = (TormeRoLineDataSet) dataSet;
            lineData.init();
        }
        // The axis and legend formatting run after super.setData because formatXAxis reads bounds
        // from getData().
        formatXAxis();
        formatLegend();
    }

    protected void formatXAxis() {
        XAxis xAxis = getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(TEXT_SIZE);
        // 8.64E07 is 86,400,000, the number of milliseconds in a day, so date labels are at least
        // one day apart.
        xAxis.setGranularity(8.64E07F);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float x value is truncated to a long before being formatted with the
                // month-and-day pattern.
                return DateUtils.getDate((long) value, "MMM d");
            }
        });

        //adjust axis so that the entry will be centered if there's only one data point
        int currentCount = getData().getMaxEntryCountSet().getEntryCount();
        // When the fullest set has one entry or none, the axis is widened by a day on each side. A
        // single point at x then spans from x − 86,400,000 to x + 86,400,000 and sits in the
        // middle. Otherwise the reset lets the library fit the axis to the data again, undoing any
        // widening left by an earlier single-point call.
        if (currentCount <= 1) {
            xAxis.setAxisMinimum(getData().getXMin() - 8.64E07F);
            xAxis.setAxisMaximum(getData().getXMax() + 8.64E07F);
        } else {
            xAxis.resetAxisMinimum();
            xAxis.resetAxisMaximum();
        }
    }

    protected void formatLegend() {
        Legend legend = getLegend();
        legend.setTextSize(TEXT_SIZE);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_button_text_color));
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormLineWidth(LINE_WIDTH);
        legend.setFormSize(LINE_SIZE);
        legend.setFormToTextSpace(FORM_TO_TEXT_SPACE);

        // Called last so the chart recomputes its bounds, offsets and legend after this setData
        // call changed the axis and legend settings.
        notifyDataSetChanged();
    }
}
