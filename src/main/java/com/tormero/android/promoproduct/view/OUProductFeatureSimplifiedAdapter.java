/*
 * Shows an array of feature entries as rows, inflating the available or the unavailable row layout
 * for each entry and binding only its description text. A null array means zero rows.
 * setPromoFeatureList replaces the array and refreshes the whole list. The inflater is created
 * from the first parent's context and reused after that.
 */
package com.tormero.android.promoproduct.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.itempromo.dto.PromoFeatureList;

public class OUProductFeatureSimplifiedAdapter extends RecyclerView.Adapter {

    private PromoFeatureList[] featureList;

    private int UNAVAILABLE_TYPE = 0;
    private int AVAILABLE_TYPE = 1;
    private LayoutInflater layoutInflater = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        View v;
        if (viewType == AVAILABLE_TYPE) {
            v = layoutInflater.inflate(R.layout.row_promo_available_feature, parent, false);

        } else {
            v = layoutInflater.inflate(R.layout.row_promo_unavailable_feature, parent, false);

        }
        return new OUProductFeatureSimplifiedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((OUProductFeatureSimplifiedViewHolder) holder)
                .bind(featureList[position].getDescription());

    }

    @Override
    public int getItemCount() {
        return featureList == null ? 0 : featureList.length;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks for view types only below getItemCount, so the array is non-null
        // whenever this runs.
        return featureList[position].isAvailable() ? AVAILABLE_TYPE : UNAVAILABLE_TYPE;
    }

    public void setPromoFeatureList(PromoFeatureList[] features) {
        featureList = features;
        notifyDataSetChanged();
    }
}
