/*
 * Full-width grid row that shows the search feed's error state and its loading state. bind reads
 * both statuses fresh from SearchFeedStatusProvider. The error status decides whether the element
 * is visible and which title, body and button label it shows. The loading status swaps the action
 * button for a progress bar. A button press retries through the listener only for network or
 * server errors, judged by the error status saved at the last bind.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.search.adapter.SearchFeedStatusProvider;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.SearchFeedErrorStatus;
import com.tormero.android.search.service.dto.SearchFeedLoadingStatus;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

/**
 * Shows the search feed's error state inline, with a retry button and a loading indicator.
 */
public class InlineErrorViewHolder extends BaseViewHolder
        <BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>>
{
    private View element;
    TormeRoButton actionButton;
    SearchGridListener listener;
    /**
     * Saved by bind and read by the click handler, so a press acts on the status from the last
     * bind, not the provider's current value.
     */
    SearchFeedErrorStatus currentSearchFeedErrorState;
    SearchFeedLoadingStatus currentSearchFeedLoadingStatus;
    SearchFeedStatusProvider searchFeedStatusProvider;
    private TextView title;
    private TextView body;
    private ProgressBar loadingIndicator;

    public InlineErrorViewHolder(View itemView, SearchGridListener listener,
                                 SearchFeedStatusProvider searchFeedStatusProvider)
    {
        super(itemView);
        this.searchFeedStatusProvider = searchFeedStatusProvider;
        this.listener = listener;
        instantiateUiElements(itemView);
    }

    private void instantiateUiElements(View itemView)
    {
        // Assumes the RecyclerView uses StaggeredGridLayoutManager. Full span makes this row cross
        // every column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView
                .getLayoutParams();
        layoutParams.setFullSpan(true);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        int margin = (int) itemView.getContext().getResources().getDimension(R.dimen.margin);
        itemView.setLayoutParams(layoutParams);
        // setMargins changes the same params object the view already holds, so the margins apply
        // even though they are set after setLayoutParams.
        layoutParams.setMargins(margin, margin, margin, margin);

        element = itemView.findViewById(R.id.element);
        actionButton = (TormeRoButton) itemView.findViewById(R.id.primary_action_button);
        title = (TextView) itemView.findViewById(R.id.title);
        body = (TextView) itemView.findViewById(R.id.body);
        loadingIndicator = (ProgressBar) itemView.findViewById(R.id.loadingPanel);

        ThrottleClickListener buttonActionThrottleClickListener = new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                onActionButtonPressed(listener);
            }
        };
        actionButton.setOnClickListener(buttonActionThrottleClickListener);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> elementWrapper)
    {
        currentSearchFeedErrorState = searchFeedStatusProvider.getSearchFeedErrorStatus();
        // Any status not listed here leaves the element's visibility and texts as they were.
        switch (currentSearchFeedErrorState)
        {
            case NONE:
                // With no error the whole element is hidden, but the loading switch below still
                // runs.
                element.setVisibility(View.GONE);
                break;
            case NETWORK_ERROR:
                element.setVisibility(View.VISIBLE);
                updateTextViews(R.string.network_error_title, R.string.network_error_message);
                updateButtonText(R.string.network_error_retry);
                break;
            case SERVER_ERROR:
                element.setVisibility(View.VISIBLE);
                updateTextViews(R.string.search_generic_error_title, R.string.search_generic_error_body);
                updateButtonText(R.string.refresh);
                break;
            case EMPTY_FEED:
                element.setVisibility(View.GONE);
                break;
        }

        currentSearchFeedLoadingStatus = searchFeedStatusProvider.getSearchFeedLoadingStatus();
        // This runs even when the element is hidden. LOADING hides the action button and shows the
        // spinner, while NONE and LOADED restore the button.
        switch (currentSearchFeedLoadingStatus)
        {
            case NONE:
            case LOADED:
                hideLoadingIndicator();
                break;
            case LOADING:
                showLoadingIndicator();
                break;
        }
    }

    /**
     * If the button is pressed on an error state, reattempt the network request.
     */
    private void onActionButtonPressed(SearchGridListener searchGridListener)
    {
        // NONE and EMPTY_FEED ignore presses. Only the two error states call onRetryPressed.
        switch (currentSearchFeedErrorState)
        {
            case NONE:
            case EMPTY_FEED:
                break;
            case NETWORK_ERROR:
            case SERVER_ERROR:
                searchGridListener.onRetryPressed();
                break;
        }
    }

    private void updateTextViews(int titleResId, int bodyResId)
    {
        title.setText(titleResId);
        body.setText(bodyResId);
    }

    private void updateButtonText(int textResId)
    {
        actionButton.setText(textResId);
    }

    private void showLoadingIndicator()
    {
        loadingIndicator.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
    }

    private void hideLoadingIndicator()
    {
        loadingIndicator.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
    }
}
