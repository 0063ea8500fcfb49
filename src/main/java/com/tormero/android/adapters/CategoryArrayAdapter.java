/*
 * Adapter for Category lists. List rows are inflated from category_list_item_row and reused
 * through a ViewHolder kept in the row tag. Drop-down rows are plain styled TextViews that
 * collapse to one pixel when their item is null. getItem returns null for positions above the
 * count, and both view methods show no name for a null Category.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.Category;

public class CategoryArrayAdapter extends ArrayAdapter<Category> {

    public CategoryArrayAdapter(Context context, int textViewResourceId, Category[] objects) {
        super(context, textViewResourceId, objects);
    }

    public CategoryArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public Category getItem(int position) {
        if (position <= super.getCount()) {
            return super.getItem(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and its TextView cached in the tag; a recycled row reuses the
        // cached holder, so findViewById runs once per row.
        if (row == null) {

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            row = inflater.inflate(R.layout.category_list_item_row, parent, false);

            holder = new ViewHolder();
            holder.categoryRowView = (TextView) row.findViewById(R.id.category_list_row_text);

            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }

        Category category = getItem(position);

        if (category != null) {
            holder.categoryRowView.setText(category.getName());
        }

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        TextView v;

        // A recycled view is reused as is; only new views get the styling and the layout params
        // that the height change below relies on.
        if (convertView != null) {
            v = (TextView) convertView;
        } else {
            v = new TextView(getContext());
            v.setTextColor(getContext().getResources().getColor(R.color.dark_grey_text));
            v.setTextSize(22);
            v.setPadding(20, 10, 20, 10);
            v.setBackgroundResource(R.drawable.spinner_background);
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
        }

        Category category = getItem(position);

        if (category != null) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }

        v.setText((category != null) ? category.getName() : "");

        if (category == null) {
            // For a null item, set the height of the list item to 1 so that it is essentially hidden
            int heightPixels = 1;
            v.getLayoutParams().height = heightPixels;
        } else {
            // Restores the normal height in case this recycled view was collapsed for a null item
            // earlier.
            v.getLayoutParams().height = AbsListView.LayoutParams.WRAP_CONTENT;
        }

        return v;
    }

    /**
     * Caches a row's TextView in the row tag.
     */
    static class ViewHolder {
        TextView categoryRowView;
    }

}
