/*
 * Feeds AlertsPageHelper's displayers into a ViewPager, using each displayer's view as the page
 * key and its title as the tab label.
 */
package com.tormero.android.alerts;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class AlertsPagerAdapter extends PagerAdapter {
    private final AlertsPageHelper helper;

    AlertsPagerAdapter(AlertsPageHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view is the key ViewPager later passes to isViewFromObject and destroyItem;
        // a position with no displayer throws UnsupportedOperationException.
        AlertsContract.Displayer displayer = helper.getDisplayerAt(position);

        if (null != displayer) {
            return displayer.getView();
        }

        throw new UnsupportedOperationException();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the View itself as the key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Read from the helper each time, so after resetViews a notifyDataSetChanged call picks up
        // the new page count.
        return helper.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        AlertsContract.Displayer displayer = helper.getDisplayerAt(position);

        if (null != displayer) {
            return displayer.getTitle();
        }

        throw new UnsupportedOperationException();
    }

    @Override
    public int getItemPosition(Object object) {
        // Force views to be recreated when the pages change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
