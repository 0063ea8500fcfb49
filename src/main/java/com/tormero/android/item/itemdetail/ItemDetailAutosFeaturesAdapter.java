/*
 * Shows a list of feature strings in a RecyclerView, one row per string, each row inflated from
 * item_detail_autos_feature with the string set into its autos_feature TextView. The adapter keeps
 * its own copy of the strings, which setFeatureList replaces wholesale.
 */
package com.tormero.android.item.itemdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailAutosFeaturesAdapter extends RecyclerView.Adapter<ItemDetailAutosFeaturesAdapter.ItemDetailAutosFeaturesViewHolder> {

  private List<String> featuresList;

  /**
   * Copies the caller's list, so later changes to it do not reach the adapter. A null list throws
   * from the ArrayList constructor, and an empty one gives zero rows.
   */
  public ItemDetailAutosFeaturesAdapter(List<String> passFeatures) {
    featuresList = new ArrayList<>(passFeatures);
  }

  @Override
  public ItemDetailAutosFeaturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_autos_feature, parent, false);
    return new ItemDetailAutosFeaturesViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ItemDetailAutosFeaturesViewHolder holder, int position) {
    holder.bindFeature(featuresList.get(position));
  }

  @Override
  public int getItemCount() {
    return featuresList.size();
  }

  /**
   * Clears and refills the private copy, then notifies a full data change so every visible row
   * rebinds. An empty newList leaves zero rows.
   */
  public void setFeatureList(List<String> newList) {
    featuresList.clear();
    featuresList.addAll(newList);
    notifyDataSetChanged();
  }

  public class ItemDetailAutosFeaturesViewHolder extends RecyclerView.ViewHolder {
    TextView featureText;

    private ItemDetailAutosFeaturesViewHolder(View view) {
      super(view);
      featureText = view.findViewById(R.id.autos_feature);
    }

    private void bindFeature(String feature) {
      featureText.setText(feature);
    }
  }
}
