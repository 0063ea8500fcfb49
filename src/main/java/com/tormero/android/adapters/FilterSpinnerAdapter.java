/*
 * Shows FilterOption entries in a Spinner by inflating the spinner_view layout and putting each
 * option's long label into its filter_option_text_view TextView. The closed view and the drop-down
 * rows are built the same way. Positions at or past getCount get empty text instead of an item
 * lookup.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.FilterOption;

import java.util.List;

/**
 * Adapter for filter selections
 */
public class FilterSpinnerAdapter extends ArrayAdapter<FilterOption> {

    public FilterSpinnerAdapter(Context context, int resource, List<FilterOption> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated against the parent for its layout params but not attached,
            // which the adapter contract requires since the Spinner adds the returned view itself.
            convertView = inflater.inflate(R.layout.spinner_view, parent, false);

        }
        TextView text = (TextView) convertView.findViewById(R.id.filter_option_text_view);
        // This guard means a position outside the list yields a blank label rather than an index
        // error from getItem.
        if (position < getCount()) {
            FilterOption filterOption = getItem(position);
            text.setText(filterOption.getLongLabel());
        } else {
            text.setText("");
        }

        return text;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_view, parent, false);

        }
        // Unlike the closed view, every drop-down row is given the same long label here, with no
        // separate drop-down styling.
        TextView text = (TextView) convertView.findViewById(R.id.filter_option_text_view);
        if (position < getCount()) {
            FilterOption filterOption = getItem(position);
            text.setText(filterOption.getLongLabel());
        } else {
            text.setText("");
        }
        if (position < getCount()) {
            FilterOption filterOption = getItem(position);
            text.setText(filterOption.getLongLabel());
        } else {
            text.setText("");
        }

        return text;
    }
}
