/*
 * Dagger module that supplies the application-scoped CategoriesSharedPrefs, built from the
 * application object passed into its constructor.
 */
package com.dalrevo.android.utils;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class CategoriesSharedPrefs$Module {
    private TormeRoApplication app;
    public CategoriesSharedPrefs$Module(TormeRoApplication app) {
        this.app = app;
    }

    @Provides
    @ApplicationScope
    public CategoriesSharedPrefs categoriesSharedPrefs() {
        return CategoriesSharedPrefs.init(app);
    }
}
