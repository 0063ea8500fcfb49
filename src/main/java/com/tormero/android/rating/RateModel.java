/*
 * Keeps the state of a rating screen: it loads the item, the interested buyers and the attribute
 * lists for each rating value, records the user's choices, submits the rating, and reports each
 * change to registered observers. The intent-bundle constructor starts the load when the item id
 * is positive and otherwise goes straight to LOAD_FAILED. Each network call runs on the io
 * scheduler and delivers on the main thread to an inner subscriber, which sets modelState and then
 * notifies observers. After restoring from a parcel, the services, observers and subscriptions are
 * unset, so initialize must supply the services again.
 */
package com.tormero.android.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.InteractionRatingForAutosPostBody;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.RatingValueAttributes;
import com.tormero.android.dto.response.RateTransactionData;
import com.tormero.android.dto.response.RateTransactionResponse;
import com.tormero.android.dto.response.RatingResponse;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.api.RateUserAPIRequestEventData;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.RatingService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RatingInviteUtil;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RateModel implements Parcelable, RatingActivityContract.Model {
    /**
     * Placeholder rating sent with NO_BUYER for the sold-outside and wrong-item submissions.
     */
    private static final int ZERO_RATINGS = 0;
    private static final int NO_BUYER = 0;
    /**
     * Compared against ratingType; any other value, null included, takes the transaction path for
     * both loading and submitting.
     */
    public static final String RATING_TYPE_INTERACTION = "interaction";
    public static final String RATING_TYPE_TRANSACTION = "transaction";

    private Item item;
    private List<RatingValueAttributes> ratingValueAttributesList = new ArrayList<>();
    private String errorMessage;
    private List<Person> buyerList = new ArrayList<>();
    /**
     * A set, so registering the same observer twice has no effect, and notification order follows
     * HashSet iteration.
     */
    private Set<RatingActivityContract.ModelStateObserver> observers = new HashSet<>();
    private List<String> userSelectedAttributes = new ArrayList<>();
    private String userAddedCustomAttribute;
    /**
     * Stays null until a load succeeds, so getExtraRatingAttributes can return null before then.
     */
    private List<String> extraRatingAtrributes;
    private List<String> userSelectedExtraRatingAttributes = new ArrayList<>();
    /**
     * Keyed by rating value, for example 5 maps to the attributes offered for five stars; filled
     * by updateRatingValueAttributesMap or rebuilt by CREATOR.
     */
    private Map<Integer, RatingValueAttributes> ratingValueAttributesMap;

    @RatingActivityContract.ScreenState private int screenState;
    @RatingModelState private int modelState;
    /**
     * A position equal to buyerList.size() is the value getSoldOutsideIndex returns, and
     * getSelectedBuyer yields null for it.
     */
    private int selectedBuyerPosition;
    private int rating;
    private Person person;
    private long itemId;
    private long personId;
    private boolean isItemSoldOutside;
    private String screenSource;
    private boolean isFullScreenTakeover;
    private boolean isWrongItem;
    private boolean isBuyerConfirmed;
    private boolean alreadyRated;
    /**
     * Field initializers still run here, so CREATOR starts from empty lists and an empty observer
     * set.
     */
    private RateModel() {
        // Intended to be used internally.
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in createFromParcel exactly; adding a field in
        // one place without the same position in the other shifts every later read. Booleans are
        // written as 1 or 0 and read back with != 0.
        out.writeParcelable(item, flags);
        out.writeList(buyerList);
        out.writeInt(selectedBuyerPosition);
        out.writeInt(modelState);
        out.writeInt(isItemSoldOutside ? 1 : 0);
        out.writeString(screenSource);
        out.writeInt(isFullScreenTakeover ? 1 : 0);
        out.writeList(ratingValueAttributesList);
        out.writeLong(itemId);
        out.writeParcelable(person, flags);
        out.writeInt(rating);
        out.writeString(errorMessage);
        out.writeInt(isWrongItem ? 1 : 0);
        out.writeInt(isBuyerConfirmed ? 1 : 0);
        out.writeInt(alreadyRated ? 1 : 0);
        out.writeStringList(userSelectedAttributes);
        out.writeString(userAddedCustomAttribute);
        out.writeInt(screenState);
        out.writeString(ratingType);
        out.writeStringList(extraRatingAtrributes);
        out.writeStringList(userSelectedExtraRatingAttributes);
        out.writeLong(personId);
        // Written as a count followed by key/value pairs; CREATOR reads the same count and
        // rebuilds a new HashMap from the pairs.
        out.writeInt(ratingValueAttributesMap.size());
        for(Map.Entry<Integer, RatingValueAttributes> entry : ratingValueAttributesMap.entrySet()) {
            out.writeInt(entry.getKey());
            out.writeParcelable(entry.getValue(), flags);
        }

    }

    public static final Parcelable.Creator<RateModel> CREATOR = new Parcelable.Creator<RateModel>() {
        public RateModel createFromParcel(Parcel in) {
            RateModel rateModel = new RateModel();
            rateModel.item = in.readParcelable(Item.class.getClassLoader());
            // readList appends into the empty list created by the field initializer.
            in.readList(rateModel.buyerList, Person.class.getClassLoader());
            rateModel.selectedBuyerPosition = in.readInt();
            rateModel.modelState = in.readInt();
            rateModel.isItemSoldOutside = in.readInt() != 0;
            rateModel.screenSource = in.readString();
            rateModel.isFullScreenTakeover = in.readInt() != 0;
            in.readList(rateModel.ratingValueAttributesList, RatingValueAttributes.class.getClassLoader());
            rateModel.itemId = in.readLong();
            rateModel.person = in.readParcelable(Person.class.getClassLoader());
            rateModel.rating = in.readInt();
            rateModel.errorMessage = in.readString();
            rateModel.isWrongItem = in.readInt() != 0;
            rateModel.isBuyerConfirmed = in.readInt() != 0;
            rateModel.alreadyRated = in.readInt() != 0;
            // Replaces the initial list; a list written as null comes back as null.
            rateModel.userSelectedAttributes = in.createStringArrayList();
            rateModel.userAddedCustomAttribute = in.readString();
            rateModel.screenState = in.readInt();
            rateModel.ratingType = in.readString();
            rateModel.extraRatingAtrributes = in.createStringArrayList();
            rateModel.userSelectedExtraRatingAttributes = in.createStringArrayList();
            rateModel.personId = in.readLong();
            rateModel.ratingValueAttributesMap = new HashMap<>();
            int mapSize = in.readInt();
            for(int i=0; i < mapSize; i++) {
                Integer key = in.readInt();
                RatingValueAttributes value = in.readParcelable(RatingValueAttributes.class.getClassLoader());
                rateModel.ratingValueAttributesMap.put(key, value);
            }
            return rateModel;
        }

        public RateModel[] newArray(int size) {
            return new RateModel[size];
        }
    };
    /**
     * Values kept in modelState and written to the parcel as plain ints, so the numbers themselves
     * must stay stable for restore to work.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RatingModelState {
        int UNKNOWN = 0;
        int LOADING = 1;
        int LOAD_FAILED = 2;
        int LOAD_COMPLETED = 3;
        int SUBMIT_IN_PROGRESS = 4;
        int SUBMIT_ERROR = 5;
        int SUBMIT_COMPLETED = 6;
        int SOLD_OUTSIDE_INPROGRESS = 7;
        int SOLD_OUTSIDE_ERROR = 8;
        int SOLD_OUTSIDE_COMPLETED = 9;
        int ALREADY_RATED = 10;


    }
    /**
     * initializeItemAndBuyersList unsubscribes this before starting a new load, so only the latest
     * load updates the model.
     */
    private Subscription getRatingContentSubscription;
    private Subscription itemSoldOutsideTormeRoSubscription;
    private Subscription submitRatingSubscription;
    private ItemService itemService;
    private RatingService ratingService;
    private CurrentUserRepository currentUserRepository;
    private String ratingType;

    private EventRouter eventRouter;

    /**
     * Reads the ids and flags from the intent extras; the "ratingSituation" extra becomes
     * ratingType and "ratedUserId" becomes personId.
     */
    RateModel(BundleWrapper intentBundleWrapper, ItemService itemService, RatingService ratingService,
              CurrentUserRepository currentUserRepository, EventRouter eventRouter) {
        this();
        this.itemService = itemService;
        this.ratingService = ratingService;
        this.currentUserRepository = currentUserRepository;
        this.eventRouter = eventRouter;

        itemId = intentBundleWrapper.getLong("itemId");
        screenSource = intentBundleWrapper.getString("screenSource");
        isFullScreenTakeover =
                intentBundleWrapper.getBoolean("isFullScreenTakeover");
        ratingType = intentBundleWrapper.getString("ratingSituation");
        personId = intentBundleWrapper.getLong("ratedUserId");

        // Seeds the attribute map from the intent; a successful load later replaces its contents.
        updateRatingValueAttributesMap(intentBundleWrapper.getParcelables("ratingValueAttributes"));

        // No observer is registered yet, so the LOAD_FAILED state set for a non-positive id
        // reaches the screen only when registerRatingObserver pushes the current state.
        if (itemId > 0) {
            initializeItemAndBuyersList();
        } else {
            LogHelper.eReportNonFatal(getClass(), new Exception("Unable to retrieve item id from intent"));
            modelState = RatingModelState.LOAD_FAILED;
        }
    }

    /**
     * Needed after restoring from a parcel, since the services are not written to it.
     */
    @Override
    public void initialize(ItemService itemService, RatingService ratingService, CurrentUserRepository currentUserRepository, EventRouter eventRouter) {
        this.itemService = itemService;
        this.ratingService = ratingService;
        this.currentUserRepository = currentUserRepository;
        this.eventRouter = eventRouter;
    }

    @Override
    public List<Person> getBuyerList() {
        return buyerList;
    }

    @Override
    public boolean isItemSoldOutside() {
        return isItemSoldOutside;
    }

    @Override
    public void setItemSoldOutside(boolean isItemSoldOutside) {
        this.isItemSoldOutside = isItemSoldOutside;
    }

    /**
     * Tells the server the item was sold elsewhere by submitting NO_BUYER with ZERO_RATINGS.
     * SubmitRatingSubscriber maps the outcome to the SOLD_OUTSIDE states. item must already be
     * loaded.
     */
    @Override
    public void submitItemSoldOutsideTormeRo() {
        modelState = RatingModelState.SOLD_OUTSIDE_INPROGRESS;
        notifyModelStateChange();
        // Cancels any earlier sold-outside request so a repeated tap cannot deliver two results.
        RxUtil.unsubscribeSubscription(itemSoldOutsideTormeRoSubscription);
        itemSoldOutsideTormeRoSubscription = ratingService.submitRating(item.getId(), NO_BUYER, ZERO_RATINGS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitRatingSubscriber());
    }

    @Override
    public void setSelectedBuyerPosition(int position) {
        selectedBuyerPosition = position;
    }

    @Override
    public int getSelectedBuyerPosition() {
        return selectedBuyerPosition;
    }

    @Override
    public Person getSelectedBuyer() {
        // Any position outside the buyer list, including the sold-outside index, gives null rather
        // than an exception.
        if (selectedBuyerPosition >= 0 && selectedBuyerPosition < buyerList.size()) {
            return buyerList.get(selectedBuyerPosition);
        }

        return null;
    }

    @Override
    public boolean isFullScreenTakeover() {
        return isFullScreenTakeover;
    }

    @Override
    public void registerRatingObserver(RatingActivityContract.ModelStateObserver observer) {
        observers.add(observer);
        // Pushes the current modelState at once to every registered observer, so a new observer
        // learns of a load that started or failed before it registered.
        notifyModelStateChange();
    }

    @Override
    public void unregisterRatingObserver(RatingActivityContract.ModelStateObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void setScreenState(@RatingActivityContract.ScreenState int newScreenState) {
        screenState = newScreenState;
        notifyScreenStateChange();
    }

    @Override
    @RatingActivityContract.ScreenState
    public int getScreenState() {
        return screenState;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void submitRating() {
        // Ignored while a load or submit is running, which prevents duplicate requests from
        // repeated taps.
        if (modelState == RatingModelState.SUBMIT_IN_PROGRESS || modelState == RatingModelState.LOADING) {
            return;
        }

        errorMessage = null;
        modelState = RatingModelState.SUBMIT_IN_PROGRESS;
        notifyModelStateChange();

        // The custom attribute is added once; the contains check keeps it from being appended
        // again when the user resubmits after an error.
        if (StringUtils.isNotEmpty(userAddedCustomAttribute)
                && !userSelectedAttributes.contains(userAddedCustomAttribute)) {
            userSelectedAttributes.add(userAddedCustomAttribute);
        }
        // The interaction path rates personId from the intent and includes the extra attributes.
        // The transaction path needs person set first through setPerson.
        if (StringUtils.equals(RATING_TYPE_INTERACTION, ratingType)) {
            submitInteractionRating();
        } else {
            submitTransactionRating(itemId, person.getId(), rating, userSelectedAttributes);
        }
    }

    /**
     * Reports a wrong item by submitting NO_BUYER, ZERO_RATINGS and no attributes. The outcome
     * arrives through ratingSubmissionSubscriber as SUBMIT_COMPLETED or SUBMIT_ERROR, with
     * isWrongItem left true so observers can tell this submit apart.
     */
    @Override
    public void setWrongItem() {
        if (modelState == RatingModelState.SUBMIT_IN_PROGRESS || modelState == RatingModelState.LOADING) {
            return;
        }

        isWrongItem = true;
        errorMessage = null;
        modelState = RatingModelState.SUBMIT_IN_PROGRESS;
        notifyModelStateChange();

        submitTransactionRating(item.getId(), NO_BUYER, ZERO_RATINGS, Collections.<String>emptyList());
    }

    @Override
    public boolean isWrongItem() {
        return isWrongItem;
    }

    @Override
    public boolean isBuyerConfirmed() {
        return isBuyerConfirmed;
    }

    @Override
    public void setIsBuyerConfirmed(boolean isBuyerConfirmed) {
        this.isBuyerConfirmed = isBuyerConfirmed;
    }

    /**
     * Determine if we should entertain the rating invite flow after rating
     * @return whether we should present the invite
     */
    @Override
    public boolean shouldInviteAnotherUser() {
        // Built fresh on each call from the current user repository and the rating chosen so far.
        RatingInviteUtil ratingInviteUtil = new RatingInviteUtil(
                currentUserRepository,
                getRating()
        );
        return ratingInviteUtil.shouldUseRatingInviteFlow();
    }

    @Override
    public Item getItem() {
        return item;
    }

    /**
     * Unlike getSelectedBuyer, this has no bounds check, so selectedBuyerPosition must index an
     * existing buyer.
     */
    @Override
    public void setPerson() {
        person = buyerList.get(selectedBuyerPosition);
    }

    @Override
    public void setPerson(Person person) {
        this.person = person;
    }

    @Override
    public Person getPerson() {
        return person;
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    public void setRating(int rating) {
        this.rating = rating;
    }

    @Override
    public List<String> getAttributes(int rating) {
        // A rating of zero or less, or one with no map entry, gives an empty list; for example,
        // rating 4 with an entry for 4 returns that entry's attributes.
        if(rating > 0 && ratingValueAttributesMap.containsKey(rating)) {
            return ratingValueAttributesMap.get(rating).getRatingAttributes();
        }
        return Collections.<String>emptyList();
    }

    @Override
    public boolean isSeller() {
        // False until a load has set item, since it needs both the item and its owner.
        return item != null &&
                item.getOwner() != null &&
                item.getOwner().getId() == currentUserRepository.getUserId();
    }

    @Override
    public String getScreenSource() {
        return screenSource;
    }

    @Override
    public void addSelectedAttribute(String selectedAttribute) {
        userSelectedAttributes.add(selectedAttribute);
    }

    @Override
    public void removeSelectedAttribute(String selectedAttribute) {
        userSelectedAttributes.remove(selectedAttribute);
    }

    @Override
    public void clearSelectedAttributes() {
        userSelectedAttributes.clear();
    }

    @Override
    public List<String> getSelectedAttributes() {
        return userSelectedAttributes;
    }

    @Override
    public String getUserAddedCustomAttribute() {
        return userAddedCustomAttribute;
    }

    @Override
    public void setUserAddedCustomAttribute(String selectedAttribute) {
        // Trims input, so " fast " becomes "fast" and "   " becomes an empty string, which
        // submitRating then skips; null stays null.
        userAddedCustomAttribute = selectedAttribute != null ? selectedAttribute.trim() : selectedAttribute;
    }

    @Override
    @RatingModelState
    public int getModelState() {
        return modelState;
    }

    @Override
    public int getSoldOutsideIndex() {
        // One past the last buyer index; with three buyers this returns 3.
        return buyerList.size();
    }

    private void initializeItemAndBuyersList() {
        // Observers see LOADING before the request is made, and the previous load is cancelled
        // before its replacement starts.
        modelState = RatingModelState.LOADING;
        notifyModelStateChange();

        RxUtil.unsubscribeSubscription(getRatingContentSubscription);

        // A fresh load always starts with the first buyer selected.
        selectedBuyerPosition = 0;
        if (StringUtils.equals(RATING_TYPE_INTERACTION, ratingType)) {
            getRatingContentForInteractionRating();
        } else {
            getRatingContentForTransactionRating();
        }
    }

    private void getRatingContentForInteractionRating() {
        // The interaction endpoint takes both the item id and the rated person's id; the
        // transaction endpoint takes only the item id. Both responses are handled by
        // UserEngagementSubscriber.
        getRatingContentSubscription = itemService.getRatingContent(itemId, personId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserEngagementSubscriber());
    }

    private void getRatingContentForTransactionRating() {
        getRatingContentSubscription = itemService.getItemWithUserEngagement(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserEngagementSubscriber());
    }

    private void notifyModelStateChange() {
        for(RatingActivityContract.ModelStateObserver o : observers) {
            o.onModelStateChange(modelState);
        }
    }

    private void notifyScreenStateChange() {
        for(RatingActivityContract.ModelStateObserver o : observers) {
            o.onScreenStateChange(screenState);
        }
    }

    private void notifyUserEngagementResponseIsReady(boolean isSeller, RateTransactionData rateTransactionData) {
        for(RatingActivityContract.ModelStateObserver o : observers) {
            o.onUserEngagementResponse(isSeller, rateTransactionData);
        }
    }

    /**
     * Clears before filling, so entries from an earlier response never linger; two attributes with
     * the same rating value leave only the later one.
     */
    private void updateRatingValueAttributesMap(List<RatingValueAttributes> attributes) {
        if (ratingValueAttributesMap == null) {
            ratingValueAttributesMap = new HashMap<>();
        }
        ratingValueAttributesMap.clear();
        for (RatingValueAttributes attribute : attributes) {
            ratingValueAttributesMap.put(attribute.getRatingValue(), attribute);
        }
    }


    @Override
    public List<String> getExtraRatingAttributes() {
        return extraRatingAtrributes;
    }

    @Override
    public void addExtraSelectedAttribute(String selectedAttribute) {
        userSelectedExtraRatingAttributes.add(selectedAttribute);
    }

    @Override
    public void removeExtraSelectedAttribute(String selectedAttribute) {
        userSelectedExtraRatingAttributes.remove(selectedAttribute);
    }

    /**
     * Shared by the transaction, interaction and wrong-item submissions.
     */
    private class ratingSubmissionSubscriber extends Subscriber<RatingResponse> {
        @Override
        public void onCompleted() {
            // do nothing here
        }

        @Override
        public void onError(Throwable e) {
            // Only Retrofit errors yield a message; other errors leave errorMessage null, as
            // submitRating cleared it.
            if (e instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) e;
                errorMessage = ErrorHelper.getErrorMessage(retrofitException);
            }
            modelState = RatingModelState.SUBMIT_ERROR;
            notifyModelStateChange();
        }

        @Override
        public void onNext(RatingResponse ratingResponse) {
            errorMessage = null;
            modelState = RatingModelState.SUBMIT_COMPLETED;
            notifyModelStateChange();

            // Sent after observers are notified. When no person was set, the recipient is NO_BUYER.
            RateUserAPIRequestEventData eventData = new RateUserAPIRequestEventData.Builder()
                    .setItemId(itemId)
                    .setRecipientId(person != null ? person.getId() : NO_BUYER)
                    .setAPIResult("success")
                    .build();
            eventRouter.onEvent(eventData);
        }
    }

    /**
     * Handles only the sold-outside submission. It sets no errorMessage, and it reports errors as
     * non-fatal.
     */
    private class SubmitRatingSubscriber extends Subscriber<RatingResponse> {
        @Override
        public void onError(Throwable t) {
            modelState = RatingModelState.SOLD_OUTSIDE_ERROR;
            notifyModelStateChange();

            // insurance for unexpected errors...
            LogHelper.eReportNonFatal(getClass(), new Exception(t));
        }

        @Override
        public void onNext(RatingResponse o) {
            modelState = RatingModelState.SOLD_OUTSIDE_COMPLETED;
            notifyModelStateChange();
        }

        @Override
        public void onCompleted() {
        }
    }

    /**
     * Handles both load endpoints.
     */
    private class UserEngagementSubscriber extends Subscriber<RateTransactionResponse> {
        @Override
        public void onCompleted() {
            // no-op
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) e;
                errorMessage = ErrorHelper.getErrorMessage(retrofitException);
            }
            // Clears the buyers so a failed reload does not leave an earlier list on screen.
            buyerList.clear();
            modelState = RatingModelState.LOAD_FAILED;
            notifyModelStateChange();
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
        }

        @Override
        public void onNext(RateTransactionResponse rateTransactionResponse) {
            if(rateTransactionResponse.isSuccess()) {
                ArrayList<Person> listOfInterestedBuyers = rateTransactionResponse.getData().getListOfInterestedBuyers();
                item = rateTransactionResponse.getData().getItem();
                alreadyRated = rateTransactionResponse.getData().isAlreadyRated();
                // Observers get the engagement data before buyerList, the attribute map and
                // modelState are refreshed, so during this callback the buyer list still holds its
                // old contents. isSeller already sees the new item.
                notifyUserEngagementResponseIsReady(isSeller(), rateTransactionResponse.getData());
                ratingValueAttributesList = rateTransactionResponse.getData().getRatingValueAttributesList();
                updateRatingValueAttributesMap(ratingValueAttributesList);
                extraRatingAtrributes = rateTransactionResponse.getData().getExtraAttributesList();
                buyerList.clear();
                if(listOfInterestedBuyers != null) {
                    buyerList.addAll(listOfInterestedBuyers);
                }
                // A previous rating takes the screen to ALREADY_RATED instead of LOAD_COMPLETED,
                // even though the data above was still stored.
                if (alreadyRated) {
                    modelState = RatingModelState.ALREADY_RATED;
                } else {
                    modelState = RatingModelState.LOAD_COMPLETED;
                }
            } else {
                // An unsuccessful response leaves the earlier item and lists untouched and only
                // marks the load failed.
                modelState = RatingModelState.LOAD_FAILED;
            }

            // One notification covers every branch, after all the fields are set.
            notifyModelStateChange();
        }

    }

    private void submitTransactionRating(long itemId, long personId, int rating, List<String> ratingAttributes) {
        // Unlike the other requests, this does not unsubscribe an earlier one; the submitRating
        // guard on SUBMIT_IN_PROGRESS stops a second request while one is pending.
        submitRatingSubscription = ratingService.submitRating(itemId, personId, rating, ratingAttributes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ratingSubmissionSubscriber());
    }

    private void submitInteractionRating() {
        // Posts to the rated person's id with a body carrying the item id, rating, selected
        // attributes and extra attributes.
        submitRatingSubscription = ratingService.submitRating(personId,
                new InteractionRatingForAutosPostBody(itemId, rating, userSelectedAttributes,
                        userSelectedExtraRatingAttributes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ratingSubmissionSubscriber());

    }

}
