package com.tormero.android.network;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.network.dagger.DaggerLazyServiceContainerComponent;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Inject;

/**
 * Gives lazy access to services. It is a container around
 * DaggerLazyServiceContainerComponent which is not meant to leak outside of this class.
 */
public class LazyServiceContainer {

    /**
     * Wrapped in Lazy, so AuthService is built on the first authService() call and not when the
     * container is created. Later calls return the same instance.
     */
    @Inject Lazy<AuthService> lazyAuthService;

    public LazyServiceContainer(TormeRoApplication _application) {
        // The application component must already exist. A separate component is built only to
        // inject this field.
        DaggerLazyServiceContainerComponent.builder()
            .applicationComponent(_application.getAppComponent())
            .build()
            .inject(this);
    }

    public AuthService authService() {
        return lazyAuthService.get();
    }

    @dagger.Module
    public static class Module {
        @ApplicationScope
        @Provides
        LazyServiceContainer lazyServiceContainer(
            TormeRoApplication application) {
            return new LazyServiceContainer(application);
        }
    }

}
