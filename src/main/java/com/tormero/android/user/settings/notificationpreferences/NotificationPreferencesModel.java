/*
 * Loads, edits and saves one kind of notification preference, push or email, and reports each
 * outcome to registered observers. A caller sets the kind, calls fetchNotificationPreferences,
 * reads and toggles entries through getPreferenceCount, getNotificationPreference and
 * togglePreference, then calls saveNotificationPreferences. Both requests run on an IO scheduler
 * and deliver to subscribers on the main thread. Those subscribers set modelState, replace
 * prefsData or reset prefsChanged, then notify observers. Fetch and save share one subscription
 * field and the LOADING state, so they must not overlap. prefsChanged holds the net toggles and is
 * sent in a routed event after a successful save.
 */
package com.tormero.android.user.settings.notificationpreferences;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.NotificationPreferencesSavedApiRequestEventData;
import com.tormero.android.eventsV2.data.event.business.api.APIRequestEventData;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RxUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationPreferencesModel
{
    /**
     * Compared with the error code in a failed save's error response, to tell a conflicting-change
     * failure apart from every other failure.
     */
    private final static String STATUS_CODE_CONFLICT = "P06RO1O9";

    /**
     * READY after construction, LOADING from the start of a fetch or save until its subscriber
     * reports, then READY on a result or ERROR on a failure.
     */
    @NotificationPreferencesModelState
    private int modelState;

    @interface NotificationPreferencesModelState
    {
        int UNKNOWN = 0;
        int LOADING = 1;
        int ERROR = 2;
        int READY = 3;
    }

    /**
     * Chooses which pair of service calls fetch and save use; UNKNOWN matches neither case in
     * their switches.
     */
    public static @interface NotificationPreferenceType
    {
        int UNKNOWN = 0;
        int PUSH = 1;
        int EMAIL = 2;
    }

    @NotificationPreferenceType
    private int preferenceType = NotificationPreferenceType.UNKNOWN;
    /**
     * Keyed by the preference's own type string, with the state it was toggled to as the value. An
     * entry exists only while that type differs from its last loaded or saved state.
     */
    private Map<String, String> prefsChanged = new HashMap<>();
    /**
     * A HashSet, so adding the same observer twice still notifies it once, and the order in which
     * observers are notified is unspecified.
     */
    private Set<NotificationPreferencesModelObserver> observers = new HashSet<>();
    private boolean changesMade = false;

    private EventRouter eventRouter;
    private NotificationsService notificationsService;
    /**
     * Holds whichever request ran last, fetch or save, because both overwrite this one field.
     */
    private Subscription notificationPreferenceSubscription;
    /**
     * Null until the first successful fetch. togglePreference changes its entries in place, and
     * save sends this same object back, so save carries the whole list and not only the changed
     * types.
     */
    private NotificationPreferencesResponse.NotificationPreferenceData prefsData;

    public NotificationPreferencesModel(NotificationsService notificationsService, EventRouter eventRouter)
    {
        this.eventRouter = eventRouter;
        this.notificationsService = notificationsService;
        // Starting in READY lets the first fetch pass the LOADING check.
        this.modelState = NotificationPreferencesModelState.READY;
    }

    public void setNotificationPreferenceType(@NotificationPreferenceType int type)
    {
        preferenceType = type;
    }

    public @NotificationPreferencesModelState int getModelState()
    {
        return modelState;
    }

    public void addObserver(NotificationPreferencesModelObserver observer)
    {
        observers.add(observer);
    }

    public void removeObserver(NotificationPreferencesModelObserver observer)
    {
        observers.remove(observer);
    }

    public void fetchNotificationPreferences()
    {
        DeveloperUtil.Assert(preferenceType != NotificationPreferenceType.UNKNOWN, "You must set the preference type before fetching preferences");
        DeveloperUtil.Assert(modelState != NotificationPreferencesModelState.LOADING, "Cannot fetch notification preferences while model is loading");
        // Set before the request starts, so a second fetch or save issued before the reply reaches
        // the LOADING assertion.
        modelState = NotificationPreferencesModelState.LOADING;

        // The earlier subscription is handed to RxUtil before this field is overwritten, so the
        // model keeps a reference to the newest request only.
        RxUtil.unsubscribeSubscription(notificationPreferenceSubscription);

        switch(preferenceType)
        {
            case NotificationPreferenceType.EMAIL:
                // subscribeOn runs the network call on the IO scheduler, and observeOn delivers
                // the subscriber callbacks on the Android main thread, where the model's fields
                // and observers are touched.
                notificationPreferenceSubscription = notificationsService.getEmailNotificationPreferences()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getPreferencesRetrieveSubscriber());

                break;

            case NotificationPreferenceType.PUSH:
                notificationPreferenceSubscription = notificationsService.getPushNotificationPreferences()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getPreferencesRetrieveSubscriber());

                break;
        }
    }

    public void saveNotificationPreferences()
    {
        // Unlike fetch, the kind is not asserted here, yet it is still required, because only
        // EMAIL and PUSH start a request.
        DeveloperUtil.Assert(modelState != NotificationPreferencesModelState.LOADING, "Cannot set notification preferences while model is loading");
        modelState = NotificationPreferencesModelState.LOADING;

        RxUtil.unsubscribeSubscription(notificationPreferenceSubscription);

        switch(preferenceType)
        {
            case NotificationPreferenceType.EMAIL:
                notificationPreferenceSubscription = notificationsService.setEmailNotificationPreferences(prefsData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getPreferencesSaveSubscriber());

                break;

            case NotificationPreferenceType.PUSH:
                notificationPreferenceSubscription = notificationsService.setPushNotificationPreferences(prefsData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getPreferencesSaveSubscriber());

                break;
        }
    }

    public int getPreferenceCount()
    {
        // Reports 0 before any fetch has succeeded, so a list bound to this count shows no rows
        // until data arrives.
        return prefsData == null ? 0 : prefsData.getPreferences().size();
    }

    boolean havePreferencesChanged()
    {
        // True while at least one type has been toggled an odd number of times since the last load
        // or save.
        return !prefsChanged.isEmpty();
    }


    public NotificationPreferencesResponse.NotificationPreferenceData.NotificationPreference getNotificationPreference(int position)
    {
        // The position must fall within 0 to getPreferenceCount() minus 1. Otherwise ArrayList.get
        // throws IndexOutOfBoundsException.
        DeveloperUtil.Assert(prefsData != null, "Attempted to retrieve a NotificationPreference by position before the preferences were retrieved");

        return prefsData.getPreferences().get(position);
    }

    public void togglePreference(String type)
    {
        // prefsData is read without a null check, so call this only after a fetch has succeeded.
        // The break stops at the first entry whose type matches.
        for (NotificationPreferencesResponse.NotificationPreferenceData.NotificationPreference preference : prefsData.getPreferences())
        {
            // The match ignores case, but the map key is the stored type, so toggling "x" when the
            // entry's type is "X" records key "X".
            if(preference.getType().equalsIgnoreCase(type))
            {
                preference.toggleEnabledState();
                // Toggling back to the original state cancels the pending change
                if(prefsChanged.containsKey(preference.getType()))
                {
                    prefsChanged.remove(preference.getType());
                }
                else
                {
                    // Example: an entry of type X loaded as ENABLED is toggled to DISABLED, so the
                    // map gets X → DISABLED. A second toggle restores ENABLED, finds X already
                    // present and removes it, so havePreferencesChanged returns false again.
                    prefsChanged.put(preference.getType(), preference.getEnabledState());
                }
                break;
            }
        }
    }

    /**
     * The error is null when the failure was not a RetrofitException, so every observer's onError
     * must accept null.
     */
    private void notifyObserversOfError(RetrofitException error)
    {
        for (NotificationPreferencesModelObserver observer : observers)
        {
            observer.onError(error);
        }
    }

    private Subscriber<NotificationPreferencesResponse> getPreferencesRetrieveSubscriber()
    {
        return new Subscriber<NotificationPreferencesResponse>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
                // ERROR is set before observers are called, so an observer that reads
                // getModelState during its callback already sees the failure.
                modelState = NotificationPreferencesModelState.ERROR;

                if(e instanceof RetrofitException)
                {
                    RetrofitException retrofitException = (RetrofitException)e;
                    notifyObserversOfError(retrofitException);
                }
                else
                {
                    notifyObserversOfError(null);
                }
            }

            @Override
            public void onNext(NotificationPreferencesResponse preferences)
            {
                modelState = NotificationPreferencesModelState.READY;

                // Replaces the whole list, so any toggles made on the previous object are dropped
                // along with it.
                prefsData = preferences.data;
                // The freshly loaded states become the new baseline, so pending entries that
                // referred to the old states are cleared.
                prefsChanged.clear();

                for (NotificationPreferencesModelObserver observer : observers)
                {
                    observer.onNotificationPreferencesAvailable();
                }
            }
        };
    }

    private Subscriber<NotificationPreferencesResponse> getPreferencesSaveSubscriber()
    {
        return new Subscriber<NotificationPreferencesResponse>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
                modelState = NotificationPreferencesModelState.ERROR;

                if(e instanceof RetrofitException)
                {
                    RetrofitException retrofitException = (RetrofitException)e;
                    // The error response is pulled out of the Retrofit failure. If it is null or
                    // its code differs from STATUS_CODE_CONFLICT, the generic onError path is
                    // taken.
                    ErrorResponse errorResponse = ErrorHelper.getOUException(retrofitException);
                    if (errorResponse != null && STATUS_CODE_CONFLICT.equals(ErrorHelper.getErrorCode(errorResponse)))
                    {
                        for (NotificationPreferencesModelObserver observer : observers)
                        {
                            // Title and description come from the server's error body, so the
                            // observer shows the server's own wording for the conflict.
                            observer.onPreferencesModifiedElsewhereError(errorResponse.getStatus().getError().getTitle(),
                                errorResponse.getStatus().getError().getDescription());
                        }
                    }
                    else
                    {
                        notifyObserversOfError(retrofitException);
                    }
                }
                else
                {
                    notifyObserversOfError(null);
                }
            }

            @Override
            public void onNext(NotificationPreferencesResponse preferences)
            {
                modelState = NotificationPreferencesModelState.READY;

                // The event carries the pending changes, keyed by type, and the result "success".
                // It is built only on this success path, never on failure.
                APIRequestEventData eventData =
                    new NotificationPreferencesSavedApiRequestEventData.Builder()
                        .setChangedPrefs(prefsChanged)
                        .setAPIResult("success")
                        .build();
                eventRouter.onEvent(eventData);
                // A new map is assigned rather than clearing the old one, so the map object
                // already handed to the event builder is left as it was.
                prefsChanged = new HashMap<>();

                for (NotificationPreferencesModelObserver observer : observers)
                {
                    observer.onNotificationPreferencesSaved();
                }
            }
        };
    }


    /**
     * The model invokes these callbacks on the main thread, because of observeOn in both requests.
     */
    public interface NotificationPreferencesModelObserver
    {
        void onNotificationPreferencesAvailable();
        void onNotificationPreferencesSaved();
        void onPreferencesModifiedElsewhereError(String title, String Description);
        void onError(RetrofitException error);
        void displayGoToNotificationSettingErrorDialog();
    }
}
