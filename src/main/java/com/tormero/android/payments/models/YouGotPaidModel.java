/*
 * Holds what a "you got paid" screen shows and keeps it across recreation through Parcelable. If
 * the arguments carry a PaidEvent, the model is LOADED at once and flagged to use that event.
 * Otherwise it keeps the item, payment and discussion ids and the amount from the arguments, and
 * stays NOT_REQUESTED until loadDataFromChat fetches the discussion's messages. That fetch runs on
 * the io scheduler and returns on the main thread. It fills item and buyer and notifies observers
 * of a state change or of an error, which is first classified into errorState.
 */
package com.tormero.android.payments.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.response.ChatServiceMessagesResponse;
import com.tormero.android.events.PaidEvent;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YouGotPaidModel implements Parcelable {

    public interface YouGotPaidModelObserver {
        void onError(Throwable throwable);
        void onLoadInfoStateChanged();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface YouGotPaidState {
        int LOADING = 1;
        int LOADED = 2;
        int NOT_REQUESTED = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorState {
        int NONE = 4;
        int NETWORK_ERROR = 5;
        int THROWABLE_ERROR = 6;
    }

    private SharedUserPrefs sharedUserPrefs;

    //Item info
    private Item item;
    private long itemId;

    //Buyer info
    private Person buyer;
    private long discussionId;

    //Payment info
    private long paymentId;
    private String paymentAmount;
    private PaidEvent paidEvent;

    // Access to api
    private ChatService chatService;

    /**
     * Starts at NOT_REQUESTED. It moves to LOADED straight from the constructor when a paidEvent
     * is supplied, or to LOADING and then LOADED through loadDataFromChat; a failed fetch leaves
     * it at LOADING.
     */
    private  int loadInfotState = YouGotPaidState.NOT_REQUESTED;
    private Throwable throwable;

    private int errorState = ErrorState.NONE;

    /**
     * True only when the constructor found a "paidEvent" argument; parcelled as an int.
     */
    private boolean shouldUsePaidEvent = false;

    private Set<YouGotPaidModelObserver> observers = new HashSet<>();


    private YouGotPaidModel(){
        // Used for creator
    }

    /**
     * With null arguments nothing is set, not even the service and prefs, so init must be called
     * before loadDataFromChat. The notification sent for a paidEvent reaches no observer, since
     * none can be registered yet; callers should read getLoadInfotState after addObserver.
     */
    public YouGotPaidModel(Bundle arguments, ChatService chatService, SharedUserPrefs sharedUserPrefs) {
        this();
        if(arguments != null){
            init(chatService, sharedUserPrefs);
            if (arguments.containsKey("paidEvent")){
                paidEvent = arguments.getParcelable("paidEvent");
                loadInfotState = YouGotPaidState.LOADED;
                shouldUsePaidEvent = true;
                notifyObserversOfLoadInfoStateChanged();
            }
            else {

                if(arguments.containsKey("itemId")) {
                    itemId = arguments.getLong("itemId");
                }

                if(arguments.containsKey("paymentId")) {
                    paymentId = arguments.getLong("paymentId");
                }

                if(arguments.containsKey("discussionId")) {
                    discussionId = arguments.getLong("discussionId");
                }

                if(arguments.containsKey("amountPaid")){
                    paymentAmount = arguments.getString("amountPaid");
                }
            }
        }
    }

    /**
     * Also the way to reattach both dependencies after a restore from a Parcel, since neither is
     * written to it.
     */
    public void init(ChatService chatService, SharedUserPrefs sharedUserPrefs) {
        this.chatService = chatService;
        this.sharedUserPrefs = sharedUserPrefs;
    }

    public Item getItem() {
        return item;
    }

    public Person getBuyer() {
        return buyer;
    }

    public long getPaymentId() {
        return paymentId;
    }


    public PaidEvent getPaidEvent() {
        return paidEvent;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isShouldUsePaidEvent() {
        return shouldUsePaidEvent;
    }

    @ErrorState
    public int getErrorState() {
        return errorState;
    }

    @YouGotPaidState
    public int getLoadInfotState() {
        return loadInfotState;
    }

    public static final Creator<YouGotPaidModel> CREATOR = new Creator<YouGotPaidModel>() {
        @Override
        public YouGotPaidModel createFromParcel(Parcel in) {
            // Reads in the same order writeToParcel writes; chatService, sharedUserPrefs and
            // throwable are not restored.
            YouGotPaidModel youGotPaidModel = new YouGotPaidModel();
            youGotPaidModel.itemId =in.readLong();
            youGotPaidModel.item = in.readParcelable(Item.class.getClassLoader());
            youGotPaidModel.buyer = in.readParcelable(Person.class.getClassLoader());
            youGotPaidModel.discussionId = in.readLong();
            youGotPaidModel.paidEvent = in.readParcelable(PaidEvent.class.getClassLoader());

            youGotPaidModel.paymentId = in.readLong();
            youGotPaidModel.paymentAmount = in.readString();

            youGotPaidModel.loadInfotState = in.readInt();
            youGotPaidModel.errorState = in.readInt();
            // Any non-zero int reads as true; writeToParcel writes only 1 or 0.
            youGotPaidModel.shouldUsePaidEvent = in.readInt() == 0 ? false : true;
            return youGotPaidModel;
        }

        @Override
        public YouGotPaidModel[] newArray(int size) {
            return new YouGotPaidModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeParcelable(item, flags);
        dest.writeParcelable(buyer, flags);
        dest.writeLong(discussionId);
        dest.writeParcelable(paidEvent, flags);
        dest.writeLong(paymentId);
        dest.writeString(paymentAmount);
        dest.writeInt(loadInfotState);
        dest.writeInt(errorState);
        dest.writeInt(shouldUsePaidEvent ? 1 :0);
    }

    public void addObserver(YouGotPaidModelObserver observer){
        observers.add(observer);
    }

    public void removeObserver(YouGotPaidModelObserver observer){
        observers.remove(observer);
    }


    /**
     * Uses discussionId, which is set from the constructor arguments or restored from a parcel.
     */
    public void loadDataFromChat(){
        // Observers hear of LOADING before the request is made, and of LOADED only if the response
        // succeeds.
        loadInfotState = YouGotPaidState.LOADING;
        notifyObserversOfLoadInfoStateChanged();
        chatService.getMessages(discussionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RefreshMessagesSubscriber());
    }

    private class RefreshMessagesSubscriber extends Subscriber<ChatServiceMessagesResponse> {

        @Override
        public void onCompleted() {

        }
        @Override
        public void onError(Throwable e) {
            // loadInfotState is left at LOADING, so observers learn of the failure only through
            // onError and getErrorState.
            notifyObserversOfError(e);
        }

        @Override
        public void onNext(ChatServiceMessagesResponse response) {
            // Cleared before the success check; an unsuccessful response then sets it again to the
            // new IllegalStateException, not to an earlier error.
            throwable = null;
            if(response != null && response.isSuccess()) {
                loadInfotState = YouGotPaidState.LOADED;
                //TODO: the first item might not be the real item..
                item = (Item) response.getItems().values().toArray()[0];
                buyer = null;
                // The buyer becomes the last user, in map iteration order, whose id differs from
                // the signed-in user, or stays null. Example: users A (id 5) and B (id 9) with
                // current user 5 gives buyer B.
                long current_user = sharedUserPrefs.getUserId();
                if(response.getusers() != null && response.getusers().keySet().size() > 0) {
                    for (Map.Entry<String, Person> buyers : response.getusers()
                        .entrySet()) {
                        if (buyers.getValue().getId() != current_user) {
                            buyer = buyers.getValue();
                        }
                    }
                }
                notifyObserversOfLoadInfoStateChanged();
            } else {
                notifyObserversOfError(new IllegalStateException("Chat messages response was null or unsuccessful"));
            }
        }
    }

    private void notifyObserversOfError(Throwable throwable) {
        this.throwable = throwable;
        // Only a RetrofitException of kind NETWORK maps to NETWORK_ERROR; all others, including
        // the IllegalStateException from an unsuccessful response, map to THROWABLE_ERROR. The
        // throwable is stored before observers run, so getThrowable returns it inside onError.
        if(throwable instanceof RetrofitException) {
            if(((RetrofitException)throwable).getKind() == RetrofitException.Kind.NETWORK) {
                errorState = ErrorState.NETWORK_ERROR;
            }
            else {
                errorState = ErrorState.THROWABLE_ERROR;
            }
        } else
            errorState = ErrorState.THROWABLE_ERROR;

        for(YouGotPaidModelObserver observer : observers){
            observer.onError(throwable);
        }
    }

    private void notifyObserversOfLoadInfoStateChanged() {
        for(YouGotPaidModelObserver observer : observers){
            observer.onLoadInfoStateChanged();
        }
    }
}
