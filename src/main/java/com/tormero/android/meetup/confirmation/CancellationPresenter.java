/*
 * Drives meetup cancellation: it keeps the meetup id and state hash, logs click events and runs
 * the cancel request off the main thread. The dialog supplies the meetup and a displayer. cancel()
 * shows progress, replaces any earlier request and subscribes a MeetupStatusCancelledSubscriber,
 * which reads displayer and actionContract straight from this object. cleanup() drops the current
 * request, and the dialog calls it on dismiss and on destroy.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.events.Event;
import com.tormero.android.events.EventManager;
import com.tormero.android.events.data.MeetupCancelledUIEventData;
import com.tormero.android.events.data.MeetupUIEventData;
import com.tormero.android.events.data.UIEventData;
import com.tormero.android.meetup.MeetupComponent;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.meetup.service.MeetupServiceWrapper;
import com.tormero.android.tracker.ScreenNameProvider;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CancellationPresenter implements CancellationContract.Presenter {
    private String meetupId;
    private String stateHash;
    /**
     * Package-private so the subscriber can read it; it stays null until setDisplayer, and the
     * subscriber checks for that.
     */
    CancellationContract.Displayer displayer;
    ActionContract actionContract;

    @Inject
    ScreenNameProvider screenNameProvider;

    @Inject
    MeetupServiceWrapper meetupServiceWrapper;

    @Inject
    EventManager eventManager;

    private CompositeSubscription networkSubscriptions;

    public CancellationPresenter(MeetupComponent component, ActionContract actionContract) {
        // Must run before any other method here, since goBack and cancel read the injected fields.
        component.inject(this);
        networkSubscriptions = new CompositeSubscription();

        this.actionContract = actionContract;
    }

    @Override
    public void setMeetup(Meetup meetup) {
        if (meetup != null) {
            meetupId = meetup.getId();
            stateHash = meetup.getStateHash();
        } else {
            // Empty strings rather than null mean cancel never passes a null id or hash onward.
            meetupId = "";
            stateHash = "";
        }
    }

    @Override
    public void cleanup() {
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so
        // cancel() builds a fresh one instead of reusing this.
        networkSubscriptions.unsubscribe();
        networkSubscriptions.clear();
    }

    @Override
    public void goBack() {
        UIEventData data = new MeetupUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("CancelGoBack")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        eventManager.onEvent(new Event.Builder().setType(2).setData(data).build());

        // No null check, so goBack relies on the dialog setting a displayer in onCreateView before
        // its button exists.
        displayer.dismiss();
    }

    @Override
    public void setDisplayer(CancellationContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void cancel(String cancelReason) {
        // The event records only whether a reason was typed, with null or empty text counting as
        // none, never the text itself.
        UIEventData data = new MeetupCancelledUIEventData.Builder()
                                .setMeetupId(meetupId)
                                .setReasonEntered(StringUtils.isNotEmpty(cancelReason))
                                .setUiElementType("Button")
                                .setUiElementName("SubmitCancellation")
                                .setScreenName(screenNameProvider.getScreenName())
                                .setActionType("Click")
                                .build();

        eventManager.onEvent(new Event.Builder().setType(2).setData(data).build());

        if (displayer != null) {
            displayer.showProgressBar();
        }

        // Drops any earlier request, so pressing send twice leaves only the newest subscriber
        // live.
        networkSubscriptions.unsubscribe();
        networkSubscriptions.clear();
        networkSubscriptions = new CompositeSubscription();

        CancellationPresenter$MeetupStatusCancelledSubscriber statusCancelledSubscriber =
                new CancellationPresenter$MeetupStatusCancelledSubscriber(this);

        networkSubscriptions.add(statusCancelledSubscriber);
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // displayer touches views.
        meetupServiceWrapper.cancelMeetup(meetupId, stateHash, cancelReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusCancelledSubscriber);
    }
}
