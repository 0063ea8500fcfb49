/*
 * Presenter for the messages inbox. It loads that inbox through the shared model, reacts only to
 * message state changes and marks loaded alerts seen while the unseen count is positive. After an
 * archive it shows an explanatory dialog the first time and a toast after that.
 */
package com.tormero.android.alerts;

import com.tormero.R;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.database.currentuser.CurrentUser;

import java.util.List;

public class MessagesAlertsPresenter extends AlertsPresenter {

  public MessagesAlertsPresenter(AlertComponent component) {
    super(component);
  }

  @Override
  protected void fetchAlerts() {
    alertsModel.fetchMessagesInbox();
  }

  @Override
  public void clearUnseen() {
    // When the unseen count is 0, neither the server call nor the redraw happens, and the list is
    // left as it is.
    if (unseenNotificationCountManager.getUnseenInboxMessagesCount() > 0) {
      unseenNotificationCountManager.clearUnseenInboxMessagesCountFromServer();

      // Only Alert entries carry a seen flag; other BaseAlert kinds in the list are skipped.
      for (BaseAlert alert : alertsList) {
        if (alert instanceof Alert) {
          ((Alert) alert).setSeen(true);
        }
      }
      // Redraws the same list so that the flags just set show up.
      displayer.setNotificationList(alertsList);
    }
  }

  @Override
  public void notifyNotificationStateChanged(List<BaseAlert> notifications) {}

  @Override
  public void notifyMessagesNotificationStateChanged(List<BaseAlert> notifications) {
    onAlertsStatesChanged(alertsModel.getMessageState(), notifications);
  }

  @Override
  public void notifyOuNotificationsStateChanged(List<BaseAlert> oUNotifications) {}

  @Override
  public void onArchiveSuccess(int alertScreenType) {
    CurrentUser currentUser = currentUserRepository.getCurrentUserData();

    // Archive results meant for another screen type are ignored, so only the matching tab reacts.
    if (alertScreenType != displayer.getAlertScreenType()) {
      return;
    }

    // The first archive sets the flag and shows the dialog; once the flag is true, later archives
    // get only the toast.
    if (!currentUser.getMessageArchived()) {
      currentUser.setMessageArchived(true);
      genericDialogDisplayer.showAppStyleError(
          R.string.archive_message_success, R.string.first_time_message_hidden_description);
    } else {
      displayer.showArchiveSuccessToast(R.string.archive_message_success);
    }
  }
}
