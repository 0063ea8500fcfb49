/*
 * Screen that lists archived (hidden) alerts and lets the user unhide them. onCreate builds the
 * Dagger component from the application's network component. It then creates
 * ArchivedAlertsController with a callback object that writes back into this activity's
 * package-private adapter and swipeRefreshLayout fields. Small listener classes handle
 * pull-to-refresh, item clicks and the popup menu, and reach into controller and adapter directly.
 * The controller is registered on the event bus only between onResume and onPause, and each resume
 * reloads the list.
 */
package com.tormero.android.alerts;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bus.BusProvider;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.dagger.AlertComponent$AlertModule;
import com.tormero.android.dagger.DaggerAlertComponent;

@SuppressWarnings("WeakerAccess")
public class ArchivedAlertsActivity extends BaseTormeRoActivity {

    /**
     * Package-private so the callback and listener classes can reach them. All three are null
     * until onCreate sets them.
     */
    AlertsAdapter adapter;
    ArchivedAlertsController controller;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hidden_alerts);
        // getApplication() must be an TormeRoApplication, or this cast throws.
        AlertComponent alertComponent = DaggerAlertComponent.builder()
                .monolithNetworkComponent(((TormeRoApplication) getApplication())
                        .getMonolithNetworkComponent())
                .alertModule(new AlertComponent$AlertModule(this)).build();
        controller = new ArchivedAlertsController(alertComponent, new ArchivedAlertsActivityControllerCallbackImpl(this));

        RecyclerView rv = (RecyclerView) findViewById(R.id.hidden_alerts_recyclerview);
        // Must run before the controller's callback calls setRefreshing, which reads
        // swipeRefreshLayout.
        initSwipeToRefresh();

        // The adapter is attached in onCreate, before onResume starts the first refresh that fills
        // it.
        adapter = new AlertsAdapter(this, new ArchivedAlertsActivityAlertsAdapterCallbackImpl(this), R.layout.listview_item);
        rv.setAdapter(adapter);
    }

    private void initSwipeToRefresh() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.hidden_alerts_swipe_refresh);
        // Set up the refresh listener
        swipeRefreshLayout.setOnRefreshListener(new ArchivedAlertsActivityRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.tormero_green);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first, reloads the archived list.
        BusProvider.getInstance().register(controller);
        controller.refresh();
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, the reverse of the order used in onResume.
        BusProvider.getInstance().unregister(controller);
        super.onPause();
    }

    @Override
    protected void setupActionBar(ActionBar supportActionBar) {
        // Without an action bar, no title or up button is set.
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.hidden_alerts_title);
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return "hidden_notifications";
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.alerts_menu;
    }

    // highlights the alert and offers to unhide it
    final void showPopup(@NonNull final AlertsAdapter$ViewModel vm, View view, View containerView) {
        // Highlights the row while the popup is open. The unhide and dismiss listeners both reset
        // its background.
        containerView.setBackgroundColor(ContextCompat.getColor(this, R.color.alert_popup));
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenu().add(R.string.hidden_alerts_popup_option);
        popup.setOnMenuItemClickListener(new ArchivedAlertsActivityUnhideListener(this, containerView, vm));
        popup.setOnDismissListener(new ArchivedAlertsActivityDismissListener(this, containerView));
        popup.show();
    }

}
