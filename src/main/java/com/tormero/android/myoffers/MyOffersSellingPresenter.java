/*
 * Runs the selling list of My Offers by connecting an injected model, adapter and displayer. It
 * turns model state changes into progress views, retry dialogs, tooltip setup or a forced login.
 * It routes item and button taps to activity launches and analytics events. onResume and onPause
 * attach and detach the adapter as a model observer and save the scroll position, while
 * onVisibleToUser and onHiddenFromUser do the same for the presenter itself. The model holds the
 * state kept between these calls: scroll position, the reset-to-top flag and the tooltip-detection
 * flag.
 */
package com.tormero.android.myoffers;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemactions.ItemActionsContract;
import com.tormero.android.myoffers.adapter.MyOffersSellingAdapter;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.myoffers.models.PaginatedListModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class MyOffersSellingPresenter implements MyOffersContract.Presenter {

    private MyOffersContract.SellingDisplayer displayer;
    private MyOffersContract.MyOffersPresenterListener listener;

    /**
     * The "Selling" qualifier selects which item actions presenter is injected; the constructor
     * gives it this screen's event name.
     */
    @Inject
    @Named("Selling")
    ItemActionsContract.Presenter itemActionsPresenter;

    @Inject
    GenericDialogDisplayer dialogDisplayer;
    @Inject
    ActivityController activityController;
    @Inject
    EventRouter eventRouter;
    @Inject
    EventFactory eventFactory;
    @Inject
    MyOffersSellingAdapter adapter;
    @Inject
    MyOffersSellingModel model;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    SharedUserPrefs sharedUserPrefs;
    @Inject
    GateHelper gateHelper;
    @Inject
    Navigator navigator;

    /**
     * Injection must run before the event-name and adapter calls below, because both use injected
     * fields and would throw on null otherwise.
     */
    public MyOffersSellingPresenter(MyOffersContract.MyOffersPresenterListener listener,
                                    MyOffersContract.SellingDisplayer displayer, MyOffersComponent component) {
        this.listener = listener;

        component.inject(this);
        this.displayer = displayer;
        this.displayer.initialize(this);

        itemActionsPresenter.setEventName("MyOffersSelling_UI_Event");

        // Passing this presenter as the listener routes adapter taps to the on...Pressed methods
        // below.
        adapter.setEmptyStateAndListenerInfo(this.displayer.getEmptyStateInfo(), this, component);
    }

    @Override
    public void onResume() {
        RecyclerView rv = displayer.getRecyclerGridView();

        // These observers are removed again in onPause, so the adapter gets model updates only
        // between resume and pause.
        model.addObserver(adapter);
        model.addPaymentObserver(adapter);

        // The adapter is attached only the first time; later resumes keep the existing attachment.
        if (rv.getAdapter() == null) {
            rv.setAdapter(adapter);
        }

        // A nonzero state means the model has run before, so the adapter reloads from it; state 0
        // starts a full reload instead.
        if (model.getModelState() != 0) {
            // We've already initialized the model, so tell the adapter to reload everything
            adapter.onReloadAllData();

            // We had the recycler view created previously, resume the state it previously had.
            if (model.shouldResetToTop()) {
                // We actually want to go back to the top
                rv.scrollToPosition(0);
            } else {
                // We go back to where we were before
                rv.scrollToPosition(model.getCurrentScrollPosition());
            }
        } else {
            model.reloadAll();
        }
    }

    @Override
    public void onVisibleToUser() {
        // When EventCoordinator marks the selling list stale, all pages reload before the
        // presenter starts observing.
        if (EventCoordinator.isMyOffersSellingStale()) {
            model.reloadAll();
        }

        model.addObserver(this);
        // Passing 2 as the old state makes onModelStateChanged hide both progress views first and
        // then apply the current state. For example, a current state of 2 during a full reload
        // shows the main progress view again.
        onModelStateChanged(2, model.getModelState());
    }

    @Override
    public void onPause() {
        model.removeObserver(adapter);
        model.removePaymentObserver(adapter);
        // onResume restores this position unless the model asks to go back to the top.
        RecyclerView recyclerGridView = displayer.getRecyclerGridView();
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child that has no
        // adapter position, and Math.max turns that into 0; with no children, 0 is stored as well.
        model.setCurrentScrollPosition(recyclerGridView.getChildCount() > 0
                ? Math.max(0, recyclerGridView.getChildAdapterPosition(recyclerGridView.getChildAt(0))) : 0);
    }

    @Override
    public void onHiddenFromUser() {
        // Stops state callbacks while hidden and takes down any full-screen progress view left
        // showing.
        model.removeObserver(this);
        displayer.hideProgressView();
    }

    @Override
    public void refreshData() {
        // Only the first page reloads here, unlike the full reloads in onResume and in the retry
        // dialog.
        displayer.hideProgressView();
        model.reloadFirstPage();
    }

    @Override
    public void onUserIsScrolledToTheTop() {
        // no-op for selling
    }

    @Override
    public void onItemLongPressed(Item item) {
        // The grid view is passed so the item actions presenter can register its context menu on
        // it for this item.
        itemActionsPresenter.registerViewForContextMenu(displayer.getRecyclerGridView(), item);
    }

    @Override
    public void onPromoteButtonPressed(Item item) {
        activityController.launchItemPromoteActivity(item, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void onItemPressed(Item item) {
        activityController.gotoItemDashboard(item);
    }

    @Override
    public void onEmptyStateActionButtonPressed() {
        // The click is logged before the post-item screen opens.
        eventFactory.onUIEvent("MyOffersSelling_UI_Event", navigator.getAnalyticsIdentifier(),
                "EmptyState", ElementType.Button, ActionType.Click);
        activityController.gotoPostItem("MyOffersSelling");
    }

    @Override
    public void onLaunchWirelessSettingsButtonPressed() {
        ClientUIEventData clientUIEventData = new ClientUIEventData.Builder()
                .setElementName("NetworkSettings")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName("MyOffersSelling")
                .build();
        eventRouter.onEvent(clientUIEventData);
        activityController.launchWirelessSettings();
    }

    /**
     * Retry dismisses the dialog and reloads every page; Cancel only dismisses, leaving the model
     * as clearErrorState left it.
     */
    private void showErrorRetryDialog(@StringRes int titleId, @StringRes int messageId) {
        dialogDisplayer.showPositiveNegativeChoiceDialog(
                titleId,
                messageId,
                R.string.network_error_retry,
                new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        model.reloadAll();
                    }
                },
                R.string.cancel,
                new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
    }

    @Override
    public void onModelStateChanged(@PaginatedListModel.ListModelState int oldState, @PaginatedListModel.ListModelState int newState) {
        // Leaving state 2 hides both the full-screen and the bottom progress views before the new
        // state is handled.
        if (oldState == 2) {
            displayer.hideProgressView();
            displayer.hideBottomProgressView();
        }

        checkForErrorsAndLoadingStates(newState);
    }

    /**
     * States with no case here, such as 0 or 3, cause no action.
     */
    private void checkForErrorsAndLoadingStates(@PaginatedListModel.ListModelState int newState) {
        switch (newState) {
            case 1:
                // The archive tooltip is tried every time state 1 arrives, even when the list is
                // empty.
                listener.tryShowArchiveTooltip();
                if (model.getCount() != 0) {
                    // Both checks read the prefs and the model again each time. After
                    // setPromoTooltipDetectionSetup(true), shouldShowPromoTooltip returns false.
                    // For example, with the promo tooltip unseen and no promoted items, the first
                    // state 1 sets up with (true, false); a later state 1 sets up nothing.
                    if (shouldShowPromoTooltip()
                            || shouldShowPerfDashTooltip()) {
                        //setup callbacks for whether or not the promotooltip has been detected into the adapter
                        displayer.setupPromoTooltipDetect(shouldShowPromoTooltip(), shouldShowPerfDashTooltip());
                        model.setPromoTooltipDetectionSetup(true);
                    }
                }
                break;
            case 2:
                // A full reload shows the main progress view; a page load shows the bottom one
                // only while more pages remain, so loading the last page shows neither.
                if (model.isReloadingAllData()) {
                    displayer.showProgressView();
                } else if (model.hasMorePagesToLoad()) {
                    displayer.showBottomProgressView();
                }
                break;
            case 6:
                // Cases 6 and 4 differ only in dialog text; clearErrorState runs right after the
                // dialog appears, without waiting for the user's choice.
                showErrorRetryDialog(R.string.network_generic_error_title, R.string.network_generic_error_message);
                model.clearErrorState();
                break;
            case 4:
                showErrorRetryDialog(R.string.network_error_title, R.string.network_error_message);
                model.clearErrorState();
                break;
            case 5:
                // Reports a non-fatal, invalidates the current user and opens login with this
                // screen's name before clearing the error.
                LogHelper.eReportNonFatal(getClass(),
                        new Exception("logout called in checkForErrorsAndLoadingStates()"));
                userUtilProvider.invalidateUser();
                activityController.login("MyOffersSelling");

                model.clearErrorState();
                break;
        }
    }

    private boolean shouldShowPerfDashTooltip() {
        // True only while the perf-dash pref is unset and the model reports promoted items.
        return !sharedUserPrefs.getHasSeenPerDashTooltip()
                && model.hasPromotedItems();
    }

    private boolean shouldShowPromoTooltip() {
        // True only while the promo pref is unset and detection has not yet been set up on the
        // model.
        return (!sharedUserPrefs.isPromoTooltipShown()
                && !model.isPromoTooltipDetectionSetup());
    }

    /**
     * Insert, change and range-insert callbacks need no presenter work.
     */
    @Override
    public void onParcelableInserted(int position) {

    }

    @Override
    public void onParcelableChanged(int position) {

    }

    @Override
    public void onParcelableRemoved(int position) {
        // Every removal asks the host to try the archive tooltip again.
        listener.tryShowArchiveTooltip();
    }

    @Override
    public void onRangeInserted(int positionStart, int numberInserted) {

    }

    @Override
    public void onReloadAllData(List<Item> oldData, List<Item> newData) {
        // This scroll is smooth, unlike the immediate scrollToPosition used in onResume.
        if (model.shouldResetToTop()) {
            displayer.getRecyclerGridView().smoothScrollToPosition(0);
            // Reset the flag only once the model has reported reloaded data
            model.setShouldResetToTop(false);
        }
    }

    @Override
    public void onPaymentsBannerPressed() {
        activityController.launchPaymentsActivity();
    }

    @Override
    public void setPromoTooltipSeen() {
        // Both setters write to SharedUserPrefs, which is the pref the shouldShow checks read.
        sharedUserPrefs.setPromoTooltipShown();
    }

    @Override
    public void setPerfDashTooltipSeen() {
        sharedUserPrefs.setHasSeenPerfDashTooltip();
    }
}
