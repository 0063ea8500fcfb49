/*
 * Binds one suggestion or recent row: the label, an optional sub-label and preposition, and a
 * delete icon visible only in edit mode. A single click listener, set once, acts on the item last
 * bound. In edit mode a tap deletes that entry, and otherwise it selects it, in both cases through
 * the QueryListener.
 */
package com.tormero.android.search.query.adapter;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.database.recentquery.RecentQuery;
import com.tormero.android.search.query.QueryListener;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

class QueryViewHolder extends QueryBaseViewHolder {
  private final TextView labelTextView;
  private TextView subLabelTextView;
  private TextView prepositionTextView;

  private View deleteQueryIcon;
  private QueryCompletionResult data;

  QueryViewHolder(View itemView, QueryListener listener) {
    super(itemView);
    labelTextView = (TextView) itemView.findViewById(R.id.query_term);
    subLabelTextView = (TextView) itemView.findViewById(R.id.sub_label_text);
    prepositionTextView = (TextView) itemView.findViewById(R.id.preposition_text_view);

    deleteQueryIcon = itemView.findViewById(R.id.delete_query_icon);

    // The listener reads data and inEditMode when the click happens instead of capturing them, so
    // it stays correct after the holder is reused for another item.
    itemView.setOnClickListener(
        v -> {
          if (data == null) {
            LogHelper.e(
                getClass(), new Exception("Query completion result is null when it should not be"));
            return;
          }
          if (inEditMode) {
            listener.onDeleteQueryClick(data);
          } else {
            listener.onQuerySelected(data);
          }
        });
  }

  @Override
  protected void bind(QueryCompletionResult data) {
    this.data = data;

    // When the item or its query is null, only the error is logged and the views keep whatever
    // they showed before.
    if (data == null || data.suggestedQuery == null) {
      LogHelper.e(
          getClass(),
          new Exception(
              "Query completion result is null when attempting to bind data to view holder"));
      return;
    }

    setRecentQueryUI(data.suggestedQuery);

    setDeleteQueryIconVisibility();
  }

  private void setDeleteQueryIconVisibility() {
    if (inEditMode) {
      deleteQueryIcon.setVisibility(View.VISIBLE);
    } else {
      deleteQueryIcon.setVisibility(View.GONE);
    }
  }

  private void setRecentQueryUI(RecentQuery recentQuery) {
    labelTextView.setText(recentQuery.getLabel());
    // An empty sub-label or preposition clears the text and sets GONE, so a reused holder shows
    // nothing left over from its previous item and takes no space.
    if (StringUtils.isEmpty(recentQuery.getSubLabel())) {
      subLabelTextView.setText("");
      subLabelTextView.setVisibility(View.GONE);
    } else {
      subLabelTextView.setText(recentQuery.getSubLabel());
      subLabelTextView.setVisibility(View.VISIBLE);
    }

    if (StringUtils.isEmpty(recentQuery.getPreposition())) {
      prepositionTextView.setText("");
      prepositionTextView.setVisibility(View.GONE);
    } else {
      prepositionTextView.setText(recentQuery.getPreposition());
      prepositionTextView.setVisibility(View.VISIBLE);
    }
  }
}
