/*
 * Inline search-alert banner shown in the staggered search grid; it fills in the hooks of
 * BaseSearchAlertViewHolder. It stretches across all grid columns with a margin. Through
 * updateElementText it shows either an enabled-alert message or a set-alert message. It collapses
 * when alerts are unavailable or when the callback asks to hide the inline UI.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.search.adapter.SearchFeedStatusProvider;
import com.tormero.android.views.buttons.TormeRoButton;

public class SearchFeedNotificationViewHolder extends BaseSearchAlertViewHolder {

    /**
     * Banner content view; it is set in instantiateUiElements and must be set before
     * showSearchAlertUI, which reads its layout params.
     */
    private View element;

    public  SearchFeedNotificationViewHolder(final View itemView,
                                             SearchFeedStatusProvider callback) {
        super(itemView, callback);
    }

    @Override
    protected void setFullWidth(View fullWidthView) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Full span makes the banner take a whole row across every column of the staggered grid
        // instead of a single cell.
        layoutParams.setFullSpan(true);
        // The same dimension resource is used for all four margins.
        int dimension = (int) fullWidthView.getContext().getResources().getDimension(R.dimen.margin);
        layoutParams.setMargins(dimension, dimension, dimension, dimension);
        fullWidthView.setLayoutParams(layoutParams);
    }

    @Override
    protected void instantiateUiElements(View itemView) {
        setFullWidth(itemView);
        element = itemView.findViewById(R.id.element);
    }

    @Override
    protected void onSearchAlertUnavailable() {
        showSearchAlertUI(false);
    }

    @Override
    protected void drawEnabledSearchAlertUI() {
        // The callback may suppress the inline banner even when alerts are available; a null
        // callback never hides it.
        if (callback != null && callback.shouldHideSearchAlertsInlineUI()) {
            showSearchAlertUI(false);
            return;
        }
        updateElementText(
                R.drawable.search_alert_icon,
                R.string.search_alerts_enabled_title,
                R.string.search_alerts_enabled_body,
                R.string.stop_alert,
                false
        );
    }

    @Override
    protected void drawDisabledSearchAlertUI() {
        if (callback != null && callback.shouldHideSearchAlertsInlineUI()) {
            showSearchAlertUI(false);
            return;
        }
        updateElementText(
                R.drawable.search_alert_icon,
                R.string.set_search_alert_title,
                R.string.set_search_alert_body,
                R.string.set_alert,
                true
        );
    }

    @Override
    protected void updateElementUi(int gridSpanCount) {
        showSearchAlertUI(true);
    }

    private void showSearchAlertUI(boolean show) {
        ViewGroup.LayoutParams layoutParams = element.getLayoutParams();

        if (show) {
            element.setVisibility(View.VISIBLE);

            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            element.setVisibility(View.GONE);

            // Each branch sets both visibility and size, so showing again after a collapse
            // restores WRAP_CONTENT height and MATCH_PARENT width.
            layoutParams.height = 0;
            layoutParams.width = 0;
        }

        element.setLayoutParams(layoutParams);
    }

    @Override
    protected int getButtonDefaultSize() {
        return TormeRoButton.TYPE_SMALL;
    }

    @Override
    protected String getSearchAlertRemovedEventName() {
        return "SearchAlertActionBannerRemoveAlert";
    }

    @Override
    protected String getSearchAlertSetEventName() {
        return "SearchAlertActionBannerSetAlert";
    }
}
