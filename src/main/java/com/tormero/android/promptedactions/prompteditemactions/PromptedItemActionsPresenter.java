/*
 * Connects the model, the displayer and the shared ItemActionsPresenter for the prompt screen. The
 * constructor injects its fields, shows the loading view, starts the item fetch and starts the
 * shared presenter. onStart registers as a model observer and then replays the model's current
 * state through updateUI, so a result that arrived before registration, or while stopped, is still
 * shown; onStop unregisters. Each tap logs an analytics click event, then navigates or hands the
 * item to the shared presenter. Archive and mark-sold successes open the selling tab of My Offers
 * and close the screen.
 */
package com.tormero.android.promptedactions.prompteditemactions;

import androidx.annotation.NonNull;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ItemDashboardUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.itemactions.oldMVP.ItemActionsPresenter;
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.promptedactions.prompteditemactions.dagger.PromptedItemActionsComponent;
import com.tormero.android.utils.GenericDialogDisplayer;

import javax.inject.Inject;

public class PromptedItemActionsPresenter implements PromptedItemActionsContract.Presenter
{
    @Inject ItemActionsPresenter itemActionsPresenter;
    @Inject GenericDialogDisplayer dialogDisplayer;
    @Inject ActivityController activityController;
    @Inject PromptedItemActionsModel model;
    @Inject GateHelper gateHelper;
    @Inject Navigator navigator;
    @Inject EventRouter eventRouter;

    private PromptedItemActionsContract.Displayer displayer;

    PromptedItemActionsPresenter(@NonNull PromptedItemActionsComponent component,
                                 @NonNull PromptedItemActionsDisplayer displayer)
    {
        this.displayer = displayer;

        // Must run first: the model, the gate helper and the other injected fields are null until
        // this call.
        component.inject(this);

        displayer.showLoadingView(true);
        // The fetch starts before onStart adds this presenter as an observer. A result that lands
        // first is picked up by the replay in onStart.
        model.fetchItemInformationWithoutUserLocation();

        itemActionsPresenter.setEventName("ItemDashboard_UI_Event");
        itemActionsPresenter.startPresenter(displayer);
    }

    @Override
    public void onStart()
    {
        model.addObserver(this);

        itemActionsPresenter.onResume();

        // INITIALIZED and LOADING match no case in updateUI, so nothing changes and the loading
        // view stays up.
        updateUI(model.getState(), model.getItem());
    }

    @Override
    public void onStop()
    {
        itemActionsPresenter.onPause();

        model.removeObserver(this);
    }

    @Override
    public void onDestroy()
    {
        model.unsubscribe();
    }

    @Override
    public void onItemImageLoadSucceeded(@NonNull Item item)
    {
        displayer.showLoadingView(false);

        // The expiry check applies only when the gate turns on the expiration date, and it is
        // checked before the item state. Example: a SOLD item past its date with the gate on gets
        // the expired screen, not the already-actioned screen.
        if (gateHelper.shouldPromptedItemActionsBodyShowTheExpirationDate() && model.isPastExpirationDate())
        {
            displayer.showPastExpirationDateScreen(item);
        }
        else if (itemIsAlreadyActionedOn(item))
        {
            displayer.showSellerAlreadyTookActionScreen(item);
        }
        else
        {
            displayer.showSellerItemActionsPrompt(item,
                    model.getDaysUntilExpirationDate(),
                    gateHelper.getPromptedItemActionsTitleText(),
                    gateHelper.shouldPromptedItemActionsBodyShowTheExpirationDate());
        }
    }

    @Override
    public void onItemImageLoadFailedWithNetworkError()
    {
        displayer.showLoadingView(false);
        dialogDisplayer.showAppStyleErrorDialogWithFinishButton(
                R.string.network_error_title,
                R.string.network_error_message);
    }

    @Override
    public void onItemImageLoadFailedWithGeneralError(RetrofitException exception)
    {
        displayer.showLoadingView(false);
        // exception can be null, both from the replay in updateUI and from non-Retrofit or
        // empty-item errors.
        dialogDisplayer.showRetrofitErrorDialogWithFinishButton(exception, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void onArchiveItemButtonClicked()
    {
        sendButtonClickEvent("Archive");
        itemActionsPresenter.onArchiveButtonPressed(model.getItem());
    }

    @Override
    public void onMarkSoldButtonClicked()
    {
        sendButtonClickEvent("MarkSold");
        itemActionsPresenter.onMarkSoldButtonPressed(model.getItem());
    }

    @Override
    public void onRespondToBuyersButtonClicked()
    {
        sendButtonClickEvent("RespondToBuyers");
        // Opens the item dashboard without closing this screen.
        activityController.gotoItemDashboard(model.getItem());
    }

    @Override
    public void onViewMyItemsButtonClicked()
    {
        sendButtonClickEvent("MyOffers");
        activityController.launchMyOffersActivity(MyOffersActivity.SelectedTab.SELLING_TAB, navigator.getAnalyticsIdentifier());
        // Launches the selling tab and then closes this screen.
        displayer.finishActivity();
    }

    @Override
    public void onViewMyArchivedItemsButtonClicked()
    {
        sendButtonClickEvent("SellingArchive");
        activityController.goToArchivedItems(0);
        displayer.finishActivity();
    }

    @Override
    public void onHelpCenterLinkClicked()
    {
        sendButtonClickEvent("HelpCenter", ElementType.Link);
        activityController.launchPromptedItemActionsHelpCenter();
    }

    @Override
    public void onCloseButtonClicked()
    {
        sendButtonClickEvent("Close");
        displayer.finishActivity();
    }

    @Override
    public void onArchiveSuccess()
    {
        // Sends the user to the selling tab and closes the prompt.
        activityController.launchMyOffersActivity(MyOffersActivity.SelectedTab.SELLING_TAB, navigator.getAnalyticsIdentifier());
        displayer.finishActivity();
    }

    @Override
    public void onMarkAsSoldSuccess(Item item)
    {
        activityController.launchMyOffersActivity(MyOffersActivity.SelectedTab.SELLING_TAB, navigator.getAnalyticsIdentifier());
        // Uses the model's item id, not the item passed in.
        activityController.gotoRatingScreen(
                model.getItem().getId(), 0L, navigator.getAnalyticsIdentifier(), false, "transaction");
        displayer.finishActivity();
    }

    @Override
    public void onRelistSuccess(Item item)
    {
        // Nothing
    }

    @Override
    public void onSubscriberError(Throwable t, int networkMethod)
    {
        // Nothing
    }

    /**
     * Clicks are logged as Button unless a type is given.
     */
    private void sendButtonClickEvent(String elementName)
    {
        sendButtonClickEvent(elementName, ElementType.Button);
    }

    private void sendButtonClickEvent(String elementName, ElementType type)
    {
        ItemDashboardUIEventData.Builder builder = new ItemDashboardUIEventData.Builder();

        // The item id is added only after the item has loaded, so taps made before then are logged
        // without it.
        if (model.getItem() != null)
        {
            builder.setItemid(model.getItem().getId());
        }

        builder.setElementName(elementName)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(type)
                .setActionType(ActionType.Click);

        eventRouter.onEvent(builder.build());
    }

    /**
     * UNLISTED, SOLD and DELETED mean the seller already acted. Any other state gets the full
     * prompt.
     */
    private boolean itemIsAlreadyActionedOn(final Item item)
    {
        int state = item.getState();

        // Item states in which the seller has already acted on the item
        return state == ItemState.UNLISTED ||
                state == ItemState.SOLD ||
                state == ItemState.DELETED;
    }

    /**
     * Replays a finished model state through the same handlers used for live callbacks. A general
     * error is replayed with a null exception, because the model does not keep the exception.
     */
    private void updateUI(int state, Item item)
    {
        switch(state)
        {
            case PromptedItemActionsModel.ModelState.LOADED:
            {
                onItemImageLoadSucceeded(item);
                break;
            }
            case PromptedItemActionsModel.ModelState.ERRORED_NETWORK:
            {
                onItemImageLoadFailedWithNetworkError();
                break;
            }
            case PromptedItemActionsModel.ModelState.ERRORED_GENERAL:
            {
                onItemImageLoadFailedWithGeneralError(null);
                break;
            }
        }
    }
}
