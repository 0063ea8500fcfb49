/*
 * Drives the buying list of the my-offers screen. It binds a paginated MyOffersBuyingModel to an
 * item adapter and a displayer, and turns model state changes into progress indicators, retry
 * dialogs or a re-login. It also routes presses and buttons to item actions, analytics events and
 * navigation. The model has two observers with different lifetimes: the adapter is registered from
 * onResume to onPause, and the presenter itself from onVisibleToUser to onHiddenFromUser. The
 * scroll position is saved in onPause and restored in onResume.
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
import com.tormero.android.itemactions.ItemActionsContract;
import com.tormero.android.myoffers.adapter.ItemListAdapter;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.myoffers.models.PaginatedListModel;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class MyOffersBuyingPresenter implements MyOffersContract.Presenter {

    @Inject GenericDialogDisplayer dialogDisplayer;
    @Inject ActivityController activityController;
    @Inject EventRouter eventRouter;
    @Inject EventFactory eventFactory;
    @Inject @Named("Buying") ItemActionsContract.Presenter itemActionsPresenter;
    @Inject UserUtilProvider userUtilProvider;
    @Inject MyOffersBuyingModel model;
    @Inject @Named("Buying") ItemListAdapter adapter;


    private MyOffersContract.Displayer displayer;
    private MyOffersContract.MyOffersPresenterListener listener;

    /**
     * component.inject must run before the last two lines, because itemActionsPresenter and
     * adapter stay null until it assigns them. The presenter hands itself to both the displayer
     * and the adapter.
     */
    public MyOffersBuyingPresenter(MyOffersContract.MyOffersPresenterListener listener, MyOffersContract.Displayer displayer, MyOffersComponent component) {
        this.listener = listener;
        component.inject(this);
        this.displayer = displayer;
        this.displayer.initialize(this);

        itemActionsPresenter.setEventName("MyOffersBuying_UI_Event");
        adapter.setEmptyStateAndListenerInfo(this.displayer.getEmptyStateInfo(), this);
    }

    //
    //  Lifecycle Methods
    //

    @Override
    public void onResume() {
        // The adapter is set only when the RecyclerView has none, so later resumes keep the same
        // adapter.
        RecyclerView recyclerGridView = displayer.getRecyclerGridView();
        model.addObserver(adapter);
        if (recyclerGridView.getAdapter() == null) {
            recyclerGridView.setAdapter(adapter);
        }

        // Any state other than 0 reuses the model's current data: the adapter redraws it all and
        // the list scrolls back to the position saved in onPause. Only state 0 falls through to
        // reloadAll.
        if (model.getModelState() != 0) {
            adapter.onReloadAllData();

            recyclerGridView.scrollToPosition(model.getCurrentScrollPosition());
            return;
        }
        model.reloadAll();
    }

    @Override
    public void onVisibleToUser() {
        // Passing 2 as the old state makes onModelStateChanged first hide both progress views and
        // then show what the current state calls for. This lines up the indicators with the model
        // even when no real transition was observed.
        if (EventCoordinator.isMyOffersBuyingStale()) {
            //refresh data on view
            model.reloadAll();
        }
        model.addObserver(this);

        // Call to check if we're loading
        onModelStateChanged(2, model.getModelState());
    }

    @Override
    public void onPause() {
        // Remove the adapter observer; the presenter stays registered
        model.removeObserver(adapter);
        // Saved here and used again by scrollToPosition in onResume.
        RecyclerView recyclerGridView = displayer.getRecyclerGridView();
        // Stores the adapter position of the first visible child, or 0 when nothing is shown.
        // Math.max turns RecyclerView.NO_POSITION (-1) into 0, while a first child at position 12
        // stores 12.
        model.setCurrentScrollPosition(recyclerGridView.getChildCount() > 0
                ? Math.max(0, recyclerGridView.getChildAdapterPosition(recyclerGridView.getChildAt(0))) : 0);
    }

    @Override
    public void onHiddenFromUser() {
        // Stops state callbacks to this presenter and hides the main progress view so it is not
        // left showing.
        model.removeObserver(this);
        displayer.hideProgressView();
    }

    @Override
    public void onUserIsScrolledToTheTop() {
        // The flag is cleared right after the reload, so later scrolls to the top do nothing until
        // it is set true again.
        if (model.hasNewDataAvailableAtTop()) {
            model.reloadFirstPage();
            model.setNewDataAvailableAtTop(false);
        }
    }

    @Override
    public void refreshData() {
        displayer.hideProgressView();
        model.reloadFirstPage();
    }

    //
    //  PressListener methods
    //

    @Override
    public void onItemPressed(Item item) {
        // A long press calls this too, so both simply give the list view and the item to the
        // item-actions presenter for a context menu.
        itemActionsPresenter.registerViewForContextMenu(displayer.getRecyclerGridView(), item);
    }

    @Override
    public void onItemLongPressed(Item item) {
        onItemPressed(item);
    }

    @Override
    public void onEmptyStateActionButtonPressed() {
        // The click is logged before navigating, and the current activity is finished after search
        // is launched on top of the stack.
        eventFactory.onUIEvent("MyOffersBuying_UI_Event",
                "MyOffersBuying",
                "EmptyState",
                ElementType.Button,
                ActionType.Click);
        activityController.launchSearchToTopOfActivityStack();
        listener.finishActivity();
    }

    @Override
    public void onLaunchWirelessSettingsButtonPressed() {
        String screenName = "MyOffersBuying";
        ClientUIEventData eventData = new ClientUIEventData.Builder()
                .setElementName("NetworkSettings")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(screenName)
                .build();
        eventRouter.onEvent(eventData);

        activityController.launchWirelessSettings();
    }

    @Override
    public void onPaymentsBannerPressed() { }

    //
    //  Item Action methods
    //

    @Override
    public void onPromoteButtonPressed(Item itemToPromote) { }

    //
    // Perf dashboard tooltip Methods
    //
    @Override
    public void setPerfDashTooltipSeen() {
        /* no op*/
    }

    @Override
    public void setPromoTooltipSeen() {
    }

    //
    //  Error Dialog Helper Methods
    //

    private void showErrorRetryDialog(@StringRes int title, @StringRes int message) {
        // Retry dismisses the dialog and calls reloadAll rather than reloadFirstPage. Cancel only
        // dismisses and leaves the model as it is.
        dialogDisplayer.showPositiveNegativeChoiceDialog(title, message, R.string.network_error_retry,
                new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface oudi) {
                        oudi.dismiss();
                        //retry
                        model.reloadAll();
                    }
                }, R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface oudi) {
                        oudi.dismiss();
                    }
                });
    }

    //
    //  Model Communication methods
    //

    @Override
    public void onReloadAllData(List<Item> oldListItems, List<Item> newListItems) {
        // no-op
    }

    @Override
    public void onModelStateChanged(@PaginatedListModel.ListModelState int oldState,
                                    @PaginatedListModel.ListModelState int newState) {
        // Both progress views are hidden only when leaving state 2. The new state then decides
        // what, if anything, is shown.
        if (oldState == 2) {
            //stop loading anim whenever model loading finishes
            displayer.hideProgressView();
            displayer.hideBottomProgressView();
        }

        checkForErrorAndLoadingStates(newState);
    }

    private void checkForErrorAndLoadingStates(@PaginatedListModel.ListModelState int newState) {
        // The error states 4, 5 and 6 each call clearErrorState right after acting, before the
        // user answers any dialog. States not listed here, such as 0 and 3, do nothing.
        switch (newState) {
            case 2:
                // When the model is loading with no full reload and no more pages left, neither
                // spinner is shown.
                if (model.isReloadingAllData()) {
                    displayer.showProgressView();
                } else if (model.hasMorePagesToLoad()) {
                    displayer.showBottomProgressView();
                }
                break;
            case 4:
                showErrorRetryDialog(R.string.network_error_title, R.string.network_error_message);
                model.clearErrorState();
                break;
            case 5: //logout
                // The stored user is invalidated and a non-fatal report is filed before login
                // opens with this screen's name.
                userUtilProvider.invalidateUser();
                LogHelper.eReportNonFatal(getClass(), new Exception("logout called in checkForErrorAndLoadingStates()"));
                activityController.login("MyOffersBuying");
                model.clearErrorState();
                break;
            case 6:
                showErrorRetryDialog(R.string.network_generic_error_title, R.string.network_generic_error_message);
                model.clearErrorState();
                break;
            case 1:
                listener.tryShowArchiveTooltip();
                break;
        }
    }

    @Override
    public void onParcelableInserted(int position) {
        // no-op
    }

    @Override
    public void onParcelableChanged(int position) {
        // no-op
    }

    @Override
    public void onParcelableRemoved(int position) {
        // An item removal is the only callback besides state 1 that tries the archive tooltip.
        listener.tryShowArchiveTooltip();
    }

    @Override
    public void onRangeInserted(int startIndex, int count) {
        // no-op
    }
}
