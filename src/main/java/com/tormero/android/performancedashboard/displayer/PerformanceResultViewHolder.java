/*
 * Wraps one performance row in a BaseItemPerformanceDisplayer built on the row view. bind passes
 * the result on to draw its graph. getPromoTimerDisplay returns that same displayer as the promo
 * timer target, so both act on one view tree.
 */
package com.tormero.android.performancedashboard.displayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.itemperformance.displayer.BaseItemPerformanceDisplayer;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.performancedashboard.pojo.PerformanceResult;
import com.squareup.picasso.Picasso;

public class PerformanceResultViewHolder extends RecyclerView.ViewHolder {

    BaseItemPerformanceDisplayer itemPerformanceDisplayer;

    public PerformanceResultViewHolder(View itemView, Picasso picassoInstance) {
        super(itemView);
        itemPerformanceDisplayer = new BaseItemPerformanceDisplayer(itemView, picassoInstance);
    }

    public void bind(PerformanceResult res) {
        itemPerformanceDisplayer.bindGraph(res);
    }

    public ItemPromoLogicDisplayHelper.PromoTimerDisplay getPromoTimerDisplay() {
        return itemPerformanceDisplayer;
    }
}
