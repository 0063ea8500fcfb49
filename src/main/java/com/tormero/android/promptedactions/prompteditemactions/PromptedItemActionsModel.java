/*
 * Keeps the prompt's item id and expiration date, loads the item on the io scheduler, and handles
 * the result on the main thread. A static subscriber stores the loaded item and sets the state
 * through the notify methods. state starts at INITIALIZED, becomes LOADING when a fetch starts,
 * and ends at LOADED, ERRORED_NETWORK or ERRORED_GENERAL, with the matching callback sent to each
 * observer. An observer that registers later can catch up by reading getState and getItem.
 * Expiration checks compare the helper's server time with the stored date.
 */
package com.tormero.android.promptedactions.prompteditemactions;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itemactions.oldMVP.ItemActionsModel;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.ServerTimeHelper;

import hirondelle.date4j.DateTime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PromptedItemActionsModel extends ItemActionsModel implements
        PromptedItemActionsContract.Model
{
    private long itemId;
    private Item item;
    private DateTime expirationDate;
    private ResourceProvider resourceProvider;
    private ServerTimeHelper serverTimeHelper;
    private Subscription fetchItemSubscription;
    /**
     * One of the ModelState values. Each notify method sets it before calling observers.
     */
    private int state; // Refer to {@link ModelState}
    /**
     * A HashSet, so adding the same observer twice registers it only once and a single remove
     * clears it.
     */
    private HashSet<PromptedItemActionsContract.ModelObserver> observers;

    public PromptedItemActionsModel(long itemId,
                                    @NonNull DateTime expirationDate,
                                    @NonNull CurrentUserRepository currentUserRepository,
                                    @NonNull ArchiveService archiveService,
                                    @NonNull ItemService itemService,
                                    @NonNull GateHelper gateHelper,
                                    @NonNull ServerTimeHelper serverTimeHelper,
                                    @NonNull ResourceProvider resourceProvider)
    {
        super(currentUserRepository, archiveService, itemService, gateHelper);

        this.itemId = itemId;
        this.expirationDate = expirationDate;

        this.resourceProvider = resourceProvider;
        this.serverTimeHelper = serverTimeHelper;

        state = ModelState.INITIALIZED;
        observers = new HashSet<>();
    }

    @Override
    public void addObserver(@NonNull PromptedItemActionsContract.ModelObserver observer)
    {
        // The observer is also registered with the superclass so that its callbacks reach it as
        // well; removeObserver undoes both registrations the same way.
        super.addObserver(observer);
        observers.add(observer);

    }

    @Override
    public void removeObserver(@NonNull PromptedItemActionsContract.ModelObserver observer)
    {
        super.removeObserver(observer);
        observers.remove(observer);
    }

    @Override
    public int getState()
    {
        return state;
    }

    /**
     * Zero or negative seconds from server time to expirationDate counts as past. Example: a
     * server time 10 s after the expiration date gives -10, which returns true; exactly at the
     * expiration date gives 0, which also returns true.
     */
    @Override
    public boolean isPastExpirationDate()
    {
        long nSeconds = serverTimeHelper.getServerTime().numSecondsFrom(expirationDate);
        return nSeconds <= 0;
    }

    /**
     * Returns whole days from server time to the expiration date. The value is zero or negative
     * once that date has passed.
     */
    @Override
    public int getDaysUntilExpirationDate()
    {
        return serverTimeHelper.getServerTime().numDaysFrom(expirationDate);
    }

    @Override
    public void fetchItemInformationWithoutUserLocation()
    {
        // Cancels any earlier fetch first, so only one request is pending and an old response
        // cannot overwrite a newer one.
        RxUtil.unsubscribeSubscription(fetchItemSubscription);

        state = ModelState.LOADING;

        // Sends the screen size and an empty map with the request.
        fetchItemSubscription = itemService.getItem(itemId, resourceProvider.getScreenSize(), new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemImageInfoSubscriber(this));
    }

    /**
     * Cancels a pending fetch. state is not reset, so it can stay at LOADING.
     */
    @Override
    public void unsubscribe()
    {
        RxUtil.unsubscribeSubscription(fetchItemSubscription);
    }

    @Override
    public Item getItem()
    {
        return item;
    }

    /**
     * Each notify method sets state before looping, so an observer that reads getState during its
     * callback sees the new value.
     */
    private void notifyObserversOfNetworkError()
    {
        state = ModelState.ERRORED_NETWORK;

        for (PromptedItemActionsContract.ModelObserver observer : observers)
        {
            observer.onItemImageLoadFailedWithNetworkError();
        }
    }

    private void notifyObserversOfGeneralError(RetrofitException exception)
    {
        state = ModelState.ERRORED_GENERAL;

        for (PromptedItemActionsContract.ModelObserver observer : observers)
        {
            observer.onItemImageLoadFailedWithGeneralError(exception);
        }
    }

    private void notifyObserversOfItemLoadSuccess()
    {
        state = ModelState.LOADED;

        for (PromptedItemActionsContract.ModelObserver observer : observers)
        {
            observer.onItemImageLoadSucceeded(item);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
        PromptedItemActionsModel.ModelState.INITIALIZED,
        PromptedItemActionsModel.ModelState.LOADING,
        PromptedItemActionsModel.ModelState.LOADED,
        PromptedItemActionsModel.ModelState.ERRORED_NETWORK,
        PromptedItemActionsModel.ModelState.ERRORED_GENERAL
    })
    public @interface ModelState
    {
        int INITIALIZED = 0;
        int LOADING = 1;
        int LOADED = 2;
        int ERRORED_NETWORK = 3;
        int ERRORED_GENERAL = 4;
    }

    /**
     * Static, so it holds the model only through its own field.
     */
    private static class ItemImageInfoSubscriber extends Subscriber<ItemResponse>
    {
        private PromptedItemActionsModel model;

        ItemImageInfoSubscriber(PromptedItemActionsModel model)
        {
            this.model = model;
        }

        /**
         * Nothing happens on completion, because onNext and onError already set the final state.
         */
        @Override
        public void onCompleted()
        {
        }

        /**
         * A RetrofitException of kind NETWORK becomes a network error. Any other kind becomes a
         * general error that carries the exception. A non-Retrofit throwable becomes a general
         * error with null.
         */
        @Override
        public void onError(Throwable e)
        {
            if (e instanceof RetrofitException)
            {
                RetrofitException exception = (RetrofitException)e;
                if (exception.getKind() == RetrofitException.Kind.NETWORK)
                {
                    model.notifyObserversOfNetworkError();
                }
                else
                {
                    model.notifyObserversOfGeneralError(exception);
                }
            }
            else
            {
                model.notifyObserversOfGeneralError(null);
            }
        }

        @Override
        public void onNext(ItemResponse itemResponse)
        {
            Item item = itemResponse.getItem();

            // A response without an item is reported as a general error with null.
            if (item != null)
            {
                model.item = item;
                model.notifyObserversOfItemLoadSuccess();
            }
            else
            {
                model.notifyObserversOfGeneralError(null);
            }
        }
    }
}
