/*
 * Holds a section header row. bind ignores the item it is given and always shows the suggestions
 * title string.
 */
package com.tormero.android.search.query.adapter;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;

class QueryHeaderViewHolder extends QueryBaseViewHolder {
  private TextView textView;

  /* package */ QueryHeaderViewHolder(View itemView) {
    super(itemView);
    textView = (TextView) itemView.findViewById(R.id.header);
  }

  @Override
  protected void bind(QueryCompletionResult data) {
    textView.setText(R.string.query_header_suggestions);
  }
}
