/*
 * Serves two fixed, caller-built pages to a ViewPager: an inspect page at position 0 and a
 * pay-details page at position 1. Pages are not inflated here; instantiateItem attaches the view
 * passed to the constructor and returns it as the page key, which isViewFromObject matches by
 * identity. updatePageTitleForPosition pushes the same titles that getPageTitle gives into the
 * activity's navigator.
 */
package com.tormero.android.payments.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.dalrevo.android.utils.LogHelper;

public class InspectAndPayPagerAdapter extends PagerAdapter {

    public static final int POS_INSPECT_ITEM_VIEW = 0;
    public static final int POS_PAY_FOR_ITEM_VIEW = 1;

    private static final int NUM_SCREENS = 2;

    private BaseTormeRoActivity activity;

    private ViewGroup inspectView;
    private ViewGroup payDetailsView;

    public InspectAndPayPagerAdapter(BaseTormeRoActivity activity, ViewGroup inspectView,
                                     ViewGroup payDetailsView) {
        this.activity = activity;
        this.inspectView = inspectView;
        this.payDetailsView = payDetailsView;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup layoutView;
        switch (position) {
            case POS_INSPECT_ITEM_VIEW:
                layoutView = inspectView;
                break;
            case POS_PAY_FOR_ITEM_VIEW:
                layoutView = payDetailsView;
                break;
            default:
                layoutView = null;
                LogHelper.eReportNonFatal(getClass(),
                        new Exception("Problem Instantiating position " + position + " in " +
                                "InspectAndPayPagerAdapter"));
                break;
        }

        // A view can have only one parent, so it is added only when detached; a page still in a
        // container is returned as it is.
        if (layoutView != null && layoutView.getParent() == null) {
            container.addView(layoutView);
        }
        return layoutView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view itself, so it can be removed directly; the field still holds it
        // for the next instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return NUM_SCREENS;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case POS_INSPECT_ITEM_VIEW:
                return activity.getString(R.string.inspect);
            case POS_PAY_FOR_ITEM_VIEW:
                return activity.getString(R.string.pay);
            default:
                return "";
        }
    }

    /**
     * Any position other than 0 or 1 clears the navigator title; for example, position 2 sets it
     * to "".
     */
    public void updatePageTitleForPosition(int position) {
        switch (position) {
            case POS_INSPECT_ITEM_VIEW:
            case POS_PAY_FOR_ITEM_VIEW:
                activity.getNavigator().setTitle(getPageTitle(position).toString());
                break;
            default:
                activity.getNavigator().setTitle("");
        }
    }
}
