/*
 * Holds four string values (shipping info, categories, explore list and an autos file token) in
 * the private "CATEGORIES_PREFS" file behind one instance returned by init, and the nested Module
 * hands that same instance to injection. Each getter returns null while its key is unset. Each
 * setter writes with apply(), so the new value is visible at once while the file is written in the
 * background.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

public class ItemPostPropertiesPrefs {

    private static final String TORMERO_SHARED_PREFS_NAME = "TORMERO_PREFS";
    private static final String SHARED_PREFS_NAME = "CATEGORIES_PREFS";

    private static final String SHIPPING_INFO = "shipping_info";
    private static final String AUTOS_FLAT_TOKEN = "autosFlatFileToken";
    private static final String CATEGORIES = "categories";
    private static final String EXPLORE_LIST = "explore_list";

    private static ItemPostPropertiesPrefs categoriesInstance;
    private SharedPreferences sharedPrefs;

    private ItemPostPropertiesPrefs(Context context) {
        // The SharedPreferences comes from the application context, so the singleton holds no
        // Activity.
        this.sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first callers cannot build two instances; the context matters only on
     * the first call.
     */
    public static synchronized ItemPostPropertiesPrefs init(Context context) {
        if (categoriesInstance == null) {
            categoriesInstance = new ItemPostPropertiesPrefs(context);
        }
        return categoriesInstance;
    }

    public String getShippingInfo() {
        return sharedPrefs.getString(SHIPPING_INFO, null);
    }

    public void setShippingInfo(String shippingInfo) {
        // Passing null to putString removes the key, so the getter returns null again; the same
        // holds for every setter here.
        sharedPrefs.edit().putString(SHIPPING_INFO, shippingInfo).apply();
    }

    public String getCategories() {
        return sharedPrefs.getString(CATEGORIES, null);
    }

    public void setCategories(String categories) {
        sharedPrefs.edit().putString(CATEGORIES, categories).apply();
    }

    public String getExploreList() {
        return sharedPrefs.getString(EXPLORE_LIST, null);
    }

    public void setExploreList(String exploreList) {
        sharedPrefs.edit().putString(EXPLORE_LIST, exploreList).apply();
    }

    public void setAutosFlatFileToken(String token) {
        sharedPrefs.edit().putString(AUTOS_FLAT_TOKEN, token).apply();
    }
    
    public String getAutosFlatFileToken() {
        return sharedPrefs.getString(AUTOS_FLAT_TOKEN, null);
    }
    
    @dagger.Module
    public static class Module {

        @ApplicationScope
        @Provides
        public ItemPostPropertiesPrefs categoriesSharedPrefs(TormeRoApplication app) {
            // Application scope and the init singleton mean every injected user shares the
            // instance that init returns.
            return ItemPostPropertiesPrefs.init(app);
        }
    }
}
