/*
 * Screen that lists hidden messages or notifications, chosen by an int screen type read from the
 * intent or from saved state. onCreate builds the matching controller, which loads the data and
 * reports back through ArchivedAlertsControllerCallbackImpl into the adapter, refresh spinner,
 * toasts and dialogs; onStart and onStop are forwarded to it. A user unhides an item either by
 * swiping a DEFAULT row left or by picking the single popup entry shown on click or long click.
 * Both paths look up the item's adapter position and pass it, with the alert, to
 * controller.unarchive.
 */
package com.tormero.android.alerts.archivedAlerts;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.alerts.Alert;
import com.tormero.android.alerts.AlertScreenType;
import com.tormero.android.alerts.AlertViewHolder;
import com.tormero.android.alerts.AlertsAdapter;
import com.tormero.android.alerts.BaseAlert;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.dagger.DaggerAlertComponent;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;

import java.util.List;

import javax.inject.Inject;

public class ArchivedAlertsActivity extends BaseTormeRoActivity {

  /**
   * Filled by component.inject(this) in inject.
   */
  @Inject AdHelper adHelper;
  @Inject GenericDialogDisplayer genericDialogDisplayer;
  @Inject ImageUtil imageUtil;

  SwipeRefreshLayout swipeRefreshLayout;
  private AlertsAdapter alertsAdapter;
  private AlertComponent component;
  /**
   * Default used when neither the intent nor the saved state carries the key: the messages screen.
   */
  private int alertScreenType = AlertScreenType.MESSAGES;
  /**
   * Assigned in onCreate; onStart, onStop and the refresh listener all call it and expect it to be
   * set.
   */
  private ArchivedAlertsController controller;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On first launch the type comes from the intent extras; after recreation it comes from the
    // bundle written in onSaveInstanceState.
    if (savedInstanceState == null) {
      loadBundle(getIntent().getExtras());
    } else {
      loadBundle(savedInstanceState);
    }

    // Read once and given to both the controller and the adapter, so the two agree on whether
    // message previews are shown.
    final boolean enableInboxMessagePreview = gateHelper.isInboxLastMessageSentEnabled();
    @StringRes int emptyStringResourceId;
    // Any type other than NOTIFICATIONS, unknown values included, builds the messages screen.
    if (isNotificationsScreenType()) {
      navigator.setTitle(R.string.activity_title_notifications_archived);
      navigator.setAnalyticsIdentifier("InboxArchivedNotifications");
      controller = new ArchivedNotificationsController(component,
              new ArchivedAlertsControllerCallbackImpl(), enableInboxMessagePreview);
      emptyStringResourceId = R.string.no_hidden_notifications;
    } else {
      navigator.setTitle(R.string.activity_title_messages_archived);
      navigator.setAnalyticsIdentifier("InboxArchivedMessages");
      controller = new ArchivedMessagesController(
          component, new ArchivedAlertsControllerCallbackImpl(), enableInboxMessagePreview);
      emptyStringResourceId = R.string.no_hidden_alerts;
    }
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.notificationsList);
    // Its listener calls controller.refresh, which is assigned just above.
    initSwipeToRefresh();
    // The adapter gets the same screen type and empty-text resource as the branch above;
    // AlertsAdapterCallbackImpl sends taps to the unhide popup.
    alertsAdapter =
        new AlertsAdapter(
            this,
            picassoInstance,
            adHelper,
            new AlertsAdapterCallbackImpl(),
            true,
            gateHelper.enableAlertsSingleLetterDefaultProfile(),
            emptyStringResourceId,
            imageUtil,
            alertScreenType, genericDialogDisplayer, enableInboxMessagePreview);
    recyclerView.setAdapter(alertsAdapter);
    // Enables swiping; AlertsTouchHelperCallback limits it to DEFAULT rows moving left.
    new ItemTouchHelper(new AlertsTouchHelperCallback()).attachToRecyclerView(recyclerView);
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    // Builds the alert component from the application component plus activity-level modules; the
    // same component is later handed to the controller in onCreate.
    component =
        DaggerAlertComponent.builder()
            .applicationComponent(
                ((TormeRoApplication) getApplication()).getAppComponent())
            .alertModule(new AlertComponent.AlertModule())
            .adHelperModule(new AdHelper.AdHelperModule(this))
            .baseTormeRoActivityModule(getBaseModule())
            .build();
    component.inject(this);
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_archived_alerts;
  }

  private boolean isNotificationsScreenType() {
    return alertScreenType == AlertScreenType.NOTIFICATIONS;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one loadBundle reads, or recreation falls back to the messages
    // screen.
    outState.putInt("alertScreenType", alertScreenType);
  }

  private void loadBundle(Bundle savedInstanceState) {
    // A null bundle or a missing key leaves the field at its current value.
    if (savedInstanceState != null
        && savedInstanceState.containsKey("alertScreenType")) {
      alertScreenType = savedInstanceState.getInt("alertScreenType");
    }
  }

  private void initSwipeToRefresh() {
    swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
    swipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            controller.refresh();
          }
        });
    swipeRefreshLayout.setColorSchemeResources(R.color.green);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Forwarded after super.onStart, and in onStop before super.onStop, so the controller runs
    // only while the activity is started.
    controller.onStart();
  }

  @Override
  public void onStop() {
    controller.onStop();
    super.onStop();
  }

  /**
   * Anchors a one-item popup at the row. Picking the item unhides the alert; picking it or
   * dismissing the popup both redraw the row in the style that matches alert.isRead().
   */
  private void showPopup(Alert alert, AlertViewHolder holder) {
    PopupMenu popup = new PopupMenu(this, holder.getPopupContainer());
    popup.getMenu().add(R.string.unhide);

    popup.setOnMenuItemClickListener(
        new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            EventTracker.trackEvent("HiddenNotifications_Unhide-Button_click");
            if (alert.isRead()) {
              holder.drawAsRead();
            } else {
              holder.drawAsUnread();
            }
            // The position is looked up when the item is picked, because earlier removals may have
            // shifted the row since the popup opened.
            int position = alertsAdapter.getItemPosition(alert);
            controller.unarchive(alert, position);
            return true;
          }
        });

    // A dismissal without picking the item also restores the row's read or unread look.
    popup.setOnDismissListener(
        menu -> {
            if (alert.isRead()) {
              holder.drawAsRead();
            } else {
              holder.drawAsUnread();
            }
        });

    popup.show();
  }

  /**
   * Swipe path; it uses the same position lookup as the popup path.
   */
  private void unarchive(Alert alert) {
    int position = alertsAdapter.getItemPosition(alert);
    controller.unarchive(alert, position);
  }

  /**
   * Swipe handling that moves only the row's inner swipe holder, not the whole item view.
   */
  private class AlertsTouchHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      int dragFlags = 0;
      // Example: a row of type DEFAULT (3) gets LEFT; every other type gets 0 and cannot be
      // swiped. Dragging is 0 for all rows.
      int swipeFlags = viewHolder.getItemViewType() == BaseAlert.AlertType.DEFAULT ? ItemTouchHelper.LEFT : 0;
      return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(
        RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Rows are never reordered.
      return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
      return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
      return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      List<BaseAlert> alerts = alertsAdapter.getAlerts();
      // getMovementFlags lets only DEFAULT rows swipe, so the item at this position is cast to
      // Alert.
      Alert alert = (Alert) alerts.get(viewHolder.getAdapterPosition());
      unarchive(alert);
      EventTracker.trackEvent("HiddenNotifications_Unhide-Swipe");
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      // The helper passes null when the gesture ends, so only a starting selection is forwarded to
      // the swipe holder.
      if (viewHolder != null) {
        AlertViewHolder alertViewHolder = (AlertViewHolder) viewHolder;
        LinearLayout swipeElement = alertViewHolder.getSwipeHolder();
        if (swipeElement != null) {
          getDefaultUIUtil().onSelected(swipeElement);
        }
      }
    }

    @Override
    public void onChildDraw(
        Canvas c,
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder,
        float dX,
        float dY,
        int actionState,
        boolean isCurrentlyActive) {
      // Drawing is applied to the swipe holder alone; a row without one is not drawn by this
      // callback.
      AlertViewHolder alertViewHolder = (AlertViewHolder) viewHolder;
      LinearLayout swipeElement = alertViewHolder.getSwipeHolder();
      if (swipeElement != null) {
        getDefaultUIUtil()
            .onDraw(
                c, recyclerView, swipeElement, dX, dY, actionState, isCurrentlyActive);
      }
    }

    @Override
    public void onChildDrawOver(
        Canvas c,
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder,
        float dX,
        float dY,
        int actionState,
        boolean isCurrentlyActive) {
      // Same swipe-holder rule as onChildDraw, for the overlay pass.
      AlertViewHolder alertViewHolder = (AlertViewHolder) viewHolder;
      LinearLayout swipeElement = alertViewHolder.getSwipeHolder();
      if (swipeElement != null) {
        getDefaultUIUtil()
            .onDrawOver(
                c, recyclerView, swipeElement, dX, dY, actionState, isCurrentlyActive);
      }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Resets the swipe holder's translation after a swipe or cancel, so recycled rows start in
      // place.
      AlertViewHolder alertViewHolder = (AlertViewHolder) viewHolder;
      LinearLayout swipeElement = alertViewHolder.getSwipeHolder();
      if (swipeElement != null) {
        getDefaultUIUtil().clearView(swipeElement);
      }
    }
  }

  /**
   * Carries controller results into this activity's adapter, refresh spinner, toasts and dialogs.
   */
  private class ArchivedAlertsControllerCallbackImpl implements ArchivedAlertsController.Callback {

    @Override
    public void setNotifications(List<BaseAlert> alerts) {
      alertsAdapter.setAlerts(alerts);
    }

    @Override
    public void errorToast(RetrofitException retrofitException) {
      // The generic error string is passed as the fallback text for the exception's message.
      String message =
        ErrorHelper.getErrorMessage(
                retrofitException, getString(R.string.generic_error_message));
      Toast.makeText(ArchivedAlertsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorDialog(@StringRes int messageResId) {
      // The dialog is shown with an empty title and only the resolved message.
      DialogHelper.showNeutralErrorDialog(
              ArchivedAlertsActivity.this,
              "",
              ArchivedAlertsActivity.this.getString(messageResId));
    }

    @Override
    public void errorDialog(RetrofitException retrofitException) {
      String message =
              ErrorHelper.getErrorMessage(retrofitException,
                                          getString(R.string.generic_error_message));
      DialogHelper.showNeutralErrorDialog(ArchivedAlertsActivity.this, "", message);
    }

    @Override
    public void insertNotification(Alert alert, int position) {
      // The position comes from the controller rather than from the adapter.
      alertsAdapter.insertNotification(position, alert);
    }

    @Override
    public void removeNotification(Alert alert) {
      // The position is found from the adapter at removal time, so it reflects any earlier inserts
      // or removals.
      alertsAdapter.removeNotification(alertsAdapter.getItemPosition(alert));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
      swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showToast(@StringRes int messageResId) {
      Toast.makeText(ArchivedAlertsActivity.this, messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissProgressBar() {
      ArchivedAlertsActivity.this.dismissProgressBar();
    }

    @Override
    public void showProgressDialog() {
      ArchivedAlertsActivity.this.showProgressDialog(R.string.please_wait);
    }

    @Override
    public void showDialog(@StringRes int title, @StringRes int message, @StringRes int button) {
      DialogHelper.showDialogFragment(ArchivedAlertsActivity.this, title, message, button);
    }
  }

  /**
   * Only click and long click act here: both open the unhide popup. Archived-entry, profile and
   * selection callbacks do nothing on this screen.
   */
  private class AlertsAdapterCallbackImpl implements AlertsAdapter.Callback {

    @Override
    public void viewArchivedAlerts(int type) {}

    @Override
    public void click(Alert alert, AlertViewHolder holder) {
      showPopup(alert, holder);
    }

    @Override
    public void longClick(Alert alert, AlertViewHolder holder) {
      showPopup(alert, holder);
    }

    @Override
    public void profileClick(long userId) {}

    @Override
    public void onAlertSelectionUpdated() {}
  }
}
