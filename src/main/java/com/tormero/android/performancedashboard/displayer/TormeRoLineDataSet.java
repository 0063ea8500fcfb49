package com.tormero.android.performancedashboard.displayer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Line data set with a fading fill that can be sent through a Parcel. Only entries, label and
 * color are parcelled; the rest of the style comes from init().
 */
public class TormeRoLineDataSet extends LineDataSet implements ILineDataSet, Parcelable {

    private static final int LINE_WIDTH = 2;
    private static final float CIRCLE_RADIUS = 4f;

    public TormeRoLineDataSet(int color) {
        super(null, null);
        init(color);
    }

    public TormeRoLineDataSet(String label, int color) {
        super(null, label);
        init(color);
    }

    public TormeRoLineDataSet(List<Entry> values, String label, int color) {
        super(values, label);
        init(color);
    }

    /**
     * Reads in the same order writeToParcel writes: entries, label, color. calcMinMax restores the
     * bounds left empty by the null values passed to super. Styling is not applied here;
     * TormeRoLineChart.setData calls init().
     */
    public TormeRoLineDataSet(Parcel data) {
        super(null, null);
        data.readTypedList(mValues, Entry.CREATOR);
        setLabel(data.readString());
        setColor(data.readInt());
        calcMinMax();
    }

    /**
     * Re-applies the full style with the current color.
     */
    public void init() {
        init(getColor());
    }

    public void init(int color) {
        setColor(color);
        setDrawFilled(true);
        // set the gradient for the underside of the line fill
        int fillColor = Color.argb(
                26,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        );
        // The fill runs from the full line color at the top to the same color at alpha 26 of 255
        // (about 10%) at the bottom.
        int[] colors = {color, fillColor};
        GradientDrawable colorGradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colors
        );
        setFillDrawable(colorGradient);
        setAxisDependency(YAxis.AxisDependency.LEFT);
        setDrawCircleHole(false);
        setCircleRadius(CIRCLE_RADIUS);
        setCircleColor(color);
        // only draw circles when there is at most one entry
        setDrawCircles(getEntryCount() <= 1);

        // set line width
        setLineWidth(LINE_WIDTH);

        // disable values
        setDrawValues(false);

        setMode(Mode.HORIZONTAL_BEZIER);
    }

    @Override
    public void writeToParcel(Parcel data, int flags) {
        // The write order must match the Parcel constructor.
        data.writeTypedList(mValues);
        data.writeString(getLabel());
        data.writeInt(getColor());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * Parcelable creator so the dataset can be sent through a bundle
     */
    public static final Parcelable.Creator<TormeRoLineDataSet> CREATOR
            = new Parcelable.Creator<TormeRoLineDataSet>() {
        public TormeRoLineDataSet createFromParcel(Parcel in) {
            return new TormeRoLineDataSet(in);
        }

        public TormeRoLineDataSet[] newArray(int size) {

            return new TormeRoLineDataSet[size];
        }
    };
}
