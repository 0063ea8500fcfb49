/*
 * Shows a dialog list for a filter option that uses a single query parameter, picking multi-select
 * or single-select behaviour from the option's type string. The multi-select path uses a checkable
 * adapter that reports each change to the base class's dataModel, and it shows a clear button. Any
 * other type uses a single-select adapter that applies the chosen value and closes the dialog. The
 * option is read from saved state or arguments before the layout is built. setXLocation places the
 * list horizontally near the anchor view while keeping it on screen.
 */
package com.tormero.android.sortfilter.list;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.search.service.dto.filter.SingleQueryParamFeedOption;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.DeveloperUtil;

import java.util.HashMap;
import java.util.Map;

public class ListFilterFragment extends BaseSortAndFilterFragment {

    private RecyclerView recyclerView;
    private SingleQueryParamFeedOption feedOption;
    private int initialRecyclerWidth;

    private View clearButton;
    private View clearButtonLayout;

    public static ListFilterFragment getInstance(FeedOption options) {
        // Only SingleQueryParamFeedOption is accepted, because loadExtras casts the stored
        // parcelable to that type.
        DeveloperUtil.Assert(options instanceof SingleQueryParamFeedOption, "ListFilterFragment FeedOption must be SingleQueryParamFeedOption");
        ListFilterFragment fragment = new ListFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable("feedOption", options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isFormValid() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The extras must load first, because the type check and both adapters below read
        // feedOption.
        loadExtras(savedInstanceState);

        View root = initializeRootLayout(inflater, container, R.layout.fragment_multiselect_filter_list);

        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        clearButtonLayout = root.findViewById(R.id.clear_button_layout);
        // This width sets the list's minimum width and also drives the horizontal placement in
        // setXLocation.
        initialRecyclerWidth = getResources().getDimensionPixelSize(R.dimen.filter_recyclerview_width);
        clearButton = root.findViewById(R.id.clear);

        // Any type other than "multi_select", including null, takes the single-select branch.
        if ("multi_select".equals(feedOption.getType())) {
            final MultiSelectFilterAdapter adapter = new MultiSelectFilterAdapter(getActivity());
            // Forwards adapter changes straight to dataModel without dismissing, so several values
            // can be toggled in one visit.
            SearchFilterOptionsListener searchFilterOptionsListener = new SearchFilterOptionsListener() {
                @Override
                public void applyFilter(Map<String, String> queryParams) {
                    dataModel.applyFilter(queryParams);
                }

                @Override
                public void removeFilter(String queryParamName) {
                    dataModel.removeFilter(queryParamName);
                }
            };
            adapter.setData(feedOption, searchFilterOptionsListener);
            recyclerView.setAdapter(adapter);
            showClearButtonLayout(adapter);
        } else {
            final SingleSelectFilterAdapter adapter = new SingleSelectFilterAdapter(getActivity(), new SingleFilterSelectionListener() {
                @Override
                public void onNewOptionSelected(SingleSelectListFilterOption listFilterOption) {
                    // A new single-select choice replaces the filter with one key mapped to the
                    // chosen value, then closes the dialog.
                    Map<String, String> filterQuery = new HashMap<>();
                    filterQuery.put(feedOption.getQueryParamKey(), listFilterOption.getFeedOptionValue().getValue());
                    dataModel.applyFilter(filterQuery);
                    dismiss();
                }

                @Override
                public void onSameOptionSelected() {
                    dismiss();
                }
            });
            adapter.setData(feedOption.getOptions());
            recyclerView.setAdapter(adapter);
            hideClearButtonLayout();
        }
        recyclerView.setMinimumWidth(initialRecyclerWidth);

        return root;
    }

    private void loadExtras(Bundle savedInstanceState) {
        BundleWrapper bundleWrapper;
        if (savedInstanceState != null) {
            bundleWrapper = new BundleWrapper(savedInstanceState);
        } else {
            bundleWrapper = new BundleWrapper(getArguments());
        }
        // Saved state takes precedence, so a recreated fragment keeps the option that
        // onSaveInstanceState stored under the same key.
        feedOption = (SingleQueryParamFeedOption) bundleWrapper.getParcelable("feedOption");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        BundleWrapper bundleWrapper = new BundleWrapper(outState);
        bundleWrapper.put("feedOption", feedOption);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void reset() {
        //no-op
    }

    @Override
    protected void setXLocation(Window window) {
        View layout = window.findViewById(R.id.item_list_holder);
        if (layout != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();

            // The bound is the whole display width, not the window width.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int anchorLeftX = anchor.getLeft();
            int anchorRightX = anchor.getRight();

            int left;

            // If the list fits to the right of the anchor's left edge, it starts there, clamped so
            // its right end stays on screen. Otherwise its right edge lines up with the anchor's
            // right edge, clamped at 0. Example with screen width 1080 and list width 400: an
            // anchor left of 500 gives 580 > 400, so left is 500; an anchor at 800..1000 gives
            // 280, so left is 600.
            if (screenWidth - anchorLeftX > initialRecyclerWidth) {
                // Anchor top left
                left = Math.min(anchorLeftX, screenWidth - initialRecyclerWidth);
            } else {
                // Anchor top right
                left = Math.max(0, anchorRightX - initialRecyclerWidth);
            }

            layoutParams.setMargins(left, 0, 0, 0);
            layout.setLayoutParams(layoutParams);
        }
    }

    private void showClearButtonLayout(final MultiSelectFilterAdapter adapter) {
        clearButtonLayout.setVisibility(View.VISIBLE);
        // The clear button empties the adapter's selections, and the adapter then removes the
        // filter.
        clearButton.setOnClickListener(v -> adapter.clearFilters());
    }

    private void hideClearButtonLayout() {
        clearButtonLayout.setVisibility(View.GONE);
        clearButton.setOnClickListener(null);
    }

}
