/*
 * Drives the manage-search-alerts screen: it looks up its views from the activity, binds a list
 * adapter, and switches between loading, list, empty and error layouts. The presenter reports
 * results by calling setUiState, updateSearchList, onSearchAlertRemoved and showErrorDialog, and
 * user actions go back to the presenter as retry and disable calls. Every state change first
 * dismisses any progress dialog, so a dialog stays up only in the two loading states. The screen
 * starts in LOADING until the presenter's first result arrives.
 */
package com.tormero.android.searchalerts.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.searchalerts.adapters.ManageSearchAlertsAdapter;
import com.tormero.android.searchalerts.service.dto.SearchAlert;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

import java.util.ArrayList;
import java.util.List;

public class ManageSearchAlertsDisplayer implements ManageSearchAlertsContract.Displayer {
    /**
     * The adapter gets this list when it is built, and onSearchAlertRemoved edits the list in
     * place and tells the adapter which index went away.
     */
    private List<SearchAlert> alerts = new ArrayList<>();

    private BaseTormeRoActivity activity;
    private ManageSearchAlertsContract.Presenter presenter;

    private RecyclerView alertsList;
    private ImageView image;
    private TextView alertTitle;
    private TextView alertBody; // in cases where message body shown
    private TormeRoButton retryButton;
    private final GenericDialogDisplayer dialogDisplayer;
    private final ResourceProvider resourceProvider;

    private ManageSearchAlertsAdapter adapter;

    ManageSearchAlertsDisplayer(BaseTormeRoActivity activity,
                                ManageSearchAlertsContract.Presenter presenter,
                                GenericDialogDisplayer dialogDisplayer,
                                ResourceProvider resourceProvider,
                                GateHelper gateHelper) {

        this.activity = activity;
        this.presenter = presenter;
        this.dialogDisplayer = dialogDisplayer;
        this.resourceProvider = resourceProvider;
        // Runs last so every collaborator field is set before the retry listener and the adapter
        // are built.
        initializeComponents();
    }

    private void initializeComponents() {
        alertsList = activity.findViewById(R.id.alert_list);
        image = activity.findViewById(R.id.image);
        alertTitle = activity.findViewById(R.id.title);
        alertBody = activity.findViewById(R.id.body);
        retryButton = activity.findViewById(R.id.retry_button);

        // Switches to LOADING before the presenter refetches, so the error message and retry
        // button hide and a progress dialog shows while the request runs.
        retryButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                setUiState(ManageSearchAlertsContract.Displayer.State.LOADING);
                presenter.onRetryButtonClicked();
            }
        });

        adapter = new ManageSearchAlertsAdapter(this, alerts, resourceProvider);
        alertsList.setLayoutManager(new LinearLayoutManager(activity));
        alertsList.setAdapter(adapter);

        // Starts with every view hidden and a progress dialog up. The image is set once here and
        // reused by the error and empty layouts, which only change the title and body text.
        setUiState(State.LOADING);
        image.setImageResource(R.drawable.search_alert_icon_disabled);
    }

    @Override
    public void onSearchAlertRemoved(SearchAlert alert) {

        // Matches by equals through indexOf. If the alert is not in the list, nothing is removed,
        // but the state change and toast below still run. For example, removing the second of
        // three alerts removes index 1 and leaves two, so the state becomes DEFAULT.
        if (alerts != null) {
            int index = alerts.indexOf(alert);
            if (index != -1) {
                alerts.remove(index);
                adapter.notifyItemRemoved(index);
            }
        }

        if (alerts == null || alerts.size() == 0) {
            setUiState(ManageSearchAlertsContract.Displayer.State.EMPTY);
        } else {
            setUiState(ManageSearchAlertsContract.Displayer.State.DEFAULT);
        }

        // The toast names the removed alert by its query text.
        Toast.makeText(
                activity,
                resourceProvider.getString(R.string.manage_search_alert_removed, alert.getQuery()),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateSearchList(List<SearchAlert> searchAlerts) {
        // Shows the list before handing the new alerts to the adapter. The presenter only calls
        // this with a non-empty list.
        setUiState(State.DEFAULT);
        adapter.setAlerts(searchAlerts);
    }

    @Override
    public void onDisableSearchAlertClicked(SearchAlert alert) {
        // The request runs asynchronously, so the progress dialog shown next stays up until the
        // reply triggers another setUiState or showErrorDialog, and both of those dismiss it.
        presenter.disableSearchAlert(alert);
        setUiState(ManageSearchAlertsContract.Displayer.State.UPDATE_LOADING);
    }

    @Override
    public void setUiState(State state) {
        // Dismissing first means only LOADING and UPDATE_LOADING leave a progress dialog showing
        // afterwards.
        dialogDisplayer.dismissProgressDialog();
        switch (state) {
            case ERROR:
                setUiElementVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
                alertTitle.setText(R.string.search_alerts_error_title);
                alertBody.setText(R.string.search_alerts_error_body);
                break;
            case NETWORK_ERROR:
                setUiElementVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
                alertTitle.setText(R.string.search_alerts_network_error_title);
                alertBody.setText(R.string.search_alerts_network_error_body);
                break;
            case EMPTY:
                setUiElementVisibility(View.GONE, View.VISIBLE, View.GONE);
                alertTitle.setText(R.string.search_alerts);
                alertBody.setText(R.string.search_alerts_no_text_body);
                break;
            case DEFAULT:
                setUiElementVisibility(View.VISIBLE, View.GONE, View.GONE);
                break;
            // Keeps the current visibilities, so the list stays on screen under the dialog while
            // one alert is being disabled.
            case UPDATE_LOADING:
                dialogDisplayer.showProgressDialog(
                        ManageSearchAlertsDisplayer.class.getSimpleName(),
                        R.string.loading);
                break;
            case LOADING:
                setUiElementVisibility(View.GONE, View.GONE, View.GONE);
                dialogDisplayer.showProgressDialog(
                        ManageSearchAlertsDisplayer.class.getSimpleName(),
                        R.string.loading);
                break;
        }
    }

    @Override
    public void showErrorDialog(int titleRes, int messageRes) {
        // Closes the UPDATE_LOADING dialog and leaves the list as it was.
        dialogDisplayer.dismissProgressDialog();
        dialogDisplayer.showAppStyleError(titleRes, messageRes);
    }

    /**
     * The image, title and body share one visibility value, while the list and the retry button
     * each get their own. For example, ERROR passes GONE, VISIBLE, VISIBLE, which hides the list
     * and shows the message with the retry button.
     */
    private void setUiElementVisibility(int listVis, int msgVis, int buttonVis) {
        alertsList.setVisibility(listVis);
        image.setVisibility(msgVis);
        alertTitle.setVisibility(msgVis);
        alertBody.setVisibility(msgVis);
        retryButton.setVisibility(buttonVis);
    }
}
