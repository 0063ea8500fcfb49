/*
 * Dagger component that joins the listed service-wrapper and tracker modules into one graph and
 * fills the @Inject members of activities, fragments, controllers and services. Each inject method
 * populates the fields of the object passed in from bindings those modules provide. Bindings
 * marked @ApplicationScope are created once per component instance, so the same component has to
 * be reused for those objects to be shared between targets. Fields are set only when inject is
 * called, so a target must call it before reading them.
 */
package com.tormero.android.network;

import com.tormero.android.activities.MyAccountActivity;
import com.tormero.android.activities.MyOffersActivity;
import com.tormero.android.activities.RatingActivity;
import com.tormero.android.activities.SelectBuyerActivity;
import com.tormero.android.activities.TruYouInitActivity;
import com.tormero.android.boards.service.BoardsServiceWrapper$Module;
import com.tormero.android.bump.network.BumpServiceWrapper$Module;
import com.tormero.android.bump.service.BumpSubmitRetryService;
import com.tormero.android.bump.service.ConsumeBumpPurchaseRetryService;
import com.tormero.android.bump.utils.BumpController;
import com.tormero.android.controller.InviteEmailContactsController;
import com.tormero.android.controller.ItemDashboardController;
import com.tormero.android.controller.ItemDetailController;
import com.tormero.android.controller.LoginController;
import com.tormero.android.controller.SignUpController;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.events.AblyRealtimeProvider$AblyProviderImpl;
import com.tormero.android.fragments.login.LoginSplashFragment;
import com.tormero.android.payments.activities.DepositMethodActivity;
import com.tormero.android.payments.activities.PayItemGridActivity;
import com.tormero.android.payments.controller.KycAddressLastFourSSNController;
import com.tormero.android.payments.controller.KycDobAndNameController;
import com.tormero.android.payments.controller.KycFullSSNController;
import com.tormero.android.payments.controller.PaymentHistoryController;
import com.tormero.android.payments.fragments.AccountsFragment;
import com.tormero.android.payments.fragments.PaymentSellerPromoFragment;
import com.tormero.android.payments.network.PaymentServiceWrapper$Module;
import com.tormero.android.payments.service.PaidReceiptService;
import com.tormero.android.payments.service.PaymentLocationService;
import com.tormero.android.postflow.activities.PostActivity;
import com.tormero.android.postflow.activities.PostActivityOld;
import com.tormero.android.service.SystemMessageService;
import com.tormero.android.tracker.EventTrackerWrapper$EventTrackerWrapperModule;
import com.tormero.android.utils.PeriodicTasksHelper;

import dagger.Component;

/**
 * Every binding an injected class needs must come from one of these modules; a missing binding
 * fails when Dagger generates the component at compile time, not at run time.
 */
@ApplicationScope
@Component(modules = {WatchListServiceWrapper$Module.class,
    PaymentServiceWrapper$Module.class,
    UserServiceWrapper$Module.class,
    OfferServiceWrapper$Module.class,
    MessagingServiceWrapper$Module.class,
    ItemServiceWrapper$Module.class,
    BumpServiceWrapper$Module.class,
    UserRelationServiceWrapper$Module.class,
    InviteContactsServiceWrapper$Module.class,
    AuthServiceWrapper$Module.class,
    BoardsServiceWrapper$Module.class,
    AuthServiceWrapper$Module.class,
    EventTrackerWrapper$EventTrackerWrapperModule.class})
public interface NetworkComponent {

    //Activities
    void inject(MyAccountActivity activity);

    // Member injection goes by the declared parameter type, so a subclass passed here only gets
    // the @Inject fields visible to that type; a new class needs its own overload.
    void inject(MyOffersActivity activity);

    void inject(RatingActivity activity);

    void inject(SelectBuyerActivity activity);

    void inject(TruYouInitActivity activity);

    //Services
    void inject(BumpSubmitRetryService bumpSubmitRetryService);

    void inject(ConsumeBumpPurchaseRetryService consumeBumpPurchaseRetryService);

    // Non-Android objects are injected the same way: their @Inject fields hold their default null
    // until the object passes itself to inject.
    void inject(BumpController bumpController);

    void inject(InviteEmailContactsController inviteEmailContactsController);

    void inject(ItemDashboardController itemDashboardController);

    void inject(ItemDetailController itemDetailController);

    void inject(LoginController loginController);

    void inject(SignUpController signUpController);

    //Events
    void inject(AblyRealtimeProvider$AblyProviderImpl ablyRealtimeClient);

    //Fragment
    void inject(LoginSplashFragment loginSplashFragment);

    //Payments
    void inject(DepositMethodActivity depositMethodActivity);

    void inject(PayItemGridActivity payItemGridActivity);

    void inject(KycAddressLastFourSSNController kycAddressLastFourSSNController);

    void inject(KycDobAndNameController kycDobAndNameController);

    void inject(KycFullSSNController kycAAController);

    void inject(PaymentHistoryController bumpController);

    void inject(AccountsFragment accountsFragment);

    void inject(PaymentSellerPromoFragment paymentSellerPromoFragment);

    void inject(PaidReceiptService paidReceiptService);

    void inject(PaymentLocationService paymentLocationService);

    // PostActivity and PostActivityOld each have their own overload because Dagger matches the
    // exact declared type; removing one breaks compilation wherever that inject call is made.
    void inject(PostActivity postActivity);

    void inject(PostActivityOld postActivityOld);

    void inject(SystemMessageService systemMessageService);

    // Scoped bindings handed to PeriodicTasksHelper are the same instances other targets of this
    // component instance receive.
    void inject(PeriodicTasksHelper periodicTasksHelper);
}
