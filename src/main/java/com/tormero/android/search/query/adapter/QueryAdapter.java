/*
 * Shows one RecyclerView list made of an optional suggestions section followed by an optional
 * recents section, each with a header row. setSuggestions and setRecents each replace one section,
 * keep the other, rebuild the flat results list and apply a DiffUtil diff so only the changed rows
 * are updated. Row view types are layout resource ids. Whether a row shows delete controls is
 * decided on every bind from the presenter's edit-mode flag.
 */
package com.tormero.android.search.query.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.query.QueryListener;
import com.tormero.android.search.query.QueryLogWrapper;
import com.tormero.android.search.query.dagger.SearchQueryComponent;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QueryAdapter extends RecyclerView.Adapter<QueryBaseViewHolder> {
  private QueryListener queryListener;
  private QueryContract.Presenter presenter;

  @Inject ResourceProvider resourceProvider;

  /**
   * results is the flat list bound to rows. suggestions and recents hold the last lists passed in,
   * so either section can be rebuilt without the other.
   */
  private List<QueryCompletionResult> results;
  private List<QueryCompletionResult> suggestions;
  private List<QueryCompletionResult> recents;

  public QueryAdapter(
      SearchQueryComponent component,
      QueryListener queryListener,
      QueryContract.Presenter presenter) {
    this.queryListener = queryListener;
    this.presenter = presenter;
    this.results = new ArrayList<>();
    this.recents = new ArrayList<>();
    this.suggestions = new ArrayList<>();

    component.inject(this);
  }

  @Override
  public QueryBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is itself a layout id returned by getItemViewType, so it is inflated directly and
    // then matched to a holder class.
    View view =
        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false /* attachToRoot */);
    switch (viewType) {
      case R.layout.search_query_item:
        return new QueryViewHolder(view, queryListener);
      case R.layout.search_query_item_header:
        return new QueryHeaderViewHolder(view);
      case R.layout.search_recent_query_item_header:
        return new RecentQueryHeaderViewHolder(view, queryListener);
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(QueryBaseViewHolder holder, int position) {
    QueryCompletionResult item = results.get(position);
    // Edit mode is set before bind because QueryViewHolder reads it during bind to show or hide
    // its delete icon.
    holder.setInEditMode(isViewInEditMode(holder, item));
    holder.bind(item);
  }

  @Override
  public int getItemCount() {
    return results.size();
  }

  /**
   * Headers whose source maps to RECENTS get the recents header layout, which carries a listener.
   * Other headers get the plain header layout, and every non-header row gets the item layout.
   */
  @Override
  public int getItemViewType(int position) {
    QueryCompletionResult item = results.get(position);
    if (item instanceof QueryCompletionResultHeader) {
      if (((QueryCompletionResultHeader) item).getListType()
          == QueryCompletionResult.LIST_TYPE.RECENTS) {
        return R.layout.search_recent_query_item_header;
      } else {
        return R.layout.search_query_item_header;
      }
    } else {
      return R.layout.search_query_item;
    }
  }

  private boolean isViewInEditMode(QueryBaseViewHolder holder, QueryCompletionResult item) {
    // If the view needs to be an edit mode view and is a query item or header
    return presenter.isSearchHistoryInEditMode()
        && (holder instanceof RecentQueryHeaderViewHolder
            || (holder instanceof QueryViewHolder
                && item.getListType() == QueryCompletionResult.LIST_TYPE.RECENTS));
  }

  public void setSuggestions(List<QueryCompletionResult> newSuggestions) {
    updateResults(newSuggestions, recents);
  }

  public void setRecents(List<QueryCompletionResult> newRecents) {
    updateResults(suggestions, newRecents);
  }

  /**
   * Example: two suggestions and one recent give five rows: the suggestions header, both
   * suggestions, the recents header, then the recent. Null suggestions are logged and skipped,
   * while recents are added as given. An empty section gets no header.
   */
  private void updateResults(
      List<QueryCompletionResult> newSuggestions, List<QueryCompletionResult> newRecents) {
    suggestions = newSuggestions;
    recents = newRecents;
    final List<QueryCompletionResult> newResults = new ArrayList<>();
    if (suggestions.size() > 0) {
      newResults.add(
          new QueryCompletionResultHeader(
              resourceProvider.getString(R.string.query_header_suggestions),
              "autocomplete"));

      for (QueryCompletionResult suggestion : suggestions) {
        if (suggestion == null) {
          QueryLogWrapper.logQuerySuggestionNullError(getClass());
        } else {
          newResults.add(suggestion);
        }
      }
    }

    if (recents.size() > 0) {
      newResults.add(
          new QueryCompletionResultHeader(
              resourceProvider.getString(R.string.query_header_recents),
              "recents"));
      newResults.addAll(recents);
    }

    // The old rows are copied so the diff compares against a fixed snapshot.
    final List<QueryCompletionResult> oldResults = new ArrayList<>(results);

    final DiffUtil.DiffResult diffResult =
        DiffUtil.calculateDiff(
            new DiffUtil.Callback() {
              @Override
              public int getOldListSize() {
                return oldResults.size();
              }

              @Override
              public int getNewListSize() {
                return newResults.size();
              }

              @Override
              public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                QueryCompletionResult oldItem = oldResults.get(oldItemPosition);
                QueryCompletionResult newItem = newResults.get(newItemPosition);

                if (oldItem != null && newItem != null) {
                  return StringUtils.equals(oldItem.parentSessionId, newItem.parentSessionId);
                }

                return false;
              }

              @Override
              public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldResults.get(oldItemPosition).equals(newResults.get(newItemPosition));
              }
            });

    // results is replaced before dispatching, so any bind triggered by the update reads the new
    // rows.
    results = newResults;
    diffResult.dispatchUpdatesTo(this);
  }
}
