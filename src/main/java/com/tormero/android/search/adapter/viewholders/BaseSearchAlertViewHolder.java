package com.tormero.android.search.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.search.adapter.SearchAlertsCallback;
import com.tormero.android.search.adapter.SearchFeedStatusProvider;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.AlertStatus;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

/**
 * Search alert tile. It reads AlertStatus on bind and has subclasses draw the matching UI. A
 * button press toggles the alert through the callback. While ACTIVATING or REMOVING, the button is
 * swapped for a progress view.
 */
public abstract class BaseSearchAlertViewHolder
        extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> {

    protected SearchAlertsCallback callback;
    AlertStatus currentSearchAlertState;
    SearchFeedStatusProvider searchFeedStatusProvider;
    private TextView title;
    private TextView body;
    private TormeRoButton actionButton;
    private TormeRoButton secondaryActionButton;
    private View progressView;

    public BaseSearchAlertViewHolder(
            View itemView, SearchFeedStatusProvider searchFeedStatusProvider) {
        super(itemView);
        // Runs from the super constructor before this class's fields are set, so
        // searchFeedStatusProvider and callback are still null. Fields a subclass assigns here can
        // be overwritten by that subclass's own field initializers.
        instantiateUiElements(itemView);
        title = itemView.findViewById(R.id.title);
        body = itemView.findViewById(R.id.body);
        actionButton = itemView.findViewById(R.id.primary_action_button);
        secondaryActionButton = itemView.findViewById(R.id.secondary_action_button);
        progressView = itemView.findViewById(R.id.progress_bar);

        // Both buttons share one listener; what a tap does depends on the current state, not on
        // which button was tapped.
        ThrottleClickListener searchAlertClickListener =
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        // Turning search alert on or off depends on its current state
                        // so cannot execute it until it's updated state has been determined
                        if (!isSearchAlertStateUpdateInProgress()) {
                            onActionButtonPressed();
                        }
                    }
                };

        if (actionButton != null) {
            actionButton.setOnClickListener(searchAlertClickListener);
        }
        if (secondaryActionButton != null) {
            secondaryActionButton.setOnClickListener(searchAlertClickListener);
        }

        this.searchFeedStatusProvider = searchFeedStatusProvider;
        // The provider must be non-null here. The callback is read once and kept for the holder's
        // lifetime.
        callback = searchFeedStatusProvider.getSearchAlertsCallback();
    }

    /**
     * Write implementations to instantiate any additional UI elements in constructor
     * @param itemView Base UI elements for the viewHolder.
     */
    protected abstract void instantiateUiElements(View itemView);

    /**
     * Draw the UI needed if the current SearchAlert is enabled
     */
    protected abstract void drawEnabledSearchAlertUI();

    /**
     * Draw the UI needed if the current SearchAlert can be enabled
     */
    protected abstract void drawDisabledSearchAlertUI();

    /**
     * Update the UI elements for this viewHolder's state.
     * @param state int corresponding to the needed state of the UI
     */
    protected abstract void updateElementUi(int state);

    /**
     * Returns the event name passed along when a saved search alert is set.
     */
    protected abstract String getSearchAlertSetEventName();

    /**
     * Returns the event name passed along when a saved search alert is removed.
     */
    protected abstract String getSearchAlertRemovedEventName();

    /**
     * If this search alert is not enabled to be accessed at present.
     */
    protected abstract void onSearchAlertUnavailable();

    /**
     * Method is optional and can be overridden. Returns default button size if a subclass does not override.
     *
     * @return Default tormero button size
     */
    protected int getButtonDefaultSize() {
        return TormeRoButton.TYPE_LARGE;
    }

    /**
     * ACTIVE moves to REMOVING via the secondary button; NOT_EXISTS and DISABLED move to
     * ACTIVATING via the primary button. The state is set locally before the callback runs, so
     * further taps are ignored until bind reads a new status. UNAVAILABLE only triggers a reset.
     */
    protected void onActionButtonPressed() {
        // Null until the first bind, so taps before then do nothing.
        if (currentSearchAlertState != null) {
            TormeRoButton buttonActivated = null;
            switch (currentSearchAlertState) {
                case ACTIVE:
                    currentSearchAlertState = AlertStatus.REMOVING;
                    buttonActivated = secondaryActionButton;
                    callback.onRemoveSavedSearchAlertClicked(getSearchAlertRemovedEventName());
                    break;
                case NOT_EXISTS:
                case DISABLED:
                    currentSearchAlertState = AlertStatus.ACTIVATING;
                    buttonActivated = actionButton;
                    callback.onSaveCurrentSearchAlertClicked(getSearchAlertSetEventName());
                    break;
                case UNAVAILABLE:
                    callback.onResetClicked();
                    break;
                default:
                    break;
            }
            // For UNAVAILABLE and any other state the button is null, and the loading display is
            // left unchanged.
            handleLoadingStateDisplay(buttonActivated);
        }
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> element) {
        super.bind(element);
        if (searchFeedStatusProvider != null) {
            // Replaces any locally set ACTIVATING or REMOVING with the provider's status.
            currentSearchAlertState = searchFeedStatusProvider.getAlertStatus();

            switch (currentSearchAlertState) {
                case ACTIVE:
                // Transitional states draw the UI of the state being left: REMOVING still looks
                // enabled and ACTIVATING still looks disabled.
                case REMOVING:
                    drawEnabledSearchAlertUI();
                    break;
                case NOT_EXISTS:
                case DISABLED:
                case ACTIVATING:
                    drawDisabledSearchAlertUI();
                    break;
                case UNAVAILABLE:
                    onSearchAlertUnavailable();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Calls method for updating UI elements, then updates the UI elements with exposed strings.
     */
    void updateElementText(
            int state,
            int titleStringRes,
            int bodyStringRes,
            int actionButtonStringRes,
            boolean primaryButton) {
        updateElementText(
                state,
                titleStringRes,
                bodyStringRes,
                actionButtonStringRes,
                primaryButton,
                false);
    }

    /**
     * Calls method for updating UI elements, then updates the UI elements with exposed strings.
     */
    void updateElementText(
            int state,
            int titleStringRes,
            int bodyStringRes,
            int actionButtonStringRes,
            boolean primaryButton,
            boolean smallButtonView) {
        updateElementUi(state);
        title.setText(titleStringRes);
        body.setText(bodyStringRes);

        // if given primary button flag, use primary button for ui, else use secondary button
        TormeRoButton actionButtonToShow = primaryButton ? actionButton : secondaryActionButton;
        TormeRoButton actionButtonToRemove = primaryButton ? secondaryActionButton : actionButton;

        actionButtonToShow.setText(actionButtonStringRes);
        actionButtonToShow.setVisibility(View.VISIBLE);
        actionButtonToRemove.setVisibility(View.GONE);

        // Runs after the button is made visible, so an update in progress swaps it back out for
        // the progress view.
        handleLoadingStateDisplay(actionButtonToShow);

        if (smallButtonView) {
            actionButtonToShow.setButtonSize(TormeRoButton.TYPE_NORMAL);
        } else {
            actionButtonToShow.setButtonSize(getButtonDefaultSize());
        }
    }

    /**
     * Resets to state 0 and hides both buttons and the progress view; the layout must contain both
     * buttons.
     */
    void clearElementTextAndUI() {
        updateElementUi(0);
        title.setText("");
        body.setText("");
        actionButton.setVisibility(View.GONE);
        secondaryActionButton.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    private void handleLoadingStateDisplay(TormeRoButton button) {
        // If either view is absent from the layout, no loading swap happens.
        if (button != null && progressView != null) {
            if (isSearchAlertStateUpdateInProgress()) {
                showLoadingIndicator(button);
            } else {
                hideLoadingIndicator(button);
            }
        }
    }

    /**
     * True only in the transitional states; the shared click listener ignores taps while this
     * holds.
     */
    boolean isSearchAlertStateUpdateInProgress() {

        return AlertStatus.ACTIVATING == currentSearchAlertState
                || AlertStatus.REMOVING == currentSearchAlertState;
    }

    private void showLoadingIndicator(TormeRoButton button) {
        progressView.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
    }

    private void hideLoadingIndicator(TormeRoButton button) {
        progressView.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
    }
}
