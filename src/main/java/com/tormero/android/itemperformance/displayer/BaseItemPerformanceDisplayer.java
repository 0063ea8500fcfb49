/*
 * Binds one item's performance data into a card view. The constructor looks up the child views
 * once, bindGraph fills the title, subtitle, summary, thumbnail and line chart from a
 * PerformanceResult, and the promo-timer callbacks set a single days-left label. init is the
 * contract entry point, while the label methods are called separately by a promo display helper.
 */
package com.tormero.android.itemperformance.displayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.tormero.R;
import com.tormero.android.itemperformance.ItemPerformanceContract;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.performancedashboard.displayer.TormeRoLineChart;
import com.tormero.android.performancedashboard.pojo.PerformanceResult;
import com.tormero.android.utils.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

public class BaseItemPerformanceDisplayer implements ItemPerformanceContract.Displayer, ItemPromoLogicDisplayHelper
    .PromoTimerDisplay
{

    /**
     * Root view: every other view field is looked up inside it, so the layout must contain all six
     * ids or those fields stay null.
     */
    private View container;
    private TextView itemTitle;
    private TextView itemSubtitle;
    private TextView daysLeft;
    private TextView summary;
    private ImageView itemImage;
    private Picasso picassoInstance;
    private RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform();
    private TormeRoLineChart lineChart;

    public BaseItemPerformanceDisplayer(View container, Picasso picassoInstance) {
        this.picassoInstance = picassoInstance;
        this.container = container;
        itemImage = this.container.findViewById(R.id.item_image);
        itemTitle = this.container.findViewById(R.id.item_title);
        itemSubtitle = this.container.findViewById(R.id.item_subtitle);
        daysLeft = this.container.findViewById(R.id.days_left);
        lineChart = this.container.findViewById(R.id.chart);
        summary = this.container.findViewById(R.id.chart_summary);
    }

    @Override
    public void init(PerformanceResult performanceResult, ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {
        bindGraph(performanceResult);
    }

    public void bindGraph(PerformanceResult result) {
        itemTitle.setText(result.getTitle());
        itemSubtitle.setText(result.getSubtitle());
        summary.setVisibility(View.VISIBLE);
        summary.setText(result.getChartSummary());

        // Without an image or a URI no load starts, and the image view keeps whatever it showed
        // before.
        if (result.getImage() != null && result.getImage().getUri() != null) {
            picassoInstance.load(result.getImage().getUri())
                    .fit()
                    .centerCrop()
                    .transform(roundedCornersTransform)
                    .into(itemImage);
        }

        // The chart data is rebuilt from the result's lines on each bind, and invalidate forces a
        // redraw with it.
        LineData lineData = new LineData(result.getLines());
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    @Override
    public void showPromotedLabelAsActiveWithTimeLeft(String primaryDisplayText, String secondaryDisplayText) {
        // Only the primary text is shown; the secondary text is not displayed by this label.
        daysLeft.setText(primaryDisplayText);
        daysLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromotedLabelAsInactive(String secondaryText) {
        daysLeft.setText(R.string.sold);
        daysLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromotedLayout() {
        // INVISIBLE keeps the label's space in the layout, so the views around it do not shift.
        daysLeft.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPromotedLabelAsExpired(String secondaryDisplayText) {
        daysLeft.setText(R.string.expired);
        daysLeft.setVisibility(View.VISIBLE);
    }
}
