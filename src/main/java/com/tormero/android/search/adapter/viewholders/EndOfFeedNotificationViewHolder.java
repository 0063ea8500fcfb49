/*
 * Shows a full-width end-of-feed button that tells the ItemFeedListener when it is tapped. Taps
 * are delivered through ThrottleClickListener's onClicked, and the button label is written from
 * ResourceProvider on each bind rather than once at construction.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.itemfeed.ItemFeedListener;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

public class EndOfFeedNotificationViewHolder
    extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> {
  private ResourceProvider resourceProvider;
  private TormeRoButton endOfFeedButton;

  public EndOfFeedNotificationViewHolder(
      View itemView, ItemFeedListener listener, ResourceProvider resourceProvider) {
    super(itemView);

    this.resourceProvider = resourceProvider;
    endOfFeedButton = (TormeRoButton) itemView.findViewById(R.id.end_of_feed_button);
    endOfFeedButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View view) {
            listener.onEndOfFeedButtonClicked();
          }
        });
    // The holder is marked full width at construction, so it does not depend on bind.
    setFullWidth(itemView);
  }

  @Override
  public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> elementWrapper) {
    // The bound element is ignored; every bind writes the same back-to-search string.
    endOfFeedButton.setText(resourceProvider.getString(R.string.back_to_search));
  }
}
