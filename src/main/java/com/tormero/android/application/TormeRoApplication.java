package com.tormero.android.application;

import android.app.Application;

import com.appboy.Appboy;
import com.facebook.FacebookSdk;
import com.google.android.gms.wallet.PaymentsClient;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.leanplum.LeanplumPushService;
import com.tormero.R;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.ApplicationModule;
import com.tormero.android.dagger.DaggerApplicationComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.job.TormeRoJobFactory;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.dagger.DaggerMonolithNetworkComponent;
import com.tormero.android.network.dagger.InterceptorModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.notifications.LeanplumNotificationCustomizer;
import com.tormero.android.notifications.OUAppboyNotificationFactory;
import com.tormero.android.notifications.UrbanAirshipNotificationFactory;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.utils.PaymentMethodsHelper;
import com.tormero.android.picasso.PicassoModule;
import com.tormero.android.postflow.dagger.DaggerPostFlowSingletonComponent;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.OUUserStateObserver;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.utils.AndroidIdHelper;
import com.tormero.android.utils.ApptentiveHelper;
import com.tormero.android.utils.LeanplumHelper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.InstabugLogObserver;
import com.dalrevo.android.utils.LogHelper;
import com.urbanairship.UAirship;

import javax.inject.Inject;

import dagger.Lazy;
import io.branch.referral.Branch;

/**
 * The process's Application: builds the app-wide Dagger graph, keeps the older graphs that some
 * screens still use, and starts what no screen starts itself (user-state observer, notification
 * channels, the realtime stream, push SDKs, Leanplum, Apptentive, Instabug).
 */
public class TormeRoApplication extends Application {

    /** A class only an Espresso UI test puts on the class path. */
    private static final String UI_TEST_MARKER_CLASS = "androidx.test.espresso.Espresso";

    @Inject Lazy<EventRouter> eventRouter;
    @Inject Lazy<EventFactory> eventFactory;
    @Inject Lazy<AblyProvider> ablyProvider;
    @Inject Lazy<UnseenNotificationCountManager> unseenNotificationCountManager;
    @Inject Lazy<AndroidIdHelper> androidIdHelper;
    @Inject Lazy<IABHelper> iabHelper;
    @Inject Lazy<GateHelper> gateHelper;
    @Inject Lazy<AppForeground> appForeground;
    @Inject Lazy<TormeRoJobFactory> tormeRoJobFactory;
    @Inject Lazy<UserUtilProvider> userUtilProvider;
    @Inject Lazy<GlobalSubscriptionHelper> globalSubscriptionHelper;
    @Inject Lazy<FeedbackHelper> feedbackHelper;
    @Inject Lazy<PaymentsClient> paymentsClient;
    @Inject Lazy<PaymentService> paymentService;
    @Inject Lazy<ShippingService> shippingService;
    // Not lazy: building it registers it with AppForeground and the push model, and the Urban
    // Airship factory needs it at take-off.
    @Inject PushNotificationPresenter pushNotificationPresenter;
    @Inject Lazy<UserService> userService;
    @Inject Lazy<ResourceProvider> resourceProvider;
    @Inject Lazy<CurrentUserRepository> currentUserRepository;
    @Inject Lazy<LocationRepository> locationRepository;

    private ApplicationComponent appComponent;
    private MonolithNetworkComponent monolithNetworkComponent;
    private PostFlowSingletonComponent postFlowComponent;
    private Boolean underTest;
    private boolean thirdPartiesInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .picassoModule(new PicassoModule(this))
                .interceptorModule(new InterceptorModule(this))
                .build();
        appComponent.inject(this);
        eventRouter.get().start(appComponent);

        userUtilProvider.get().registerUserStateObserver(new OUUserStateObserver(pushNotificationPresenter,
                unseenNotificationCountManager.get(), globalSubscriptionHelper.get(), tormeRoJobFactory.get(),
                new PaymentMethodsHelper(paymentsClient.get(), paymentService.get(), shippingService.get(), this,
                        gateHelper.get()),
                gateHelper.get()));
        PushNotificationPresenter.initNotificationChannels(this);
        setUpPushNotifications();
        // Sets the session variables the splash screen reads.
        LeanplumHelper.setupLeanplum(this);
        ablyProvider.get().setUPAlwaysOnSubscription(this);
        new ApptentiveHelper(this).init();
        ensureThirdPartiesInitialized();
    }

    /**
     * Each push SDK gets the app's own notification look: Urban Airship, Appboy and Leanplum
     * messages all end up in the app's channel.
     */
    private void setUpPushNotifications() {
        UAirship.takeOff(this, airship -> airship.getPushManager()
                .setNotificationFactory(new UrbanAirshipNotificationFactory(this, pushNotificationPresenter)));
        Appboy.setCustomAppboyNotificationFactory(new OUAppboyNotificationFactory());
        LeanplumPushService.setCustomizer(new LeanplumNotificationCustomizer(this));
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    public synchronized MonolithNetworkComponent getMonolithNetworkComponent() {
        if (monolithNetworkComponent == null) {
            monolithNetworkComponent = DaggerMonolithNetworkComponent.builder()
                    .applicationComponent(appComponent)
                    .interceptorModule(new InterceptorModule(this))
                    .build();
        }
        return monolithNetworkComponent;
    }

    public synchronized PostFlowSingletonComponent getPostFlowComponent() {
        if (postFlowComponent == null) {
            postFlowComponent = DaggerPostFlowSingletonComponent.builder()
                    .monolithNetworkComponent(getMonolithNetworkComponent())
                    .build();
        }
        return postFlowComponent;
    }

    /**
     * True while an Espresso UI test drives the app: background loads that would race the test's
     * own server answers are then skipped.
     */
    public boolean isUnderTest() {
        if (underTest == null) {
            try {
                Class.forName(UI_TEST_MARKER_CLASS);
                underTest = true;
            } catch (ClassNotFoundException e) {
                underTest = false;
            }
        }
        return underTest;
    }

    /**
     * Starts the SDKs that screens expect to be running. Called on every resume, so it does the
     * work once; an SDK that fails to start is logged (PeriodicTasksHelper retries Facebook).
     */
    public void ensureThirdPartiesInitialized() {
        if (thirdPartiesInitialized) {
            return;
        }
        thirdPartiesInitialized = true;
        try {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(this);
            }
        } catch (RuntimeException e) {
            LogHelper.e(TormeRoApplication.class, e);
        }
        try {
            Branch.getAutoInstance(this);
        } catch (RuntimeException e) {
            LogHelper.e(TormeRoApplication.class, e);
        }
        // With send feedback on (read once, as the interceptor and event router read it), the shake dialog's
        // "Report bug" opens Instabug's reporter; the app's own shake dialog invokes it, so Instabug watches for none
        try {
            if (gateHelper.get().isSendFeedbackEnabled() && !Instabug.isBuilt()) {
                new Instabug.Builder(this, getString(R.string.instabug_app_token))
                        .setInvocationEvents(InstabugInvocationEvent.NONE).build();
                LogHelper.addObserver(new InstabugLogObserver());
            }
        } catch (RuntimeException e) {
            LogHelper.e(TormeRoApplication.class, e);
        }
    }
}
