package com.tormero.android.alerts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.dagger.DaggerAlertComponent;
import com.tormero.android.navigation.RootElement;
import com.tormero.android.providers.UserUtilProvider;

import javax.inject.Inject;

/**
 * The "Alerts" screen of the bottom navigation: a messages tab (logged-in users only) and a
 * notifications tab. Each tab is a presenter/displayer pair from AlertsPageHelper; the tab strip
 * and its unseen badges are driven by AlertsTabDisplayer and AlertsTabPresenter. The "tab" extra
 * ("notifications") picks the tab shown first.
 */
public class AlertsActivity extends BaseTormeRoActivity
        implements AlertsTabDisplayer.OnPageSelectedListener {

    @Inject
    AdHelper adHelper;
    @Inject
    UserUtilProvider userUtilProvider;

    private AlertComponent component;
    private AlertsPageHelper alertsPageHelper;
    private AlertsTabDisplayer alertsTabDisplayer;
    private AlertsTabPresenter alertsTabPresenter;
    private int currentPosition;

    public static Uri createUri() {
        return new Uri.Builder()
                .appendPath("notifications")
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("Alerts").setRootElement(RootElement.ALERTS);
        navigator.setTitleWithoutUp(R.string.alerts_title);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        component = DaggerAlertComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .alertModule(new AlertComponent.AlertModule())
                .adHelperModule(new AdHelper.AdHelperModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void initializeLayout(int contentViewLayoutId) {
        super.initializeLayout(contentViewLayoutId);
        // The page displayers add their views to the pager and look up the bulk edit views, so
        // the content view must be set before the pages are built.
        ViewGroup pager = findViewById(R.id.vp_alerts_container);
        alertsPageHelper = new AlertsPageHelper(component, this, pager, userUtilProvider);
        alertsTabDisplayer = new AlertsTabDisplayer(this, alertsPageHelper, this,
                getIntent().getStringExtra("tab"));
        alertsTabPresenter = new AlertsTabPresenter(component, alertsTabDisplayer);
        currentPosition = startingPosition(getIntent().getStringExtra("tab"));
    }

    /**
     * Notifications is the second tab only while the messages tab is shown (logged in).
     */
    private int startingPosition(String tab) {
        if ("notifications".equalsIgnoreCase(tab) && alertsPageHelper.getCount() > 1) {
            return AlertsPageHelper.POS_NOTIF_TAB;
        }
        return 0;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_alerts_tabs;
    }

    @Override
    protected void onResume() {
        super.onResume();
        alertsTabPresenter.start(currentPosition);
        for (int i = 0; i < alertsPageHelper.getCount(); i++) {
            AlertsContract.Presenter presenter = alertsPageHelper.getPresenterAt(i);
            presenter.start();
            presenter.loadData();
        }
    }

    @Override
    public void onPause() {
        for (int i = 0; i < alertsPageHelper.getCount(); i++) {
            alertsPageHelper.getPresenterAt(i).stop();
        }
        alertsTabPresenter.stop();
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A log-in or log-out changes the tabs: the messages tab exists only when logged in.
        if (alertsPageHelper.getCount() != (userUtilProvider.isLoggedIn() ? 2 : 1)) {
            alertsPageHelper.resetViews(component, this, findViewById(R.id.vp_alerts_container),
                    userUtilProvider);
            alertsTabDisplayer.notifyDataSetChanged();
        }
        currentPosition = startingPosition(intent.getStringExtra("tab"));
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // The toolbar's Edit and the bulk buttons are the activity's, one set for both pages:
        // the page now on screen shows and wires them.
        alertsPageHelper.getDisplayerAt(position).updateBulkEditListeners();
        alertsPageHelper.getPresenterAt(position).refreshBulkEditState();
    }

    /** Whether the displayer's page is the one on screen. */
    boolean isPageShown(AlertsContract.Displayer displayer) {
        ViewPager pager = findViewById(R.id.vp_alerts_container);
        return alertsPageHelper.getDisplayerAt(pager.getCurrentItem()) == displayer;
    }
}
