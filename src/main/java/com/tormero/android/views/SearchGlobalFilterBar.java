package com.tormero.android.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.search.FilterDisplayerProvider;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.sortfilter.SearchFilterOptionsQueryListener;
import com.tormero.android.sortfilter.searchfilterdisplayer.BaseFilterDisplayer;

import javax.inject.Inject;

/**
 * Widget which shows the feed's two global options, one on the left and one on the right. Each
 * opens its own filter displayer; the bar is hidden while it has neither.
 */
public class SearchGlobalFilterBar extends RelativeLayout {

  private TextView leftOptionView;
  private TextView rightOptionView;
  private SearchFilterOptionsQueryListener listener;

  @Inject BaseTormeRoActivity activity;
  @Inject FilterDisplayerProvider filterDisplayerProvider;

  public SearchGlobalFilterBar(Context context) {
    this(context, null);
  }

  /**
   * Only inflates here; init must run before the options are set.
   */
  public SearchGlobalFilterBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = context instanceof Activity
        ? ((Activity) context).getLayoutInflater() : LayoutInflater.from(context);
    inflater.inflate(R.layout.search_global_filter_bar, this, true);
    leftOptionView = findViewById(R.id.left_feed_option_label);
    rightOptionView = findViewById(R.id.right_feed_option_label);
  }

  public void init(SearchComponent dagger, SearchFilterOptionsQueryListener searchFilterOptionsQueryListener) {
    dagger.inject(this);
    listener = searchFilterOptionsQueryListener;
  }

  public void setLeftFeedOption(FeedOption feedOption) {
    bind(leftOptionView, feedOption);
  }

  public void setRightFeedOption(FeedOption feedOption) {
    bind(rightOptionView, feedOption);
  }

  /**
   * A missing option, or one of a type no displayer handles, hides its label.
   */
  private void bind(TextView optionView, FeedOption feedOption) {
    BaseFilterDisplayer filterDisplayer =
        feedOption == null ? null : filterDisplayerProvider.createFromFilter(feedOption.getType());
    if (filterDisplayer == null) {
      optionView.setVisibility(View.GONE);
    } else {
      optionView.setVisibility(View.VISIBLE);
      filterDisplayer.initialize(activity, optionView, feedOption);
      filterDisplayer.setListener(listener);
    }
    setVisibility(leftOptionView.getVisibility() == View.VISIBLE || rightOptionView.getVisibility() == View.VISIBLE
        ? View.VISIBLE : View.GONE);
  }
}
