/*
 * Dagger module that keeps the Application and provides one ApplicationScope EventManager
 * constructed with it.
 */
package com.tormero.android.events;

import android.app.Application;

import com.tormero.android.dagger.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class EventManager$EventManagerModule {
    Application app;

    public EventManager$EventManagerModule(Application app) {
        this.app = app;
    }

    @ApplicationScope
    @Provides
    public EventManager eventManager() {
        return new EventManager(this.app);
    }
}
