/*
 * Loads one user's listed items page by page through UserService, holds them, and reports each
 * state change to registered observers. retrieveUserItems restarts at page 1, and
 * loadMoreUserItems asks for the page after the last one received. Both run the request on the io
 * scheduler and hand the result on the Android main thread to a UserDataSubscriber, which merges
 * the items and sets the state. Only the state, user ID, total and error message survive
 * parcelling, so a restored model holds no items and needs setService before fetching.
 */
package com.tormero.android.user.detail.myoffers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemsResponse;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RxUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model for the My Offers tab of the User Detail page.
 * Follows the observer pattern.
 */
public class UserDetailMyOffersModel implements Parcelable {
    /**
     * Needed by Parcelable to rebuild the model through the private Parcel constructor.
     */
    public static final Parcelable.Creator<UserDetailMyOffersModel> CREATOR
            = new Parcelable.Creator<UserDetailMyOffersModel>() {
        public UserDetailMyOffersModel createFromParcel(Parcel in) {
            return new UserDetailMyOffersModel(in);
        }

        public UserDetailMyOffersModel[] newArray(int size) {
            return new UserDetailMyOffersModel[size];
        }
    };
    /**
     * Page size sent with both the first request and each load-more request.
     */
    private static final int LIMIT_FOR_SIMILAR_ITEMS = 50;

    private long userId;
    private List<Item> items;

    private int currentSimilarItemsPage = 1;
    /**
     * -1 means no response has arrived yet. isNextPageUnavailable then computes 1 + 1 > -1, so
     * load-more does nothing before the first page lands.
     */
    private int pageTotalForSimilarItems = -1;
    private int total;
    /**
     * Guards only load-more; the full fetch is guarded by the IN_PROGRESS state instead.
     */
    private boolean isLoading;
    private String apiErrorMsg;

    private UserService userService;
    private int userDetailMyOfferState;
    private Subscription userDetailMyOffersSubscription;
    private Subscription loadMoreSubscription;
    /**
     * A set, so adding the same observer twice still gives one callback per change.
     */
    private Set<UserDetailMyOffersObserver> observers = new HashSet<>();

    private UserDetailMyOffersModel() {
        // prevents use of the default constructor
    }

    /**
     * Only the service is stored, so userId stays 0 until setUserId is called.
     */
    public UserDetailMyOffersModel(BundleWrapper bundle, UserService apiService) {
        this();
        this.userService = apiService;
    }

    private UserDetailMyOffersModel(Parcel in) {
        userDetailMyOfferState = in.readInt();
        // A running fetch cannot survive parcelling, so IN_PROGRESS is turned into UNKNOWN.
        // Otherwise retrieveUserItems would return at its guard and never fetch again.
        if (userDetailMyOfferState == UserDetailMyOffersModelState.IN_PROGRESS) {
            userDetailMyOfferState = UserDetailMyOffersModelState.UNKNOWN;
        }
        // Fields are read in the order writeToParcel writes them. Items and paging counters are
        // not parcelled, so they start as null, 1 and -1.
        userId = in.readLong();
        total = in.readInt();
        apiErrorMsg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor.
        dest.writeInt(userDetailMyOfferState);
        dest.writeLong(userId);
        dest.writeInt(total);
        dest.writeString(apiErrorMsg);
    }

    public void addObserver(UserDetailMyOffersObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(UserDetailMyOffersObserver observer) {
        observers.remove(observer);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public List<Item> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    @Nullable
    public String getApiErrorMsg() {
        return apiErrorMsg;
    }

    /**
     * Retrieve user items from api and parse them.
     */
    public void retrieveUserItems() {
        // A call made while a full fetch is still running is ignored.
        if (userDetailMyOfferState == UserDetailMyOffersModelState.IN_PROGRESS) {
            return;
        }

        resetApiErrorMessageState();
        // Observers see onFetchInProgress before the request is made.
        userDetailMyOfferState = UserDetailMyOffersModelState.IN_PROGRESS;
        notifyObservers();

        // Requests page 1 again. Items already held are dropped so onNext starts a fresh list.
        items = null;
        currentSimilarItemsPage = 1;
        final Observable<ItemsResponse> networkObservable =
                userService.getUsersListedItems(
                        userId,
                        currentSimilarItemsPage,
                        LIMIT_FOR_SIMILAR_ITEMS
                );
        userDetailMyOffersSubscription =
                networkObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserDataSubscriber());

    }

    /**
     * Retrieve more of the user's items from the API, and append these to the result.
     */
    public void loadMoreUserItems() {
        // Example: after a response for page 2 of 3, page 3 may be requested; after page 3 of 3, 4
        // > 3 ends paging. isLoading drops calls that arrive while a page is still loading.
        if (isNextPageUnavailable() || isLoading) {
            return;
        }
        // Unlike the full fetch, load-more leaves the state unchanged, so observers hear nothing
        // until the page arrives or fails.
        isLoading = true;
        final Observable<ItemsResponse> networkObservable =
                userService.getUsersListedItems(
                        userId,
                        currentSimilarItemsPage + 1,
                        LIMIT_FOR_SIMILAR_ITEMS
                );
        // The page counter is not advanced here because onNext takes it from the response. A
        // failed load-more therefore asks for the same page next time.
        loadMoreSubscription =
                networkObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserDataSubscriber());
    }

    public void setService(UserService service) {
        this.userService = service;
    }

    public int getUserDetailMyOffersState() {
        return userDetailMyOfferState;
    }

    public void stop() {
        // Cancels both the full fetch and any load-more request.
        RxUtil.unsubscribeSubscription(userDetailMyOffersSubscription);
        RxUtil.unsubscribeSubscription(loadMoreSubscription);
        // Cleared so a later loadMoreUserItems is not blocked by a request that was cancelled.
        isLoading = false;
    }

    /**
     * Notify observers of a state change.
     */
    private void notifyObservers() {
        // Each observer gets one callback chosen by the current state. UNKNOWN and unrecognised
        // codes notify no one, and ERRORED passes its own code, 3.
        for (final UserDetailMyOffersObserver observer : observers) {
            switch (userDetailMyOfferState) {
                case UserDetailMyOffersModelState.UNKNOWN:
                    break;
                case UserDetailMyOffersModelState.READY:
                    observer.onItemsAvailable();
                    break;
                case UserDetailMyOffersModelState.IN_PROGRESS:
                    observer.onFetchInProgress();
                    break;
                case UserDetailMyOffersModelState.ERRORED:
                    observer.onFetchItemsFailed(userDetailMyOfferState);
                    break;
                case UserDetailMyOffersModelState.NETWORK_UNAVAILABLE:
                    observer.onNoNetworkConnectivity();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Utility method which checks whether the next page of results exceeds
     * the maximum number of pages to page through.
     *
     * @return boolean indicating whether the next page exceeds the max
     */
    private boolean isNextPageUnavailable() {
        // True when the current page + 1 exceeds the page count last reported by the server.
        return currentSimilarItemsPage + 1 > pageTotalForSimilarItems;
    }

    /**
     * Clears any error message
     */
    private void resetApiErrorMessageState() {
        apiErrorMsg = null;
    }


    /**
     * Observes data changes to the user's items.
     */
    public interface UserDetailMyOffersObserver {
        void onItemsAvailable();

        void onFetchItemsFailed(int modelState);

        void onFetchInProgress();

        void onNoNetworkConnectivity();
    }


    /**
     * Subscriber which processes data from UserService.getUsersListedItems().
     */
    private class UserDataSubscriber extends Subscriber<ItemsResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(final Throwable throwable) {
            // set the state to errored
            userDetailMyOfferState = UserDetailMyOffersModelState.ERRORED;
            // Cleared for either kind of request, so load-more can be tried again.
            isLoading = false;
            // A Retrofit NETWORK failure becomes NETWORK_UNAVAILABLE without a message. Other
            // Retrofit failures stay ERRORED with a message from ErrorHelper, and any other
            // throwable stays ERRORED with the message cleared.
            if (throwable instanceof RetrofitException) {
                final RetrofitException rfException = (RetrofitException) throwable;
                if (rfException.getKind() == RetrofitException.Kind.NETWORK) {
                    userDetailMyOfferState = UserDetailMyOffersModelState.NETWORK_UNAVAILABLE;
                } else {
                    apiErrorMsg = ErrorHelper.getErrorMessage(rfException);
                }
            } else {
                resetApiErrorMessageState();
            }

            notifyObservers();
        }

        @Override
        public void onNext(final ItemsResponse response) {
            isLoading = false;

            // After retrieveUserItems nulls items, the first page's list is taken as is. Later
            // pages are added into that same list, which therefore must accept add.
            if (UserDetailMyOffersModel.this.items == null) {
                UserDetailMyOffersModel.this.items = response.getItems();
            } else {
                for (final Item item : response.getItems()) {
                    UserDetailMyOffersModel.this.items.add(item);
                }
            }

            // Paging comes from the server, so the next loadMoreUserItems asks for
            // getPageCurrent() + 1.
            total = response.getTotal();
            currentSimilarItemsPage = response.getPageCurrent();
            pageTotalForSimilarItems = response.getPageCount();
            resetApiErrorMessageState();

            // items is null here only when the first page's response carried no list, and that
            // case is reported as ERRORED.
            if (items == null) {
                userDetailMyOfferState = UserDetailMyOffersModelState.ERRORED;
            } else {
                userDetailMyOfferState = UserDetailMyOffersModelState.READY;
            }

            notifyObservers();
        }
    }

    /**
     * With SOURCE retention the annotation does not exist at run time; the states are plain ints,
     * as written to the parcel.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserDetailMyOffersModelState {
        int UNKNOWN = 0;
        int IN_PROGRESS = 1;
        int READY = 2;
        int ERRORED = 3;
        int NETWORK_UNAVAILABLE = 4;
    }
}
