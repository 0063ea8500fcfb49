/*
 * Top-of-results header that shows either spell-check text or a search-alert toggle, never both.
 * bind reads the SuggestionResult's data and picks one of three outcomes: a pair of texts for a
 * forced suggestion, a single "did you mean" line, or nothing. It then shows the
 * no-original-results message according to the flag from setShowNoOriginalResultMsg. The alert
 * container is shown only when no spell-check text is visible and the callback approves. The alert
 * views are wired in instantiateUiElements. Tapping the container flips the switch and runs
 * onActionButtonPressed, which redraws the enabled or disabled wording from
 * currentSearchAlertState.
 */
package com.tormero.android.search.adapter.viewholders;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.dto.SearchSuggestionData;
import com.tormero.android.search.adapter.SearchFeedStatusProvider;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.results.SuggestionResult;
import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.NonUnderliningClickableSpan;

/**
 * Header of the search results, showing spell check suggestions and the search alert toggle.
 */
public class HeaderViewHolder extends BaseSearchAlertViewHolder
{
    private SearchGridListener listener;
    private ResourceProvider resourceProvider;
    /**
     * Recomputed by every path through bind. Read at the end of bind to keep the alert header
     * hidden while spell-check text is showing.
     */
    private boolean isSpellCheckHeaderVisible;
    /**
     * Only read during bind, so a change takes effect on the next bind.
     */
    private boolean showNoOriginalResultMsg = false;

    //spell check UI
    private TextView spellCorrectLarge;
    private TextView spellCorrectSmall;
    private View noOriginalResultView;

    //alerts UI
    private View searchAlertContainer;
    private TextView searchAlertTitle;
    private TextView searchAlertSubtitle;
    private TextView searchAlertAppliedFiltersText;
    private SwitchCompat searchAlertSwitch;

    public HeaderViewHolder(View itemView, SearchGridListener listener,
            ResourceProvider resourceProvider, SearchFeedStatusProvider searchFeedStatusProvider)
    {
        super(itemView, searchFeedStatusProvider);
        setLayoutParams(itemView, true, true);
        this.listener = listener;
        this.isSpellCheckHeaderVisible = false;
        this.resourceProvider = resourceProvider;

        // Spell Check UI
        spellCorrectLarge = (TextView) itemView.findViewById(R.id.spell_correct_large);
        spellCorrectSmall = (TextView) itemView.findViewById(R.id.spell_correct_small);
        noOriginalResultView = itemView.findViewById(R.id.search_no_result_text);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> elementWrapper)
    {
        super.bind(elementWrapper);
        // Unchecked cast: the header row's value must be a SuggestionResult.
        final SearchSuggestionData suggestionData =
                ((SuggestionResult) elementWrapper.getValue()).getData();

        if (suggestionData != null)
        {
            //search force original UI
            if (suggestionData.originNotOriginal())
            {
                int largeTextResourceId;
                int smallTextResourceId;
                boolean isInclusiveQuery;

                // Chooses the resource pair and whether a tap on the suggested query relaunches it
                // inclusively (launchQuery with true) or accepts the suggestion.
                if (suggestionData.isItemSourceSuggestedQuery())
                {
                    largeTextResourceId = R.string.spell_correct_showing_results;
                    smallTextResourceId = R.string.spell_correct_search_instead;
                    isInclusiveQuery = false;
                }
                else
                {
                    largeTextResourceId = R.string.spell_correct_including_results;
                    smallTextResourceId = R.string.spell_correct_search_only;
                    isInclusiveQuery = true;
                }

                //handle large text
                //get the string and the last instance of the string that was needs
                //to be made clickable
                final String suggestedQuery = suggestionData.getSuggestedQuery();
                String spellCorrectLargeResourceString =
                        spellCorrectLarge.getContext().getString(largeTextResourceId,
                                suggestedQuery);
                // The formatted text must contain suggestedQuery verbatim, or lastIndexOf returns
                // -1 and setSpan throws. For example, in "Showing results for shoes" the query
                // "shoes" starts at 20, so the spans cover 20 to 25.
                final int indexOfSuggestedQueryInResourceString =
                        spellCorrectLargeResourceString.lastIndexOf(suggestedQuery);
                SpannableString spellCorrectLargeText = new SpannableString(
                        spellCorrectLargeResourceString);
                final boolean callForInclusive = isInclusiveQuery;
                // Both click outcomes tag the action as "corrected".
                spellCorrectLargeText.setSpan(new NonUnderliningClickableSpan()
                {
                    @Override
                    public void onClick(View widget)
                    {
                        if (callForInclusive)
                        {
                            listener.launchQuery(suggestedQuery, "corrected", true);
                        }
                        else
                        {
                            listener.acceptSearchSuggestion(suggestedQuery, "corrected");
                        }
                    }
                }, indexOfSuggestedQueryInResourceString,
                        indexOfSuggestedQueryInResourceString + suggestedQuery.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Styles exactly the same range as the click span, so the clickable part looks
                // highlighted.
                spellCorrectLargeText.setSpan(
                        new TextAppearanceSpan(spellCorrectLarge.getContext(),
                                R.style.TormeRoTextStyle_Primary_Focus_Highlight),
                        indexOfSuggestedQueryInResourceString,
                        indexOfSuggestedQueryInResourceString + suggestedQuery.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spellCorrectLarge.setText(spellCorrectLargeText);
                // Without LinkMovementMethod, taps on a ClickableSpan inside a TextView are not
                // delivered.
                spellCorrectLarge.setMovementMethod(LinkMovementMethod.getInstance());
                spellCorrectLarge.setVisibility(View.VISIBLE);


                //handle small text
                //get the string and the last instance of the string that was needs
                //to be made clickable
                final String originalQuery = suggestionData.getOriginalQuery();
                String spellCorrectSmallResourceString =
                        spellCorrectSmall.getContext().getString(smallTextResourceId,
                                originalQuery);
                final int indexOfOriginalQueryInResourceString =
                        spellCorrectSmallResourceString.lastIndexOf(originalQuery);
                SpannableString spellCorrectSmallText = new SpannableString(
                        spellCorrectSmallResourceString);
                // Tapping the original query relaunches it with "force_original" and false.
                spellCorrectSmallText.setSpan(new NonUnderliningClickableSpan()
                {
                    @Override
                    public void onClick(View widget)
                    {
                        listener.launchQuery(originalQuery, "force_original", false);
                    }
                }, indexOfOriginalQueryInResourceString,
                        indexOfOriginalQueryInResourceString
                                + suggestionData.getOriginalQuery().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The range is recomputed from getOriginalQuery() and matches the click span
                // because both start at the same index.
                spellCorrectSmallText.setSpan(
                        new TextAppearanceSpan(spellCorrectSmall.getContext(),
                                R.style.TormeRoTextStyle_Secondary_Medium_Highlight),
                        indexOfOriginalQueryInResourceString,
                        indexOfOriginalQueryInResourceString
                                + suggestionData.getOriginalQuery().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spellCorrectSmall.setText(spellCorrectSmallText);
                spellCorrectSmall.setMovementMethod(LinkMovementMethod.getInstance());
                spellCorrectSmall.setVisibility(View.VISIBLE);
                isSpellCheckHeaderVisible = true;
            }
            //search regular UI
            else
            {
                //Display suggestions only if its not empty and is different from the original query
                if (!TextUtils.isEmpty(suggestionData.getSuggestedQuery()) && !suggestionData
                        .getSuggestedQuery().equals(suggestionData.getOriginalQuery()))
                {
                    //make the suggested text show up as a url
                    //hijack the on click listener and implement a
                    //callback for suggested text
                    final String suggestedQuery = suggestionData.getSuggestedQuery();
                    String spellCorrectLargeResourceString =
                            spellCorrectSmall.getContext().getString(
                                    R.string.spell_correct_did_you_mean, suggestedQuery);
                    final int indexOfSuggestedQueryInResourceString =
                            spellCorrectLargeResourceString.lastIndexOf(suggestedQuery);
                    // The span runs one character past the query and is clamped to the text
                    // length. In "Did you mean shoes?" the query starts at 13, so 13 + 5 + 1 = 19,
                    // which covers "shoes?". That equals the length, so the clamp keeps 19. If the
                    // text ended right after the query, the end would be clamped back to its
                    // length.
                    int spanEndIndex = indexOfSuggestedQueryInResourceString
                            + suggestionData.getSuggestedQuery().length() + 1;
                    if (spanEndIndex >= spellCorrectLargeResourceString.length())
                    {
                        spanEndIndex = spellCorrectLargeResourceString.length();
                    }
                    SpannableString spellCorrectLargeText = new SpannableString(
                            spellCorrectLargeResourceString);

                    spellCorrectLargeText.setSpan(new NonUnderliningClickableSpan()
                    {
                        @Override
                        public void onClick(View widget)
                        {
                            listener.launchQuery(suggestedQuery, "corrected", false);
                        }
                    }, indexOfSuggestedQueryInResourceString, spanEndIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spellCorrectLargeText.setSpan(
                            new TextAppearanceSpan(spellCorrectLarge.getContext(),
                                    R.style.TormeRoTextStyle_Primary_Focus_Highlight),
                            indexOfSuggestedQueryInResourceString,
                            spanEndIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spellCorrectLarge.setText(spellCorrectLargeText);
                    spellCorrectLarge.setMovementMethod(LinkMovementMethod.getInstance());
                    spellCorrectLarge.setVisibility(View.VISIBLE);

                    // This layout uses only the large line, so the small one from an earlier
                    // forced-suggestion bind is hidden.
                    spellCorrectSmall.setVisibility(View.GONE);
                    isSpellCheckHeaderVisible = true;
                }
                else
                {
                    spellCorrectLarge.setVisibility(View.GONE);
                    spellCorrectSmall.setVisibility(View.GONE);
                    isSpellCheckHeaderVisible = false;
                }

            }
        }
        else
        {
            spellCorrectLarge.setVisibility(View.GONE);
            spellCorrectSmall.setVisibility(View.GONE);
            isSpellCheckHeaderVisible = false;
        }

        // Set independently of the spell-check outcome, so it can show alongside either layout.
        if (showNoOriginalResultMsg)
        {
            noOriginalResultView.setVisibility(View.VISIBLE);
        }
        else
        {
            noOriginalResultView.setVisibility(View.GONE);
        }

        // The alert header appears only when no spell-check text is visible, a callback exists,
        // and the callback approves given alert availability and feed loading status.
        if (!isSpellCheckHeaderVisible && callback != null && callback
                .shouldShowSearchAlertsHeader(searchFeedStatusProvider.isSearchAlertAvailable(),
                        searchFeedStatusProvider.getSearchFeedLoadingStatus()))
        {
            searchAlertContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            searchAlertContainer.setVisibility(View.GONE);
        }
    }


    public void setShowNoOriginalResultMsg(boolean showNoOriginalResultMsg)
    {
        this.showNoOriginalResultMsg = showNoOriginalResultMsg;
    }

    @Override
    protected void instantiateUiElements(View itemView)
    {
        searchAlertContainer = itemView.findViewById(R.id.search_alert_header_container);
        searchAlertTitle = (TextView) itemView.findViewById(R.id.search_alert_title);
        searchAlertSubtitle = (TextView) itemView.findViewById(R.id.search_alert_subtitle);
        searchAlertAppliedFiltersText = (TextView) itemView
                .findViewById(R.id.search_alert_applied_filters);
        searchAlertSwitch = (SwitchCompat) itemView.findViewById(R.id.search_alert_toggle);

        // The switch flips before the handler runs. The redraw methods skip setChecked while an
        // update is in progress, so the flipped position is not overwritten.
        searchAlertContainer.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                searchAlertSwitch.setChecked(!searchAlertSwitch.isChecked());
                onActionButtonPressed();
            }
        });
    }

    @Override
    protected void updateElementUi(int position)
    {
        //no-op
    }

    @Override
    public void onActionButtonPressed()
    {
        super.onActionButtonPressed();

        // Only ACTIVATING and REMOVING trigger a redraw. Any other state leaves the current
        // wording and switch as they are.
        if (currentSearchAlertState == AlertStatus.ACTIVATING)
        {
            drawEnabledSearchAlertUI();
        }
        else if (currentSearchAlertState == AlertStatus.REMOVING)
        {
            drawDisabledSearchAlertUI();
        }
    }

    @Override
    protected void onSearchAlertUnavailable()
    {
        searchAlertContainer.setVisibility(View.GONE);
    }

    @Override
    protected void drawEnabledSearchAlertUI()
    {
        searchAlertTitle.setText(R.string.search_alerts_enabled_title);
        searchAlertSubtitle.setText(R.string.search_alerts_enabled_body);
        // While an alert update is in progress the switch keeps the position the user gave it. It
        // is only set to match once no update is pending.
        if (!isSearchAlertStateUpdateInProgress())
        {
            searchAlertSwitch.setChecked(true);
        }
        updateSearchAlertsFiltersText();
    }

    @Override
    protected void drawDisabledSearchAlertUI()
    {
        searchAlertTitle.setText(R.string.set_search_alert_top_of_feed_title);
        searchAlertSubtitle.setText(R.string.set_search_alert_top_of_feed_disabled);
        if (!isSearchAlertStateUpdateInProgress())
        {
            searchAlertSwitch.setChecked(false);
        }
        updateSearchAlertsFiltersText();
    }

    @Override
    protected String getSearchAlertRemovedEventName()
    {
        // Event name handed to the base class when the alert is removed from this header.
        return "SearchAlertHeaderRemoveAlert";
    }

    @Override
    protected String getSearchAlertSetEventName()
    {
        // Event name handed to the base class when the alert is set from this header.
        return "SearchAlertHeaderSetAlert";
    }

    private void updateSearchAlertsFiltersText()
    {
        // A count below 1 hides the line. Otherwise the plural resource is chosen by the count and
        // also formatted with it, so 3 selects the plural form for 3 and inserts 3.
        int searchAlertFilterCount = callback.getActiveSearchAlertFilterCount();
        if (searchAlertFilterCount < 1)
        {
            searchAlertAppliedFiltersText.setVisibility(View.GONE);
        }
        else
        {
            searchAlertAppliedFiltersText.setVisibility(View.VISIBLE);
            searchAlertAppliedFiltersText.setText(
                    resourceProvider.getQuantityString(R.plurals.num_filters_applied,
                            searchAlertFilterCount, searchAlertFilterCount));
        }
    }
}
