/*
 * Drives the search query screen. start connects the model to the displayer and shows the current
 * query text, list name, clear and voice buttons, recents and suggestions. It then subscribes to
 * the model's recents and suggestions streams so later changes are redrawn on the main thread.
 * User actions such as typing, a keyboard search, or picking or deleting a completion either
 * update the model and refresh the displayer, or submit the query and finish the screen.
 * Submitting needs a network connection; without one a retry/cancel dialog appears. stop releases
 * the two subscriptions that start creates.
 */
package com.tormero.android.search.query;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.search.query.adapter.QueryCompletionResult;
import com.tormero.android.search.query.dagger.SearchQueryComponent;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.SpeechRecognizer;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoDialogInterface;

import javax.inject.Inject;

import rx.BackpressureOverflow;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class QueryPresenter implements QueryContract.Presenter {
  private QueryContract.Model model;
  private QueryContract.Displayer displayer;

  private Subscription suggestionsSubscription;
  private Subscription recentsSubscription;
  private SpeechRecognizer speechRecognizer;
  private NetworkUtils networkUtils;

  @Inject EventRouter eventRouter;
  @Inject Navigator navigator;
  @Inject ActionPathController actionPathController;
  @Inject GenericDialogDisplayer dialogDisplayer;
  @Inject ResourceProvider resourceProvider;

  QueryPresenter(
      SearchQueryComponent component,
      QueryContract.Model model,
      SpeechRecognizer speechRecognizer,
      NetworkUtils networkUtils) {
    this.model = model;
    this.speechRecognizer = speechRecognizer;
    this.networkUtils = networkUtils;
    component.inject(this);
  }

  @Override
  public void start(QueryContract.Displayer displayer) {
    model.start();
    this.displayer = displayer;
    this.displayer.updateQueryAndListName(model.getQueryText(), getListNameFormatted());
    updateQueryActions();
    this.displayer.moveCursorToEndOfQuery();
    updateRecentsDisplayer();
    updateSuggestionsDisplayer(model);

    // Up to 16 undelivered emissions are buffered, and past that the oldest is dropped. The
    // handler ignores the emitted value and rereads model.getRecents(), so only the latest state
    // matters.
    recentsSubscription =
        model
            .recentsObservable()
            .onBackpressureBuffer(16, null, BackpressureOverflow.ON_OVERFLOW_DROP_OLDEST)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                model1 -> updateRecentsDisplayer(),
                e -> {
                  QueryLogWrapper.recentsSubscriptionError(e);
                });

    suggestionsSubscription =
        model
            .suggestionsObservable()
            .onBackpressureBuffer(16, null, BackpressureOverflow.ON_OVERFLOW_DROP_OLDEST)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::updateSuggestionsDisplayer,
                e -> {
                  QueryLogWrapper.suggestionSubscriptionError(e);
                });
  }

  /**
   * Returns null when the model reports the default list or category, so the displayer gets no
   * list name. Otherwise the model's list name is formatted into the search-box string resource.
   */
  private String getListNameFormatted() {
    if (model.isNotDefaultListOrCategory()) {
      return String.format(
          resourceProvider.getString(R.string.search_query_search_box_text), model.getListName());
    }
    return null;
  }

  private void updateSuggestionsDisplayer(QueryContract.Model model) {
    displayer.setSuggestions(model.getSuggestions());
  }

  private void updateRecentsDisplayer() {
    displayer.setRecents(model.getRecents());
  }

  /**
   * With an empty query the clear button is hidden and the voice button is shown only if speech
   * recognition is supported. With a non-empty query clear is shown and voice is hidden.
   */
  private void updateQueryActions() {
    if (StringUtils.isEmpty(model.getQueryText())) {
      displayer.hideClearButton();
      if (speechRecognizer.isSpeechRecognitionSupported()) {
        displayer.showVoiceButton();
      } else {
        displayer.hideVoiceButton();
      }
    } else {
      displayer.showClearButton();
      displayer.hideVoiceButton();
    }
  }

  @Override
  public void stop() {
    RxUtil.unsubscribeSubscription(suggestionsSubscription);
    RxUtil.unsubscribeSubscription(recentsSubscription);
  }

  @Override
  public void onQueryChanged(String query) {
    model.setQueryText(query, "default");
    updateQueryActions();
  }

  @Override
  public void onKeyboardActionSearch(String query) {
    onQueryChanged(query);
    submitQueryAndFinish(null);
  }

  @Override
  public void onQuerySelected(QueryCompletionResult result) {
    submitQueryAndFinish(result);
  }

  @Override
  public void clearQuery() {
    model.setQueryText("", "default");
    displayer.updateQueryAndListName("", getListNameFormatted());
  }

  @Override
  public void getVoiceInput() {
    speechRecognizer.displaySpeechRecognizer();
  }

  @Override
  public void onDeleteQueryClick(QueryCompletionResult result) {
    model.deleteRecentQuery(result);
    updateRecentsDisplayer();

    trackButtonClickUIEvent("RecentHistoryDeleteIndividualEntry");
  }

  @Override
  public void onDeleteAllRecentQueriesDialogYesClick() {
    model.deleteAllRecentQueries();
    updateRecentsDisplayer();

    trackButtonClickUIEvent("RecentHistoryDeleteAllDialogDelete");
  }

  @Override
  public void trackButtonClickUIEvent(String elementName) {
    ClientUIEventData event =
        new ClientUIEventData.Builder()
            .setScreenName(navigator.getAnalyticsIdentifier())
            .setActionType(ActionType.Click)
            .setElementType(ElementType.Button)
            .setElementName(elementName)
            .build();

    eventRouter.onEvent(event);
  }

  @Override
  public boolean isSearchHistoryInEditMode() {
    return model.isSearchHistoryInEditMode();
  }

  @Override
  public void setSearchHistoryInEditMode(boolean inEditMode) {
    model.setSearchHistoryInEditMode(inEditMode);
  }

  /**
   * A result with an action path goes to onSuggestionResponseClicked, which takes the place of
   * submitQuery. A result without one is saved to recents and becomes the query text, with its own
   * source and session id, before submitQuery runs. A null result submits the text the model
   * already holds. The activity finishes only on the online path.
   */
  private void submitQueryAndFinish(QueryCompletionResult result) {
    if (networkUtils.isNetworkAvailable()) {
      model.clearQueryHistory();
      model.resetFeedOptionsOnMainSearchWithoutQuery(false);
      boolean submissionHandled = false;

      if (result != null) {
        if (result.hasActionPath()) {
          submissionHandled = true;
          model.onSuggestionResponseClicked(result.suggestedQuery, actionPathController);
        } else {
          model.addToRecentQueryDB(result.suggestedQuery);
          model.setQueryText(result.suggestedQuery.getLabel(), result.source, result.parentSessionId);
        }
      }

      if (!submissionHandled) {
        model.submitQuery();
      }
      displayer.finishActivity();
    } else {
      showNetworkError(result);
    }
  }

  /**
   * Retry dismisses the dialog and reruns submitQueryAndFinish with the same result, so a device
   * that is still offline sees the dialog again. Cancel only dismisses it and leaves the screen
   * open.
   */
  private void showNetworkError(QueryCompletionResult clickedQueryResult) {
    dialogDisplayer.showPositiveNegativeChoiceDialog(
        resourceProvider.getString(R.string.network_error_title),
        resourceProvider.getString(R.string.network_error_message),
        resourceProvider.getString(R.string.network_error_retry),
        new TormeRoDialogInterface.OnClickListener() {
          @Override
          public void onClick(TormeRoDialogInterface dialogInterface) {
            dialogInterface.dismiss();
            submitQueryAndFinish(clickedQueryResult);
          }
        },
        resourceProvider.getString(R.string.network_error_cancel),
        new TormeRoDialogInterface.OnClickListener() {
          @Override
          public void onClick(TormeRoDialogInterface dialogInterface) {
            dialogInterface.dismiss();
          }
        });
  }
}
