/*
 * Presents Sort entries from ArrayAdapter's own storage in a spinner, showing each entry's long
 * label both in the closed spinner and in its drop-down list. Both views inflate
 * sort_spinner_item, or reuse the recycled view when the spinner passes one in.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.Sort;

import java.util.ArrayList;
import java.util.List;

public class SortSpinnerAdapter extends ArrayAdapter<Sort> {

    private List<Sort> sortList = new ArrayList<>();

    public SortSpinnerAdapter(Context context, int stringArrayResId) {
        super(context, stringArrayResId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sort_spinner_item, parent, false);
        }

        TextView sortText = (TextView) convertView.findViewById(R.id.sort_spinner_item_text);
        // Positions at or beyond getCount() show an empty label instead of calling getItem out of
        // range.
        if (position < getCount()) {
            sortText.setText(getItem(position).getLongLabel());
        } else {
            sortText.setText("");
        }

        // The view handed back is the TextView found inside the layout, not the inflated root.
        return sortText;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sort_spinner_item, parent, false);
        }
        TextView sortText = (TextView) convertView.findViewById(R.id.sort_spinner_item_text);

        // Same bounds rule as in getView.
        if (position < getCount()) {
            sortText.setText(getItem(position).getLongLabel());
        } else {
            sortText.setText("");
        }

        if (position < getCount()) {
            sortText.setText(getItem(position).getLongLabel());
        } else {
            sortText.setText("");
        }

        return sortText;
    }
}
