/*
 * Presenter for the notifications inbox. fetchAlerts loads that inbox through the shared model,
 * and state changes reach it only through notifyOuNotificationsStateChanged. clearUnseen marks
 * loaded alerts seen when there are unseen notifications, and onArchiveSuccess explains the first
 * archive with a dialog and later ones with a toast.
 */
package com.tormero.android.alerts;

import com.tormero.R;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.database.currentuser.CurrentUser;

import java.util.List;

public class NotificationsAlertsPresenter extends AlertsPresenter {

  public NotificationsAlertsPresenter(AlertComponent component) {
    super(component);
  }

  @Override
  protected void fetchAlerts() {
    alertsModel.fetchNotificationsInbox();
  }

  @Override
  public void clearUnseen() {
    // Checks the notification count, not the messages count; at 0 nothing is cleared or redrawn.
    if (unseenNotificationCountManager.getUnseenInboxOuNotificationCount() > 0) {
      unseenNotificationCountManager.clearUnseenNotificationsCountFromServer();

      // Only Alert entries have a seen flag; other kinds are skipped.
      for (BaseAlert alert : alertsList) {
        if (alert instanceof Alert) {
          ((Alert) alert).setSeen(true);
        }
      }
      displayer.setNotificationList(alertsList);
    }
  }

  /**
   * Empty on purpose: this presenter reacts only to TormeRo notification changes.
   */
  @Override
  public void notifyNotificationStateChanged(List<BaseAlert> notifications) {}

  /**
   * Message-state changes belong to the messages tab, so this presenter ignores them.
   */
  @Override
  public void notifyMessagesNotificationStateChanged(List<BaseAlert> notifications) {}

  @Override
  public void notifyOuNotificationsStateChanged(List<BaseAlert> oUNotifications) {
    // Hands the model's notification state, together with the new list, to the shared handler in
    // AlertsPresenter.
    onAlertsStatesChanged(alertsModel.getNotificationState(), oUNotifications);
  }

  @Override
  public void onArchiveSuccess(int alertScreenType) {
    CurrentUser currentUser = currentUserRepository.getCurrentUserData();

    // Results for another screen type are ignored.
    if (alertScreenType != displayer.getAlertScreenType()) {
      return;
    }

    if (!currentUser.getNotificationArchived()) {
      currentUser.setNotificationArchived(true);
      // Writes the flag back through the repository, so later reads of the current user see it set
      // and the dialog stays one-time.
      currentUserRepository.updateCurrentUserData(currentUser);
      genericDialogDisplayer.showAppStyleError(
          R.string.archive_notification_success, R.string.first_time_notification_hidden_description);
    } else {
      displayer.showArchiveSuccessToast(R.string.archive_notification_success);
    }
  }
}
