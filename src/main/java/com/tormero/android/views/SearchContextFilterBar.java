/*
 * Shows filter options in a horizontal RecyclerView. Setup takes two steps: the constructor only
 * inflates the layout, and init must run next to inject dependencies and create the layout manager
 * and adapter. setFeedOptions then fills the list, and the whole bar hides itself when there are
 * no options.
 */
package com.tormero.android.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.search.FilterDisplayerProvider;
import com.tormero.android.search.adapter.SearchContextFeedOptionAdapter;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.sortfilter.SearchFilterOptionsQueryListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Widget which displays a horizontal list of feed filter options
 */

public class SearchContextFilterBar extends RelativeLayout {

  private RecyclerView filtersRecyclerView;

  /**
   * These fields are filled by dagger.inject inside init and stay null until init runs.
   */
  @Inject BaseTormeRoActivity activity;
  @Inject FilterDisplayerProvider filterDisplayerProvider;

  private SearchContextFeedOptionAdapter adapter;

  public SearchContextFilterBar(Context context) {
    this(context, null);
  }

  public SearchContextFilterBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = getLayoutInflater();
    inflater.inflate(R.layout.search_context_filter_bar, this, true);
  }

  public void init(SearchComponent dagger, SearchFilterOptionsQueryListener searchFilterOptionsQueryListener) {
    dagger.inject(this);

    // The list and adapter are created here rather than in the constructor, so setFeedOptions
    // depends on init having run first.
    filtersRecyclerView = (RecyclerView) findViewById(R.id.filters_list);

    filtersRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

    // The adapter is given a callback that scrolls the list to whatever position it passes in.
    adapter =
          new SearchContextFeedOptionAdapter(activity, searchFilterOptionsQueryListener, filterDisplayerProvider, position -> {
        filtersRecyclerView.scrollToPosition(position);
      });
    filtersRecyclerView.setAdapter(adapter);
  }

  public void setFeedOptions(List<FeedOption> options) {
      // For a null or empty list the bar is removed from the layout, and the adapter keeps its
      // previous options.
      if (options == null || options.size() == 0) {
        setVisibility(View.GONE);
      } else {
        setVisibility(View.VISIBLE);
        // Each new set of options is shown from the first item.
        filtersRecyclerView.scrollToPosition(0);
        adapter.setFeedOptions(options);
      }
  }

  /**
   * Uses the Activity's own inflater when the context is an Activity, and otherwise one obtained
   * from the context.
   */
  private LayoutInflater getLayoutInflater() {
    if (getContext() instanceof Activity) {
      return ((Activity) getContext()).getLayoutInflater();
    } else {
      return LayoutInflater.from(getContext());
    }
  }
}
