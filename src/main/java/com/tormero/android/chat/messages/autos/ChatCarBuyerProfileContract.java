/*
 * Declares the operations AutosPresenter calls on the car buyer profile model, and the
 * LoadingState values the model reports back to the observer given to setObserver.
 */
package com.tormero.android.chat.messages.autos;

import com.tormero.android.autos.dto.CarBuyerProfile;

public class ChatCarBuyerProfileContract  {

    /**
     * AutosPresenter acts on seven of these states; READY, SENDING_NUDGE and NUDGE_SENT reach its
     * empty default branch.
     */
    public enum LoadingState {
        READY,
        LOADING_PROFILE,
        PROFILE_LOADED,
        PROFILE_LOADED_FOR_EDIT,
        SENDING_PROFILE,
        PROFILE_SENT,
        ERROR_SENDING_PROFILE,
        SENDING_NUDGE,
        NUDGE_SENT,
        ERROR
    }

    public interface Model {

        void loadCarBuyerProfile();
        void loadCarBuyerProfileForEdit();
        boolean hasCompletedCarBuyerProfileLoad();
        void sendExistingCarBuyerProfile(long itemId);
        CarBuyerProfile getCarBuyerProfile();
        void setCarBuyerProfile(CarBuyerProfile carBuyerProfile);
        void setObserver(ChatCarBuyerProfileModel.ChatCarBuyerProfileModelObserver observer);
        void removeObserver();
        void triggerNudge(long itemId);

        void setShouldSendCarBuyerProfile(boolean shouldSendCarBuyerProfile);
        boolean shouldSendCarBuyerProfile();
    }

}
