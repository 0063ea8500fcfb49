/*
 * Loads the explore lists, either from a JSON string cached in preferences or from the item-list
 * service, and reports progress and results to a set of registered observers. loadExploreData
 * cancels any earlier request and tells observers a load has begun. It then runs the request on an
 * IO thread and delivers the result on the main thread to an inner subscriber. That subscriber
 * maps a successful response to onExploreDataLoaded and saves it back to preferences as JSON. It
 * maps failures to either a network error or a generic error. Observers must be added before a
 * load starts in order to hear its onBeginLoad.
 */
package com.tormero.android.exploreRefactor;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.ItemList;
import com.tormero.android.dto.ItemListsResponse;
import com.tormero.android.network.SearchItemListsService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.observables.NetworkSubscriber;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExploreModel {
    private SearchItemListsService itemListsService;
    private ItemPostPropertiesPrefs itemPostPropertiesPrefs;
    private Gson gson;

    public static final String PARCELABLE_KEY = "ExploreModel";
    private static final String EXPLORE_URI_PATH = "explore";

    /**
     * This is a HashSet, so adding the same observer twice registers it once, and notification
     * order is not defined.
     */
    private HashSet<ExploreContract.ExploreModelObserver> observers;
    /**
     * Set only by a successful network response. It stays null before that and is not updated by
     * reloadOrFetchList.
     */
    private List<ItemList> lists;
    private ItemListsResponseSubscriber itemListsResponseSubscriber;

    public ExploreModel(SearchItemListsService itemListsService, ItemPostPropertiesPrefs itemPostPropertiesPrefs, Gson gson) {
        this.itemListsService = itemListsService;
        this.itemPostPropertiesPrefs = itemPostPropertiesPrefs;
        this.gson = gson;
        observers = new HashSet<>();
    }

    public static Uri getUri() {
        return new Uri.Builder().appendPath(EXPLORE_URI_PATH).build();
    }

    public void loadExploreData() {
        // Cancels the previous subscriber first, so a late response from an older request cannot
        // reach observers after a new load begins.
        unsubscribe();
        itemListsResponseSubscriber = new ItemListsResponseSubscriber();
        // Notify the observers
        for (ExploreContract.ExploreModelObserver observer : observers) {
            observer.onBeginLoad();
        }
        // Subscribing starts the request. subscribeOn moves the network call off the main thread
        // and observeOn brings the callbacks back to it, so observers may touch views.
        itemListsService.getItemLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemListsResponseSubscriber);
    }

    public void addObserver(ExploreContract.ExploreModelObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(ExploreContract.ExploreModelObserver observer) {
        observers.remove(observer);
    }

    public List<ItemList> getLists(){
        return lists;
    }


    /**
     * Does nothing before the first load. After that, it stops delivery of any pending result to
     * the current subscriber.
     */
    public void unsubscribe() {
        if (itemListsResponseSubscriber != null) {
            itemListsResponseSubscriber.unsubscribe();
        }
    }

    /**
     * Takes the cache path only when the stored explore list is non-empty. It then parses the
     * string passed in as a list of ItemList and hands it straight to observers, without
     * onBeginLoad and without setting lists. Any exception from parsing or from an observer is
     * logged, and the method falls back to a full network load.
     */
    public void reloadOrFetchList(String cachedList) {
        if (StringUtils.isNotEmpty(itemPostPropertiesPrefs.getExploreList())) {
            try {
                // The anonymous TypeToken subclass keeps the generic type ArrayList<ItemList> at
                // runtime. Gson needs it to build ItemList elements instead of generic maps.
                Type itemListType = new TypeToken<ArrayList<ItemList>>(){}.getType();
                List<ItemList> exploreList = gson.fromJson(cachedList, itemListType);
                // Notify the observers
                for (ExploreContract.ExploreModelObserver observer : observers) {
                    observer.onExploreDataLoaded(exploreList);
                }
                return;
            } catch (Exception e) {
                LogHelper.e(getClass(), e);
                // fall through to fetching from network
            }
        }
        loadExploreData();
    }

    private class ItemListsResponseSubscriber extends NetworkSubscriber<ItemListsResponse> {
        @Override
        public void onCompleted() {
        }

        // Error answers take the generic error path; network and unexpected failures reach onError
        // after these callbacks.
        @Override
        public void onAuthenticationError(ErrorResponse error) {
            onError(new IllegalStateException(String.valueOf(error)));
        }

        @Override
        public void onClientError(ErrorResponse error) {
            onError(new IllegalStateException(String.valueOf(error)));
        }

        @Override
        public void onServerError(ErrorResponse error) {
            onError(new IllegalStateException(String.valueOf(error)));
        }

        @Override
        public void onNetworkError(IOException error) {
        }

        @Override
        public void onUnexpectedError(Throwable error) {
        }

        @Override
        public void onError(Throwable e) {
            // Only an IOException or a RetrofitException of kind NETWORK gets the network-error callback. Every
            // other failure gets the generic error.
            if (e instanceof IOException || e instanceof RetrofitException) {
                // The cast is reached only when e is a RetrofitException, since an IOException
                // short-circuits the ||.
                if (e instanceof IOException || ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) {
                    // Notify the observers
                    for (ExploreContract.ExploreModelObserver observer : observers) {
                        observer.onCategoriesNetworkError();
                    }
                } else {
                    // Notify the observers
                    for (ExploreContract.ExploreModelObserver observer : observers) {
                        observer.onCategoriesError();
                    }
                }
            } else {
                // Notify the observers
                for (ExploreContract.ExploreModelObserver observer : observers) {
                    observer.onCategoriesError();
                }
            }
            // Every failure is reported as non-fatal after observers are told, whichever branch
            // ran.
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
        }

        @Override
        public void onSuccess(ItemListsResponse response) {
            for (ExploreContract.ExploreModelObserver observer : observers) {
                if (response != null) {
                    lists = response.getItemLists();
                    String cachedList = gson.toJson(lists);
                    itemPostPropertiesPrefs.setExploreList(cachedList);
                    observer.onExploreDataLoaded(lists);
                } else {
                    LogHelper.eReportNonFatal(getClass(), new Exception("Explore Item List Response is null"));
                    observer.onCategoriesError();
                }
            }
        }
    }

    @dagger.Module
    public static class Module {
        @Provides
        @ActivityScope
        ExploreModel exploreModelProvider(SearchItemListsService service, ItemPostPropertiesPrefs itemPostPropertiesPrefs, Gson gson) {
            return new ExploreModel(service, itemPostPropertiesPrefs, gson);
        }
    }
}
