/*
 * Builds and drives one pull-to-refresh page of alerts inside AlertsActivity. Presenter calls
 * become adapter and view changes, and user input becomes presenter calls. The constructor
 * inflates the page, wires the adapter and an optional swipe helper, and looks up bulk-edit
 * controls that belong to the activity and are shared by every page it shows. Two adapter
 * callbacks swap with bulk-edit mode: the normal one opens an alert's target and marks it read,
 * and the bulk one toggles selection. Swiping a DEFAULT row left asks the presenter to archive it.
 * Subclasses supply the empty-state text and may drop the swipe helper.
 */
package com.tormero.android.alerts;

import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.RecyclerViewWithProgressBar;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class AlertsDisplayer implements AlertsContract.Displayer {

  /**
   * The owning activity, which also hosts the bottom navigation, tab strip and bulk-edit controls
   * looked up in the constructor.
   */
  protected AlertsActivity context;
  /**
   * These fields are filled by alertComponent.inject, so they stay null until that call in the
   * constructor.
   */
  @Inject @Named("ads") Picasso picassoInstance;
  @Inject ActivityController controller;
  @Inject GateHelper gateHelper;
  @Inject Navigator navigator;
  @Inject ResourceProvider resourceProvider;
  @Inject GenericDialogDisplayer genericDialogDisplayer;
  @Inject ImageUtil imageUtil;
  @Inject AdHelper adHelper;
  @Inject EventFactory eventFactory;
  @Inject ActionPathController actionPathController;

  private AlertsAdapter adapter;
  private AlertsContract.Presenter presenter;
  private ViewGroup layout;
  private SwipeRefreshLayout srlNotifications;
  private RecyclerViewWithProgressBar notificationsRecyclerViewWithProgressBar;
  /**
   * These views are looked up on the activity, not on this page's layout, so other pages share
   * them; isPageShown guards some of the writes to them.
   */
  private View bottomNavigation;
  private View bulkEditActions;
  private TextView bulkMarkButton;
  TextView bulkArchiveButton;
  private TextView bulkEditMenuButton;
  private TextView selectAllText;
  private View tabNavigationLayout;
  /**
   * Created lazily and then reused, so toggling bulk-edit mode swaps between the same two
   * instances.
   */
  private AlertsAdapterCallback callback;
  private BulkEditCallback bulkEditCallback;

  AlertsDisplayer(AlertsActivity context, AlertComponent alertComponent,
      AlertsContract.Presenter presenter,
      ViewGroup parent) {

    this.context = context;
    this.presenter = presenter;
    // Injection must come before the adapter is built, because the adapter takes picassoInstance,
    // adHelper, gateHelper, imageUtil and genericDialogDisplayer.
    alertComponent.inject(this);

    // getEmptyStateString is abstract and runs here, before the subclass constructor body, so an
    // override must not depend on subclass fields.
    adapter = new AlertsAdapter(this.context, picassoInstance, adHelper, getAlertsAdapterCallback(),
        false, gateHelper.enableAlertsSingleLetterDefaultProfile(), getEmptyStateString(), imageUtil,
        getAlertScreenType(), genericDialogDisplayer,
        gateHelper.isInboxLastMessageSentEnabled());

    // The layout is inflated with attachToRoot false and added to parent only at the end, after
    // all its children are wired.
    layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.inbox_container, parent, false);

    srlNotifications = layout.findViewById(R.id.swipe_container);
    // A pull first clears pushes and the unseen count, then asks the presenter to reload.
    srlNotifications.setOnRefreshListener(() -> {
      clearNotifications();
      presenter.onRefreshRequested();
    });
    srlNotifications.setColorSchemeResources(R.color.green); // spinner color

    notificationsRecyclerViewWithProgressBar = layout
        .findViewById(R.id.notificationsRecyclerViewWithProgressBar);

    RecyclerView recyclerView = notificationsRecyclerViewWithProgressBar.getRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);

    // A subclass may return null, and the list then has no swipe-to-archive.
    ItemTouchHelper touchHelper = getItemTouchHelper();
    if (touchHelper != null) {
      touchHelper.attachToRecyclerView(recyclerView);
    }

    // findViewById returns null for any id missing from the activity layout;
    // updateBulkEditListeners checks for that.
    bottomNavigation = context.findViewById(R.id.bottom_navigation);
    bulkEditActions = context.findViewById(R.id.bulk_edit_actions);
    bulkMarkButton = context.findViewById(R.id.btn_bulk_mark);
    selectAllText = context.findViewById(R.id.select_all);
    tabNavigationLayout = context.findViewById(R.id.stl_inboxes);
    bulkArchiveButton = context.findViewById(R.id.btn_bulk_archive);
    bulkEditMenuButton = context.findViewById(R.id.bulk_edit);

    parent.addView(layout);
  }

  @Override
  public void setNotificationList(List<BaseAlert> notificationList) {
    // After the adapter gets the new list, every system notification posted by the app is
    // cancelled.
    adapter.setAlerts(notificationList);
    // Only the visible page may change the shared edit button; it is hidden when areAlertsPresent
    // is false.
    if (context.isPageShown(this)) {
      bulkEditMenuButton.setVisibility(areAlertsPresent(notificationList) ? View.VISIBLE : View.GONE);
    }
    NotificationManagerCompat manager = NotificationManagerCompat
        .from(context.getApplicationContext());
    manager.cancelAll();
  }

  @Override
  public void removeNotification(int position) {
    adapter.removeNotification(position);
  }

  @Override
  public void insertNotification(Alert notification, int position) {
    adapter.insertNotification(position, notification);
  }

  @Override
  public void clearNotifications() {
    // Failures are reported as non-fatal and swallowed, so a pull-to-refresh still goes on to
    // onRefreshRequested.
    try {
      presenter.removeAllPushNotifications();
      presenter.clearUnseen();
      context.supportInvalidateOptionsMenu();
    } catch (Exception e) {
      LogHelper.eReportNonFatal(getClass(), e);
    }
  }

  @Override
  public void showError(String errorMessage) {
    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showArchiveSuccessToast(int text) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showArchivedAlertsButton() {
    adapter.showArchivedAlertFooter();
  }

  @Override
  public boolean hasNotifications() {
    return adapter.hasNotifications();
  }

  @Override
  public void markUnread(Alert alert) {
    // The position is found from the alert itself, so callers need not track where the alert sits.
    adapter.markUnread(adapter.getItemPosition(alert));
  }

  @Override
  public View getView() {
    return layout;
  }

  @Override
  public void showProgressView() {
    // While the pull-to-refresh spinner runs, it already shows progress, so the list's own bar
    // stays hidden.
    if (!srlNotifications.isRefreshing()) {
      notificationsRecyclerViewWithProgressBar.showProgress();
    }
  }

  @Override
  public void hideProgressView() {
    // Ends whichever indicator is active: the refresh spinner if it is refreshing, otherwise the
    // list's progress bar.
    if (srlNotifications.isRefreshing()) {
      srlNotifications.setRefreshing(false);
    } else {
      notificationsRecyclerViewWithProgressBar.hideProgress();
    }
  }

  @Override
  public void setBulkEditMode(boolean isBulkEdit) {
    // The callback is swapped along with the mode: taps then toggle selection in bulk mode and
    // navigate otherwise.
    adapter.setCallback(isBulkEdit ? getBulkEditCallback() : getAlertsAdapterCallback());
    adapter.setBulkEditMode(isBulkEdit);
    updateToolbarText(isBulkEdit);
    // Bulk mode hides the bottom navigation and tabs and shows the bulk actions and select-all
    // text; leaving bulk mode reverses each of these.
    bottomNavigation.setVisibility(isBulkEdit ? View.GONE : View.VISIBLE);
    bulkEditActions.setVisibility(isBulkEdit ? View.VISIBLE : View.GONE);
    tabNavigationLayout.setVisibility(isBulkEdit ? View.GONE : View.VISIBLE);
    selectAllText.setVisibility(isBulkEdit ? View.VISIBLE : View.GONE);

    // The presenter must hold the current bulk action before getBulkActionText reads it back for
    // the mark button label.
    presenter.setCurrentBulkAction(adapter.getCurrentBulkAction());
    bulkMarkButton.setText(getBulkActionText());
    bulkEditMenuButton.setVisibility(areAlertsPresent(adapter.getAlerts()) ? View.VISIBLE : View.GONE);
    selectAllText.setText(adapter.getSelectedAlerts().size() > 0 ?
        R.string.alert_deselect_all : R.string.alert_select_all);

    // With nothing selected this selects all; with one or more selected it clears every selection.
    selectAllText.setOnClickListener(l -> {
      if (adapter.getSelectedAlerts().isEmpty()) {
        adapter.markAllSelected();
      } else {
        adapter.removeAllSelected();
      }
    });
  }

  private boolean areAlertsPresent(List<BaseAlert> baseAlerts) {
    // Returns false only when the list has exactly one entry and that entry is not DEFAULT. For
    // example, a single non-default entry gives false, while one DEFAULT alert, two entries of any
    // type, or an empty list give true.
    return !(baseAlerts.size() == 1 && baseAlerts.get(0).getType() != BaseAlert.AlertType.DEFAULT);
  }

  @Override
  public void updateBulkEditListeners() {
    // The buttons act on the page on screen. Each is wired only if the activity's layout
    // contains it.
    if (!context.isPageShown(this)) {
      return;
    }
    if (bulkMarkButton != null) {
      bulkMarkButton.setOnClickListener(l -> presenter.handleBulkMarkPressed(adapter.getSelectedAlerts()));
    }

    if (bulkArchiveButton != null) {
      bulkArchiveButton.setOnClickListener(l -> presenter.bulkArchiveAlerts(adapter.getSelectedAlerts()));
    }

    if (bulkEditMenuButton != null) {
      // The edit button flips bulk mode based on the adapter's current state.
      bulkEditMenuButton.setOnClickListener(l -> setBulkEditMode(!adapter.isBulkEditMode()));
    }
  }

  private void updateToolbarText(boolean isBulkEdit) {
    if (bulkEditMenuButton != null) {
      bulkEditMenuButton.setText(resourceProvider.getString(isBulkEdit ? R.string.alert_menu_close :
          R.string.alert_menu_edit));
    }
  }

  protected abstract int getEmptyStateString();

  private int getBulkActionText() {
    // Reads the presenter's action, so callers set it first; any value other than MARK_UNREAD
    // gives the mark-as-read label.
    if (presenter.getCurrentBulkAction().equals(AlertsModel.CurrentBulkAction.MARK_UNREAD)) {
      return R.string.alert_mark_as_unread;
    } else {
      return R.string.alert_mark_as_read;
    }
  }

  /**
   * Screen name sent with UI events; a subclass may override it to report another name.
   */
  protected String getUiEventScreenName() {
    return navigator.getAnalyticsIdentifier();
  }

  /**
   * Callback used in bulk mode: a tap toggles the alert's selection, and long press and avatar
   * taps do nothing.
   */
  private class BulkEditCallback extends AlertsAdapterCallback {
    @Override
    public void click(Alert alert, AlertViewHolder holder) {
      if (!adapter.isSelected(alert)) {
        adapter.setSelected(alert);
      } else {
        adapter.removeSelected(alert); //deselect
      }

      onAlertSelectionUpdated();
    }

    @Override
    public void onAlertSelectionUpdated() {
      // Recomputes the bulk action from the new selection before relabelling the mark button,
      // which reads it back through the presenter.
      presenter.setCurrentBulkAction(adapter.getCurrentBulkAction());

      selectAllText.setText(adapter.getSelectedAlerts().size() > 0 ? R.string.alert_deselect_all :
          R.string.alert_select_all);
      bulkMarkButton.setText(getBulkActionText());
    }

    @Override
    public void longClick(Alert item, AlertViewHolder holder) {
      //Ignore
    }

    @Override
    public void profileClick(long userId) {
      // Ignore
    }
  }

  /**
   * Callback used outside bulk mode: a tap navigates and marks the alert read, and a long press
   * enters bulk mode with that alert selected.
   */
  protected class AlertsAdapterCallback implements AlertsAdapter.Callback {
    @Override
    public void click(Alert alert, AlertViewHolder holder) {
      // Action paths opened from an alert carry "isFromAlerts" = true
      if (StringUtils.isNotEmpty(alert.getActionPath())) {
        // The flag is appended to any query the path already has, and loadActionPath receives the
        // rebuilt URI.
        Uri actionPathUri = Uri.parse(alert.getActionPath());
        Uri.Builder builder = actionPathUri.buildUpon();
        builder.appendQueryParameter("isFromAlerts", Boolean.TRUE.toString());
        actionPathUri = builder.build();
        actionPathController.loadActionPath(actionPathUri);
      } else if (alert.getObjectId() > 0) {  // Click through to rating or chat
        // Objects.equals tolerates a null notice type, which falls through to chat like any other
        // type.
        if (Objects.equals(alert.getNoticeType(), "rating_invitation")) {
          controller.gotoRatingScreen(alert.getObjectId(), 0L, navigator.getAnalyticsIdentifier(), false, resourceProvider.getString(R.string.rating_type_transaction));
        } else {
          controller.gotoChatActivity(alert.getType(), alert.getObjectId(), navigator.getAnalyticsIdentifier());
        }
      }

      if (alert.getNotification() != null && alert.getNoticeType() != null) {
        eventFactory.onUIEvent("Notification_Event", getUiEventScreenName(), alert.getNoticeType(), ElementType.Link, ActionType.Click);
      }

      // The row is marked read in the adapter and the presenter is told, whether or not any
      // navigation happened above.
      adapter.markRead(adapter.getItemPosition(alert));
      presenter.markAsRead(alert);
      EventTracker.alertMessageEvent(alert.getNoticeType());
    }

    @Override
    public void viewArchivedAlerts(int alertType) {
      controller.gotoArchivedAlerts(alertType);
    }

    @Override
    public void longClick(Alert item, AlertViewHolder holder) {
      // Selecting before entering bulk mode lets setBulkEditMode see one selected alert, so
      // select-all shows the deselect label and the bulk action reflects that alert.
      adapter.setSelected(item);
      setBulkEditMode(true);
    }

    @Override
    public void profileClick(long userId) {
      // User ids of zero or below are ignored, with no tracking and no navigation.
      if (userId > 0) {
        EventTracker.trackEvent("Notifications_UserAvatar_click");
        controller.launchFollowActivity(userId, navigator.getAnalyticsIdentifier());
      }
    }

    @Override
    public void onAlertSelectionUpdated() {
      // Do nothing
    }
  }

  /**
   * Each of the two getters creates its callback on first use and returns that same instance
   * afterwards.
   */
  private AlertsAdapterCallback getAlertsAdapterCallback() {
    if (callback == null) {
      callback = new AlertsAdapterCallback();
    }
    return callback;
  }

  private AlertsAdapterCallback getBulkEditCallback() {
    if (bulkEditCallback == null) {
      bulkEditCallback = new BulkEditCallback();
    }
    return bulkEditCallback;
  }

  /**
   * A subclass may override this and return null to turn swiping off.
   */
  protected ItemTouchHelper getItemTouchHelper() {
    return new ItemTouchHelper(new AlertsTouchHelperCallback());
  }

  /**
   * Animates only each row's swipeHolder child, so the rest of the row stays in place while it
   * slides; dragging is never enabled.
   */
  protected class AlertsTouchHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Only alert rows (view type 3) can be swiped
      int swipeFlags =
          viewHolder.getItemViewType() == BaseAlert.AlertType.DEFAULT ? ItemTouchHelper.LEFT : 0;
      // Grants no drag directions, only swipe flags: a DEFAULT row gets LEFT, and every other row
      // type gets 0 and cannot be swiped.
      return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
      // Never reorders, since no drag flags are ever granted.
      return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      final int position = viewHolder.getAdapterPosition();
      // The swiped alert and its adapter position are handed to the presenter to archive.
      Alert item = (Alert) adapter.getAlerts().get(position);
      presenter.archive(item, position);
      EventTracker.trackEvent("Notifications_Hide-Swipe");
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      // viewHolder is null when the interaction ends, so only the start of a swipe is forwarded.
      if (viewHolder != null) {
        final LinearLayout swipeHolder = ((AlertViewHolder) viewHolder).swipeHolder;
        getDefaultUIUtil().onSelected(swipeHolder);
      }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

      final LinearLayout swipeHolder = ((AlertViewHolder) viewHolder).swipeHolder;
      // Passing swipeHolder instead of itemView makes the default UI util translate only that
      // child.
      getDefaultUIUtil().onDraw(c, recyclerView, swipeHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      final LinearLayout swipeHolder = ((AlertViewHolder) viewHolder).swipeHolder;
      getDefaultUIUtil().onDrawOver(c, recyclerView, swipeHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      final LinearLayout swipeHolder = ((AlertViewHolder) viewHolder).swipeHolder;
      // Resets the translation left on swipeHolder once the interaction and its animation have
      // finished.
      getDefaultUIUtil().clearView(swipeHolder);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
      return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
      // Long press stays free for the adapter callback, which uses it to enter bulk mode.
      return false;
    }
  }
}
