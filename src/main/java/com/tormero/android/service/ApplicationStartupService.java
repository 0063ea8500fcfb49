/*
 * Refreshes cached startup data each time it handles an intent. It schedules a delayed login check
 * and, when a network is available, fetches posting categories and item lists and stores them as
 * JSON in CategoriesSharedPrefs. The injected services and Gson are filled from the network
 * component in onCreate, which must run before onHandleIntent uses them. Each fetch runs on
 * RxJava's io scheduler, so onHandleIntent returns before any response arrives. The subscriber
 * fields hold the latest subscription so that a new intent can cancel an earlier one that is still
 * pending.
 */
package com.tormero.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ItemListsResponse;
import com.tormero.android.dto.response.CategoryResponse;
import com.tormero.android.network.CategoryService;
import com.tormero.android.network.SearchService;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.CategoriesSharedPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ApplicationStartupService extends IntentService{

    /**
     * Filled by the injector during onCreate; package-private so that the injector in the same
     * package can assign it.
     */
    @Inject
    CategoryService categoryService;
    @Inject
    SearchService searchService;
    @Inject
    Gson gson;

    /**
     * Package-private so that ValidateUser can store a refreshed Facebook token through it.
     */
    SharedUserPrefs sharedUserPrefs;
    CategoriesSharedPrefs categoriesSharedPrefs;
    private Subscriber<CategoryResponse> categorySubscriber;
    private Subscriber<ItemListsResponse> searchSubscriber;
    /**
     * Created when the service is constructed, so it binds to the looper of the constructing
     * thread, not to the worker thread that runs onHandleIntent.
     */
    private Handler handler = new Handler();
    /**
     * One Runnable is reused across intents so that removeCallbacks can find and cancel the
     * earlier posting.
     */
    private ValidateUserInfoThread validateUserInfoThread;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedUserPrefs = sharedUserPrefs.getInstance();
        categoriesSharedPrefs = CategoriesSharedPrefs.init(getApplicationContext());
        validateUserInfoThread = new ValidateUserInfoThread(this, getApplicationContext());
        ((TormeRoApplication) getApplication()).getMonolithNetworkComponent().inject(this);
    }

    public ApplicationStartupService() {
        super("ApplicationStartupService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // cancel any pending user validation before scheduling a new one
            handler.removeCallbacks(validateUserInfoThread);
            // Repeated intents within one second collapse into a single check. For example,
            // intents at 0 ms and 400 ms leave only one run, at about 1400 ms.
            handler.postDelayed(validateUserInfoThread, 1000);

            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                refreshPostingCategories();
                refreshItemLists();
            }
        } catch(Throwable e) {
            // Any failure, including Errors, is only logged, so a single bad intent does not crash
            // the worker.
            LogHelper.e(getClass(), e);
        }
    }

    private void refreshPostingCategories() {
        // Dropping the previous subscriber means a response from an earlier intent that is still
        // in flight is ignored; only the newest request writes the cache.
        if (categorySubscriber != null) {
            categorySubscriber.unsubscribe();
        }

        categorySubscriber = new Subscriber<CategoryResponse>() {

            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                LogHelper.e(getClass(), e);
            }

            @Override
            public void onNext(CategoryResponse response) {
                // A null response, a null array or an empty array leaves the previously cached
                // categories untouched.
                if(response!=null && response.getCategories()!=null && response.getCategories().length > 0) {
                    categoriesSharedPrefs.setCategories(gson.toJson(response.getCategories()));
                }
            }

        };

        // Both the request and onNext run on io threads, so the prefs write happens off the main
        // thread.
        categoryService.get()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(categorySubscriber);
    }

    protected void refreshItemLists() {
        if (searchSubscriber != null) {
            searchSubscriber.unsubscribe();
        }

        searchSubscriber = new Subscriber<ItemListsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.e(getClass(), e);
            }

            @Override
            public void onNext(ItemListsResponse lists) {
                // Unlike categories, the lists are saved without an emptiness check, so an empty
                // result replaces the cached explore list.
                String listsJson = gson.toJson(lists.getItemLists());
                LogHelper.i(getClass(),"About to save json listsJson string "+ listsJson.length());
                categoriesSharedPrefs.setExploreList(listsJson);
            }
        };
        searchService.getItemLists()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(searchSubscriber);
    }

}
