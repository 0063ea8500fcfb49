/*
 * Root Dagger module built with the application object. It supplies app-wide singletons derived
 * from that object.
 */
package com.tormero.android.modules;

import android.content.Context;
import android.location.LocationManager;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.TormeRoUtils;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module (
        library = true,
        injects = TormeRoUtils.class
)
public class AndroidModule
{
    private final TormeRoApplication application;

    public AndroidModule(TormeRoApplication application)
    {
        this.application = application;
    }

    @ForApplication
    @Provides @Singleton Context provideApplicationContext()
    {
        return application.getApplicationContext();
    }

    @Provides @Singleton LocationManager provideLocationManager()
    {
        return ((LocationManager)application.getSystemService(Context.LOCATION_SERVICE));
    }

    // Reuses a SharedUserPrefs instance if one already exists, and otherwise initializes one with
    // the application context. @Singleton then caches the result in the graph.
    @Provides @Singleton SharedUserPrefs getSharedUserPrefs()
    {
        SharedUserPrefs prefs = SharedUserPrefs.getInstance();
        if(prefs == null)
        {
            prefs = SharedUserPrefs.init(application.getApplicationContext());
        }

        return prefs;
    }

    // The graph builds this once, passing the application object.
    @Provides @Singleton TormeRoUtils getTormeRoUtils()
    {
        return new TormeRoUtils(application);
    }
}
