/*
 * Base for every row holder in the query list. The adapter sets inEditMode before each bind, and
 * subclasses read it.
 */
package com.tormero.android.search.query.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class QueryBaseViewHolder extends RecyclerView.ViewHolder {
  protected boolean inEditMode;

  QueryBaseViewHolder(View itemView) {
    super(itemView);
  }

  public void setInEditMode(boolean inEditMode) {
    this.inEditMode = inEditMode;
  }

  protected abstract void bind(QueryCompletionResult data);
}
