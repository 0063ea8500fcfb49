/*
 * Turns a chart response into one list item for the performance dashboard: item metadata plus a
 * list of chart lines for the charting library. The Chart constructor flattens every non-empty
 * segment list of every ChartData into its own line, and addEntriesFromPoint builds that line's
 * points. Instances are rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order.
 */
package com.tormero.android.performancedashboard.pojo;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tormero.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.PurchasedPromos;
import com.tormero.android.performancedashboard.displayer.TormeRoLineDataSet;
import com.tormero.android.performancedashboard.dto.Chart;
import com.tormero.android.performancedashboard.dto.ChartData;
import com.tormero.android.performancedashboard.dto.ChartMetadata;
import com.tormero.android.performancedashboard.dto.Segment;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.viewholders.Result;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PerformanceResult extends Result implements Parcelable {
    String itemId;
    String title;
    String subtitle;
    int itemState;
    String chartSummary;
    Image image;
    /**
     * Starts empty, so a chart with no usable segments, or with a null or empty chartData list,
     * yields zero lines rather than null.
     */
    List<ILineDataSet> lines = new ArrayList<>();
    PurchasedPromos purchasedPromos;

    /**
     * Reads in the order writeToParcel writes: promos, item id, title, subtitle, item state,
     * summary, image, line count, then the lines. Any reordering on one side must be mirrored on
     * the other, or values land in the wrong fields.
     */
    public PerformanceResult(Parcel in) {
        this.purchasedPromos = in.readParcelable(PurchasedPromos.class.getClassLoader());
        this.itemId = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.itemState = in.readInt();
        this.chartSummary = in.readString();
        this.image = in.readParcelable(Image.class.getClassLoader());
        // Line count written before the lines. Each one is read back as an TormeRoLineDataSet.
        int linesSize = in.readInt();
        for(int i=0;i<linesSize;i++) {
            this.lines.add((TormeRoLineDataSet)in.readParcelable(TormeRoLineDataSet.class.getClassLoader()));
        }
    }

    @Override
    public int getType() {
        // The layout id doubles as the adapter view type, so this item is drawn with the graph
        // view holder.
        return R.layout.perfdash_graph_vh;
    }

    public PerformanceResult(Chart chart) {
        this.purchasedPromos = chart.getItemPromoPurchaseData();

        ChartMetadata metadata = chart.getMetadata();
        // With no metadata, the id, texts and image stay null and itemState stays 0.
        if(metadata != null) {
            this.itemId = metadata.getItemId();
            this.title = metadata.getTitle();
            this.subtitle = metadata.getSubtitle();
            this.itemState = metadata.getItemState();
            this.chartSummary = metadata.getChartSummary();
            this.image = metadata.getImage();
        }

        List<ChartData> chartData = chart.getChartData();
        if(chartData != null && !chartData.isEmpty()) {
            for(int i=0;i<chartData.size();i++) {
                ChartData data = chartData.get(i);

                String legendName = data.getLegendName();
                List<List<Segment>> segments = data.getSegments();
                if(segments != null && !segments.isEmpty()) {
                    // Each inner list becomes a separate line with the same legend name and color.
                    // For example, one ChartData with three non-empty segment lists adds three
                    // lines. Null or empty inner lists are skipped.
                    for(List<Segment> segment : segments) {
                        if(segment == null || segment.isEmpty()) {
                            continue;
                        }
                        // Color.parseColor throws IllegalArgumentException for a color string it
                        // cannot parse, which aborts this constructor.
                        TormeRoLineDataSet value = new TormeRoLineDataSet(addEntriesFromPoint(segment), legendName,
                                Color.parseColor(data.getColor()));
                        this.lines.add(value);
                    }
                }
            }
        }
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public String getChartSummary() {
        return chartSummary;
    }

    public void setChartSummary(String chartSummary) {
        this.chartSummary = chartSummary;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public List<ILineDataSet> getLines() {
        return lines;
    }

    /**
     * Every element must be an TormeRoLineDataSet, because writeToParcel casts each line to that
     * type.
     */
    public void setLines(List<ILineDataSet> lines) {
        this.lines = lines;
    }

    public PurchasedPromos getPurchasedPromos() {
        return purchasedPromos;
    }

    public void setPurchasedPromos(PurchasedPromos purchasedPromos) {
        this.purchasedPromos = purchasedPromos;
    }

    /**
     * Converts points to chart entries in input order, with x as the timestamp in epoch
     * milliseconds and y as the value. A timestamp that fails to parse is logged and skipped, so
     * the result can be shorter than the input, or empty.
     */
    private List<Entry> addEntriesFromPoint(List<Segment> dataPoint) {
        List<Entry> values = new ArrayList<>();
        if(dataPoint == null || dataPoint.isEmpty()) {
            return values;
        }
        for(int i=0;i<dataPoint.size();i++) {
            Segment segment = dataPoint.get(i);
            try {
                // Timestamps must include milliseconds and end in a literal Z to match this
                // pattern.
                long time = DateUtils.getMilliSecFromString(segment.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                Entry entry = new Entry(time, segment.getValue());
                values.add(entry);
            } catch (ParseException e) {
                Log.i(PerformanceResult.class.getName(), e.toString());
            }
        }
        return values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.purchasedPromos, flags);
        dest.writeString(this.itemId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.itemState);
        dest.writeString(this.chartSummary);
        dest.writeParcelable(this.image, flags);
        // The Parcel constructor reads this count to know how many lines follow.
        dest.writeInt(this.lines.size());
        for(ILineDataSet line : lines) {
            // A line that is not an TormeRoLineDataSet throws ClassCastException here.
            dest.writeParcelable((TormeRoLineDataSet)line, flags);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android uses this to rebuild instances; newArray only allocates the array.
     */
    public static final Parcelable.Creator<PerformanceResult> CREATOR = new Parcelable.Creator<PerformanceResult>() {
        @Override
        public PerformanceResult createFromParcel(Parcel source) {
            return new PerformanceResult(source);
        }

        @Override
        public PerformanceResult[] newArray(int size) {
            return new PerformanceResult[size];
        }
    };
}
