/*
 * Drives the meetup banner in a chat screen. init records the buyer, the item and the item's
 * coordinates, then loads the meetup status off the main thread. The response subscriber maps that
 * status to a banner state on the displayer and reports the banner view to analytics once. The
 * view must hand itself over through start before any response arrives, since the result handlers
 * write to the displayer. Accept and decline send the meetup's state hash with the new status,
 * then refresh or hide the banner, or map server errors to dialogs. The last loaded meetup is
 * shared state that every navigation method reads.
 */
package com.tormero.android.meetup;

import android.net.Uri;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.MeetupStatusUpdate;
import com.tormero.android.meetup.service.MeetupResponse;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeetupPresenter implements MeetupContract.Presenter
{
    private MeetupContract.Displayer displayer;

    /**
     * Zero means not yet set: init fills buyerId and itemId once, and loadData skips the request
     * only while both are still zero.
     */
    long itemId;
    long buyerId;
    /**
     * Avatar of the other party in the chat, chosen in init and set only once.
     */
    Uri profilePic;

    /**
     * Parsed in init from the item's string coordinates and passed to every map and draft screen
     * as the item's position.
     */
    double itemLatitude;
    double itemLongitude;

    @Inject
    Navigator navigator;

    @Inject
    MeetupService meetupService;

    @Inject
    ActivityController activityController;

    @Inject
    CurrentUserRepository currentUserRepository;

    @Inject
    GenericDialogDisplayer dialogDisplayer;

    @Inject
    EventFactory eventFactory;

    private MeetupStatusCallback callback;
    private long myId;
    /**
     * Last meetup from the status load or from an accept or decline response. It is null until a
     * load succeeds, and while it is null the navigation methods show a network error or do
     * nothing.
     */
    private Meetup meetup;
    /**
     * True once the status bar view has been reported. It is reset only when a load yields a
     * status that hides the banner, so a banner that reappears is reported again.
     */
    private boolean reportedStatusBarView;
    /**
     * The in-flight status load, kept so that a new load or cleanup can cancel it.
     */
    private MeetupResponseSubscriber meetupResponseSubscriber;

    public MeetupPresenter(ChatComponent chatComponent, MeetupStatusCallback callback)
    {
        this.callback = callback;
        // The @Inject fields stay null until this runs, so injection happens here before any other
        // method can use them.
        chatComponent.inject(this);
    }

    @Override
    public void start(MeetupContract.Displayer displayer) {
        // Must be called before any load completes, since the subscribers call the displayer
        // directly.
        this.displayer = displayer;
    }

    @Override
    public void stop() {
        // nothing right now
    }


    @Override
    public void declineMeetupConfirmation() {
        // Requires a loaded meetup, because meetup is dereferenced here with no null check.
        eventFactory.onMeetupManagementUIEvent(navigator.getAnalyticsIdentifier(),
                "Decline",
                ElementType.Button,
                ActionType.Click,
                meetup.getId(),
                meetup.getStatus(),
                getMeetupUserTypeForSignedInUser(meetup));

        // The state hash goes with the new status, and the subscriber maps an invalid-hash error
        // to the out-of-date dialog. Work runs on the io scheduler, and results are delivered on
        // the main thread because the subscriber touches views.
        meetupService.updateMeetupStatus(this.meetup.getId(),
                new MeetupStatusUpdate(this.meetup.getStateHash(), "declined"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MeetupStatusCancelledSubscriber());
    }

    @Override
    public void acceptMeetupConfirmation() {
        // Same flow as decline, but with the status "accepted"; on success the banner is updated
        // in place rather than hidden.
        eventFactory.onMeetupManagementUIEvent(
                navigator.getAnalyticsIdentifier(),
                "Accept",
                ElementType.Button,
                ActionType.Click,
                meetup.getId(),
                meetup.getStatus(),
                getMeetupUserTypeForSignedInUser(meetup));

        meetupService.updateMeetupStatus(this.meetup.getId(),
                new MeetupStatusUpdate(this.meetup.getStateHash(), "accepted"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MeetupStatusAcceptedSubscriber());
    }

    @Override
    public void cleanup() {
        // Only the status load is cancelled here; the accept and decline subscriptions are not
        // held in a field.
        if (meetupResponseSubscriber != null) {
            meetupResponseSubscriber.unsubscribe();
        }
    }

    @Override
    public void init(Person buyer, Person seller, Item item, long myId) {
        this.myId = myId;
        if ((buyerId == 0 || itemId == 0 || profilePic == null) &&
                buyer != null && seller != null && item != null) {
            buyerId = buyer.getId();
            itemId = item.getId();
            // Double.parseDouble throws on null or non-numeric coordinates, which ends init before
            // loadData runs.
            itemLatitude = Double.parseDouble(item.getLatitude());
            itemLongitude = Double.parseDouble(item.getLongitude());
            if (buyerId != this.myId) {
                profilePic = Uri.parse(buyer.getGetProfile().getAvatarNormal());
            } else {
                profilePic = Uri.parse(seller.getGetProfile().getAvatarNormal());
            }
        }
        // Runs on every call, even when the guard above was skipped, so calling init again also
        // refreshes the status.
        loadData();
    }

    @Override
    public void launchDraftConfirmation(ElementType elementType) {
        // The click is logged before the null check, so it is recorded even when the draft screen
        // cannot open.
        eventFactory.onUIEvent("Meetups_UI_Event",
                navigator.getAnalyticsIdentifier(),
                "ConfirmMeetup",
                elementType,
                ActionType.Click);

        if (meetup != null) {
            activityController.gotoDraftConfirmation(this.meetup, itemLatitude, itemLongitude);
        } else {
            displayer.showNetworkErrorMessage();
        }
    }

    @Override
    public void launchDraftConfirmationWithDateTimeAndQuery(ElementType elementType, String queryDateTime, String queryText) {
        eventFactory.onUIEvent("Meetups_UI_Event",
                navigator.getAnalyticsIdentifier(),
                "ConfirmMeetup",
                elementType,
                ActionType.Click);

        if (meetup != null) {
            activityController.gotoDraftConfirmationFromSystemMessage(this.meetup, queryDateTime, queryText, itemLatitude, itemLongitude);
        } else {
            displayer.showNetworkErrorMessage();
        }
    }

    @Override
    public void gotoDraftLocation() {
        if (meetup != null) {
            // Unlike launchDraftConfirmation, the event is logged only when a meetup is present.
            eventFactory.onUIEvent("Meetups_UI_Event",
                    navigator.getAnalyticsIdentifier(),
                    "ShareALocation",
                    ElementType.Button,
                    ActionType.Click);
            activityController.sendMeetupSpot(this.meetup.getId(), this.meetup.getStateHash(),
                    itemLatitude, itemLongitude);
        } else {
            displayer.showNetworkErrorMessage();
        }
    }

    @Override
    public void gotoDraftLocationWithQuery(String queryText) {
        if (meetup != null) {
            eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(),
                    "SearchQuery",
                    ElementType.SystemMessage,
                    ActionType.Click,
                    meetup.getId(),
                    null,
                    queryText,
                    -1);
            // The query text is both logged with the meetup id and forwarded to the deeplink flow.
            activityController.launchMeetupDeeplink(queryText, this.meetup,
                    itemLatitude, itemLongitude);
        } else {
            displayer.showNetworkErrorMessage();
        }
    }

    @Override
    public void viewSpot(MeetupSpot meetupSpot) {
        // With no meetup this returns silently, whereas the draft methods show a network error.
        if (meetup == null) {
            return;
        }
        eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(),
                "ViewMap",
                ElementType.SystemMessage,
                ActionType.Click,
                meetup.getId(),
                meetupSpot.getId(),
                null,
                -1);
        activityController.viewMeetup(meetupSpot, itemLatitude, itemLongitude,
                true, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void editSpot(MeetupSpot meetupSpot) {
        if (meetup == null) {
            return;
        }
        eventFactory.onMeetupUIEvent(navigator.getAnalyticsIdentifier(),
                "EditMap",
                ElementType.SystemMessage,
                ActionType.Click,
                meetup.getId(),
                meetupSpot.getId(),
                null,
                -1);
        // Passes the state hash so the edit is tied to the meetup version currently loaded.
        activityController.editMeetupSpot(meetup.getId(), meetupSpot,
                itemLatitude, itemLongitude, true, meetup.getStateHash());
    }

    @Override
    public void launchGetDirections() {
        if (meetup != null) {
            activityController.getDirections(meetup.getMeetupSpot());
        } else {
            displayer.showNetworkErrorMessage();
        }
    }

    /**
     * Handles only the first emission: it unsubscribes itself before applying the value, and any
     * value arriving after unsubscribe is dropped. Errors are only logged, which leaves the banner
     * as it was.
     */
    private class MeetupResponseSubscriber extends Subscriber<MeetupResponse> {
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
        }

        @Override public void onNext(MeetupResponse meetupResponse) {
            if (isUnsubscribed()) {
                return;
            }
            unsubscribe();

            meetup = meetupResponse.getMeetup();
            boolean reporting = false;

            // The status string is first mapped to a number. Only proposed (0), accepted (1) and
            // succeeded (2) keep the banner visible; any other status, known or not, hides it.
            if (meetup != null && StringUtils.isNotEmpty(meetup.getStatus())) {
                String status = meetup.getStatus();
                int action;
                switch (status) {
                    case "MEETUP_PROPOSED":
                        action = 0;
                        break;
                    case "MEETUP_ACCEPTED":
                        action = 1;
                        break;
                    case "MEETUP_SUCCEEDED":
                        action = 2;
                        break;
                    case "MEETUP_EXPIRED_UNACCEPTED":
                        action = 3;
                        break;
                    case "MEETUP_EXPIRED_ACCEPTED":
                        action = 4;
                        break;
                    case "UNINITIATED":
                        action = 5;
                        break;
                    case "MEETUP_SPOT_SUGGESTED":
                        action = 6;
                        break;
                    case "MEETUP_CANCELED":
                        action = 7;
                        break;
                    default:
                        // Unknown statuses get -1 and fall into the same hide branch as the known
                        // non-banner statuses.
                        action = -1;
                }
                switch(action) {
                    case 0:
                        updateMeetupBannerToProposeStatus();
                        reporting = true;
                        break;
                    case 1:
                        updateMeetupBannerToAcceptedStatus();
                        reporting = true;
                        break;
                    case 2:
                        displayer.updateMeetupBannerToSucceededStatus();
                        reporting = true;
                        break;
                    default:
                        // Clearing the flag here means the next time the banner shows, it is
                        // reported again.
                        reportedStatusBarView = false;
                        displayer.hideMeetupConfirmationBanner();
                }
            } else {
                // A missing meetup or an empty status hides the banner but leaves
                // reportedStatusBarView unchanged.
                displayer.hideMeetupConfirmationBanner();
            }

            // Report the status bar view only once while the banner stays visible
            if (reporting && !reportedStatusBarView) {
                reportedStatusBarView = true;
                eventFactory.onMeetupManagementUIEvent(navigator.getAnalyticsIdentifier(),
                        "MeetupStatusBar",
                        ElementType.View,
                        ActionType.Show,
                        meetup.getId(),
                        meetup.getStatus(),
                        getMeetupUserTypeForSignedInUser(meetup));
            }
        }
    }

    private void loadData() {
        // Skips only when both ids are zero, so one known id is enough to send the request.
        if (buyerId == 0 && itemId == 0) {
            return;
        }

        // Any earlier load is cancelled first, so its response cannot overwrite the one requested
        // now.
        if (meetupResponseSubscriber != null) {
            meetupResponseSubscriber.unsubscribe();
        }

        meetupResponseSubscriber = new MeetupResponseSubscriber();

        meetupService.getMeetupStatus(buyerId, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(meetupResponseSubscriber);
    }

    private int getNumOfMeetupAcceptance() {
        // Counts entries whose status is exactly "accepted", and equals skips null statuses.
        // Example: accepted, pending, accepted gives 2.
        int numOfAcceptedUsers = 0;
        for (int i = 0; i < meetup.getUserAcceptanceStatuses().size(); i++) {
            String acceptanceStatus = meetup.getUserAcceptanceStatuses().get(i).getAcceptanceStatus();
            if ("accepted".equals(acceptanceStatus)) {
                numOfAcceptedUsers++;
            }
        }
        return numOfAcceptedUsers;
    }

    private void updateMeetupBannerToProposeStatus() {
        String meetupLocation = null;
        // The location stays null when the spot or its place is missing.
        if (meetup != null && meetup.getMeetupSpot() != null
                && meetup.getMeetupSpot().getPlace() != null) {
            meetupLocation = meetup.getMeetupSpot().getPlace().getFormattedAddress();
        }
        // A signed-in proposer is waiting on a reply and sees the acceptance count; anyone else
        // sees a request to answer.
        if (meetup.getProposerId() == myId) {
            displayer.updateMeetupBannerToPendingResponse(
                    DateUtils.convertUTCTimeToLocalTime(meetup.getMeetupTime()), meetupLocation, getNumOfMeetupAcceptance());
        } else {
            displayer.updateMeetupBannerToPendingRequest(
                    DateUtils.convertUTCTimeToLocalTime(meetup.getMeetupTime()), meetupLocation);
        }
    }

    private void updateMeetupBannerToAcceptedStatus() {
        String meetupLocation = null;
        // Same location rule as the propose case; the meetup time is converted from UTC to local
        // time before display.
        if (meetup != null && meetup.getMeetupSpot() != null
                && meetup.getMeetupSpot().getPlace() != null) {
            meetupLocation = meetup.getMeetupSpot().getPlace().getFormattedAddress();
        }
        displayer.updateMeetupBannerToAcceptedStatus(
                DateUtils.convertUTCTimeToLocalTime(meetup.getMeetupTime()), meetupLocation,
                getNumOfMeetupAcceptance());
    }

    /**
     * Handles the decline request. A Retrofit network failure or any non-Retrofit throwable shows
     * the network dialog. Other Retrofit errors are decoded: an invalid hash or an invalid
     * transition gets its own dialog, and the rest fall back to showRetrofitError.
     */
    private class MeetupStatusCancelledSubscriber extends Subscriber<MeetupResponse>
    {
        @Override public void onCompleted()
        {
            // Do nothing
        }

        @Override public void onError(Throwable e)
        {
            LogHelper.e(getClass(), e);

            if(e instanceof RetrofitException)
            {
                RetrofitException err = (RetrofitException) e;
                if(err.getKind() == RetrofitException.Kind.NETWORK)
                {
                    dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
                }
                else
                {
                    ErrorResponse response = ErrorHelper.getOUException(err);

                    if(ErrorHelper.isError(response, Meetup.OU_ERROR_HASH_INVALID))
                    {
                        dialogDisplayer.showAppStyleError(R.string.error_meetup_out_of_date_title,
                                R.string.error_meetup_out_of_date_message);
                    }
                    else if(ErrorHelper.isError(response, Meetup.OU_ERROR_TRANSITION_INVALID))
                    {
                        dialogDisplayer.showAppStyleError(R.string.meetup_error_decline_transition_invalid_title,
                                R.string.meetup_error_transition_invalid_message);
                    }
                    else
                    {
                        dialogDisplayer.showRetrofitError((RetrofitException) e, navigator.getAnalyticsIdentifier());
                    }
                }
            }
            else
            {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            }

            // Runs after every error branch so that the decline button never stays selected after
            // a failure.
            displayer.unselectDeclineButton();
        }

        @Override public void onNext(MeetupResponse meetupResponse)
        {
            // On success the banner is hidden and the callback asks the host to reload chat
            // messages.
            meetup = meetupResponse.getMeetup();
            displayer.hideMeetupConfirmationBanner();
            callback.reloadChatMessages();
        }
    }

    /**
     * Mirrors the decline subscriber, but with the accept-specific transition title and
     * unselectAcceptButton on every error.
     */
    private class MeetupStatusAcceptedSubscriber extends Subscriber<MeetupResponse>
    {
        @Override public void onCompleted()
        {
            // Do nothing
        }

        @Override public void onError(Throwable e)
        {
            LogHelper.e(getClass(), e);

            if(e instanceof RetrofitException)
            {
                RetrofitException err = (RetrofitException) e;
                if(err.getKind() == RetrofitException.Kind.NETWORK)
                {
                    dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
                }
                else
                {
                    ErrorResponse response = ErrorHelper.getOUException(err);

                    if(ErrorHelper.isError(response, Meetup.OU_ERROR_HASH_INVALID))
                    {
                        dialogDisplayer.showAppStyleError(R.string.error_meetup_out_of_date_title,
                                R.string.error_meetup_out_of_date_message);
                    }
                    else if(ErrorHelper.isError(response, Meetup.OU_ERROR_TRANSITION_INVALID))
                    {
                        dialogDisplayer.showAppStyleError(R.string.meetup_error_accept_transition_invalid_title,
                                R.string.meetup_error_transition_invalid_message);
                    }
                    else
                    {
                        dialogDisplayer.showRetrofitError((RetrofitException) e, navigator.getAnalyticsIdentifier());
                    }
                }
            }
            else
            {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            }

            displayer.unselectAcceptButton();
        }

        @Override public void onNext(MeetupResponse meetupResponse)
        {
            // Updates the banner directly from the response without going through the status
            // switch, so no status bar view is reported here.
            meetup = meetupResponse.getMeetup();
            String meetupLocation = null;
            if (meetup != null && meetup.getMeetupSpot() != null
                    && meetup.getMeetupSpot().getPlace() != null) {
                meetupLocation = meetup.getMeetupSpot().getPlace().getFormattedAddress();
            }
            displayer.updateMeetupBannerToAcceptedStatus(
                    DateUtils.convertUTCTimeToLocalTime(meetup.getMeetupTime()), meetupLocation,
                    getNumOfMeetupAcceptance());
        }
    }

    private String getMeetupUserTypeForSignedInUser(Meetup meetup) {
        // Compares against the id from currentUserRepository, not myId. The proposer is the
        // "Sender" and anyone else the "Receiver".
        return currentUserRepository.getUserId() == meetup.getProposerId() ? "Sender" : "Receiver";
    }

    /**
     * Implemented by the host so it can reload chat messages after a successful decline.
     */
    public interface MeetupStatusCallback {
        void reloadChatMessages();
    }
}
