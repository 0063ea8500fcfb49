/*
 * Archived-alerts controller for notifications. It requests archived items with the notifications
 * filter and gives unarchive feedback with notification-specific strings, using the same
 * first-time dialog rule as the inbox controller.
 */
package com.tormero.android.alerts.archivedAlerts;

import com.tormero.R;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.database.currentuser.CurrentUser;

import java.util.HashMap;
import java.util.Map;

public class ArchivedNotificationsController extends ArchivedAlertsController {

  public ArchivedNotificationsController(
      AlertComponent alertComponent,
      Callback callback,
      boolean lastMessageSentEnabled) {
    super(alertComponent, callback, lastMessageSentEnabled);
  }

  @Override
  public Map<String, String> getBackendAlertsFilter() {
    Map<String, String> filters = new HashMap<>();
    filters.put("filter", "notifications");
    return filters;
  }

  @Override
  protected void onUnarchiveSucceeded() {
    CurrentUser user = currentUserRepository.getCurrentUserData();

    if (user.getMessageUnarchived()) {
      callback.showToast(R.string.unarchive_notification_success);
    } else {
      user.setMessageUnarchived(true);
      currentUserRepository.updateCurrentUserData(user);
      callback.showDialog(R.string.unarchive_notification_success, R.string.first_time_notification_unhidden_description, R.string.first_time_unhidden_button_text);
    }
  }

}
