/*
 * Holder for the empty-list row; it adds nothing beyond keeping the given view.
 */
package com.tormero.android.alerts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyAlertViewHolder extends RecyclerView.ViewHolder {
  EmptyAlertViewHolder(View view) {
    super(view);
  }
}
