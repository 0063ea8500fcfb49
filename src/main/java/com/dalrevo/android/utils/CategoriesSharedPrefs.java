/*
 * Stores the categories and explore list strings in a private SharedPreferences file behind a
 * lazily created singleton, and can copy both values over from an older shared file.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;

public class CategoriesSharedPrefs {

    private final String TORMERO_SHARED_PREFS_NAME = "TORMERO_PREFS";
    private final String SHARED_PREFS_NAME = "CATEGORIES_PREFS";

    private SharedPreferences sharedPrefs;

    private static CategoriesSharedPrefs categoriesInstance;
    /**
     * Synchronized so that concurrent first calls create only one instance; the context from the
     * first call is the only one used.
     */
    public static synchronized CategoriesSharedPrefs init(@NonNull Context context) {
        if (categoriesInstance == null) {
            categoriesInstance = new CategoriesSharedPrefs(context);
        }

        return categoriesInstance;
    }

    private CategoriesSharedPrefs(Context context) {
        sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

    }


    public String getCategories() {
        // Returns null when nothing has been stored yet.
        return sharedPrefs.getString("categories", null);
    }

    public void setCategories(String categories) {
        sharedPrefs.edit().putString("categories", categories).apply();
    }

    public String getExploreList() {
        return sharedPrefs.getString("exploreList", null);
    }

    public void setExploreList(String exploreList) {
        sharedPrefs.edit().putString("exploreList", exploreList).apply();
    }

    /**
     * Copies each key only when the old file contains it, so no existing value is overwritten with
     * a default; the old file itself is left unchanged. The old file is opened from the given
     * context, not the application context.
     */
    protected void migrate(Context context) {
        SharedPreferences oldSharedPreferences = context.getSharedPreferences(TORMERO_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        if (oldSharedPreferences.contains("categories")) {
            setCategories(oldSharedPreferences.getString("categories", ""));
        }

        if (oldSharedPreferences.contains("exploreList")) {
            setExploreList(oldSharedPreferences.getString("exploreList", ""));
        }
    }
}
