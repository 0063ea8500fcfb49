/*
 * Declares the three roles of the search-alerts management screen. The model fetches and disables
 * alerts and reports the outcomes to subscribed observers, the displayer renders the list and a UI
 * state, and the presenter handles user actions between the two.
 */
package com.tormero.android.searchalerts.manage;

import com.tormero.android.searchalerts.dagger.SearchFeedComponent;
import com.tormero.android.searchalerts.service.dto.SearchAlert;

import java.util.List;

public interface ManageSearchAlertsContract {

  interface Model {

    /**
     * ManageSearchAlertsActivity calls this right after the component has injected the activity,
     * passing in that same component.
     */
    public void initialize(SearchFeedComponent searchFeedComponent);

    /**
     * Fetches the list of the current saved searches.
     */
    void fetchSavedSearchList();

    /**
     * Disables an alert.
     */
    void disableSearchAlert(SearchAlert searchAlert);

    /**
     * Observers registered here receive the callbacks below. fetchSavedSearchList and
     * disableSearchAlert both return void.
     */
    void subscribe(ModelObserver observer);

    void unsubscribe(ModelObserver observer);

    interface ModelObserver {
      /**
       * Each operation has a general failure and a separate network-error failure.
       */
      void onFetchAlertsFailed();

      void onFetchAlertsFailedFromNetworkError();

      void onAlertListChanged(List<SearchAlert> searchAlerts);

      void onSearchAlertRemoved(SearchAlert removedAlert);

      void onRemoveAlertFailed();
      
      void onRemoveAlertFailedFromNetworkError();
    }

  }

  interface Displayer {

    enum State {
      DEFAULT,
      LOADING,
      UPDATE_LOADING,
      EMPTY,
      ERROR,
      NETWORK_ERROR
    }

    void updateSearchList(List<SearchAlert> searchAlerts);

    void onDisableSearchAlertClicked(SearchAlert searchAlert);

    void onSearchAlertRemoved(SearchAlert removedAlert);

    /**
     * Takes string resource ids for the dialog's title and message.
     */
    void showErrorDialog(int titleResId, int messageResId);

    void setUiState(State state);

  }

  interface Presenter {

    /**
     * Lets the presenter know when the retry button was clicked.
     */
    void onRetryButtonClicked();

    void disableSearchAlert(SearchAlert item);

    void initialize(Displayer displayer);

  }

}
