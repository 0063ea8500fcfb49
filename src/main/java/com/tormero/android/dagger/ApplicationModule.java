/*
 * Supplies the application-level bindings that rest directly on the TormeRoApplication object: the
 * application itself as both TormeRoApplication and Context, preference wrappers made through
 * their init methods, utility objects, and a few services built from other bindings. The
 * constructor stores the application and builds the AppForeground right away, so that object
 * exists before the graph asks for it. Every provider here carries @ApplicationScope, so each one
 * runs at most once per component and its result is shared.
 */
package com.tormero.android.dagger;

import android.content.Context;

import com.facebook.CallbackManager;
import com.tormero.android.application.AppForeground;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.core.ObservableUserUtilProvider;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.cache.SingleItemCache;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.dalrevo.android.utils.SystemMessagePrefs;

import dagger.Provides;

/**
 * Because of its constructor argument, the component cannot create this module itself. The owner
 * builds it with the application and hands it to the component builder.
 */
@dagger.Module
public class ApplicationModule {
    private TormeRoApplication app;
    private AppForeground appForeground;

    /**
     * AppForeground is created here rather than in appForeground(), which ties it to this module
     * object; a second ApplicationModule would build a second one.
     */
    public ApplicationModule(TormeRoApplication app) {
        this.app = app;
        appForeground = new AppForeground(app);
    }

    @ApplicationScope
    @Provides
    TormeRoApplication provideApp() {
        return app;
    }

    @ApplicationScope
    @Provides
    Context provideContext() {
        return app;
    }

    @ApplicationScope
    @Provides
    ApplicationStatusPrefs provideApplicationPrefs(TormeRoApplication app) {
        // The injected app parameter comes from provideApp, which is the same object as the app
        // field.
        return ApplicationStatusPrefs.init(app);
    }

    @ApplicationScope
    @Provides
    SharedUserPrefs provideSharedUserPrefs(TormeRoApplication app) {
        return SharedUserPrefs.init(app);
    }

    @ApplicationScope
    @Provides
    SystemMessagePrefs provideSystemMessagePrefs(TormeRoApplication app) {
        return SystemMessagePrefs.init(app);
    }

    @ApplicationScope
    @Provides
    UriUtil provideUriUtil() {
        return new UriUtil();
    }

    @ApplicationScope
    @Provides
    IntentUtil intentUtil(TormeRoApplication app) {
        return new IntentUtil(app);
    }

    @ApplicationScope
    @Provides
    NotificationPrefs notificationPrefs(TormeRoApplication app){
        return NotificationPrefs.init(app);
    }

    @ApplicationScope
    @Provides
    CallbackManager fbCallbackManagerProvider() {
        return CallbackManager.Factory.create();
    }

    @ApplicationScope
    @Provides
    PaymentSharedUserPrefs paymentSharedUserPrefsProvider() {
        // Uses the app field with getApplicationContext() instead of an injected parameter like
        // the other preference providers.
        return PaymentSharedUserPrefs.init(app.getApplicationContext());
    }

    @ApplicationScope
    @Provides
    TormeRoUtils tormeRoUtilsProvider() {
        return new TormeRoUtils(app.getApplicationContext());
    }

    @ApplicationScope
    @Provides
    UserUtilProvider userUtilProvider(CurrentUserRepository currentUserRepository, ItemPostRepository itemPostRepository) {
        // The only place where the UserUtilProvider interface is tied to
        // ObservableUserUtilProvider; changing the implementation happens here.
        return new ObservableUserUtilProvider(app, currentUserRepository, itemPostRepository);
    }

    @ApplicationScope
    @Provides
    PaymentHelper paymentHelperProvider(UserUtilProvider userUtilProvider) {
        return PaymentHelper.init(app.getApplicationContext(), userUtilProvider);
    }

    @ApplicationScope
    @Provides
    ImageUtil imageUtil(TormeRoApplication app) {
        return new ImageUtil(app);
    }

    @ApplicationScope
    @Provides
    EngineeringEventTracker engineeringEventTracker() {
        // getInstance() is a static accessor, so the scope only caches whatever it returns on the
        // first call.
        return EngineeringEventTracker.getInstance();
    }

    /**
     * The AppForeground parameter, named app here, is the shared instance from appForeground(),
     * not the TormeRoApplication.
     */
    @ApplicationScope
    @Provides
    UIMetricsProfiler uiEventProfiler(EventRouter eventRouter, NetworkUtils networkUtils, AppForeground app, CurrentUserRepository currentUserRepository,
            ServerTimeHelper serverTimeHelper) {
        return new UIMetricsProfiler(eventRouter, networkUtils, app, currentUserRepository, serverTimeHelper);
    }

    @ApplicationScope
    @Provides
    AppForeground appForeground() {
        // Returns the instance made in the constructor, so callers get the same object with or
        // without the scope.
        return appForeground;
    }

    @ApplicationScope
    @Provides
    GeocodeUtils geocodeUtilsProvider() {
        return new GeocodeUtils(app);
    }

    @ApplicationScope
    @Provides
    ItemCache itemCache() {return new SingleItemCache();}
}
