/*
 * Archived-alerts controller for inbox messages. It requests archived items with the inbox filter,
 * and after a successful unarchive it shows a toast, or a one-time explanation dialog on the
 * user's first unarchive.
 */
package com.tormero.android.alerts.archivedAlerts;

import com.tormero.R;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.database.currentuser.CurrentUser;

import java.util.HashMap;
import java.util.Map;

public class ArchivedMessagesController extends ArchivedAlertsController {

  public ArchivedMessagesController(
      AlertComponent alertComponent,
      Callback callback,
      boolean lastMessageSentEnabled) {
    super(alertComponent, callback, lastMessageSentEnabled);
  }

  @Override
  public Map<String, String> getBackendAlertsFilter() {
    Map<String, String> filters = new HashMap<>();
    filters.put("filter", "inbox");
    return filters;
  }

  @Override
  protected void onUnarchiveSucceeded() {
    CurrentUser user = currentUserRepository.getCurrentUserData();

    if (user.getMessageUnarchived()) {
      callback.showToast(R.string.unarchive_message_success);
    } else {
      user.setMessageUnarchived(true);
      currentUserRepository.updateCurrentUserData(user);
      callback.showDialog(R.string.unarchive_message_success, R.string.first_time_message_unhidden_description, R.string.first_time_unhidden_button_text);
    }
  }

}
