/*
 * Shows a vehicle's features as a RecyclerView list. setData flattens one response into rows: a
 * header with the title and a bulleted fundamentals text, then, for each option category, a
 * subheader followed by one row per option. Each row's getType returns a layout resource id, and
 * getItemViewType passes that id to onCreateViewHolder as the view type, so one id picks both the
 * inflated layout and the holder class. Until setData is first called the list is empty and the
 * adapter reports a single loading row. Tapping an option row flips that option's selected flag in
 * the shared list, updates its check mark and reports the option key to the delegate if one is
 * set.
 */
package com.tormero.android.postflow.adapters;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.VehicleFeaturesResponse;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.LoadingStateViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.List;

public class VehicleFeaturesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Row count reported while results is empty, so exactly one loading row is shown.
     */
    private static final int LOADING_STATE_ITEM_COUNT = 1;
    /**
     * Flattened rows in display order. getItemViewType, onBindViewHolder and the click handler all
     * read this list, and the click handler changes the selected flag of its entries in place.
     */
    private List<Result> results = new ArrayList<>();
    private FeatureClickedDelegate featureClickedDelegate;

    public VehicleFeaturesAdapter() {
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id produced by getItemViewType. Each case inflates
        // that layout without attaching it to the parent, because RecyclerView attaches it, and
        // wraps it in the matching holder.
        View vehicleTrimView;
        switch (viewType) {
            case R.layout.listitem_autos_fundamentals_header:
                vehicleTrimView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.listitem_autos_fundamentals_header, parent, false);
                return new VehicleFundamentalsViewHolder(vehicleTrimView);
            case R.layout.listitem_autos_sub_header:
                vehicleTrimView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.listitem_autos_sub_header, parent, false);
                return new VehicleFeaturesSubheaderViewHolder(vehicleTrimView);
            case R.layout.listitem_autos_info_element:
                vehicleTrimView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.listitem_autos_info_element, parent, false);
                return new VehicleFeatureViewHolder(vehicleTrimView);
            case R.layout.loading_state:
                vehicleTrimView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.loading_state, parent, false);
                return new LoadingStateViewHolder(vehicleTrimView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // With no results the only row is the loading row, so it is bound with null instead of
        // indexing the empty list.
        if (results.isEmpty()) {
            holder.bind(holder, null);
        } else {
            holder.bind(holder, results.get(position));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Matches getItemCount: an empty list means the single position 0 uses the loading layout.
        if (results.isEmpty()) {
            return R.layout.loading_state;
        }
        // Each result names its own layout; for example, an option row returns
        // listitem_autos_info_element, which onCreateViewHolder maps to VehicleFeatureViewHolder.
        return results.get(position).getType();
    }

    @Override
    public int getItemCount() {
        if (results.isEmpty()) {
            return LOADING_STATE_ITEM_COUNT;
        }
        return results.size();
    }

    public void setFeatureClickedDelegate(FeatureClickedDelegate featureClickedDelegate) {
        this.featureClickedDelegate = featureClickedDelegate;
    }

    /**
     * Replaces every row. The title and features, the category list and each category's options
     * are iterated without null checks. Example: two categories with three options and one option
     * give 1 + (1 + 3) + (1 + 1) = 7 rows.
     */
    public void setData(VehicleFeaturesResponse.VehicleFeaturesData data) {
        results.clear();

        results.add(new VehicleFundamentalsResult(data.title, data.features));

        for (VehicleFeaturesResponse.VehicleFeaturesData.OptionCategory category : data.optionCategories) {
            results.add(new VehicleFeaturesSubheader(category.label));
            for (VehicleFeaturesResponse.VehicleFeaturesData.OptionCategory.Option option : category.options) {
                results.add(new VehicleFeatureResult(option));
            }
        }

        // A full refresh, because the whole list was rebuilt and no per-item change can be
        // described.
        notifyDataSetChanged();
    }

    /**
     * Receives the key of an option each time its row is tapped, whether the tap selects or
     * deselects it.
     */
    public interface FeatureClickedDelegate {
        void featureClicked(String featureKey);
    }

    /**
     * Declared as an inner class so that the click listener can reach the adapter's delegate and
     * notifyDataSetChanged.
     */
    public class VehicleFeatureViewHolder extends BaseViewHolder<VehicleFeatureResult> {
        private TextView text;
        private ImageView checkMark;
        /**
         * The result bound most recently; the click listener acts on this, so after recycling a
         * tap affects the newly bound option.
         */
        private VehicleFeatureResult feature;

        VehicleFeatureViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            checkMark = itemView.findViewById(R.id.check_mark);
            itemView.setOnClickListener(v -> {
                // Toggling changes the result object stored in results, so the choice survives
                // rebinding and scrolling.
                feature.selected = !feature.selected;
                checkMark.setVisibility(feature.selected ? View.VISIBLE : View.GONE);
                if (featureClickedDelegate != null) {
                    featureClickedDelegate.featureClicked(feature.key);
                }
                // Rebinds every row. The new state is already stored on the result, so the rebind
                // shows the same check mark that was just set.
                notifyDataSetChanged();
            });
        }

        @Override
        public void bind(BaseViewHolder holder, VehicleFeatureResult feature) {
            this.feature = feature;
            text.setText(feature.label);
            checkMark.setVisibility(feature.selected ? View.VISIBLE : View.GONE);
        }
    }

    private static class VehicleFeaturesSubheaderViewHolder extends BaseViewHolder<VehicleFeaturesSubheader> {
        private TextView text;

        VehicleFeaturesSubheaderViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
        }

        @Override
        public void bind(BaseViewHolder holder, VehicleFeaturesSubheader subheader) {
            text.setText(subheader.title);
        }
    }

    private static class VehicleFundamentalsViewHolder extends BaseViewHolder<VehicleFundamentalsResult> {
        private TextView title;
        private TextView fundamentals;

        public VehicleFundamentalsViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            fundamentals = view.findViewById(R.id.fundamentals);
        }

        @Override
        public void bind(BaseViewHolder holder, VehicleFundamentalsResult result) {
            title.setText(result.displayName);
            fundamentals.setText(result.fundamentalsDisplayString);
        }
    }

    /**
     * Builds the bulleted fundamentals text once, at construction, so bind only assigns
     * precomputed text.
     */
    private static class VehicleFundamentalsResult extends Result {

        private final String displayName;
        private final CharSequence fundamentalsDisplayString;

        public VehicleFundamentalsResult(String displayName, String[] fundamentals) {
            this.displayName = displayName;

            // isFirst puts a newline between entries but not before the first. For example, {"A",
            // "B"} becomes "A\nB", with each line carrying its own bullet; an empty array gives an
            // empty text.
            boolean isFirst = true;
            SpannableStringBuilder fundamentalDisplayStringBuilder = new SpannableStringBuilder();
            for (String fundamental : fundamentals) {
                if (!isFirst) {
                    fundamentalDisplayStringBuilder.append("\n");
                } else {
                    isFirst = false;
                }
                SpannableString bulletedFundamental = new SpannableString(fundamental);
                // Bullet with a 2-pixel gap before the text, drawn in black.
                BulletSpan bulletSpan = new BulletSpan(2, Color.BLACK);
                // The span covers only this entry. Its end is exclusive, so the newline appended
                // before the next entry does not extend the bullet.
                bulletedFundamental.setSpan(bulletSpan, 0, bulletedFundamental.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                fundamentalDisplayStringBuilder.append(bulletedFundamental);
            }
            fundamentalsDisplayString = fundamentalDisplayStringBuilder;
        }

        @Override
        public int getType() {
            return R.layout.listitem_autos_fundamentals_header;
        }
    }

    /**
     * Copies the option's key, label and selected flag; after that, selected changes only through
     * row taps.
     */
    private static class VehicleFeatureResult extends Result {

        private String key;
        private String label;
        private boolean selected;

        public VehicleFeatureResult(VehicleFeaturesResponse.VehicleFeaturesData.OptionCategory.Option option) {
            this.key = option.key;
            this.label = option.label;
            this.selected = option.selected;
        }

        @Override
        public int getType() {
            return R.layout.listitem_autos_info_element;
        }
    }

    /**
     * Row for a category label, shown with the sub-header layout.
     */
    private static class VehicleFeaturesSubheader extends Result {

        private String title;

        public VehicleFeaturesSubheader(String title) {
            this.title = title;
        }

        @Override
        public int getType() {
            return R.layout.listitem_autos_sub_header;
        }
    }
}
