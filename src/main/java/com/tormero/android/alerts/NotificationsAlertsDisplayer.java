/*
 * Displayer for the notifications inbox tab. It gives the shared AlertsDisplayer its screen type,
 * title, analytics screen name and empty-state text, and leaves bulk edit behaviour to the base
 * class.
 */
package com.tormero.android.alerts;

import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.dagger.AlertComponent;

public class NotificationsAlertsDisplayer extends AlertsDisplayer {

  public NotificationsAlertsDisplayer(
      AlertsActivity context,
      AlertComponent component,
      AlertsContract.Presenter presenter,
      ViewGroup container) {
    super(context, component, presenter, container);
  }

  @Override
  public int getAlertScreenType() {
    // The presenter compares archive results with this value to decide whether it reacts.
    return AlertScreenType.NOTIFICATIONS;
  }

  @Override
  public String getTitle() {
    return resourceProvider.getString(R.string.inbox_notifications);
  }

  @Override
  protected String getUiEventScreenName() {
    return context.getString(R.string.inbox_notifications);
  }

  @Override
  protected int getEmptyStateString() {
    return R.string.empty_notifications_description;
  }
}
