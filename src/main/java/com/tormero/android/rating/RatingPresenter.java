/*
 * Drives the rating flow for one item. User actions arrive from the displayer and are turned into
 * RateModel updates, and the model's state and screen-state callbacks come back here to show
 * dialogs, fill one of three pages and send analytics events. The model holds all flow state and
 * the presenter reads it back for each decision, keeping only the displayer reference itself. The
 * displayer must be set before any callback arrives, and onStart/onStop bracket the time during
 * which model changes are observed. Back navigation steps from the extra page to the rating page
 * to buyer selection before cancelling.
 */
package com.tormero.android.rating;

import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.response.RateTransactionData;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.RatingUIEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

/**
 * Presenter class of the rating component
 */
public class RatingPresenter implements RatingActivityContract.Presenter,
        RatingActivityContract.ModelStateObserver
{
    /**
     * Assigned only through setRatingDisplayer, and every UI path uses it without a null check, so
     * it has to be set before the model starts calling back.
     */
    private RatingActivityContract.Displayer ratingDisplayer;

    /**
     * These package-private fields are written by the component's inject call in the constructor,
     * so they are assigned before the constructor returns.
     */
    @Inject
    RateModel ratingModel;
    @Inject
    EventRouter eventRouter;
    @Inject
    EventFactory eventFactory;
    @Inject
    ActivityController activityController;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    Navigator navigator;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    Gson gson;

    /**
     * Upper bound of a valid star rating; setRating treats any value outside 1..5 as no rating and
     * hides submit.
     */
    private static final int RATING_MAX_LEVEL = 5;

    public RatingPresenter(RatingComponent ratingComponenent)
    {
        // Injection runs inside the constructor, so no method below can see an unassigned injected
        // field.
        ratingComponenent.inject(this);
    }

    @Override
    public void setRatingDisplayer(RatingActivityContract.Displayer displayer)
    {
        ratingDisplayer = displayer;
    }

    @Override
    public void onStart()
    {
        // Must be paired with onStop so that model notifications reach the presenter only while
        // the screen is started.
        ratingModel.registerRatingObserver(this);
    }

    @Override
    public void onStop()
    {
        ratingModel.unregisterRatingObserver(this);
    }

    @Override
    public void navigateBack()
    {
        // Back moves one step back instead of always leaving: the extra page returns to the rating
        // page, and the rating page returns to buyer selection only for a seller whose buyer is
        // not confirmed; every other case cancels the flow.
        switch (ratingModel.getScreenState())
        {
            case RatingActivityContract.ScreenState.EXTRA_SCREEN:
                ratingModel.setScreenState(RatingActivityContract.ScreenState.RATING_SCREEN);
                break;
            case RatingActivityContract.ScreenState.RATING_SCREEN:
                if (ratingModel.isSeller() && !ratingModel.isBuyerConfirmed())
                {
                    ratingModel.setScreenState(RatingActivityContract.ScreenState.SELECT_BUYER_SCREEN);
                }
                else
                {
                    ratingDisplayer.onRatingCancelled(true);
                }
                break;
            case RatingActivityContract.ScreenState.SELECT_BUYER_SCREEN:
                ratingDisplayer.onRatingCancelled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserSelectedBuyer(int buyerSelectedPosition)
    {
        ratingModel.setSelectedBuyerPosition(buyerSelectedPosition);
        // A position equal to the buyer list size is treated as the sold-elsewhere choice; e.g.
        // with 3 buyers, positions 0-2 are buyers and 3 means sold elsewhere.
        final boolean isItemSoldExternally = (buyerSelectedPosition == ratingModel.getBuyerList().size());
        if (!isItemSoldExternally)
        {
            // The flag and the visible button are kept in step: a real buyer leads on to rating,
            // while sold elsewhere submits directly.
            ratingModel.setItemSoldOutside(false);
            ratingDisplayer.displayRateBuyerButton();
        }
        else
        {
            ratingModel.setItemSoldOutside(true);
            ratingDisplayer.displaySubmitBuyerButton();
        }

        eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "BuyerList", ElementType.ListItem, ActionType.Click);
    }

    @Override
    public void onRateBuyerButtonClicked()
    {
        // Fields common to both branches are set first; each branch then adds its element name
        // and, for a chosen buyer, the buyer id.
        RatingUIEventData.Builder eventDataBuilder = new RatingUIEventData.Builder();
        eventDataBuilder.setItemId(ratingModel.getItem().getId())
                        .setSource(ratingModel.getScreenSource())
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .setElementType(ElementType.Button)
                        .setActionType(ActionType.Click);

        // Sold elsewhere submits at once and its result returns through onModelStateChange;
        // otherwise setPerson is called before the screen change, because the rating page reads
        // getPerson() when it is filled.
        if (ratingModel.isItemSoldOutside())
        {
            eventDataBuilder.setElementName("SoldSomewhereElse");
            ratingModel.submitItemSoldOutsideTormeRo();
        }
        else
        {
            eventDataBuilder.setBuyerId(ratingModel.getSelectedBuyer().getId()).setElementName(
                    "SelectedBuyer");
            ratingModel.setPerson();
            ratingModel.setScreenState(RatingActivityContract.ScreenState.RATING_SCREEN);
        }

        eventRouter.onEvent(eventDataBuilder.build());
    }

    @Override
    public void onScreenStateChange(@RatingActivityContract.ScreenState int screenState)
    {
        // Each screen state fills its own page; unknown values are ignored.
        switch (screenState)
        {
            case RatingActivityContract.ScreenState.RATING_SCREEN:
                populateRatingPage();
                break;
            case RatingActivityContract.ScreenState.EXTRA_SCREEN:
                populateExtraRatingPage();
                break;
            case RatingActivityContract.ScreenState.SELECT_BUYER_SCREEN:
                populateSelectBuyerPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void submitButtonClicked()
    {
        // A rating of zero or less means no star is chosen, so the click is ignored; the outcome
        // arrives later as a SUBMIT_* model state.
        if (ratingModel.getRating() > 0)
        {
            ratingModel.submitRating();
        }
    }

    @Override
    public void onWrongItem()
    {
        ratingModel.setWrongItem();
    }

    @Override
    public void setRating(int rating, boolean shouldSendEvent)
    {
        // shouldSendEvent separates a user tap from a redraw: only a tap stores the rating, clears
        // attributes picked for the old rating and logs the click, while populateRatingPage passes
        // false to redraw without wiping the user's choices.
        if (shouldSendEvent)
        {
            ratingModel.setRating(rating);
            ratingModel.clearSelectedAttributes();

            eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "RatingStars", ElementType.View, ActionType.Click);
        }

        // The offered attributes depend on the star value, so the list is rebuilt on every call
        // along with the current selection and any custom text.
        ratingDisplayer.updateRatingAttributes(ratingModel.getAttributes(rating),
                ratingModel.getSelectedAttributes(), ratingModel.getUserAddedCustomAttribute());

        ratingDisplayer.showRatingBar();

        // Button choice: a value out of range (e.g. 0 or 6) hides submit; with no extra
        // attributes, a rating such as 4 shows submit as the final step; with extra attributes,
        // Next is shown and submit appears only on the extra page.
        if (rating <= 0 || rating > RATING_MAX_LEVEL)
        {
            ratingDisplayer.dismissSubmitButton();
        }
        else if (ratingModel.getExtraRatingAttributes() == null || ratingModel.getExtraRatingAttributes().size() <= 0)
        {
            ratingDisplayer.displaySubmitButton();
            ratingDisplayer.hideNextButton();
        }
        else
        {
            ratingDisplayer.showNextButton();
            ratingDisplayer.dismissSubmitButton();
        }
    }

    @Override
    public void onRatingAttributeSelected(String attribute)
    {
        // Selections live in the model so they survive page redraws; a new star tap clears them
        // through setRating.
        ratingModel.addSelectedAttribute(attribute);
    }

    @Override
    public void onRatingAttributeDeselected(String attribute)
    {
        ratingModel.removeSelectedAttribute(attribute);
    }

    @Override
    public void onRatingInviteCompleted()
    {
        // Ends the flow after the invite screen that onRatingSuccess may open.
        ratingDisplayer.onRatingCompleted();
    }

    @Override
    public void onCustomAttributeAdded(String inputText)
    {
        ratingModel.setUserAddedCustomAttribute(inputText);
    }

    @Override
    public void onExtraRatingAttributeSelected(String attribute)
    {
        ratingModel.addExtraSelectedAttribute(attribute);
    }

    @Override
    public void onExtraRatingAttributesDeselected(String attribute)
    {
        ratingModel.removeExtraSelectedAttribute(attribute);
    }

    @Override
    public void onNextButtonClicked()
    {
        // The extra page is filled when this state change comes back through onScreenStateChange.
        ratingModel.setScreenState(RatingActivityContract.ScreenState.EXTRA_SCREEN);
    }

    @Override
    public void onModelStateChange(@RateModel.RatingModelState int state)
    {
        // Each model state maps to one UI reaction; every handled state except the three
        // in-progress ones dismisses the progress dialog that onProgress showed.
        switch (state)
        {
            case RateModel.RatingModelState.LOAD_FAILED:
                onLoadingItemFailed();
                break;
            case RateModel.RatingModelState.LOAD_COMPLETED:
                onLoadingCompleted();
                break;
            case RateModel.RatingModelState.SUBMIT_ERROR:
                onRatingErrored();
                break;
            case RateModel.RatingModelState.SUBMIT_COMPLETED:
                onRatingSuccess();
                break;
            case RateModel.RatingModelState.SOLD_OUTSIDE_ERROR:
                onSoldOutsideError();
                break;
            case RateModel.RatingModelState.SOLD_OUTSIDE_COMPLETED:
                onSoldOutsideCompleted();
                break;
            case RateModel.RatingModelState.ALREADY_RATED:
                onAlreadyRated();
                break;
            // loading and submitting states
            case RateModel.RatingModelState.LOADING:
            case RateModel.RatingModelState.SUBMIT_IN_PROGRESS:
            case RateModel.RatingModelState.SOLD_OUTSIDE_INPROGRESS:
                onProgress();
                break;

            default:
                break;
        }
    }

    @Override
    public void onUserEngagementResponse(Boolean engaged,
            RateTransactionData transactionData)
    {
        // Chooses the person to rate and the first screen: with a confirmed buyer, engaged rates
        // that buyer and otherwise the item owner; with no confirmed buyer, engaged goes to buyer
        // selection and otherwise rates the owner. E.g. a confirmed buyer with engaged false rates
        // the owner on RATING_SCREEN. engaged is unboxed, so it must not be null.
        if (transactionData.getConfirmedBuyer() != null)
        {
            // Marking the buyer confirmed makes navigateBack skip buyer selection and makes the
            // buyer-side rating page hide the wrong-buyer button.
            ratingModel.setIsBuyerConfirmed(true);
            if (engaged)
            {
                ratingModel.setPerson(transactionData.getConfirmedBuyer());
            }
            else
            {
                ratingModel.setPerson(transactionData.getItem().getOwner());
            }
            ratingModel.setScreenState(RatingActivityContract.ScreenState.RATING_SCREEN);
        }
        else if (engaged)
        {
            ratingModel.setScreenState(RatingActivityContract.ScreenState.SELECT_BUYER_SCREEN);
        }
        else
        {
            ratingModel.setPerson(transactionData.getItem().getOwner());
            ratingModel.setScreenState(RatingActivityContract.ScreenState.RATING_SCREEN);
        }
    }

    private void onProgress()
    {
        // One dialog covers loading and both submit flows; every terminal state handled above
        // dismisses it.
        genericDialogDisplayer.showProgressDialog(R.string.loading);
    }

    private void onLoadingItemFailed()
    {
        genericDialogDisplayer.dismissProgressDialog();

        // Dismissing this error cancels the whole flow, since nothing was loaded to rate; the
        // non-fatal report is logged regardless of what the user does.
        genericDialogDisplayer.showAppStyleError(
                R.string.network_generic_error_title, resourceProvider.getString(
                        R.string.network_generic_error_message),
                new TormeRoDialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(TormeRoDialogInterface oudi)
                    {
                        ratingDisplayer.onRatingCancelled(true);
                    }
                });

        LogHelper.eReportNonFatal(getClass(), new Exception("Unable to load item from the itemResponse."));
    }

    private void onLoadingCompleted()
    {
        genericDialogDisplayer.dismissProgressDialog();

        // After loading, the screen state already set in the model picks the page; any state other
        // than buyer selection shows the rating page.
        if (ratingModel.getScreenState() == RatingActivityContract.ScreenState.SELECT_BUYER_SCREEN)
        {
            populateSelectBuyerPage();
        }
        else
        {
            populateRatingPage();
        }
    }

    private void onRatingErrored()
    {
        // A server message is preferred, and null falls back to generic text; unlike the load
        // failure, no dismiss listener is passed, so the flow is not cancelled here.
        String errorMessage = ratingModel.getErrorMessage();

        if (errorMessage == null)
        {
            errorMessage = resourceProvider.getString(
                    R.string.generic_error_sorry_something_went_wrong);
        }

        genericDialogDisplayer.dismissProgressDialog();

        genericDialogDisplayer.showAppStyleError(R.string.network_error_title, errorMessage);
    }

    private void onRatingSuccess()
    {
        genericDialogDisplayer.dismissProgressDialog();
        EventCoordinator.setMyOffersSellingStale();

        RatingUIEventData.Builder eventDataBuilder = new RatingUIEventData.Builder();
        eventDataBuilder.setItemId(ratingModel.getItem().getId())
                        .setSource(ratingModel.getScreenSource())
                        .setScreenName(navigator.getAnalyticsIdentifier())
                        .setElementType(ElementType.Button)
                        .setActionType(ActionType.Click);
        // A wrong-item submission ends with its own toast and records no rating; every other
        // submission records the star value and the selected attributes as JSON.
        if (ratingModel.isWrongItem())
        {
            eventDataBuilder.setElementName("IDidntBuyThis");

            ratingDisplayer.displayToastMesage(R.string.buyer_complete_rating_wrong_item_confirmation);
            ratingDisplayer.onRatingCompleted();
        }
        else
        {
            eventDataBuilder.setRating(ratingModel.getRating())
                            .setRatingAttributesListAsString(gson.toJson(ratingModel.getSelectedAttributes()));

            // The id field and element name depend on where submit was pressed: the extra page and
            // a buyer's rating record the person as seller, while a seller's rating records them
            // as buyer.
            if (ratingModel.getScreenState() == RatingActivityContract.ScreenState.EXTRA_SCREEN)
            {
                eventDataBuilder.setSellerId(ratingModel.getPerson().getId()).setElementName("SubmitRating");
            }
            else if (ratingModel.isSeller())
            {
                eventDataBuilder.setBuyerId(ratingModel.getPerson().getId()).setElementName(
                        "BuyerRating");
            }
            else
            {
                eventDataBuilder.setSellerId(ratingModel.getPerson().getId()).setElementName(
                        "SellerRating");
            }

            // When an invite is due, the flow continues on the invite screen instead of finishing.
            // The invite gets the rated person's id for a seller and the current user's id for a
            // buyer, and the current time is saved on the current user as the last invite shown.
            if (ratingModel.shouldInviteAnotherUser())
            {
                CurrentUser currentUser = currentUserRepository.getCurrentUserData();

                activityController.gotoRatingInvite(
                        ratingModel.isSeller() ? ratingModel.getPerson().getId() : currentUser.getUserId(),
                        ratingModel.isSeller());
                currentUser.setLastSeenRatingInvite(System.currentTimeMillis());
                currentUserRepository.updateCurrentUserData(currentUser);
            }
            else
            {
                if (ratingModel.isSeller())
                {
                    ratingDisplayer.displayToastMesage(R.string.seller_complete_rating_confirmation);
                }
                else
                {
                    ratingDisplayer.displayToastMesage(R.string.buyer_complete_rating_confirmation);
                }

                ratingDisplayer.onRatingCompleted();
            }
        }

        // Sent last so the event carries the fields added by whichever branch ran.
        eventRouter.onEvent(eventDataBuilder.build());
    }

    private void onSoldOutsideError()
    {
        genericDialogDisplayer.dismissProgressDialog();
        // Same behaviour as a load failure: closing the error cancels the flow, and a non-fatal
        // report is logged.
        genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
                resourceProvider.getString(
                        R.string.network_generic_error_message),
                oudi -> ratingDisplayer.onRatingCancelled(true));

        LogHelper.eReportNonFatal(getClass(), new Exception("Unable to submit sold outside."));
    }

    private void onSoldOutsideCompleted()
    {
        genericDialogDisplayer.dismissProgressDialog();
        // The displayer decides what follows a successful sold-elsewhere submission; the model
        // state is not changed here.
        ratingDisplayer.onSoldItemOutsideSuccessful();
    }

    private void onAlreadyRated()
    {
        genericDialogDisplayer.dismissProgressDialog();

        // The title is formatted with the rated person's first name; closing the dialog completes
        // the flow rather than cancelling it.
        genericDialogDisplayer.showSingleButtonDialogWithImageHeader(
                R.drawable.default_ouexception_icon, resourceProvider.getString(
                        R.string.already_rated_dialog_title,
                        ratingModel.getPerson().getFirstName()),
                R.string.already_rated_dialog_message, R.string.close,
                oudi -> ratingDisplayer.onRatingCompleted());
    }

    private void populateSelectBuyerPage()
    {
        ratingDisplayer.displaySelectBuyerPage();
        ratingDisplayer.hideRatingPage();
        ratingDisplayer.updateUIWithItemDetails(ratingModel.getItem());

        // Restores the flag and button from the saved selection, so returning to this page keeps
        // them in step with the highlighted row.
        if (ratingModel.getSelectedBuyerPosition() == ratingModel.getSoldOutsideIndex())
        {
            ratingModel.setItemSoldOutside(true);
            ratingDisplayer.displaySubmitBuyerButton();
        }
        else
        {
            ratingModel.setItemSoldOutside(false);
            ratingDisplayer.displayRateBuyerButton();
        }

        // An empty buyer list skips the list update entirely.
        if (ratingModel.getBuyerList().size() > 0)
        {
            ratingDisplayer.updateUIWithBuyerList(ratingModel.getBuyerList(),
                    ratingModel.getSelectedBuyerPosition(), ratingModel.isFullScreenTakeover());
        }
    }

    private void populateRatingPage()
    {
        ratingDisplayer.displayRatingPage();
        ratingDisplayer.hideSelectBuyerPage();
        // A seller is titled with the buyer's name, and a buyer's title depends on whether extra
        // attributes exist.
        if (ratingModel.isSeller())
        {
            String fullScreenTitle = resourceProvider.getString(R.string.rating_buyer,
                    ratingModel.getPerson().getFirstName());
            ratingDisplayer.displaySellerUI(ratingModel.getPerson(), ratingModel.getItem(), fullScreenTitle);
        }
        else
        {
            String fullScreenTitle;

            if (ratingModel.getExtraRatingAttributes() == null || ratingModel.getExtraRatingAttributes().size() <= 0)
            {
                fullScreenTitle = resourceProvider.getString(R.string.rating_seller,
                        ratingModel.getPerson().getFirstName());
            }
            else
            {
                fullScreenTitle = resourceProvider.getString(R.string.how_was_your_experience);
            }

            ratingDisplayer.displayBuyerUI(ratingModel.getPerson(), ratingModel.getItem(), fullScreenTitle);

            if (ratingModel.isBuyerConfirmed())
            {
                ratingDisplayer.hideWrongBuyerButton();
            }
            else
            {
                ratingDisplayer.showWrongBuyerButton();
            }

            // With extra attributes, the listed price is shown and the wrong-buyer button is
            // hidden even if it was just shown for an unconfirmed buyer, so this check must stay
            // after the one above.
            if (ratingModel.getExtraRatingAttributes() != null && ratingModel.getExtraRatingAttributes().size() > 0)
            {
                ratingDisplayer.showListedPrice(ratingModel.getItem().getPrice());
                ratingDisplayer.hideWrongBuyerButton();
            }
        }

        // Redraws stars and buttons from the stored rating; passing false keeps the selections and
        // sends no event.
        setRating(ratingModel.getRating(), false);
    }

    private void populateExtraRatingPage()
    {
        // Later events that read the analytics identifier, including the one sent from
        // onRatingSuccess, report this page name.
        navigator.setAnalyticsIdentifier("DealerInteractionRating");

        // The extra page has no stars and no Next button, so submit is its only way forward;
        // custom text entry is hidden too.
        ratingDisplayer.hideRatingBar();
        ratingDisplayer.displaySubmitButton();
        ratingDisplayer.hideNextButton();
        ratingDisplayer.hideCustomAttributeEditText();

        ratingDisplayer.updateExtraRatingAttributes(ratingModel.getExtraRatingAttributes(), ratingModel.getSelectedAttributes());
    }
}
