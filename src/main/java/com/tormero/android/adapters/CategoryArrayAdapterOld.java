/*
 * A Spinner adapter whose position 0 is an extra placeholder slot that holds no Category. getCount
 * adds one slot and getItem shifts every other position down by one, so the real categories fill
 * positions 1 and up. Both view methods go through getItem and treat a null result as the
 * placeholder. The closed spinner shows a title string for that slot, while the drop-down list
 * collapses it to a 1-pixel, hidden row.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.Category;

/**
 * Adapts Category objects into TextViews for presentation in a Spinner.
 */
@Deprecated
public class CategoryArrayAdapterOld extends ArrayAdapter<Category> {

    public static final int HIDDEN_PLACEHOLDER_POSITION = 0;

    public CategoryArrayAdapterOld(Context context, int resource, Category[] objects) {
        super(context, resource, objects);
    }

    public CategoryArrayAdapterOld(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public Category getItem(int position) {
        // With 3 categories getCount returns 4: position 0 gives null, positions 1 to 3 map to
        // backing indices 0 to 2, and position 4 or more gives null.
        if (position == HIDDEN_PLACEHOLDER_POSITION || position > super.getCount()) {
            return null;
        } else {
            return super.getItem(position - 1);
        }
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so the colour and size styling is applied only when
        // a new TextView is made.
        TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());

        if (convertView == null) {
            view.setTextColor(getContext().getResources().getColor(R.color.black));
            view.setTextSize(18);
        }

        Category category = getItem(position);

        String title = category != null ? category.getName() :
                getContext().getString(R.string.activity_listcategory_title);

        view.setText(title);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());

        if (convertView == null) {
            view.setTextColor(getContext().getResources().getColor(R.color.black));
            view.setTextSize(22);
            view.setPadding(20, 10, 20, 10);
            view.setBackgroundResource(R.drawable.list_selector);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
        }

        Category category = getItem(position);

        // The placeholder row is hidden and its height forced to 1, so the user cannot pick it.
        // Real rows reset the height to WRAP_CONTENT because a recycled view may have been shrunk
        // earlier.
        view.setVisibility(category != null ? View.VISIBLE : View.GONE);
        view.setText(category != null ? category.getName() : "");
        if (category == null) {
            view.getLayoutParams().height = 1;
        } else {
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return view;
    }
}
