/*
 * Row holder for the entry that opens the list of hidden alerts. The constructor picks the title
 * text and installs a throttled click listener once; bind later supplies the callback and shows or
 * hides the row.
 */
package com.tormero.android.alerts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.utils.ThrottleClickListener;

class ArchivedAlertViewHolder extends RecyclerView.ViewHolder {

  View view;
  private AlertsAdapter.Callback callback;

  ArchivedAlertViewHolder(View view, final int alertScreenType) {
    super(view);
    this.view = view;
    TextView archiveTitle = (TextView) this.view.findViewById(R.id.archive_row_title);
    // Only ARCHIVED_PLACEHOLDER gets the notifications wording; any other value falls to the
    // alerts wording.
    if (alertScreenType == BaseAlert.AlertType.ARCHIVED_PLACEHOLDER) {
      archiveTitle.setText(R.string.hidden_notifications);
    } else {
      archiveTitle.setText(R.string.hidden_alerts);
    }
    this.view.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View view) {
            // callback is set only in bind, so a click that arrives before bind does nothing.
            if (callback != null) {
              callback.viewArchivedAlerts(alertScreenType);
            }
          }
        });
  }

  void bind(AlertsAdapter.Callback callback, boolean alertsHidden) {
    this.callback = callback;
    // GONE rather than INVISIBLE, so a hidden row takes no space in the list.
    view.setVisibility(alertsHidden ? View.GONE : View.VISIBLE);
  }
}
