/*
 * Backs a RecyclerView of alert rows in which each BaseAlert's getType() picks both the view type
 * and the holder: notifications, Bing and eBay ad rows, an archived-alerts footer and an
 * empty-state row. The adapter owns its list and edits it in place through setAlerts,
 * insertNotification, removeNotification and showArchivedAlertFooter, each of which notifies
 * RecyclerView of the change. The empty-state row is added at index 0 when a removal empties the
 * list, and it is dropped before a notification or the footer is added. Bulk edit mode keeps the
 * selection as a set of notification ids, and getCurrentBulkAction derives from that set whether
 * marking read or unread applies.
 */
package com.tormero.android.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.alerts.archivedAlerts.ArchivedMessagesAlert;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * This list is created once and never reassigned. setAlerts copies into it, and getAlerts
   * returns this same list, so changes made through that reference skip the notify calls.
   */
  private List<BaseAlert> alerts;
  private final AdHelper adHelper;
  private final Picasso picassoInstance;
  private Callback callback;
  private final boolean enableAlertsSingleLetterDefaultProfile;
  private final boolean isArchivedAdapter;
  private Context context;
  /**
   * Selection is keyed by notification id rather than position, so it survives inserts and
   * removals. It is cleared when bulk edit mode is switched off.
   */
  private HashSet<Long> selectedAlertIds = new HashSet<Long>();
  private int emptyStateString;
  private boolean isBulkEditMode;
  private final ImageUtil imageUtil;
  private GenericDialogDisplayer genericDialogDisplayer;
  private final boolean enableLastMessageSent;

  private int alertScreenType;

  public AlertsAdapter(Context context, Picasso picassoInstance, AdHelper adHelper, Callback callbacks,
                       boolean isArchivedAdapter, boolean enableAlertsSingleLetterDefaultProfile,
                       int alertsEmptyStateString, ImageUtil imageUtil, int alertScreenType,
                       GenericDialogDisplayer genericDialogDisplayer, boolean enableLastMessageSent) {
    this.context = context;
    this.isArchivedAdapter = isArchivedAdapter;
    this.alerts = new ArrayList<>();
    this.adHelper = adHelper;
    this.picassoInstance = picassoInstance;
    this.callback = callbacks;
    this.enableAlertsSingleLetterDefaultProfile = enableAlertsSingleLetterDefaultProfile;
    this.emptyStateString = alertsEmptyStateString;
    this.imageUtil = imageUtil;
    this.genericDialogDisplayer = genericDialogDisplayer;
    this.alertScreenType = alertScreenType;
    this.enableLastMessageSent = enableLastMessageSent;
  }

  /**
   * Ad impressions are reported when an ad row is attached, not when it is bound. A row that
   * scrolls off and back on therefore calls onAdDisplayed again.
   */
  @Override
  public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);

    if (holder instanceof AlertAdViewHolder) {
      adHelper.onAdDisplayed(((AlertAdViewHolder)holder).getAdLocation());
    } else if (holder instanceof AlertEbayAdViewHolder) {
      adHelper.onAdDisplayed(((AlertEbayAdViewHolder)holder).getAdLocation());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view;
    RecyclerView.ViewHolder vh = null;

    // viewType is the BaseAlert type returned by getItemViewType. A type not handled here leaves
    // vh null and returns it.
    switch (viewType) {
      case BaseAlert.AlertType.ARCHIVED_PLACEHOLDER: // archive placeholder
        view = LayoutInflater.from(context).inflate(R.layout.alerts_row_archive_placeholder, viewGroup, false);
        vh = new ArchivedAlertViewHolder(view, alertScreenType);
        break;
      case BaseAlert.AlertType.EMPTY_PLACEHOLDER: // empty state
        view = LayoutInflater.from(context).inflate(R.layout.alerts_row_empty, viewGroup, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_empty_alert);
        // emptyStateString is a string resource id from the constructor, so setText(int) resolves
        // it to text.
        tv.setText(emptyStateString);
        vh = new EmptyAlertViewHolder(view);
        break;
      case BaseAlert.AlertType.DEFAULT: // notification
        view = LayoutInflater.from(context).inflate(R.layout.alerts_row, viewGroup, false);
        vh = new AlertViewHolder(view, enableAlertsSingleLetterDefaultProfile, isArchivedAdapter, picassoInstance, enableLastMessageSent);
        break;
      case BaseAlert.AlertType.BING_AD: // Bing ad
        view = LayoutInflater.from(context).inflate(R.layout.alert_inbox_ad_bing, viewGroup, false);
        vh = new AlertAdViewHolder(view, picassoInstance, adHelper, imageUtil, genericDialogDisplayer);
        break;
      case BaseAlert.AlertType.EBAY_AD: // eBay ad
        view = LayoutInflater.from(context).inflate(R.layout.alert_inbox_ad_ebay, viewGroup, false);
        vh = new AlertEbayAdViewHolder(view, picassoInstance, adHelper, imageUtil, genericDialogDisplayer);
        break;
    }

    return vh;
  }

  /**
   * Does nothing when the mode is unchanged. Leaving bulk mode clears the selection before the
   * full rebind, so no row is redrawn as selected.
   */
  void setBulkEditMode(boolean isBulkEditMode) {
    if (this.isBulkEditMode != isBulkEditMode) {
      this.isBulkEditMode = isBulkEditMode;
      if (!isBulkEditMode) {
        this.selectedAlertIds.clear();
      }
      notifyDataSetChanged();
    }
  }

  /**
   * Results come back in list order, not selection order. Selected ids that no longer match any
   * row are ignored.
   */
  public List<Alert> getSelectedAlerts() {
    List<Alert> selectedAlerts = new ArrayList<>();
    for (BaseAlert baseAlert : alerts) {
      if (baseAlert instanceof Alert && selectedAlertIds.contains(((Alert) baseAlert).getNotificationId())) {
        selectedAlerts.add((Alert) baseAlert);
      }
    }

    return selectedAlerts;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BaseAlert alert = alerts.get(position);
    // These casts hold because getItemViewType returns this same type, so onCreateViewHolder built
    // the matching holder class.
    switch (alert.getType()) {
      case BaseAlert.AlertType.ARCHIVED_PLACEHOLDER:
        ArchivedAlertViewHolder archivedAlertViewHolder = (ArchivedAlertViewHolder) viewHolder;
        archivedAlertViewHolder.bind(callback, isBulkEditMode);
        break;
      case BaseAlert.AlertType.EMPTY_PLACEHOLDER:
        //nothing to bind
        break;
      case BaseAlert.AlertType.DEFAULT:
        ((AlertViewHolder) viewHolder).bind((Alert) alert, callback, isBulkEditMode, isSelected((Alert) alert));
        break;
      case BaseAlert.AlertType.BING_AD:
        ((AlertAdViewHolder) viewHolder).bind((AdAlert) alert, callback);
        break;
      case BaseAlert.AlertType.EBAY_AD:
        ((AlertEbayAdViewHolder) viewHolder).bind((AdAlert) alert, callback);
        break;
    }
  }

  @Override
  public int getItemCount() {
    return alerts != null ? alerts.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    // Using the alert's own type as the view type keeps onCreateViewHolder and onBindViewHolder
    // switching on the same constants.
    return alerts.get(position).getType();
  }

  /**
   * Copies the items rather than keeping the caller's list. A null argument leaves the list empty,
   * and no empty-state row is added here.
   */
  public void setAlerts(List<BaseAlert> newAlerts) {
    alerts.clear();
    if (newAlerts != null) {
      alerts.addAll(newAlerts);
    }
    this.notifyDataSetChanged();
  }

  public void setCallback(Callback clickCallback) {
    this.callback = clickCallback;

    this.notifyDataSetChanged();
  }

  public void insertNotification(int position, Alert alert) {
    // The placeholder is removed before clamping, so the bounds below are checked against the list
    // without it.
    removeEmptyPlaceHolderNotification();

    //Clamp the position to the list bounds, then move it up until the
    //item above is a notification (or the top is reached)
    if(position < 0)
      position = 0;
    else if(position > alerts.size())
      position = alerts.size();

    // For example, with rows [notification, Bing ad, notification] and position 2, the row above
    // is the ad, so position drops to 1. The row above that is a notification, so the alert is
    // inserted at 1, above the ad.
    while(position > 0 && alerts.get(position - 1).getType() != BaseAlert.AlertType.DEFAULT) {
      position--;
    }

    alerts.add(position, alert);
    this.notifyItemInserted(position);
  }

  /**
   * Out-of-range positions are ignored. When this removes the last row, an empty-state Alert is
   * inserted at 0, so this method never leaves the list empty.
   */
  public void removeNotification(int position) {

    if(position >= alerts.size() || position < 0)
      return;

    alerts.remove(position);
    this.notifyItemRemoved(position);

    if (alerts.size() == 0) {
      alerts.add(new Alert(BaseAlert.AlertType.EMPTY_PLACEHOLDER));
      notifyItemInserted(0);
    }
  }

  public void markRead(int position) {
    if (position < 0 || position >= alerts.size() ||
        !(alerts.get(position) instanceof Alert))
    {
      return;
    }

    ((Alert)alerts.get(position)).setRead(true);
    notifyItemChanged(position);
  }

  public void markUnread(int position) {
    if (position < 0 || position >= alerts.size() ||
        !(alerts.get(position) instanceof Alert))
    {
      return;
    }

    ((Alert)alerts.get(position)).setRead(false);
    notifyItemChanged(position);
  }

  //Only add the footer if it isn't already at the bottom of the list
  public void showArchivedAlertFooter() {
    if (alerts.size() != 0 && alerts.get(alerts.size() - 1).getType() == BaseAlert.AlertType.ARCHIVED_PLACEHOLDER) {
        return;
    }

    // If the list held only the empty-state row, that row is removed first, so the footer ends up
    // as the only row.
    removeEmptyPlaceHolderNotification();
    alerts.add(new ArchivedMessagesAlert());
    notifyItemInserted(alerts.size() - 1);
  }

  /**
   * Returns false for an empty list or one starting with the empty-state row. A list holding only
   * ads or the footer still returns true.
   */
  public boolean hasNotifications() {
    return !alerts.isEmpty() && !hasEmptyPlaceHolderNotification();
  }

  /**
   * Lookup uses Alert.equals and returns -1 when the alert is absent.
   */
  public int getItemPosition(Alert alert) {
    return alerts.indexOf(alert);
  }

  public List<BaseAlert> getAlerts() {
    return alerts;
  }

  /**
   * Unlike markAllSelected and removeAllSelected, this method and removeSelected do not call
   * onAlertSelectionUpdated.
   */
  void setSelected(Alert alert) {
    selectedAlertIds.add(alert.getNotificationId());
    notifyDataSetChanged();
  }

  void markAllSelected() {
    if (alerts != null) {
      for (BaseAlert ba : alerts) {
        // Only ids above zero are added, whereas setSelected accepts any id. callback must be set
        // before this call, because it is used without a null check.
        if (ba instanceof Alert && ((Alert) ba).getNotificationId() > 0) {
          selectedAlertIds.add(((Alert) ba).getNotificationId());
        }
      }
    }
    callback.onAlertSelectionUpdated();
    notifyDataSetChanged();
  }

  void removeSelected(Alert alert) {
    selectedAlertIds.remove(alert.getNotificationId());
    notifyDataSetChanged();
  }

  void removeAllSelected() {
    selectedAlertIds.clear();
    callback.onAlertSelectionUpdated();
    notifyDataSetChanged();
  }

  private boolean hasEmptyPlaceHolderNotification() {
    // Only index 0 is checked, since removeNotification is the only code here that adds the
    // empty-state row, and it adds it at 0.
    return !alerts.isEmpty() && alerts.get(0).getType() == BaseAlert.AlertType.EMPTY_PLACEHOLDER;
  }

  private void removeEmptyPlaceHolderNotification() {
    if (hasEmptyPlaceHolderNotification()) {
      alerts.remove(0);
      this.notifyItemRemoved(0);
    }
  }

  boolean isBulkEditMode() {
    return isBulkEditMode;
  }

  /**
   * Any selected unread alert makes the result MARK_READ and stops the scan. Otherwise the result
   * is MARK_UNREAD when at least one read alert is selected, and NONE when nothing is selected.
   * For example, selections [read, unread] give MARK_READ and [read, read] give MARK_UNREAD.
   */
  AlertsModel.CurrentBulkAction getCurrentBulkAction() {
    AlertsModel.CurrentBulkAction action = AlertsModel.CurrentBulkAction.NONE;
    for (BaseAlert baseAlert : alerts) {
      if (!(baseAlert instanceof Alert)) {
        continue;
      }
      Alert alert = (Alert) baseAlert;
      if (!isSelected(alert)) {
        continue;
      }
      if (!alert.isRead()) {
        action = AlertsModel.CurrentBulkAction.MARK_READ;
        break;
      } else {
        action = AlertsModel.CurrentBulkAction.MARK_UNREAD;
      }
    }
    return action;
  }

  /**
   * Matching is by notification id, so two Alert objects with the same id are selected or
   * deselected together.
   */
  boolean isSelected(Alert alert) {
    return selectedAlertIds.contains(alert.getNotificationId());
  }

  /**
   * The adapter passes this to each holder's bind, and calls onAlertSelectionUpdated itself after
   * selecting or clearing all.
   */
  public interface Callback {
    void click(Alert alert, AlertViewHolder alertViewHolder);

    void longClick(Alert alert, AlertViewHolder alertViewHolder);

    void profileClick(long profileId);

    void viewArchivedAlerts(int displayType);

    void onAlertSelectionUpdated();
  }
}
