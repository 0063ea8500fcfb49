/*
 * Declares the rating flow's three roles as interfaces: a Presenter that receives user actions, a
 * Displayer that the presenter is given through setRatingDisplayer and that shows or hides each
 * part of the screen, and a Model that keeps the buyer list, rating, chosen attributes and screen
 * state. The model reports back to ModelStateObserver objects added with registerRatingObserver,
 * passing screen changes, model-state changes and the engagement response. ScreenState gives the
 * three screens int values, and a string constant serves as a shared key.
 */
package com.tormero.android.rating;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.response.RateTransactionData;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.RatingService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class RatingActivityContract {
    /**
     * Package-private key; the text is only a label, so any code that stores or reads a model
     * under it must use this constant rather than retype the string.
     */
    static final String PARCEABLE_MODEL = "RatingActivityContract::RateModel";

    /**
     * RUNTIME retention keeps the annotation visible to reflection; it marks int parameters and
     * returns that should carry one of the three values below, but Java itself accepts any int
     * there.
     */
    @Retention( RetentionPolicy.RUNTIME )
    @interface ScreenState {
        /**
         * Fields of an annotation type are implicitly public static final, so the values 0, 1 and
         * 2 are usable as constants anywhere this package-private type is visible.
         */
        int SELECT_BUYER_SCREEN = 0; // select the buyer of this item
        int RATING_SCREEN = 1; // rate the other user
        int EXTRA_SCREEN = 2; // select additional rating attributes
    }

    interface Presenter {
        void onUserSelectedBuyer(int position);

        void onStart();

        void onStop();

        void navigateBack();

        void onRatingAttributeSelected(String ratingAttribute);

        void onCustomAttributeAdded(String comment);

        void onExtraRatingAttributeSelected(String customAttribute);

        void onRatingAttributeDeselected(String primaryRatingAttribute);

        void onExtraRatingAttributesDeselected(String primaryRatingAttribute);

        void onNextButtonClicked();

        void onRateBuyerButtonClicked();

        void submitButtonClicked();

        void onRatingInviteCompleted();

        /**
         * The displayer arrives through this setter, not a constructor, so a presenter exists
         * before it has a view to update.
         */
        void setRatingDisplayer(Displayer displayer);

        void setRating(int userRating, boolean userDid);

        void onWrongItem();
    }

    interface Displayer {

        void displaySelectBuyerPage();

        void hideSelectBuyerPage();

        void displayRatingPage();

        void updateUIWithBuyerList(
                List<Person> buyers,
                int selectedPos,
                boolean isConfirmed);

        void updateUIWithItemDetails(Item item);

        void displaySellerUI(Person person, Item item, String imageUri);

        void displayBuyerUI(Person person, Item item, String imageUri);

        void updateRatingAttributes(List<String> ratingAttribute,
                List<String> meetingDetails,
                String customAttribute);

        void updateExtraRatingAttributes(List<String> ratingAttributes,
                List<String> selectedAttributes);

        void hideCustomAttributeEditText();

        void hideNextButton();

        void showNextButton();

        void hideRatingBar();

        void showRatingBar();

        void hideRatingPage();

        void showListedPrice(String listedPrice);

        void showWrongBuyerButton();

        void hideWrongBuyerButton();

        void displayRateBuyerButton();

        void displaySubmitBuyerButton();

        void displayToastMesage(int message);

        void dismissSubmitButton();

        void displaySubmitButton();

        void onRatingCompleted();

        void onSoldItemOutsideSuccessful();

        void onRatingCancelled(boolean isSeller);
    }

    interface ModelStateObserver {
        /**
         * screenState carries one of the ScreenState values, 0 to 2.
         */
        void onScreenStateChange(@ScreenState int screenState);

        void onModelStateChange(@RateModel.RatingModelState int modelState);

        /**
         * didSucceed is a boxed Boolean, so an implementation must check it for null before
         * unboxing it into a boolean.
         */
        void onUserEngagementResponse(Boolean didSucceed, RateTransactionData rateTransactionData);
    }

    interface Model {
        /**
         * The model takes its services in this separate call after it is constructed, not through
         * its constructor.
         */
        void initialize(
                ItemService itemService,
                RatingService ratingService,
                CurrentUserRepository currentUserRepository,
                EventRouter eventRouter);

        /**
         * Paired with unregisterRatingObserver; an observer that is never unregistered stays on
         * the model's list of callback targets.
         */
        void registerRatingObserver(ModelStateObserver observer);

        void unregisterRatingObserver(ModelStateObserver observer);

        Person getPerson();

        void setPerson(Person person);

        int getRating();

        /**
         * The no-argument overload takes no input, so the person it sets can only come from state
         * the model already holds, unlike setPerson(Person) above.
         */
        void setPerson();

        Item getItem();

        void addSelectedAttribute(String attribute);

        void removeSelectedAttribute(String attribute);

        void clearSelectedAttributes();

        void addExtraSelectedAttribute(String attribute);

        void removeExtraSelectedAttribute(String attribute);

        List<String> getSelectedAttributes();

        /**
         * Takes the screen as a plain int without the ScreenState annotation, unlike
         * getScreenState and setScreenState, so nothing marks which values it expects.
         */
        List<String> getAttributes(int screenState);

        List<String> getExtraRatingAttributes();

        void setRating(int rating);

        void submitRating();

        String getScreenSource();

        @ScreenState int getScreenState();

        void setScreenState(@ScreenState int screenState);

        int getModelState();

        boolean isSeller();

        String getErrorMessage();

        void setSelectedBuyerPosition(int position);

        int getSelectedBuyerPosition();

        void setIsBuyerConfirmed(boolean isBuyerConfirmed);

        boolean isBuyerConfirmed();

        Person getSelectedBuyer();

        List<Person> getBuyerList();

        String getUserAddedCustomAttribute();

        void setUserAddedCustomAttribute(String customAttribute);

        void setItemSoldOutside(boolean itemSoldOutside);

        boolean isItemSoldOutside();

        boolean isFullScreenTakeover();

        void setWrongItem();

        boolean isWrongItem();

        boolean shouldInviteAnotherUser();

        int getSoldOutsideIndex();

        void submitItemSoldOutsideTormeRo();
    }
}
