/*
 * Shows the full-width message row of the search grid. bind reads the current feed status from
 * SearchFeedStatusProvider and then either clears the row, shows a network or server error with
 * its own button, or hands an empty feed to the base class's bind. The status read in bind is kept
 * so onActionButtonPressed can route the same button: either error calls callback.onResetClicked,
 * and an empty feed uses the base action. The remaining overrides supply the icon, title, body and
 * button text for each search-alert state, plus the event names.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.search.adapter.SearchFeedStatusProvider;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;

public class EmptyViewHolder extends BaseSearchAlertViewHolder {

  private SearchFeedErrorStatus currentSearchFeedErrorState;
  private ImageView image;

  public EmptyViewHolder(View view, SearchFeedStatusProvider searchFeedStatusProvider) {
    super(view, searchFeedStatusProvider);
  }

  @Override
  protected void instantiateUiElements(View itemView) {
    StaggeredGridLayoutManager.LayoutParams lp =
        new StaggeredGridLayoutManager.LayoutParams(
            StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
            StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
    // setFullSpan(true) makes the row stretch across every column of the staggered grid instead of
    // taking one cell.
    lp.setFullSpan(true);
    itemView.setLayoutParams(lp);
    image = (ImageView) itemView.findViewById(R.id.image);
  }

  @Override
  protected void onSearchAlertUnavailable() {
    super.updateElementText(
        R.drawable.icn_sell,
        R.string.no_results_title,
        R.string.no_results_body,
        R.string.reset,
        true);
  }

  @Override
  protected void drawEnabledSearchAlertUI() {
    updateElementText(
        R.drawable.search_alert_icon_enabled,
        R.string.search_alerts_enabled_title,
        R.string.set_search_alert_empty_state_body_enabled,
        R.string.stop_alert,
        false,
        true);
  }

  @Override
  protected void drawDisabledSearchAlertUI() {
    updateElementText(
        R.drawable.search_alert_icon_disabled,
        R.string.set_search_alert_empty_state_title,
        R.string.set_search_alert_empty_state_body_disabled,
        R.string.set_alert,
        true,
        true);
  }

  @Override
  public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> elementWrapper) {
    // The status is re-read on every bind, and a switch on a null enum throws
    // NullPointerException, so the provider must return a value here.
    currentSearchFeedErrorState = searchFeedStatusProvider.getSearchFeedErrorStatus();
    // NONE clears the row; the two error states share the same image but differ in title, body and
    // button text.
    switch (currentSearchFeedErrorState) {
      case NONE:
        clearElementTextAndUI();
        break;
      case NETWORK_ERROR:
        updateElementText(
            R.drawable.bear,
            R.string.network_error_title,
            R.string.network_error_message,
            R.string.network_error_retry,
            true);
        break;
      case SERVER_ERROR:
        updateElementText(
            R.drawable.bear,
            R.string.empty,
            R.string.search_generic_error_body,
            R.string.refresh,
            true);
        break;
      case EMPTY_FEED:
        super.bind(elementWrapper);
        break;
    }
  }

  @Override
  public void onActionButtonPressed() {
    // The state is null until the first bind, so a press before then does nothing; NONE also
    // matches no case and does nothing.
    if (currentSearchFeedErrorState != null) {
      switch (currentSearchFeedErrorState) {
        case NETWORK_ERROR:
        case SERVER_ERROR:
          callback.onResetClicked();
          break;
        case EMPTY_FEED:
          super.onActionButtonPressed();
          break;
      }
    }
  }

  @Override
  protected void updateElementUi(int elementUiReference) {
    // Puts the given drawable resource into the image view found in instantiateUiElements.
    image.setImageResource(elementUiReference);
  }

  @Override
  protected String getSearchAlertRemovedEventName() {
    // The empty-feed names keep these banner events apart from other places that use the same
    // search-alert actions.
    return "SearchAlertActionBannerRemoveAlertEmptyFeed";
  }

  @Override
  protected String getSearchAlertSetEventName() {
    return "SearchAlertActionBannerSetAlertEmptyFeed";
  }
}
