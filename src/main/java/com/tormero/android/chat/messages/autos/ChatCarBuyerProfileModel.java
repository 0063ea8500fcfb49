/*
 * Keeps the car buyer profile state for a chat screen and runs three network requests through
 * AutosService: loading the profile, sending an existing profile to another user, and nudging
 * another user for theirs. The model reports progress to a single optional observer only through
 * changes of the shared loadingState field. Each request first sets an in-progress state, then
 * runs on the io scheduler, and its results are observed on the Android main thread, where a
 * success or error moves the state on. Set the observer before starting a request, because a state
 * change that happens with no observer is recorded but never replayed.
 */
package com.tormero.android.chat.messages.autos;

import com.tormero.android.autos.dto.CarBuyerProfile;
import com.tormero.android.autos.dto.CarBuyerProfileBody;
import com.tormero.android.autos.dto.CarBuyerProfileResponseV2;
import com.tormero.android.chat.messages.autos.ChatCarBuyerProfileContract.LoadingState;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.AutosService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;

import dagger.Provides;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatCarBuyerProfileModel implements ChatCarBuyerProfileContract.Model {

    private final AutosService autosService;

    /**
     * Nullable. setLoadingState checks it before notifying, so after removeObserver a late
     * response still updates loadingState and the profile fields but tells no one.
     */
    private ChatCarBuyerProfileModelObserver observer;

    // information about the profile
    private boolean shouldSendCarBuyerProfile;
    /**
     * Becomes true only in a successful load and false only in a failed load. Starting a new load
     * leaves it unchanged, so it can report the result of an earlier load while a reload is
     * running.
     */
    private boolean hasCompletedCarBuyerProfileLoad;
    /**
     * Replaced on each successful load or by setCarBuyerProfile, and null until one of those
     * happens. A failed load leaves the previous value in place.
     */
    private CarBuyerProfile carBuyerProfile;

    /**
     * Starts as null, so the first setLoadingState call always differs from it and always
     * notifies.
     */
    private ChatCarBuyerProfileContract.LoadingState loadingState;

    public ChatCarBuyerProfileModel(AutosService autosService) {
        this.autosService = autosService;
    }

    @Override
    public void setObserver(final ChatCarBuyerProfileModelObserver observer) {
        this.observer = observer;
    }

    @Override
    public void removeObserver() {
        this.observer = null;
    }

    @Override
    public void setShouldSendCarBuyerProfile(boolean shouldSend) {
        shouldSendCarBuyerProfile = shouldSend;
    }

    @Override
    public boolean shouldSendCarBuyerProfile() {
        return shouldSendCarBuyerProfile;
    }

    @Override
    public boolean hasCompletedCarBuyerProfileLoad() {
        return hasCompletedCarBuyerProfileLoad;
    }

    @Override
    public CarBuyerProfile getCarBuyerProfile() {
        return carBuyerProfile;
    }

    @Override
    public void setCarBuyerProfile(CarBuyerProfile carBuyerProfile) {
        this.carBuyerProfile = carBuyerProfile;
    }

    @Override
    public void loadCarBuyerProfile() {
        // The plain load and the for-edit load differ only in the success state they end in, which
        // lets the observer tell which request finished.
        loadCarBuyerProfile(LoadingState.PROFILE_LOADED);
    }

    @Override
    public void loadCarBuyerProfileForEdit() {
        loadCarBuyerProfile(LoadingState.PROFILE_LOADED_FOR_EDIT);
    }

    /**
     * Builds an error policy that sends both error responses and thrown errors to
     * handleLoadProfileError. It then announces LOADING_PROFILE and subscribes, and
     * LoadCarBuyerProfileSubscriber moves the state to successState on success.
     */
    private void loadCarBuyerProfile(final ChatCarBuyerProfileContract.LoadingState successState) {
        final INetworkErrorPolicy errorPolicy =
                new TormeRoNetworkErrorPolicy.Builder()
                        .setDefaultResponseErrorHandler(response -> {
                            handleLoadProfileError();
                        })
                        .setDefaultThrowableErrorHandler(throwable -> {
                            handleLoadProfileError();
                        })
                        .build();

        // Set before subscribing so the observer sees the in-progress state before any result can
        // arrive.
        setLoadingState(LoadingState.LOADING_PROFILE);
        autosService.getCarBuyerProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCarBuyerProfileSubscriber(successState, errorPolicy));
    }

    @Override
    public void sendExistingCarBuyerProfile(long destinationUserId) {
        // The send and nudge requests both call setCarBuyerProfile with a TargetInfo for the
        // destination user and a null second argument. Only the action string tells them apart.
        CarBuyerProfileBody profileBody = new CarBuyerProfileBody(
                "send_existing",
                null,
                new CarBuyerProfileBody.TargetInfo(destinationUserId));

        final INetworkErrorPolicy errorPolicy =
                new TormeRoNetworkErrorPolicy.Builder()
                        .setDefaultResponseErrorHandler(response -> {
                            handleSendProfileError();
                        })
                        .setDefaultThrowableErrorHandler(throwable -> {
                            handleSendProfileError();
                        })
                        .build();

        // Sending has its own success state (PROFILE_SENT) and error state
        // (ERROR_SENDING_PROFILE).
        setLoadingState(LoadingState.SENDING_PROFILE);
        autosService.setCarBuyerProfile(profileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCarBuyerProfileSubscriber(errorPolicy));
    }

    @Override
    public void triggerNudge(long destinationUserId) {
        final INetworkErrorPolicy errorPolicy =
                new TormeRoNetworkErrorPolicy.Builder()
                        .setDefaultResponseErrorHandler(response -> {
                            handleNudgeError();
                        })
                        .setDefaultThrowableErrorHandler(throwable -> {
                            handleNudgeError();
                        })
                        .build();

        CarBuyerProfileBody body = new CarBuyerProfileBody(
                "nudge_for_buyer_profile",
                null,
                new CarBuyerProfileBody.TargetInfo(destinationUserId));
        // A nudge reports NUDGE_SENT on success but shares the generic ERROR state with load
        // failures.
        setLoadingState(LoadingState.SENDING_NUDGE);
        autosService.setCarBuyerProfile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NudgeForCarBuyerProfileSubscriber(errorPolicy));
    }

    /**
     * Notifies only on a real change. For example, if a nudge failed (ERROR) and a later load also
     * fails, the second ERROR produces no callback. Likewise, two loads started back to back
     * announce LOADING_PROFILE only once.
     */
    private void setLoadingState(final LoadingState newState) {
        if (loadingState != newState) {
            loadingState = newState;
            if (observer != null) {
                observer.onLoadingStateChanged(newState);
            }
        }
    }

    private void handleLoadProfileError() {
        // Clearing the flag makes hasCompletedCarBuyerProfileLoad report false after a failed
        // reload, even if an earlier load succeeded. carBuyerProfile keeps its old value.
        hasCompletedCarBuyerProfileLoad = false;
        setLoadingState(LoadingState.ERROR);
    }

    private void handleSendProfileError() {
        // This state is separate from ERROR, so the observer can tell a failed send apart from a
        // failed load or nudge.
        setLoadingState(LoadingState.ERROR_SENDING_PROFILE);
    }

    private void handleNudgeError() {
        // Unlike a load error, a nudge error leaves hasCompletedCarBuyerProfileLoad untouched.
        setLoadingState(LoadingState.ERROR);
    }

    /**
     * An inner class, so it writes the outer model's fields directly.
     */
    private class LoadCarBuyerProfileSubscriber extends TormeRoNetworkSubscriber<CarBuyerProfileResponseV2> {
        private final ChatCarBuyerProfileContract.LoadingState successState;

        LoadCarBuyerProfileSubscriber(final ChatCarBuyerProfileContract.LoadingState successState, INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);

            this.successState = successState;
        }

        @Override
        public void onSuccess(final CarBuyerProfileResponseV2 carBuyerProfileResponse) {
            // Both fields are written before the state changes, so an observer that reads them
            // inside onLoadingStateChanged sees the new profile and a true flag.
            hasCompletedCarBuyerProfileLoad = true;
            carBuyerProfile = carBuyerProfileResponse.data.buyerProfile;

            setLoadingState(successState);
        }
    }

    private class SendCarBuyerProfileSubscriber extends TormeRoNetworkSubscriber<BaseResponse> {
        SendCarBuyerProfileSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(final BaseResponse baseResponse) {
            setLoadingState(LoadingState.PROFILE_SENT);
        }
    }

    private class NudgeForCarBuyerProfileSubscriber extends TormeRoNetworkSubscriber<BaseResponse> {

        NudgeForCarBuyerProfileSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(final BaseResponse baseResponse) {
            setLoadingState(LoadingState.NUDGE_SENT);
        }
    }

    /**
     * Implemented by whatever listens to this model. setObserver registers it and removeObserver
     * clears it.
     */
    public interface ChatCarBuyerProfileModelObserver {
        /**
         * This is called whenever the loading state changes (see {@link
         * com.tormero.android.chat.messages.autos.ChatCarBuyerProfileContract.LoadingState}).
         *
         * @param newState   the new loading state
         */
        void onLoadingStateChanged(final ChatCarBuyerProfileContract.LoadingState newState);
    }

    @dagger.Module
    public static class Module {

        /**
         * Activity scope gives one model per activity component, so its profile fields and loading
         * state persist across calls within that activity.
         */
        @ActivityScope
        @Provides
        public ChatCarBuyerProfileContract.Model provideChatCarBuyerProfileModel(AutosService autosService) {
            return new ChatCarBuyerProfileModel(autosService);
        }
    }
}
