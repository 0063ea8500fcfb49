/*
 * Tracks the car buyer profile state for one item and runs two server calls about it: a check of
 * whether the buyer has a profile or chat, and a request to share the profile with the dealer.
 * Each call sets loadingState to LOADING and records which action is running. It then subscribes
 * an inner Subscriber that does the work on the io scheduler and delivers results on the main
 * thread; the subscriber writes the response or error into the model's fields and notifies every
 * registered observer. Both calls share one loadingState, so while either is loading, a new verify
 * or share call is ignored. setItemId must come first, and sharing or filling depends on
 * hasProfile and profileURL, which only a successful verify sets.
 */
package com.tormero.android.autos;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.IntDef;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.CarBuyerProfileResponse;
import com.tormero.android.dto.ShareProfileRequest;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.AutoService;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The AutoServiceModel is used to perform service calls
 * and parse the results. The view can observe the model
 * via add to a list of observers which get call
 * when certain events are finished.
 */
public class AutoServiceModel implements Parcelable {

    /**
     * The Bundle key under which AutoServiceModule looks for a saved model.
     */
    public static final String PARCELABLE_MODEL = "autoService_model";
    private static final String LACKING_ITEM_ID_ERROR = "Please set the item id first !";
    /**
     * Zero marks an unset item id. validateItemId treats it as missing, so an item with id zero
     * cannot be used.
     */
    private static final long ITEM_ID_DEFAULT_VALUE = 0L;
    private static final String AUTOS_FINANCING_LINK_PATH = "autos/financing";
    private static final String AUTOS_FINANCING_LINK_EXPERIMENT_PARAM = "experiment";

    private long itemId;
    private String profileURL;
    private boolean hasProfile;
    private boolean hasChat;
    private boolean declineFillProfile;
    /**
     * Holds one of the LoadingState values. Both requests share it, and it is the guard that stops
     * a second request from starting.
     */
    private int loadingState;
    /**
     * Holds one of the AutoServiceModelActionType values, telling observers which action the
     * latest notification is about.
     */
    private int actionType;
    /**
     * Not written to the Parcel, so a model read back from one has this set to null until init
     * runs.
     */
    private ErrorState errorState;

    /**
     * Not written to the Parcel either, so observers must register again after the model is
     * restored.
     */
    private Set<AutoServiceModelObserver> observers;
    /**
     * Kept so an earlier share request can be unsubscribed before a new one starts, and again in
     * stop().
     */
    private Subscriber<BaseResponse> shareProfileSubscriber;
    private Subscriber<CarBuyerProfileResponse> verifyProfileSubscriber;
    private AutoService autoService;
    private ActivityController activityController;
    private CurrentUserRepository currentUserRepository;

    /**
     * Resets id, URL, loading state, error state and action type to their defaults and creates an
     * empty observer set. The hasProfile, hasChat and declineFillProfile flags are left unchanged.
     */
    private void init() {
        itemId = ITEM_ID_DEFAULT_VALUE;
        profileURL = "";
        loadingState = LoadingState.NONE;
        errorState = ErrorState.NONE;
        actionType = AutoServiceModelActionType.NONE;
        observers = new HashSet<>();
    }

    public AutoServiceModel(AutoService autoService, ActivityController activityController,
            CurrentUserRepository currentUserRepository) {
        init();
        this.autoService = autoService;
        this.activityController = activityController;
        this.currentUserRepository = currentUserRepository;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Used when a model comes back from a Bundle. Because init runs first, the id, URL, loading
     * state and action type return to their defaults and the observer set starts empty, while the
     * three boolean flags keep their saved values; setItemId has to be called again before any
     * request. The services are then replaced, since the Parcel constructor leaves them unset.
     */
    public void reloadUtils(AutoService autoService, ActivityController activityController,
            CurrentUserRepository currentUserRepository) {
        init();
        this.autoService = autoService;
        this.activityController = activityController;
        this.currentUserRepository = currentUserRepository;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value. Booleans are stored as single bytes, and any nonzero
     * byte means true.
     */
    protected AutoServiceModel(Parcel in) {
        itemId = in.readLong();
        profileURL = in.readString();
        hasProfile = in.readByte() != 0;
        hasChat = in.readByte() != 0;
        declineFillProfile = in.readByte() != 0;
        loadingState = in.readInt();
        actionType = in.readInt();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeString(profileURL);
        dest.writeByte((byte) (hasProfile ? 1 : 0));
        dest.writeByte((byte) (hasChat ? 1 : 0));
        dest.writeByte((byte) (declineFillProfile ? 1 : 0));
        dest.writeInt(loadingState);
        dest.writeInt(actionType);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Creator<AutoServiceModel> CREATOR = new Creator<AutoServiceModel>() {
        @Override public AutoServiceModel createFromParcel(Parcel in) {
            return new AutoServiceModel(in);
        }

        @Override public AutoServiceModel[] newArray(int size) {
            return new AutoServiceModel[size];
        }
    };

    public int getLoadingState() {
        return loadingState;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * Returns at once if either request is loading. Observers hear the LOADING change before the
     * call is made, and any earlier verify subscription is dropped so a stale response cannot
     * arrive.
     */
    public void verifyCarBuyerProfile() {
        validateItemId();
        if (loadingState == LoadingState.LOADING) {
            return;
        }
        notifyAndUpdateLoadingStageChange(LoadingState.LOADING,
                AutoServiceModelActionType.VERIFY_CAR_BUYER_PROFILE);
        RxUtil.unsubscribeSubscription(verifyProfileSubscriber);
        verifyProfileSubscriber = new VerifyCarProfileSubscriber();
        autoService.hasCarBuyerProfile(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verifyProfileSubscriber);
    }

    /**
     * Needs hasProfile from a successful verify. Without it, the model reports an UNKNOWN error
     * for the share action and sends no request. This check comes before the loading guard, so the
     * error is reported even while another request is running.
     */
    public void shareProfileToDealer() {
        validateItemId();
        if (!hasProfile) {
            errorState = ErrorState.UNKNOWN;
            notifyErrorStageChange(AutoServiceModelActionType.SHARE_CAR_BUYER_PROFILE);
            return;
        }
        if (loadingState == LoadingState.LOADING) {
            return;
        }
        notifyAndUpdateLoadingStageChange(LoadingState.LOADING,
                AutoServiceModelActionType.SHARE_CAR_BUYER_PROFILE);
        RxUtil.unsubscribeSubscription(shareProfileSubscriber);
        shareProfileSubscriber = new ShareProfileSubscriber();
        autoService.shareCarBuyerProfile(new ShareProfileRequest(itemId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareProfileSubscriber);
    }

    public void fillCarBuyerProfile() {
        validateItemId();
        // Opens the profile form only when the user has not declined it, has no profile yet and
        // the server returned a non-empty URL; otherwise it does nothing.
        if (!declineFillProfile && !hasProfile && !profileURL.equals("")) {
            // Drop the query string from the profile url
            String url = profileURL.split("\\?")[0];
            // Splitting on "?" keeps the text before the first one, so a URL such as
            // form/42?ref=app becomes form/42.
            activityController.fillCarProfile(url, itemId);
        }
    }

    /**
     * Stores the choice on the cached current user, not in this model. declineFillProfile picks it
     * up on the next successful verify.
     */
    public void cacheDeclineFillCarProfile(boolean declineFillCarProfile) {
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        currentUser.setDeclineFillCarBuyerProfile(declineFillCarProfile);
        currentUserRepository.updateCurrentUserData(currentUser);
    }

    /**
     * Appends the financing path to the API base from VariantConstants and adds the experiment as
     * a query parameter, which Uri.Builder encodes. For experiment "b", the result ends in
     * autos/financing?experiment=b.
     */
    public Uri getAutosFinancingLink(String experiment) {
        return VariantConstants.getApiBuilder()
                .appendEncodedPath(AUTOS_FINANCING_LINK_PATH)
                .appendQueryParameter(AUTOS_FINANCING_LINK_EXPERIMENT_PARAM, experiment)
                .build();
    }

    /**
     * The observers are kept in a Set, so adding the same observer twice registers it only once.
     */
    public void addObserver(AutoServiceModelObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(AutoServiceModelObserver observer) {
        observers.remove(observer);
    }

    /**
     * Cancels both requests. A LOADING state is reset to NONE so the action can be started again.
     */
    public void stop() {
        RxUtil.unsubscribeSubscription(shareProfileSubscriber);
        RxUtil.unsubscribeSubscription(verifyProfileSubscriber);
        // Observers are not notified of this reset.
        if (loadingState == LoadingState.LOADING) {
            loadingState = LoadingState.NONE;
        }
    }

    /**
     * Copies the four response fields into a holder that has only getters, so later responses do
     * not change a snapshot already handed out.
     */
    public ResponseSnapshot getSnapshot() {
        return new ResponseSnapshot(profileURL, hasChat, hasProfile, declineFillProfile);
    }

    /**
     * Sets the state and action before notifying, so observers see the new values through the
     * getters.
     */
    private void notifyAndUpdateLoadingStageChange(int loadingState, int actionType) {
        this.loadingState = loadingState;
        this.actionType = actionType;
        for (AutoServiceModelObserver observer : observers) {
            observer.notifyLoadingStateChange();
        }
    }

    /**
     * Marks the request as LOADED even though it failed, which releases the loading guard so the
     * action can be retried. The caller must set errorState before calling this.
     */
    private void notifyErrorStageChange(int actionType) {
        loadingState = LoadingState.LOADED;
        this.actionType = actionType;
        for (AutoServiceModelObserver observer : observers) {
            observer.notifyOnErrorStateChange();
        }
    }

    /**
     * Uses DeveloperUtil.Assert to check that setItemId was given a nonzero id.
     */
    private void validateItemId() {
        DeveloperUtil.Assert(itemId != ITEM_ID_DEFAULT_VALUE, LACKING_ITEM_ID_ERROR);
    }

    /**
     * These package-private setters write the response fields directly, without a verify call and
     * without notifying observers.
     */
    void setHasProfile(boolean hasProfile) {
        this.hasProfile = hasProfile;
    }

    void setHasChat(boolean hasChat) {
        this.hasChat = hasChat;
    }

    void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
    }

    void setDeclineFillProfile(boolean declineFillProfile) {
        this.declineFillProfile = declineFillProfile;
    }

    /**
     * Applies the verify response to the model. Because of observeOn, it runs on the main thread.
     */
    class VerifyCarProfileSubscriber extends Subscriber<CarBuyerProfileResponse> {

        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
            // A network failure becomes NETWORK_UNAVAILABLE and is not reported. Any other
            // Retrofit failure is reported as non-fatal and becomes UNKNOWN.
            if (e instanceof RetrofitException) {
                RetrofitException error = (RetrofitException) e;
                if (error.getKind() == RetrofitException.Kind.NETWORK) {
                    errorState = ErrorState.NETWORK_UNAVAILABLE;
                } else {
                    LogHelper.eReportNonFatal(getClass(), new Exception(e));
                    errorState = ErrorState.UNKNOWN;
                }
            } else {
                LogHelper.eReportNonFatal(getClass(), new Exception(e));
            }
            notifyErrorStageChange(AutoServiceModelActionType.VERIFY_CAR_BUYER_PROFILE);
        }

        /**
         * declineFillProfile comes from the cached current user rather than the response, so a
         * choice saved with cacheDeclineFillCarProfile takes effect here.
         */
        @Override public void onNext(CarBuyerProfileResponse carBuyerProfileResponse) {
            hasChat = carBuyerProfileResponse.getData().isBuyerHasChat();
            hasProfile = carBuyerProfileResponse.getData().isBuyerHasProfile();
            profileURL = carBuyerProfileResponse.getData().getProfileUrl();
            declineFillProfile = currentUserRepository.getCurrentUserData()
                    .getDeclineFillCarBuyerProfile();
            notifyAndUpdateLoadingStageChange(LoadingState.LOADED,
                    AutoServiceModelActionType.VERIFY_CAR_BUYER_PROFILE);
        }
    }

    /**
     * Only success or failure matters for sharing; the response body is not read.
     */
    class ShareProfileSubscriber extends Subscriber<BaseResponse> {

        @Override public void onCompleted() {
        }

        /**
         * Uses the same error mapping as the verify subscriber, but reports the error for the
         * share action.
         */
        @Override public void onError(Throwable e) {
            if (e instanceof RetrofitException) {
                RetrofitException error = (RetrofitException) e;
                if (error.getKind() == RetrofitException.Kind.NETWORK) {
                    errorState = ErrorState.NETWORK_UNAVAILABLE;
                } else {
                    LogHelper.eReportNonFatal(getClass(), new Exception(e));
                    errorState = ErrorState.UNKNOWN;
                }
            } else {
                LogHelper.eReportNonFatal(getClass(), new Exception(e));
            }
            notifyErrorStageChange(AutoServiceModelActionType.SHARE_CAR_BUYER_PROFILE);
        }

        @Override public void onNext(BaseResponse navigateToResponse) {
            notifyAndUpdateLoadingStageChange(LoadingState.LOADED,
                    AutoServiceModelActionType.SHARE_CAR_BUYER_PROFILE);
        }
    }

    /**
     * A value copy of the response fields, taken by getSnapshot.
     */
    public static class ResponseSnapshot {

        private String profileURL;

        private boolean hasChat;

        private boolean hasProfile;

        private boolean declineFillProfile;

        ResponseSnapshot(String profileURL, boolean hasChat, boolean hasProfile,
                boolean declineFillProfile) {
            this.profileURL = profileURL;
            this.hasChat = hasChat;
            this.hasProfile = hasProfile;
            this.declineFillProfile = declineFillProfile;
        }

        public String getProfileURL() {
            return profileURL;
        }

        public boolean hasProfile() {
            return hasProfile;
        }

        public boolean isDeclineFillProfile() {
            return declineFillProfile;
        }

        public boolean hasChat() {
            return hasChat;
        }
    }

    /**
     * Source-only int constants: NONE before any request, LOADING while one runs, and LOADED after
     * it succeeds or fails.
     */
    @IntDef({LoadingState.NONE, LoadingState.LOADING, LoadingState.LOADED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingState {
        int NONE = 0;
        int LOADING = 1;
        int LOADED = 2;
    }

    /**
     * Identifies which action a loading or error notification refers to.
     */
    @IntDef({AutoServiceModelActionType.NONE, AutoServiceModelActionType.VERIFY_CAR_BUYER_PROFILE,
            AutoServiceModelActionType.SHARE_CAR_BUYER_PROFILE,
            AutoServiceModelActionType.FILL_CAR_BUYER_PROFILE}) @Retention(RetentionPolicy.SOURCE)
    public @interface AutoServiceModelActionType {
        int NONE = 0;
        int VERIFY_CAR_BUYER_PROFILE = 1;
        int SHARE_CAR_BUYER_PROFILE = 2;
        int FILL_CAR_BUYER_PROFILE = 3;
    }
}
