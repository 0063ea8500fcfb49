/*
 * Lists attribute strings in a RecyclerView, one row per entry, using the
 * item_detail_fundamental_attribute layout and its fundamental TextView. Rows come from a private
 * copy of the strings, set at construction and swapped by setFundamentalList.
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

public class ItemDetailAutosFundamentalAdapter
    extends RecyclerView.Adapter<ItemDetailAutosFundamentalAdapter.ItemDetailAutosFundamentalViewHolder> {

  private List<String> fundamentalList;

  /**
   * Copies the given list so the caller can keep changing its own. A null argument makes the
   * ArrayList constructor throw.
   */
  public ItemDetailAutosFundamentalAdapter(List<String> passFundamentals) {
    fundamentalList = new ArrayList<>(passFundamentals);
  }

  @Override
  public ItemDetailAutosFundamentalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_fundamental_attribute, parent, false);
    return new ItemDetailAutosFundamentalViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ItemDetailAutosFundamentalViewHolder holder, int position) {
    // position indexes the private list directly, so this relies on getItemCount and
    // notifyDataSetChanged keeping RecyclerView in step with that list.
    holder.bindFundamental(fundamentalList.get(position));
  }

  @Override
  public int getItemCount() {
    return fundamentalList.size();
  }

  /**
   * Overwrites the rows in place and calls notifyDataSetChanged, which rebinds all rows rather
   * than reporting single insertions or removals.
   */
  public void setFundamentalList(List<String> newList) {
    fundamentalList.clear();
    fundamentalList.addAll(newList);
    notifyDataSetChanged();
  }

  public class ItemDetailAutosFundamentalViewHolder extends RecyclerView.ViewHolder {

    TextView fundamentalText;

    private ItemDetailAutosFundamentalViewHolder(View view) {
      super(view);
      fundamentalText = view.findViewById(R.id.fundamental);
    }

    private void bindFundamental(String fundamental) {
      fundamentalText.setText(fundamental);
    }
  }
}
