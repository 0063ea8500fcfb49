/*
 * Displayer for the messages inbox tab. It gives the shared AlertsDisplayer its screen type,
 * title, analytics screen name and empty-state text, and keeps the bulk archive button shown in
 * bulk edit mode.
 */
package com.tormero.android.alerts;

import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.dagger.AlertComponent;

public class MessagesAlertsDisplayer extends AlertsDisplayer {

  public MessagesAlertsDisplayer(
      AlertsActivity context,
      AlertComponent component,
      AlertsContract.Presenter presenter,
      ViewGroup container) {
    super(context, component, presenter, container);
  }

  @Override
  public int getAlertScreenType() {
    return AlertScreenType.MESSAGES;
  }

  @Override
  public String getTitle() {
    return resourceProvider.getString(R.string.inbox_messages);
  }

  @Override
  public void setBulkEditMode(boolean isBulkEditMode) {
    super.setBulkEditMode(isBulkEditMode);

    // Runs after the base call, so the button ends up visible whatever the base method set, both
    // on entering and on leaving bulk edit mode.
    bulkArchiveButton.setVisibility(View.VISIBLE);
  }

  @Override
  protected String getUiEventScreenName() {
    return context.getString(R.string.inbox_messages);
  }

  @Override
  protected int getEmptyStateString() {
    return R.string.empty_messages_description;
  }
}
