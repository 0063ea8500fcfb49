/*
 * Shows search alerts in a RecyclerView, one row per alert with its query text, a filter summary
 * and a disable control. Clicking disable passes that row's alert to the displayer. setAlerts
 * replaces the list contents in place and redraws every row.
 */
package com.tormero.android.searchalerts.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.searchalerts.SearchAlertsLoggingHelper;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsContract;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsDisplayer;
import com.tormero.android.searchalerts.service.dto.SearchAlert;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;

import java.util.List;
import java.util.Map;

public class ManageSearchAlertsAdapter extends RecyclerView.Adapter<ManageSearchAlertsAdapter.ViewHolder> {
    private ManageSearchAlertsContract.Displayer displayer;
    /**
     * Held by reference and modified in place by setAlerts, so the list passed in must support
     * clear and addAll.
     */
    private List<SearchAlert> alerts;
    private ResourceProvider resourceProvider;

    public ManageSearchAlertsAdapter(ManageSearchAlertsDisplayer displayer, List<SearchAlert> alerts, ResourceProvider resourceProvider) {
        this.alerts = alerts;
        this.displayer = displayer;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_manage_search_alerts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchAlert alert = alerts.get(position);
        // A null entry is logged, and its row keeps whatever text was last bound to this holder.
        if (alert != null) {
            holder.searchTerm.setText(alert.getQuery());
            holder.filters.setText(getFiltersText(alert));
            // A new listener is set on every bind, so a recycled holder disables the alert now at
            // this position rather than an earlier one.
            holder.disable.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    displayer.onDisableSearchAlertClicked(alert);
                }
            });
        } else {
            SearchAlertsLoggingHelper.logNullSearchAlertError(this.getClass());
        }
    }

    private String getFiltersText(SearchAlert alert) {
        StringBuilder filtersTextBuilder = new StringBuilder();
        Map<String, String> filters = alert.getFilters();
        boolean isFirstFilter = true;

        // Null or empty filters show the no_filters string instead of a blank line.
        if (filters == null || filters.isEmpty()) {
            return resourceProvider.getString(R.string.no_filters);
        }

        // The first value is appended as is and each later one through the listed_item format. For
        // example, values "Used" then "Red" give "Used" followed by listed_item formatted with
        // "Red". Order follows the map's value iteration, and keys are ignored.
        for (String filter : filters.values()) {
            if (!isFirstFilter) {
                filtersTextBuilder.append(resourceProvider.getString(R.string.listed_item, filter));
            } else {
                isFirstFilter = false;
                filtersTextBuilder.append(filter);
            }
        }

        return filtersTextBuilder.toString();
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too; their rows bind nothing.
        return alerts.size();
    }

    public void setAlerts(List<SearchAlert> alerts) {
        this.alerts.clear();
        this.alerts.addAll(alerts);
        // Full refresh; no per-item change notifications are computed.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView searchTerm;
        TextView filters;
        TextView disable;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            searchTerm = (TextView) view.findViewById(R.id.search_term);
            filters = (TextView) view.findViewById(R.id.filters);
            // The disable control is the view with id remove.
            disable = (TextView) view.findViewById(R.id.remove);
        }
    }
}
