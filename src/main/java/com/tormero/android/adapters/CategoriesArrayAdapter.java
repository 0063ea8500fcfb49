/*
 * Spinner adapter for a Category array that builds a new TextView on every call, ignoring
 * convertView, and shows each category's name. The closed view uses 18sp text, while drop-down
 * rows use 22sp text with padding and spinner_background.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.Category;

public class CategoriesArrayAdapter extends ArrayAdapter<Category> {

    public CategoriesArrayAdapter(Context context, int textViewResourceId, Category[] objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView v = new TextView(getContext());
        v.setTextColor(getContext().getResources().getColor(R.color.dark_grey_text));
        v.setTextSize(18);
        // Out-of-range positions and null entries show blank text instead of a name.
        if (position < getCount() && getItem(position) != null) {
            v.setText(getItem(position).getName());
        }
        else {
            v.setText("");
        }
        return v;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView v = new TextView(getContext());
        // The dark grey colour is set on each new view, since no view is reused.
        v.setTextColor(getContext().getResources().getColor(R.color.dark_grey_text));
        v.setTextSize(22);
        v.setPadding(20, 10, 20, 10);
        v.setBackgroundResource(R.drawable.spinner_background);
        if (position < getCount() && getItem(position) != null) {
            v.setText(getItem(position).getName());
        }
        else {
            v.setText("");
        }
        return v;
    }

}
