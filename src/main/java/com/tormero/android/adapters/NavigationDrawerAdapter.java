/*
 * A ListView adapter for the navigation drawer that renders one row per HamburgerHelper.RowData,
 * each with a title and a tinted icon. The row at selectedPosition gets the selected colour and
 * the clicked background, and every other row gets the unselected style. The notifications row
 * also shows a count badge read from NotificationPrefs on each bind. Rows reuse a
 * NavigationDrawerViewHolder stored in the view tag.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.utils.HamburgerHelper;
import com.dalrevo.android.utils.NotificationPrefs;

import java.util.List;

public class NavigationDrawerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Fixed at construction, since this class has no setter. Changing the highlighted row means
     * building a new adapter.
     */
    private int selectedPosition;
    List<HamburgerHelper.RowData> rowDataList;
    NotificationPrefs prefs;

    public NavigationDrawerAdapter(Context context, List<HamburgerHelper.RowData> rowDataList,
                                   int selectedPosition) {
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.rowDataList = rowDataList;
        // NotificationPrefs is initialised with the application context, so it is not tied to the
        // activity's lifetime.
        prefs = NotificationPrefs.init(context.getApplicationContext());
    }

    @Override
    public int getCount() {
        // Unlike getItem, this does not check for null, so rowDataList must be non-null.
        return rowDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return rowDataList != null ? rowDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavigationDrawerViewHolder navigationDrawerViewHolder;
        // The holder is created only for a newly inflated row and kept in its tag. Recycled rows
        // fetch it back instead of searching for their views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_navigationdrawer, parent, false);
            navigationDrawerViewHolder = new NavigationDrawerViewHolder(this);
            navigationDrawerViewHolder.navigationItem = (TextView) convertView.findViewById(R.id
                    .drawer_list_view_text);
            navigationDrawerViewHolder.alertCount = (TextView) convertView.findViewById(R.id
                    .drawer_list_view_alert_count);
            navigationDrawerViewHolder.view = convertView;
            convertView.setTag(navigationDrawerViewHolder);
        } else {
            navigationDrawerViewHolder = (NavigationDrawerViewHolder) convertView.getTag();
        }

        HamburgerHelper.RowData rowData = rowDataList.get(position);
        navigationDrawerViewHolder.navigationItem.setText(context.getString(rowData.getTitleRes()));
        // The icon is fetched and wrapped again on every bind, so its tint always matches the
        // selection state of this position.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, rowData.getIcon()));

        // Both branches set the icon, text colour and background, so a recycled row never keeps
        // the other state's styling.
        if (selectedPosition == position) {
            DrawableCompat.setTint(drawable, context.getResources().getColor(R.color.navigation_drawer_selected));
            navigationDrawerViewHolder.navigationItem.setTextColor(context.getResources().getColor
                    (R.color.navigation_drawer_selected));
            navigationDrawerViewHolder.navigationItem.setCompoundDrawablesWithIntrinsicBounds
                    (drawable, null, null, null);
            navigationDrawerViewHolder.view.setBackgroundResource(R.drawable
                    .gesture_navigationdrawerlistitem_background_clicked);
        } else {
            DrawableCompat.setTint(drawable, context.getResources().getColor(R.color.navigation_drawer_unselected));
            navigationDrawerViewHolder.navigationItem.setTextColor(context.getResources().getColor
                    (R.color.navigation_drawer_unselected));
            navigationDrawerViewHolder.navigationItem.setCompoundDrawablesWithIntrinsicBounds
                    (drawable, null, null, null);
            navigationDrawerViewHolder.view.setBackgroundResource(R.drawable
                    .gesture_navigationdrawerlistitem_background);
        }

        // The badge shows only on the row whose title is label_notifications, and only when the
        // stored count is positive. For example, a count of 3 shows "3". Every other row hides it
        // with GONE.
        if (R.string.label_notifications == rowData.getTitleRes() && prefs.getNotificationCount() > 0) {
            navigationDrawerViewHolder.alertCount.setText(String.valueOf(prefs.getNotificationCount()));
            navigationDrawerViewHolder.alertCount.setVisibility(View.VISIBLE);
        } else {
            navigationDrawerViewHolder.alertCount.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static class NavigationDrawerViewHolder {
        TextView navigationItem;
        TextView alertCount;
        View view;
        final NavigationDrawerAdapter adapter;

        public NavigationDrawerViewHolder(NavigationDrawerAdapter adapter) {
            this.adapter = adapter;
        }

    }
}
