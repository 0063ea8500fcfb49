/*
 * Supplies RecyclerView rows from the results wrapper, using each result's getType value both as
 * the view type and as the layout resource to inflate. Results typed perf_dash_empty become
 * EmptyOrErrorViewHolder rows. Any other type becomes a PerformanceResultViewHolder row, whose
 * promo timer is then passed to the promo helper. The adapter keeps no copy of the results, so
 * every count and bind reads the wrapper as it is at that moment.
 */
package com.tormero.android.performancedashboard.displayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.performancedashboard.PerformanceDashboardContract;
import com.tormero.android.performancedashboard.pojo.EmptyOrErrorResult;
import com.tormero.android.performancedashboard.pojo.PerformanceResult;
import com.squareup.picasso.Picasso;

public class PerformanceResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    PerformanceDashboardContract.ResultsWrapper resultsWrapper;
    private Picasso picassoInstance;
    private ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;

    public PerformanceResultAdapter(Context context, PerformanceDashboardContract.ResultsWrapper resultsWrapper,
                                    Picasso picassoInstance, ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {

        this.context = context;
        this.resultsWrapper = resultsWrapper;
        this.picassoInstance = picassoInstance;
        this.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout id, so both branches inflate the same value; only the
        // holder class differs.
        if (viewType == R.layout.perf_dash_empty) {
            View view = LayoutInflater.from(context).inflate(viewType, parent, false);
            return new EmptyOrErrorViewHolder(view);

        } else { //normal item
            View view = LayoutInflater.from(context).inflate(viewType, parent, false);
            return new PerformanceResultViewHolder(view, picassoInstance);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Branches on the same getType that chose the holder in onCreateViewHolder, so each cast
        // below matches the holder built for this position. A result of any other type must also
        // be a PerformanceResult for the cast two lines down to succeed.
        if (resultsWrapper.getResult(position).getType() != R.layout.perf_dash_empty) {
            PerformanceResultViewHolder performanceHolder = (PerformanceResultViewHolder) holder;
            PerformanceResult result = (PerformanceResult) resultsWrapper.getResult(position);

            performanceHolder.bind(result);
            // The holder's displayer also serves as the promo timer view, which the helper fills
            // from this result's purchased promos and item state.
            itemPromoLogicDisplayHelper.showPromoTimerIfAllowed(
                    result.getPurchasedPromos(),
                    result.getItemState(),
                    performanceHolder.getPromoTimerDisplay());
        } else {
            EmptyOrErrorViewHolder emptyHolder = (EmptyOrErrorViewHolder) holder;
            EmptyOrErrorResult result = (EmptyOrErrorResult) resultsWrapper.getResult(position);
            emptyHolder.bind(result);
        }
    }

    @Override
    public int getItemCount() {
        return resultsWrapper.resultsSize();
    }

    @Override
    public int getItemViewType(int position) {
        return resultsWrapper.getResult(position).getType();
    }
}
