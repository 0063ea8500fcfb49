/*
 * Connects the model and the displayer. It subscribes itself to the model, starts the first fetch,
 * and turns each model callback into a displayer state or an error dialog. User actions from the
 * displayer, retry and disabling an alert, become model calls, and disabling is also logged as a
 * UI click event. Fetch failures change the whole screen state, while removal failures only show a
 * dialog over the current list.
 */
package com.tormero.android.searchalerts.manage;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.SearchAlertUIEventData;
import com.tormero.android.searchalerts.service.dto.SearchAlert;

import java.util.List;

public class ManageSearchAlertsPresenter
        implements ManageSearchAlertsContract.Presenter, ManageSearchAlertsContract.Model.ModelObserver {
    private ManageSearchAlertsContract.Model model;
    private ManageSearchAlertsContract.Displayer displayer;
    private EventRouter eventRouter;

    public ManageSearchAlertsPresenter(
            ManageSearchAlertsContract.Model model,
            EventRouter eventRouter) {
        this.model = model;
        this.eventRouter = eventRouter;
    }

    @Override
    public void initialize(ManageSearchAlertsContract.Displayer displayer) {
        model.subscribe(this);
        model.fetchSavedSearchList();
        this.displayer = displayer;

    }

    @Override
    public void disableSearchAlert(SearchAlert alert) {
        // Logs the click with the alert's query and fixed screen and element names before the
        // model call, so the event is recorded even if the removal later fails.
        SearchAlertUIEventData.Builder builder = new SearchAlertUIEventData.Builder();
        builder.setQuery(alert.getQuery())
                .setScreenName("Search")
                .setElementName("SearchAlertManagerRemoveAlert")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click);
        eventRouter.onEvent(builder.build());

        model.disableSearchAlert(alert);
    }

    @Override
    public void onRetryButtonClicked() {
        model.fetchSavedSearchList();
    }

    @Override
    public void onAlertListChanged(List<SearchAlert> alerts) {
        // A missing or empty list shows the empty message instead of an empty list, so
        // updateSearchList only ever receives items.
        if (alerts == null || alerts.size() == 0) {
            displayer.setUiState(ManageSearchAlertsContract.Displayer.State.EMPTY);
        } else {
            displayer.updateSearchList(alerts);
        }
    }

    @Override
    public void onSearchAlertRemoved(SearchAlert alert) {
        // A null alert is skipped because the displayer reads its query for the toast.
        if (alert != null) {
            displayer.onSearchAlertRemoved(alert);
        }
    }

    @Override
    public void onFetchAlertsFailed() {
        displayer.setUiState(ManageSearchAlertsContract.Displayer.State.ERROR);
    }

    @Override
    public void onFetchAlertsFailedFromNetworkError() {
        displayer.setUiState(ManageSearchAlertsContract.Displayer.State.NETWORK_ERROR);
    }

    @Override
    public void onRemoveAlertFailed() {
        displayer.showErrorDialog(R.string.remove_search_alert_error_title, R.string.remove_search_alert_error_body);
    }

    @Override
    public void onRemoveAlertFailedFromNetworkError() {
        displayer.showErrorDialog(R.string.network_error_title, R.string.network_error_message);
    }
}
