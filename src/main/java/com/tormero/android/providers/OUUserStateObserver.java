/*
 * Reacts to user state events by clearing or setting up per-user work. On logout or invalidation
 * it clears notifications, drops the subscription cache and cancels the "JWTCreationJob" job. On
 * login it may schedule that job and initializes payment methods. The job is cancelled and
 * scheduled by the same tag string, so both must stay in step.
 */
package com.tormero.android.providers;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.job.TormeRoJobFactory;
import com.tormero.android.payments.utils.PaymentMethodsHelper;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.utils.DeveloperUtil;

public class OUUserStateObserver implements UserStateObserver {

    private final PushNotificationPresenter pushNotificationPresenter;
    private final UnseenNotificationCountManager unseenNotificationCountManager;
    private final GlobalSubscriptionHelper globalSubscriptionHelper;
    private final TormeRoJobFactory tormeRoJobFactory;
    private final PaymentMethodsHelper paymentMethodsHelper;
    private final GateHelper gateHelper;

    public OUUserStateObserver(
            PushNotificationPresenter pushNotificationPresenter,
            UnseenNotificationCountManager unseenNotificationCountManager,
            GlobalSubscriptionHelper globalSubscriptionHelper,
            TormeRoJobFactory tormeRoJobFactory,
            PaymentMethodsHelper paymentMethodsHelper,
            GateHelper gateHelper) {
        this.pushNotificationPresenter = pushNotificationPresenter;
        this.unseenNotificationCountManager = unseenNotificationCountManager;
        this.globalSubscriptionHelper = globalSubscriptionHelper;
        this.tormeRoJobFactory = tormeRoJobFactory;
        this.paymentMethodsHelper = paymentMethodsHelper;
        this.gateHelper = gateHelper;
    }

    @Override
    public void onUserStateEvent(UserStateEvent userStateEvent) {
        // Checked before any branch runs, including events that do nothing.
        DeveloperUtil.AssertOnMainThread();
        switch (userStateEvent) {
            // LOGOUT falls through to INVALIDATION, so both run the same cleanup.
            case LOGOUT:
            case INVALIDATION:
                unseenNotificationCountManager.clearAllActiveNotifications();
                pushNotificationPresenter.removeAllNotifications();
                globalSubscriptionHelper.invalidateCache();
                // Uses the same tag that the LOGIN branch schedules, so pending JWT creation from
                // a previous login is cancelled.
                tormeRoJobFactory.cancelAllJobsForTag("JWTCreationJob");
                break;
            case LOGIN:
                // With the testing gate on, JWT creation is only scheduled when the auth
                // endpoints are not used for signup and login
                if (gateHelper.isFetchJwtTokenOnLoginForTestingEnabled()) {
                    // Across the gate combinations, the only case that skips scheduling is the
                    // testing gate on with auth endpoints in use. Every other case schedules the
                    // job.
                    if (!gateHelper.shouldUseAuthEndpointsForSignupAndLogin()) {
                        tormeRoJobFactory.scheduleJob("JWTCreationJob");
                    }
                } else {
                    tormeRoJobFactory.scheduleJob("JWTCreationJob");
                }
                // Runs on every login whatever the gate decision was.
                paymentMethodsHelper.initialize();
                break;
            // UPDATE lands here and is ignored.
            default:
                break;
        }
    }
}
