/*
 * A BaseAlert whose only set-up is the ARCHIVED_PLACEHOLDER type it passes to its parent.
 */
package com.tormero.android.alerts.archivedAlerts;

import com.tormero.android.alerts.BaseAlert;

public class ArchivedMessagesAlert extends BaseAlert {
  public ArchivedMessagesAlert() {
    super(BaseAlert.AlertType.ARCHIVED_PLACEHOLDER);
  }
}
