/*
 * Builds a two-tab inbox header over a ViewPager. The pager adapter is built from
 * AlertsPageHelper, and the sliding tab strip is bound to the pager. Each page change goes to the
 * supplied listener and, once set, to the AlertsTabPresenter. The displayer also keeps the badge
 * image of tab 0 and tab 1 for the presenter to toggle. The badges are looked up again whenever
 * notifyDataSetChanged rebinds the strip.
 */
package com.tormero.android.alerts;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.tormero.R;
import com.tormero.android.views.SlidingTabLayout;

public class AlertsTabDisplayer {
    private SlidingTabLayout stlInboxes;
    private ViewPager viewPager;
    private OnPageSelectedListener onPageSelectedListener;
    private ImageView messagesBadge, notifBadge;
    private AlertsPagerAdapter alertsPagerAdapter;
    /**
     * Stays null until setPresenter, so page changes before then reach only the outer listener.
     */
    AlertsTabPresenter presenter;

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    AlertsTabDisplayer(Activity activity, AlertsPageHelper alertsPageHelper, OnPageSelectedListener listener, String startingTab) {
        this.stlInboxes = activity.findViewById(R.id.stl_inboxes);
        this.onPageSelectedListener = listener;

        viewPager = activity.findViewById(R.id.vp_alerts_container);
        alertsPagerAdapter = new AlertsPagerAdapter(alertsPageHelper);
        viewPager.setAdapter(alertsPagerAdapter);

        // first choose the tab based on a param, or default to first tab
        if (startingTab != null
                && startingTab.equalsIgnoreCase("notifications")
                && viewPager.getChildCount() > 1) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        stlInboxes.setViewPager(viewPager);
        stlInboxes.setDistributeEvenly(true);
        stlInboxes.setDrawDividers(false);
        stlInboxes.setCustomTabColorizer(
                new SlidingTabLayout.TabColorizer() {
                    @Override
                    public int getIndicatorColor(int position) {
                        return ContextCompat.getColor(stlInboxes.getContext(), R.color.green);
                    }

                    @Override
                    public int getDividerColor(int position) {
                        return ContextCompat.getColor(stlInboxes.getContext(), R.color.light_grey);
                    }
                });

        stlInboxes.setCustomTabView(R.layout.inbox_tab_view, R.id.tv_tab_title);
        // Bound again now that the custom tab view and the colorizer are set.
        stlInboxes.setViewPager(viewPager);
        stlInboxes.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(
                        int i,
                        float positionOffset,
                        int positionOffsetPixels
                    ) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The outer listener is called every time, so it must not be null. The
                        // presenter is checked because it is attached later.
                        AlertsTabDisplayer.this.onPageSelectedListener.onPageSelected(i);
                        if (presenter != null) {
                            presenter.onPageSelected(i);
                        }
                        viewPager.setCurrentItem(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });

        this.viewPager.setVisibility(View.VISIBLE);

        initializeTabs();
    }

    /**
     * A missing tab leaves its badge field unchanged, so a badge found earlier is kept. The
     * visibility setters skip badges that are still null.
     */
    public void initializeTabs() {
        View messagesTab = stlInboxes.getTabAt(0);
        if (messagesTab != null) {
            messagesBadge = messagesTab.findViewById(R.id.iv_tab_badge);
        }
        View notifTab = stlInboxes.getTabAt(1);
        if (notifTab != null) {
            notifBadge = notifTab.findViewById(R.id.iv_tab_badge);
        }
    }

    public void notifyDataSetChanged() {
        // After the adapter changes, the strip is rebound and the badges are looked up again, so
        // the setters act on the current tab views.
        alertsPagerAdapter.notifyDataSetChanged();

        viewPager.invalidate();

        stlInboxes.setViewPager(viewPager);

        initializeTabs();
    }

    public void setPresenter(AlertsTabPresenter presenter) {
        this.presenter = presenter;
    }

    public void setMessagesBadgeVisibility(boolean visible) {
        if (messagesBadge != null) {
            if (visible) {
                messagesBadge.setVisibility(View.VISIBLE);
            } else {
                messagesBadge.setVisibility(View.GONE);
            }
        }
    }

    public void setNotificationsBadgeVisibility(boolean visible) {
        if (notifBadge != null) {
            if (visible) {
                notifBadge.setVisibility(View.VISIBLE);
            } else {
                notifBadge.setVisibility(View.GONE);
            }
        }
    }
}
