/*
 * Keeps the list of post categories, reading it from a JSON string cached in preferences and
 * fetching it from the category service when that cache is empty. A fetch runs on an IO thread. On
 * success the response is written back to the preferences cache and registered observers are told
 * on the main thread, and observers are told on failure as well. getCategories parses the cache
 * lazily into a field and starts a fetch when nothing usable is cached, so callers first get null
 * and hear of new data through an observer callback. The last outcome is kept in mError.
 */
package com.tormero.android.categories.data;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.response.CategoryResponse;
import com.tormero.android.network.CategoryService;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.observables.NetworkSubscriber;
import com.tormero.android.postflow.dagger.PostFlowSingleton;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoriesModel {

    private CategoryService mCategoryService;
    private NetworkUtils mNetworkUtils;
    /**
     * Observers are kept in a HashSet, so adding the same one twice registers it once, and the
     * order in which they are notified is not defined.
     */
    private Set<CategoriesModelObserver> mObservers;
    private Category[] mCategories;
    /**
     * Last known state: NETWORK_UNAVAILABLE when offline at construction or at a failure, UNKNOWN
     * for other failures, NONE after any success; it stays null if none of these has happened.
     */
    ErrorState mError;
    private ItemPostPropertiesPrefs mItemPostPropertiesPrefs;
    private Gson mGson;

    @Inject
    public CategoriesModel(CategoryService categoryService, NetworkUtils networkUtils, Gson gson,
                           ItemPostPropertiesPrefs itemPostPropertiesPrefs) {
        mCategoryService = categoryService;
        mNetworkUtils = networkUtils;
        mGson = gson;
        mObservers = new HashSet<>();
        mItemPostPropertiesPrefs = itemPostPropertiesPrefs;
        // The first fetch can start here. When offline, no fetch runs and the error is recorded.
        // When online with a non-empty cache, nothing is fetched and the cache is used as it is.
        if (!mNetworkUtils.isNetworkAvailable()) {
            mError = ErrorState.NETWORK_UNAVAILABLE;
        } else if (StringUtils.isEmpty(mItemPostPropertiesPrefs.getCategories())) {
            refreshCategories();
        }
    }

    /**
     * Each call starts a separate request whose subscription is not kept. Subscribing and delivery
     * both happen on the IO scheduler, so the subscriber's callbacks run off the main thread.
     */
    public void refreshCategories() {
        mCategoryService.get()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CategoryResponseSubscriber());
    }

    /**
     * Returns null and starts a fetch while no usable cache exists. For example, an empty cache
     * gives null now, and once onSuccess has written the cache, a later call parses that cache and
     * returns it.
     */
    public Category[] getCategories() {
        setCategories();
        if (mCategories == null) {
            refreshCategories();
        }
        return mCategories;
    }

    public void addObserver(CategoriesModelObserver o) {
        mObservers.add(o);
    }

    public void removeObserver(CategoriesModelObserver o) {
        mObservers.remove(o);
    }

    /**
     * Fills mCategories only while it is null, so once set it keeps that array even if a later
     * fetch rewrites the cache.
     */
    private void setCategories() {
        if (mCategories == null) {
            Category[] categories = null;

            String cachedCategories = mItemPostPropertiesPrefs.getCategories();
            if (StringUtils.isNotEmpty(cachedCategories)) {
                try {
                    categories = mGson.fromJson(cachedCategories, Category[].class);
                } catch (JsonSyntaxException ex) {
                    // Malformed JSON is logged and treated as if there were no cache, which leaves
                    // mCategories null so that getCategories fetches again.
                    LogHelper.e(getClass(), ex);
                }
            }

            // An empty JSON array parses to length 0 and is ignored in the same way as a missing
            // cache.
            if (categories != null && categories.length > 0) {
                mCategories = categories;
            }
        }
    }

    /**
     * Receives the result of the category request: success goes to onSuccess and every failure
     * callback is sent on to onError.
     */
    private class CategoryResponseSubscriber extends NetworkSubscriber<CategoryResponse> {

        public CategoryResponseSubscriber() {
        }

        // The service answers through network callbacks; each failure goes the one error path.
        @Override
        public void onAuthenticationError(ErrorResponse error) {
            // The ErrorResponse is turned into text with String.valueOf, so a null error still
            // gives an exception whose message is "null".
            onError(new IllegalStateException(String.valueOf(error)));
        }

        @Override
        public void onServerError(ErrorResponse error) {
            onError(new IllegalStateException(String.valueOf(error)));
        }

        @Override
        public void onClientError(ErrorResponse error) {
            onError(new IllegalStateException(String.valueOf(error)));
        }

        @Override
        public void onNetworkError(IOException error) {
            onError(error);
        }

        @Override
        public void onUnexpectedError(Throwable error) {
            onError(error);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Observers are called on the main thread, as in onSuccess.
            if (!mNetworkUtils.isNetworkAvailable()) {
                // Chosen whenever the device is offline at the moment of failure, whatever the
                // exception was; for example, a server error while offline still ends up here.
                mError = ErrorState.NETWORK_UNAVAILABLE;
            } else {
                // Any failure while online, including authentication and client errors, maps to
                // UNKNOWN.
                mError = ErrorState.UNKNOWN;
            }
            // Copied to a final local so observers see the state of this failure even if another
            // callback changes mError before the main-thread block runs.
            final ErrorState errorState = mError;
            // The empty action only serves to move onto the main thread; the real work is the
            // completion callback that loops over the observers.
            Completable.fromAction(() -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        for (CategoriesModelObserver observer : mObservers) {
                            observer.onCategoriesChangeError(e, errorState);
                        }
                    });
        }

        @Override
        public void onSuccess(CategoryResponse response) {
            // The error is cleared on any success, even when the response carries no categories
            // and no observer is told.
            mError = ErrorState.NONE;

            // Only a non-empty array is cached and announced. A null response or an empty array
            // leaves the old cache in place and notifies no one.
            if (response != null && response.getCategories() != null && response.getCategories().length > 0) {
                // The cache is updated but mCategories is not, so getCategories shows the new data
                // only if it had not already loaded an array.
                mItemPostPropertiesPrefs.setCategories(mGson.toJson(response.getCategories()));
                // notify observers on the main thread
                Completable.fromAction(() -> {
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            for (CategoriesModelObserver observer : mObservers) {
                                observer.onCategoriesChanged();
                            }
                        });
            }
        }
    }

    public interface CategoriesModelObserver {
        void onCategoriesChanged();

        void onCategoriesChangeError(Throwable error, ErrorState errorState);
    }

    @dagger.Module
    public static class Module {

        @PostFlowSingleton
        @Provides
        public CategoriesModel provideCategoriesModel(CategoryService categoryService, NetworkUtils networkUtils,
                                                      Gson gson, ItemPostPropertiesPrefs itemPostPropertiesPrefs) {
            return new CategoriesModel(categoryService, networkUtils, gson, itemPostPropertiesPrefs);
        }
    }
}
