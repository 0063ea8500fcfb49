/*
 * Wires the app's network service wrappers into the screens, controllers and services that use
 * them. The constructor takes a filled builder, and initialize turns each module into a provider.
 * It then builds one members injector per target type from those providers, so each injector keeps
 * references to the providers it needs. Most providers are wrapped so their service wrapper is
 * created on first use and then reused by every injector in this component; the payment provider
 * is not wrapped. After construction, each inject overload hands its target to the matching
 * injector, which fills that object's injected members.
 */
package com.tormero.android.network;

import com.tormero.android.activities.MyAccountActivity;
import com.tormero.android.activities.MyAccountActivity_MembersInjector;
import com.tormero.android.activities.MyOffersActivity;
import com.tormero.android.activities.MyOffersActivity_MembersInjector;
import com.tormero.android.activities.RatingActivity;
import com.tormero.android.activities.RatingActivity_MembersInjector;
import com.tormero.android.activities.SelectBuyerActivity;
import com.tormero.android.activities.SelectBuyerActivity_MembersInjector;
import com.tormero.android.activities.TruYouInitActivity;
import com.tormero.android.activities.TruYouInitActivity_MembersInjector;
import com.tormero.android.bump.network.BumpServiceWrapper;
import com.tormero.android.bump.network.BumpServiceWrapper_Module_ProvideBumpServiceWrapperFactory;
import com.tormero.android.bump.service.BumpSubmitRetryService;
import com.tormero.android.bump.service.BumpSubmitRetryService_MembersInjector;
import com.tormero.android.bump.service.ConsumeBumpPurchaseRetryService;
import com.tormero.android.bump.service.ConsumeBumpPurchaseRetryService_MembersInjector;
import com.tormero.android.bump.utils.BumpController;
import com.tormero.android.bump.utils.BumpController_MembersInjector;
import com.tormero.android.controller.InviteEmailContactsController;
import com.tormero.android.controller.InviteEmailContactsController_MembersInjector;
import com.tormero.android.controller.ItemDashboardController;
import com.tormero.android.controller.ItemDashboardController_MembersInjector;
import com.tormero.android.controller.ItemDetailController;
import com.tormero.android.controller.ItemDetailController_MembersInjector;
import com.tormero.android.controller.LoginController;
import com.tormero.android.controller.LoginController_MembersInjector;
import com.tormero.android.controller.SignUpController;
import com.tormero.android.controller.SignUpController_MembersInjector;
import com.tormero.android.events.AblyRealtimeProvider$AblyProviderImpl;
import com.tormero.android.events.AblyRealtimeProvider_AblyProviderImpl_MembersInjector;
import com.tormero.android.fragments.login.LoginSplashFragment;
import com.tormero.android.fragments.login.LoginSplashFragment_MembersInjector;
import com.tormero.android.payments.activities.DepositMethodActivity;
import com.tormero.android.payments.activities.DepositMethodActivity_MembersInjector;
import com.tormero.android.payments.activities.PayItemGridActivity;
import com.tormero.android.payments.activities.PayItemGridActivity_MembersInjector;
import com.tormero.android.payments.controller.KycAddressLastFourSSNController;
import com.tormero.android.payments.controller.KycAddressLastFourSSNController_MembersInjector;
import com.tormero.android.payments.controller.KycDobAndNameController;
import com.tormero.android.payments.controller.KycDobAndNameController_MembersInjector;
import com.tormero.android.payments.controller.KycFullSSNController;
import com.tormero.android.payments.controller.KycFullSSNController_MembersInjector;
import com.tormero.android.payments.controller.PaymentHistoryController;
import com.tormero.android.payments.controller.PaymentHistoryController_MembersInjector;
import com.tormero.android.payments.fragments.AccountsFragment;
import com.tormero.android.payments.fragments.AccountsFragment_MembersInjector;
import com.tormero.android.payments.fragments.PaymentSellerPromoFragment;
import com.tormero.android.payments.fragments.PaymentSellerPromoFragment_MembersInjector;
import com.tormero.android.payments.network.PaymentServiceWrapper;
import com.tormero.android.payments.network.PaymentServiceWrapper_Module_ProvidePaymentServiceWrapperFactory;
import com.tormero.android.payments.service.PaidReceiptService;
import com.tormero.android.payments.service.PaidReceiptService_MembersInjector;
import com.tormero.android.payments.service.PaymentLocationService;
import com.tormero.android.payments.service.PaymentLocationService_MembersInjector;
import com.tormero.android.postflow.activities.PostActivity;
import com.tormero.android.postflow.activities.PostActivityOld;
import com.tormero.android.postflow.activities.PostActivityOld_MembersInjector;
import com.tormero.android.postflow.activities.PostActivity_MembersInjector;
import com.tormero.android.service.SystemMessageService;
import com.tormero.android.service.SystemMessageService_MembersInjector;
import com.tormero.android.tracker.EventTrackerWrapper;
import com.tormero.android.tracker.EventTrackerWrapper_EventTrackerWrapperModule_EventTrackerWrapperFactory;
import com.tormero.android.utils.PeriodicTasksHelper;
import com.tormero.android.utils.PeriodicTasksHelper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerNetworkComponent implements NetworkComponent {

  /**
   * This provider is cached and shared by the item detail and my offers injectors, so anything
   * they draw from it comes from one watch list wrapper per component.
   */
  private Provider<WatchListServiceWrapper> provideWatchlistServiceWrapperProvider;

  private Provider<ItemServiceWrapper> provideItemServiceWrapperProvider;

  private Provider<UserRelationServiceWrapper> provideUserRelationServiceWrapperProvider;

  private MembersInjector<ItemDetailController> itemDetailControllerMembersInjector;

  /**
   * Feeds eleven injectors, among them login, sign up, both post activities and my account.
   * Because it is cached, they all draw on one user service wrapper per component.
   */
  private Provider<UserServiceWrapper> provideUserServiceWrapperProvider;

  private Provider<MessagingServiceWrapper> provideMessagingServiceWrapperProvider;

  private MembersInjector<MyOffersActivity> myOffersActivityMembersInjector;

  /**
   * Not cached, so each get() on it goes back to the payment module's factory instead of returning
   * an earlier instance. Eight injectors take it.
   */
  private Provider<PaymentServiceWrapper> providePaymentServiceWrapperProvider;

  private MembersInjector<KycAddressLastFourSSNController>
      kycAddressLastFourSSNControllerMembersInjector;

  private MembersInjector<PostActivity> postActivityMembersInjector;

  private MembersInjector<PostActivityOld> postActivityOldMembersInjector;

  private MembersInjector<AccountsFragment> accountsFragmentMembersInjector;

  private MembersInjector<PaymentLocationService> paymentLocationServiceMembersInjector;

  private MembersInjector<PaidReceiptService> paidReceiptServiceMembersInjector;

  private MembersInjector<PaymentHistoryController> paymentHistoryControllerMembersInjector;

  private MembersInjector<PayItemGridActivity> payItemGridActivityMembersInjector;

  private MembersInjector<LoginController> loginControllerMembersInjector;

  private MembersInjector<SignUpController> signUpControllerMembersInjector;

  private MembersInjector<LoginSplashFragment> loginSplashFragmentMembersInjector;

  private MembersInjector<SystemMessageService> systemMessageServiceMembersInjector;

  private MembersInjector<DepositMethodActivity> depositMethodActivityMembersInjector;

  private MembersInjector<KycDobAndNameController> kycDobAndNameControllerMembersInjector;

  private MembersInjector<KycFullSSNController> kycFullSSNControllerMembersInjector;

  private MembersInjector<PaymentSellerPromoFragment> paymentSellerPromoFragmentMembersInjector;

  /**
   * Used only by the item dashboard injector, alongside the item, messaging and user providers.
   */
  private Provider<EventTrackerWrapper> eventTrackerWrapperProvider;

  private MembersInjector<ItemDashboardController> itemDashboardControllerMembersInjector;

  private MembersInjector<RatingActivity> ratingActivityMembersInjector;

  private MembersInjector<SelectBuyerActivity> selectBuyerActivityMembersInjector;

  private MembersInjector<TruYouInitActivity> truYouInitActivityMembersInjector;

  private MembersInjector<MyAccountActivity> myAccountActivityMembersInjector;

  private MembersInjector<PeriodicTasksHelper> periodicTasksHelperMembersInjector;

  private Provider<BumpServiceWrapper> provideBumpServiceWrapperProvider;

  private MembersInjector<BumpSubmitRetryService> bumpSubmitRetryServiceMembersInjector;

  private MembersInjector<ConsumeBumpPurchaseRetryService> consumeBumpPurchaseRetryServiceMembersInjector;

  private MembersInjector<BumpController> bumpControllerMembersInjector;

  private Provider<InviteContactsServiceWrapper> provideInviteContactsServiceWrapperProvider;

  private MembersInjector<InviteEmailContactsController> inviteEmailContactsControllerMembersInjector;

  /**
   * Its only consumer is the Ably provider injector.
   */
  private Provider<AuthServiceWrapper> provideAuthServiceWrapperProvider;

  private MembersInjector<AblyRealtimeProvider$AblyProviderImpl> ablyProviderImplMembersInjector;

  /**
   * Package-private and reached through builder().build() or create(). The assert runs only when
   * assertions are enabled. With them off, a null builder instead fails with NullPointerException
   * at the first module read in initialize.
   */
  DaggerNetworkComponent(DaggerNetworkComponent$Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty builder on each call.
   */
  public static DaggerNetworkComponent$Builder builder() {
    return new DaggerNetworkComponent$Builder();
  }

  /**
   * Same as builder().build() with no setters called, so every module is a default instance. Each
   * call yields a separate component with its own cached wrappers, so two create() results share
   * no wrapper instances.
   */
  public static NetworkComponent create() {
    return builder().build();
  }

  /**
   * Order matters here. Each injector's create call receives a provider field's value at that
   * moment, so every provider is assigned before the first injector that takes it; a provider
   * assigned later would reach that injector as null.
   */
  private void initialize(final DaggerNetworkComponent$Builder builder) {

    // DoubleCheck.provider wraps the factory so the first get() builds the wrapper and later
    // calls, from any thread, return that same instance.
    this.provideWatchlistServiceWrapperProvider =
        DoubleCheck.provider(
            WatchListServiceWrapper_Module_ProvideWatchlistServiceWrapperFactory.create(
                builder.watchListServiceWrapperModule));

    this.provideItemServiceWrapperProvider =
        DoubleCheck.provider(
            ItemServiceWrapper_Module_ProvideItemServiceWrapperFactory.create(
                builder.itemServiceWrapperModule));

    this.provideUserRelationServiceWrapperProvider =
        DoubleCheck.provider(
            UserRelationServiceWrapper_Module_ProvideUserRelationServiceWrapperFactory.create(
                builder.userRelationServiceWrapperModule));

    // All three providers handed in here are cached, so whatever this injector obtains from them
    // is the same per-type instance that the my offers injector sees for watch list and item.
    this.itemDetailControllerMembersInjector =
        ItemDetailController_MembersInjector.create(
            provideWatchlistServiceWrapperProvider,
            provideItemServiceWrapperProvider,
            provideUserRelationServiceWrapperProvider);

    // Assigned before the my offers injector, which is its first consumer.
    this.provideUserServiceWrapperProvider =
        DoubleCheck.provider(
            UserServiceWrapper_Module_ProvideWatchlistServiceWrapperFactory.create(
                builder.userServiceWrapperModule));

    this.provideMessagingServiceWrapperProvider =
        DoubleCheck.provider(
            MessagingServiceWrapper_Module_ProvideMessagingServiceWrapperFactory.create(
                builder.messagingServiceWrapperModule));

    this.myOffersActivityMembersInjector =
        MyOffersActivity_MembersInjector.create(
            provideUserServiceWrapperProvider,
            provideWatchlistServiceWrapperProvider,
            provideMessagingServiceWrapperProvider,
            provideItemServiceWrapperProvider);

    // No DoubleCheck wrapping here: the factory is stored as is, so repeated get() calls are not
    // cached by this component.
    this.providePaymentServiceWrapperProvider =
        PaymentServiceWrapper_Module_ProvidePaymentServiceWrapperFactory.create(
            builder.paymentServiceWrapperModule);

    // From here to the promo fragment injector, eight injectors take this same uncached payment
    // provider.
    this.kycAddressLastFourSSNControllerMembersInjector =
        KycAddressLastFourSSNController_MembersInjector.create(providePaymentServiceWrapperProvider);

    this.postActivityMembersInjector =
        PostActivity_MembersInjector.create(
            provideUserServiceWrapperProvider, provideItemServiceWrapperProvider);

    this.postActivityOldMembersInjector =
        PostActivityOld_MembersInjector.create(
            provideUserServiceWrapperProvider, provideItemServiceWrapperProvider);

    this.accountsFragmentMembersInjector =
        AccountsFragment_MembersInjector.create(providePaymentServiceWrapperProvider);

    this.paymentLocationServiceMembersInjector =
        PaymentLocationService_MembersInjector.create(providePaymentServiceWrapperProvider);

    // The receipt service and pay grid activity take the messaging provider, not the payment one.
    this.paidReceiptServiceMembersInjector =
        PaidReceiptService_MembersInjector.create(provideMessagingServiceWrapperProvider);

    this.paymentHistoryControllerMembersInjector =
        PaymentHistoryController_MembersInjector.create(providePaymentServiceWrapperProvider);

    this.payItemGridActivityMembersInjector =
        PayItemGridActivity_MembersInjector.create(provideMessagingServiceWrapperProvider);

    this.loginControllerMembersInjector =
        LoginController_MembersInjector.create(provideUserServiceWrapperProvider);

    this.signUpControllerMembersInjector =
        SignUpController_MembersInjector.create(provideUserServiceWrapperProvider);

    this.loginSplashFragmentMembersInjector =
        LoginSplashFragment_MembersInjector.create(provideUserServiceWrapperProvider);

    this.systemMessageServiceMembersInjector =
        SystemMessageService_MembersInjector.create(provideUserServiceWrapperProvider);

    this.depositMethodActivityMembersInjector =
        DepositMethodActivity_MembersInjector.create(providePaymentServiceWrapperProvider);

    this.kycDobAndNameControllerMembersInjector =
        KycDobAndNameController_MembersInjector.create(providePaymentServiceWrapperProvider);

    this.kycFullSSNControllerMembersInjector =
        KycFullSSNController_MembersInjector.create(providePaymentServiceWrapperProvider);

    this.paymentSellerPromoFragmentMembersInjector =
        PaymentSellerPromoFragment_MembersInjector.create(providePaymentServiceWrapperProvider);

    // Created just before the item dashboard injector, which is the only injector that takes it.
    this.eventTrackerWrapperProvider =
        DoubleCheck.provider(
            EventTrackerWrapper_EventTrackerWrapperModule_EventTrackerWrapperFactory.create(
                builder.eventTrackerWrapperModule));

    // Takes four cached providers, the same count as the my offers injector and more than any
    // other injector here.
    this.itemDashboardControllerMembersInjector =
        ItemDashboardController_MembersInjector.create(
            provideItemServiceWrapperProvider,
            provideMessagingServiceWrapperProvider,
            provideUserServiceWrapperProvider,
            eventTrackerWrapperProvider);

    this.ratingActivityMembersInjector =
        RatingActivity_MembersInjector.create(provideItemServiceWrapperProvider);

    this.selectBuyerActivityMembersInjector =
        SelectBuyerActivity_MembersInjector.create(provideItemServiceWrapperProvider);

    this.truYouInitActivityMembersInjector =
        TruYouInitActivity_MembersInjector.create(provideUserServiceWrapperProvider);

    this.myAccountActivityMembersInjector =
        MyAccountActivity_MembersInjector.create(provideUserServiceWrapperProvider);

    this.periodicTasksHelperMembersInjector =
        PeriodicTasksHelper_MembersInjector.create(provideUserServiceWrapperProvider);

    // Cached, so the two bump retry services and the bump controller draw on one bump wrapper per
    // component.
    this.provideBumpServiceWrapperProvider =
        DoubleCheck.provider(
            BumpServiceWrapper_Module_ProvideBumpServiceWrapperFactory.create(
                builder.bumpServiceWrapperModule));

    this.bumpSubmitRetryServiceMembersInjector =
        BumpSubmitRetryService_MembersInjector.create(provideBumpServiceWrapperProvider);

    this.consumeBumpPurchaseRetryServiceMembersInjector =
        ConsumeBumpPurchaseRetryService_MembersInjector.create(provideBumpServiceWrapperProvider);

    this.bumpControllerMembersInjector =
        BumpController_MembersInjector.create(provideBumpServiceWrapperProvider);

    // Cached and assigned just before its only consumer, the invite email contacts injector.
    this.provideInviteContactsServiceWrapperProvider =
        DoubleCheck.provider(
            InviteContactsServiceWrapper_Module_ProvideInviteContactsServiceWrapperFactory.create(
                builder.inviteContactsServiceWrapperModule));

    this.inviteEmailContactsControllerMembersInjector =
        InviteEmailContactsController_MembersInjector.create(
            provideInviteContactsServiceWrapperProvider);

    // The auth provider is assigned last of all the providers, immediately before the one injector
    // that uses it.
    this.provideAuthServiceWrapperProvider =
        DoubleCheck.provider(
            AuthServiceWrapper_Module_ProvideAuthServiceWrapperFactory.create(
                builder.authServiceWrapperModule));

    this.ablyProviderImplMembersInjector =
        AblyRealtimeProvider_AblyProviderImpl_MembersInjector.create(provideAuthServiceWrapperProvider);
  }

  /**
   * Each inject overload only delegates to its stored injector. Java picks the overload by the
   * argument's static type, so an argument whose declared type matches no overload does not
   * compile.
   */
  @Override
  public void inject(ItemDetailController itemDetailController) {
    itemDetailControllerMembersInjector.injectMembers(itemDetailController);
  }

  @Override
  public void inject(MyOffersActivity activity) {
    myOffersActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Payment targets such as this one draw on the uncached payment provider, so separate injections
   * are not tied to one wrapper by this component.
   */
  @Override
  public void inject(KycAddressLastFourSSNController mTarget) {
    kycAddressLastFourSSNControllerMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(PostActivity target) {
    postActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PostActivityOld target) {
    postActivityOldMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AccountsFragment mTarget) {
    accountsFragmentMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(PaymentLocationService mTarget) {
    paymentLocationServiceMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(PaidReceiptService mTarget) {
    paidReceiptServiceMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(PaymentHistoryController mTarget) {
    paymentHistoryControllerMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(PayItemGridActivity mTarget) {
    payItemGridActivityMembersInjector.injectMembers(mTarget);
  }

  /**
   * The login, sign up and splash targets all draw on the cached user provider, so they share one
   * user wrapper within this component.
   */
  @Override
  public void inject(LoginController mTarget) {
    loginControllerMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(SignUpController mTarget) {
    signUpControllerMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(LoginSplashFragment mTarget) {
    loginSplashFragmentMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(SystemMessageService mTarget) {
    systemMessageServiceMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(DepositMethodActivity mTarget) {
    depositMethodActivityMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(KycDobAndNameController mTarget) {
    kycDobAndNameControllerMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(KycFullSSNController mTarget) {
    kycFullSSNControllerMembersInjector.injectMembers(mTarget);
  }

  @Override
  public void inject(PaymentSellerPromoFragment mTarget) {
    paymentSellerPromoFragmentMembersInjector.injectMembers(mTarget);
  }

  /**
   * Fills the dashboard controller from four providers, including the event tracker, which no
   * other injector here uses.
   */
  @Override
  public void inject(ItemDashboardController target) {
    itemDashboardControllerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RatingActivity activity) {
    ratingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectBuyerActivity activity) {
    selectBuyerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TruYouInitActivity truYouInitActivity) {
    truYouInitActivityMembersInjector.injectMembers(truYouInitActivity);
  }

  @Override
  public void inject(MyAccountActivity target) {
    myAccountActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PeriodicTasksHelper target) {
    periodicTasksHelperMembersInjector.injectMembers(target);
  }

  /**
   * This service shares the cached bump wrapper with the purchase-consuming retry service and the
   * bump controller.
   */
  @Override
  public void inject(BumpSubmitRetryService service) {
    bumpSubmitRetryServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(ConsumeBumpPurchaseRetryService service) {
    consumeBumpPurchaseRetryServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(BumpController controller) {
    bumpControllerMembersInjector.injectMembers(controller);
  }

  @Override
  public void inject(InviteEmailContactsController inviteEmailContactsController) {
    inviteEmailContactsControllerMembersInjector.injectMembers(inviteEmailContactsController);
  }

  /**
   * Fills the Ably provider's members from the cached auth provider created at the end of
   * initialize.
   */
  @Override
  public void inject(AblyRealtimeProvider$AblyProviderImpl ablyProviderImpl) {
    ablyProviderImplMembersInjector.injectMembers(ablyProviderImpl);
  }
}
