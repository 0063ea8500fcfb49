/*
 * Wraps a row view and holds no data and no binding logic.
 */
package com.tormero.android.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class UnknownViewHolder extends RecyclerView.ViewHolder {
  UnknownViewHolder(View itemView) {
    super(itemView);
  }
}
