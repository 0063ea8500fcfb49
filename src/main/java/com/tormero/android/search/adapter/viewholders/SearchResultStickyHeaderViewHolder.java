/*
 * Binds a sticky section header with a label, an optional subtitle, an optional help icon, and
 * either an action button or a location button. The holder is reused for different headers, so
 * each bind sets the visibility of every optional part again from the StickyHeaderSearchResult.
 * Clicks go to the SearchGridListener given at construction. Handlers are recreated on each bind
 * so they capture the header currently shown.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.results.StickyHeaderSearchResult;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.tormero.android.views.buttons.TormeRoFlatButton;

public class SearchResultStickyHeaderViewHolder extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> {

    private SearchGridListener listener;
    private TextView label;
    private TextView subtitle;
    private ImageView helpIcon;
    private TormeRoButton actionButton;
    private TormeRoFlatButton locationButton;
    /**
     * Layout resource this holder was built with, kept so callers can read it back through
     * getLayoutResId.
     */
    private int layoutResId;

    public SearchResultStickyHeaderViewHolder(View itemView, int layoutResId,
                                              SearchGridListener listener) {
        super(itemView);
        this.layoutResId = layoutResId;
        setLayoutParams(itemView, true, true);
        this.listener = listener;
        label = (TextView) itemView.findViewById(R.id.search_header_label);
        subtitle = (TextView) itemView.findViewById(R.id.search_header_subtitle);
        helpIcon = (ImageView) itemView.findViewById(R.id.search_header_help);
        actionButton = (TormeRoButton) itemView.findViewById(R.id.search_header_action_button);
        locationButton = (TormeRoFlatButton) itemView.findViewById(R.id.search_header_location_action_button);
    }


    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        super.bind(wrapper);
        // The value must be a StickyHeaderSearchResult. It is final so the click handlers created
        // below can capture it.
        final StickyHeaderSearchResult headerResult = (StickyHeaderSearchResult) wrapper.getValue();
        label.setText(headerResult.getLabel());
        // An empty or missing subtitle is removed with GONE, so it takes no space in the header.
        if (StringUtils.isNotEmpty(headerResult.getSubtitle())) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(headerResult.getSubtitle());
        } else {
            subtitle.setVisibility(View.GONE);
        }
        // With no help path the icon is GONE. A listener left from an earlier bind stays attached,
        // but a gone view receives no taps.
        if (headerResult.getHelpActionPath() != null) {
            helpIcon.setVisibility(View.VISIBLE);
            helpIcon.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    listener.carouselHelpIconClicked(headerResult.getHelpActionPath());
                }
            });
        } else {
            helpIcon.setVisibility(View.GONE);
        }
        // The button label and its click target come from the same header, and the handler passes
        // the header label along with the path.
        if (headerResult.getActionButtonPath() != null) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(headerResult.getActionButtonLabel());
            actionButton.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    listener.carouselActionButtonClicked(headerResult.getActionButtonPath(),
                            headerResult.getLabel());
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the header keeps the same
            // shape whether or not an action is offered.
            actionButton.setVisibility(View.INVISIBLE);
        }
        // A location label takes priority over the action button. A header that has both an action
        // path and a location label shows only the location button; the action button is emptied
        // and made invisible here, even though it was set visible just above.
        if (StringUtils.isNotEmpty(headerResult.getLocationPickerLabel())) {
            locationButton.setVisibility(View.VISIBLE);

            // hide the actionButton if the locationButton should show
            actionButton.setText("");
            actionButton.setVisibility(View.INVISIBLE);

            locationButton.setText(headerResult.getLocationPickerLabel());
            locationButton.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    listener.locationActionButtonClicked();
                }
            });
        } else {
            locationButton.setVisibility(View.GONE);
        }
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
