/*
 * Supplies dependencies to a set of activities, fragments, presenters, view models and a
 * controller by writing their fields one by one through generated MembersInjector classes. The
 * private constructor runs initialize once, which links the provider fields into a lazy graph
 * without building anything. Each public inject call hands its target to a private method of the
 * same type, which writes the fields and returns the same object. Values come from two sources:
 * providers cached per component, and calls on the stored ApplicationComponent made again at every
 * injection.
 */
package com.tormero.android.payments.dagger;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.payments.activities.BankAccountAddActivity;
import com.tormero.android.payments.activities.BasePaymentActivity;
import com.tormero.android.payments.activities.BasePaymentActivity_MembersInjector;
import com.tormero.android.payments.activities.DepositMethodActivity;
import com.tormero.android.payments.activities.DepositMethodActivity_MembersInjector;
import com.tormero.android.payments.activities.DepositMethodConfirmationActivity;
import com.tormero.android.payments.activities.DepositMethodConfirmationActivity_MembersInjector;
import com.tormero.android.payments.activities.InstantPayoutsPromoTakeoverActivity;
import com.tormero.android.payments.activities.InstantPayoutsPromoTakeoverActivity_MembersInjector;
import com.tormero.android.payments.activities.KycAddressLastFourSSNActivity;
import com.tormero.android.payments.activities.KycDateOfBirthAndNameActivity;
import com.tormero.android.payments.activities.KycFullSSNActivity;
import com.tormero.android.payments.activities.PaymentMethodCaptureActivity;
import com.tormero.android.payments.activities.PaymentMethodsActivity;
import com.tormero.android.payments.activities.PaymentMethodsActivity_MembersInjector;
import com.tormero.android.payments.activities.SellerPromoActivity;
import com.tormero.android.payments.activities.SellerPromoActivity_MembersInjector;
import com.tormero.android.payments.activities.TormeRoPaymentIntroActivity;
import com.tormero.android.payments.activities.TormeRoPaymentIntroActivity_MembersInjector;
import com.tormero.android.payments.utils.AndroidPayHelper;
import com.tormero.android.payments.controller.PaymentHistoryController;
import com.tormero.android.payments.controller.PaymentHistoryController_MembersInjector;
import com.tormero.android.payments.fragments.AccountsFragment;
import com.tormero.android.payments.fragments.AccountsFragment_MembersInjector;
import com.tormero.android.payments.fragments.PaymentHistoryFragment;
import com.tormero.android.payments.fragments.PaymentHistoryFragment_MembersInjector;
import com.tormero.android.payments.models.DepositMethodModel;
import com.tormero.android.payments.models.KycModel;
import com.tormero.android.payments.models.PaymentMethodModel;
import com.tormero.android.payments.models.VerifyModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.VerifyService;
import com.tormero.android.payments.presenters.PaymentMethodsPresenter;
import com.tormero.android.payments.presenters.PaymentMethodsPresenter_MembersInjector;
import com.tormero.android.payments.processors.StripeWrapper;
import com.tormero.android.payments.viewmodel.BankAccountAddViewModel;
import com.tormero.android.payments.viewmodel.BankAccountAddViewModel_MembersInjector;
import com.tormero.android.payments.viewmodel.KycBaseViewModel;
import com.tormero.android.payments.viewmodel.KycBaseViewModel_MembersInjector;
import com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel;
import com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel_MembersInjector;
import com.tormero.android.payments.viewmodel.VerifyViewModel;
import com.tormero.android.payments.viewmodel.VerifyViewModel_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.shipping.activities.AddressActivity;
import com.tormero.android.shipping.activities.AddressActivity_MembersInjector;
import com.tormero.android.shipping.activities.BuyAndShipActivity;
import com.tormero.android.shipping.activities.BuyAndShipActivity_MembersInjector;
import com.tormero.android.shipping.activities.PriceChangeActivity;
import com.tormero.android.shipping.activities.PriceChangeActivity_MembersInjector;
import com.tormero.android.shipping.activities.SellerAcceptActivity;
import com.tormero.android.shipping.activities.SellerAcceptActivity_MembersInjector;
import com.tormero.android.shipping.activities.SellerConfirmActivity;
import com.tormero.android.shipping.activities.SellerConfirmActivity_MembersInjector;
import com.tormero.android.shipping.activities.ShippingSellerDeclineReasonActivity;
import com.tormero.android.shipping.activities.ShippingSellerDeclineReasonActivity_MembersInjector;
import com.tormero.android.shipping.activities.ShippingTakeoverActivity;
import com.tormero.android.shipping.activities.ShippingTakeoverActivity_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the payments and shipping screens. Objects wrapped in DoubleCheck are built once
 * and cached for the life of this component. Everything else is read from applicationComponent at
 * the moment it is needed. The ActivityController, ServiceController, Navigator, FeedbackHelper,
 * LocationProvider and GenericDialogDisplayer all come from the one activity that
 * baseTormeRoActivityModule supplies. So every target injected by the same component receives
 * objects bound to that activity, not to the instance being injected.
 */
public final class DaggerPaymentComponent implements PaymentComponent {

    /**
     * Cached per component. The same ActivityController is written into the base activity field,
     * into the own fields of ShippingTakeoverActivity and InstantPayoutsPromoTakeoverActivity,
     * into PaymentMethodsPresenter and VerifyViewModel, and is also the one handed to the
     * Navigator factory. All of them therefore act on the single activity from
     * baseTormeRoActivityModule.
     */
    private Provider<ActivityController> activityControllerProvider;
    /**
     * Cached, and used only for the BaseTormeRoActivity serviceController member, so every
     * activity injected by one component shares one ServiceController.
     */
    private Provider<ServiceController> serviceControllerProvider;
    /**
     * This field and the next three are plain wrappers with no caching. Their only consumer is the
     * Navigator factory, so each is read at most once per component, when the cached Navigator is
     * first built. The inject methods call applicationComponent.eventRouter(),
     * attributionProvider() and exposeCurrentUserRepo() directly instead of going through these
     * fields.
     */
    private Provider<EventRouter> eventRouterProvider;
    private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;
    private Provider<AttributionProvider> attributionProvider;
    private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;
    /**
     * Cached. Besides the activities, it is written into PaymentMethodsPresenter and
     * PaymentMethodCaptureViewModel, so a presenter or view model injected by one component
     * navigates with the same Navigator as the activities injected by that component.
     */
    private Provider<Navigator> navigatorProvider;
    private Provider<FeedbackHelper> feedbackHelperProvider;
    /**
     * This lookup and the fused-location one below are uncached, and the LocationProvider factory
     * is their only consumer.
     */
    private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;
    private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;
    /**
     * Built through LocationProvider_Factory instead of a module method, from the module's
     * activity plus the two application lookups above. It is cached, so every activity injected by
     * one component gets the same instance.
     */
    private Provider<LocationProvider> locationProvider;
    /**
     * An uncached Picasso lookup used only to build the GenericDialogDisplayer. Activities and
     * fragments get their own Picasso from applicationComponent.picasso() directly.
     */
    private Provider<Picasso> picassoProvider;
    /**
     * Cached. It is the only activity-module value written into AccountsFragment, so that fragment
     * shows dialogs through the displayer made by the module this component was built with.
     */
    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    /**
     * Cached GoogleApiClient from PaymentModule. It is written into targets that take
     * BasePaymentActivity members and is also the input to the AndroidPayHelper, so both see one
     * client per component.
     */
    private Provider<GoogleApiClient> provideGoogleWaletClientProvider;
    /**
     * Cached helper built by a lambda instead of a generated factory. Its only consumer receives
     * the provider itself, so the helper is not created during injection.
     */
    private Provider<AndroidPayHelper> provideAndroidPayHelperProvider;
    /**
     * This lookup and the StripeWrapper one below are uncached and are passed to the three payment
     * model factories. Each model reads them only while it is first being built.
     */
    private Provider<PaymentService> paymentServiceProvider;
    private Provider<StripeWrapper> stripeProvider;
    /**
     * The three payment models are cached separately. KycModel reaches only KycBaseViewModel, and
     * PaymentMethodModel reaches only PaymentMethodCaptureViewModel. DepositMethodModel reaches
     * both BankAccountAddViewModel and PaymentMethodCaptureViewModel, which therefore share one
     * instance.
     */
    private Provider<KycModel> provideKycModelProvider;
    private Provider<DepositMethodModel> provideDepositMethodModelProvider;
    private Provider<PaymentMethodModel> providePaymentMethodModelProvider;
    /**
     * Declared late but assigned first in initialize, because four of the cached providers take it
     * as a dependency: the controllers, the FeedbackHelper and the LocationProvider.
     */
    private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;
    private Provider<VerifyService> verifyServiceProvider;
    /**
     * Cached VerifyModel, built from the VerifyModule given to the builder or from the default one
     * made in build. VerifyViewModel is its only consumer.
     */
    private Provider<VerifyModel> provideVerifyModelProvider;
    /**
     * Kept directly because most inject steps call it instead of going through a provider field.
     * It is assigned before initialize runs, but initialize works only from its own parameters.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Reachable only through Builder.build. That method has already checked that paymentModule,
     * baseTormeRoActivityModule and applicationComponent are non-null, and has supplied a default
     * VerifyModule, so none of the four arguments is null here.
     */
    private DaggerPaymentComponent(PaymentModule paymentModuleParam, VerifyModule verifyModuleParam,
                                   BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
                                   ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(paymentModuleParam, verifyModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
    }

    /**
     * Each call returns a new, empty Builder, and nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires every provider field. Nothing is created here: each factory or DoubleCheck keeps
     * references to the providers it depends on and builds its object on the first get(). Because
     * of this, order matters. A factory takes the current value of a field when create is called,
     * so a provider must be assigned above any line that passes it on. Moving the
     * baseTormeRoActivityProvider assignment below activityControllerProvider, for instance, would
     * hand that factory a null dependency.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PaymentModule paymentModuleParam, final VerifyModule verifyModuleParam,
                            final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
                            final ApplicationComponent applicationComponentParam) {

        // The module is asked for its activity at most once for this component. That happens on
        // the first get() of any provider that depends on this one, not here.
        this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.
                create(baseTormeRoActivityModuleParam));
        // The factory receives the activity provider, not the activity object, so creating it does
        // not touch the module. The module's activity method first runs when an inject method
        // calls activityControllerProvider.get().
        this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.
                create(baseTormeRoActivityModuleParam, this.baseTormeRoActivityProvider));

        // Same dependency shape as the controller above. The two depend on each other in no way,
        // so swapping these two assignments would change nothing.
        this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.
                create(baseTormeRoActivityModuleParam, this.baseTormeRoActivityProvider));

        // Four application lookups are wired here, before the Navigator, which takes all four.
        // They are not wrapped in DoubleCheck, so repeated lookups are avoided only by the
        // Navigator's own cache.
        this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
        this.unseenNotificationManagerProvider = new UnseenNotificationCountManagerProvider(applicationComponentParam);
        this.attributionProvider = new ApplicationAttributionProvider(applicationComponentParam);
        this.exposeCurrentUserRepoProvider = new CurrentUserRepositoryProvider(applicationComponentParam);

        // Worked trace: on a fresh component, an activity inject method calls
        // activityControllerProvider.get() before navigatorProvider.get(), so the controller is
        // already stored when the Navigator is built, and the Navigator uses that same object. The
        // four application lookups then run once. Later injections reuse the stored Navigator and
        // make none of those lookups again.
        this.navigatorProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam,
                        activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider,
                        attributionProvider, exposeCurrentUserRepoProvider));

        // Built from the module and its activity only, with no application lookup involved.
        this.feedbackHelperProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                        baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));

        // Assigned before the LocationProvider factory below, which takes both this lookup and the
        // fused-location one.
        this.activityScopedObjectsFactoryProvider =
                new ActivityScopedObjectsFactoryProvider(applicationComponentParam);

        this.fusedLocationProviderApiProvider =
                new FusedLocationProviderApiProvider(applicationComponentParam);

        // Takes three dependencies: the activity and two application lookups. Because the result
        // is cached, those lookups happen once per component, on the first request, which is when
        // the first activity is injected.
        this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));

        // Uncached. It is read once, when the displayer below is first built.
        this.picassoProvider = new PicassoProvider(applicationComponentParam);
        // The displayer's Picasso is fixed at its first build. An activity injected later still
        // makes a new applicationComponent.picasso() call for its own Picasso field. The displayer
        // does not depend on the activity provider, so building it never asks the module for its
        // activity.
        this.genericDialogDisplayerProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.
                        create(baseTormeRoActivityModuleParam, picassoProvider));

        // Depends on the payment module alone. Nothing from the activity module or the application
        // component feeds into it.
        this.provideGoogleWaletClientProvider =
                DoubleCheck.provider(PaymentModule_ProvideGoogleWaletClientFactory.create(paymentModuleParam));
        // Unlike the create calls, this lambda reads the provideGoogleWaletClientProvider field
        // when get() runs, not when this line runs. On the first get(), the cached client is
        // fetched, building it if needed, and passed to
        // paymentModuleParam.provideAndroidPayHelper. DoubleCheck then keeps the helper that call
        // returns.
        this.provideAndroidPayHelperProvider = DoubleCheck.provider(
                () -> paymentModuleParam.provideAndroidPayHelper(provideGoogleWaletClientProvider.get()));

        // Uncached. Each of the three payment models reads it once, when that model is first
        // built.
        this.paymentServiceProvider = new PaymentServiceProvider(applicationComponentParam);

        // Worked count: if all three payment models are built, applicationComponent.stripe() is
        // called three times, once per model, and never again for this component.
        stripeProvider = new StripeProvider(applicationComponentParam);

        // The three payment model factories below share one shape: the payment module plus the
        // payment service and StripeWrapper lookups. Each is wrapped separately, so the three are
        // distinct cached objects even though they are built from the same inputs.
        this.provideKycModelProvider =
                DoubleCheck.provider(PaymentModule_ProvideKycModelFactory.
                        create(paymentModuleParam, paymentServiceProvider, stripeProvider));

        // DepositMethodModel is requested by two view models, and DoubleCheck makes them receive
        // one object per component.
        this.provideDepositMethodModelProvider =
                DoubleCheck.provider(PaymentModule_ProvideDepositMethodModelFactory.
                        create(paymentModuleParam, paymentServiceProvider, stripeProvider));

        this.providePaymentMethodModelProvider =
                DoubleCheck.provider(PaymentModule_ProvidePaymentMethodModelFactory.
                        create(paymentModuleParam, paymentServiceProvider, stripeProvider));

        // An uncached lookup whose only consumer is the VerifyModel factory.
        this.verifyServiceProvider = new VerifyServiceProvider(applicationComponentParam);
        // verifyModuleParam is never null here, because build replaces a missing module with a new
        // VerifyModule before calling the constructor.
        this.provideVerifyModelProvider = DoubleCheck.provider(VerifyModule_ProvideVerifyModelFactory.
                create(verifyModuleParam, verifyServiceProvider));
    }

    /**
     * Each public inject method delegates to a private method for the same target type and drops
     * the returned instance. Injection works by writing into the target, so the return value adds
     * nothing. Calling inject twice on one target writes every field again: cached values stay the
     * same, and application lookups are repeated.
     */
    @Override
    public void inject(BasePaymentActivity basePaymentActivity) {
        injectBasePaymentActivity(basePaymentActivity);
    }

    /**
     * Resolved by the parameter's static type. The private method writes the same members, in the
     * same order, as the BasePaymentActivity path, including the shared GoogleApiClient.
     */
    @Override
    public void inject(PaymentMethodCaptureActivity paymentMethodCaptureActivity) {

        injectPaymentMethodCaptureActivity(paymentMethodCaptureActivity);
    }

    /**
     * BankAccountAddActivity goes through a method that writes the eighteen base members and
     * nothing more.
     */
    @Override
    public void inject(BankAccountAddActivity bankAccountAddActivity) {
        injectBankAccountAddActivity(bankAccountAddActivity);
    }

    /**
     * PaymentMethodsActivity receives the largest set here: the base activity members, the
     * BasePaymentActivity members, and five members of its own.
     */
    @Override
    public void inject(PaymentMethodsActivity paymentMethodsActivity) {
        injectPaymentMethodsActivity(paymentMethodsActivity);
    }

    /**
     * DepositMethodActivity gets the base members plus one payment service lookup, and no
     * GoogleApiClient.
     */
    @Override
    public void inject(DepositMethodActivity depositMethodActivity) {
        injectDepositMethodActivity(depositMethodActivity);
    }

    /**
     * SellerPromoActivity gets the base members plus three lookups of its own.
     */
    @Override
    public void inject(SellerPromoActivity sellerPromoActivity) {
        injectSellerPromoActivity(sellerPromoActivity);
    }

    /**
     * TormeRoPaymentIntroActivity gets the base members plus the AndroidPayHelper provider.
     */
    @Override
    public void inject(TormeRoPaymentIntroActivity tormeRoPaymentIntroActivity) {
        injectTormeRoPaymentIntroActivity(tormeRoPaymentIntroActivity);
    }

    /**
     * A view model gets no BaseTormeRoActivity members. It receives the cached KycModel plus two
     * lookups on applicationComponent.
     */
    @Override
    public void inject(KycBaseViewModel kycBaseViewModel) {
        injectKycBaseViewModel(kycBaseViewModel);
    }

    /**
     * This and the next two KYC activity overloads each write only the base activity members.
     * Their models reach the screens through KycBaseViewModel instead.
     */
    @Override
    public void inject(KycAddressLastFourSSNActivity kycAddressLastFourSSNActivity) {
        injectKycAddressLastFourSSNActivity(kycAddressLastFourSSNActivity);
    }

    @Override
    public void inject(KycDateOfBirthAndNameActivity kycDateOfBirthAndNameActivity) {
        injectKycDateOfBirthAndNameActivity(kycDateOfBirthAndNameActivity);
    }

    @Override
    public void inject(KycFullSSNActivity kycFullSSNActivity) {
        injectKycFullSSNActivity(kycFullSSNActivity);
    }

    /**
     * BuyAndShipActivity gets the base members plus eleven shipping and payment lookups.
     */
    @Override
    public void inject(BuyAndShipActivity buyAndShipActivity) {
        injectBuyAndShipActivity(buyAndShipActivity);
    }

    @Override
    public void inject(AddressActivity addressActivity) {
        injectAddressActivity(addressActivity);
    }

    /**
     * PriceChangeActivity gets the base members plus two lookups.
     */
    @Override
    public void inject(PriceChangeActivity priceChangeActivity) {
        injectPriceChangeActivity(priceChangeActivity);
    }

    @Override
    public void inject(SellerAcceptActivity sellerAcceptActivity) {
        injectSellerAcceptActivity(sellerAcceptActivity);
    }

    @Override
    public void inject(SellerConfirmActivity sellerConfirmActivity) {
        injectSellerConfirmActivity(sellerConfirmActivity);
    }

    /**
     * ShippingTakeoverActivity receives the ActivityController twice: once as a base member and
     * once as its own member.
     */
    @Override
    public void inject(ShippingTakeoverActivity shippingTakeoverActivity) {
        injectShippingTakeoverActivity(shippingTakeoverActivity);
    }

    @Override
    public void inject(InstantPayoutsPromoTakeoverActivity instantPayoutsPromoTakeoverActivity) {
        injectInstantPayoutsPromoTakeoverActivity(instantPayoutsPromoTakeoverActivity);
    }

    @Override
    public void inject(ShippingSellerDeclineReasonActivity shippingSellerDeclineReasonActivity) {
        injectShippingSellerDeclineReasonActivity(shippingSellerDeclineReasonActivity);
    }

    /**
     * Non-activity target. Only the payment service lookup is written.
     */
    @Override
    public void inject(PaymentHistoryController paymentHistoryController) {
        injectPaymentHistoryController(paymentHistoryController);
    }

    /**
     * AccountsFragment gets no BaseTormeRoActivity members, only its own ten.
     */
    @Override
    public void inject(AccountsFragment accountsFragment) {
        injectAccountsFragment(accountsFragment);
    }

    @Override
    public void inject(DepositMethodConfirmationActivity depositMethodConfirmationActivity) {
        injectDepositMethodConfirmationActivity(depositMethodConfirmationActivity);
    }

    /**
     * The presenter receives the component's ActivityController, GenericDialogDisplayer and
     * Navigator. The objects it acts through are therefore bound to the module's activity, not to
     * whatever view the presenter is attached to.
     */
    @Override
    public void inject(PaymentMethodsPresenter presenter) {
        injectPaymentMethodsPresenter(presenter);
    }

    @Override
    public void inject(PaymentHistoryFragment paymentHistoryFragment) {
        injectPaymentHistoryFragment(paymentHistoryFragment);
    }

    /**
     * Shares the cached DepositMethodModel with PaymentMethodCaptureViewModel when both are
     * injected by the same component.
     */
    @Override
    public void inject(BankAccountAddViewModel bankAccountAddViewModel) {
        injectBankAccountAddViewModel(bankAccountAddViewModel);
    }

    @Override
    public void inject(PaymentMethodCaptureViewModel paymentMethodCaptureViewModel) {
        injectPaymentMethodCaptureViewModel(paymentMethodCaptureViewModel);
    }

    /**
     * VerifyViewModel is the only target of the cached VerifyModel.
     */
    @Override
    public void inject(VerifyViewModel verifyViewModel) {
        injectVerifyViewModel(verifyViewModel);
    }

    /**
     * Fills the BaseTormeRoActivity members first, then the BasePaymentActivity ones.
     * Activity-bound values come from this component's cached providers; every other value is a
     * fresh call to applicationComponent made at injection time.
     */
    private BasePaymentActivity injectBasePaymentActivity(BasePaymentActivity instance) {
        // Every application lookup below is wrapped in Preconditions.checkNotNull. A null result
        // stops injection at that step with a NullPointerException carrying the message shown,
        // leaving the earlier fields written and the later ones unset.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        // applicationStatusPrefs() is looked up again on every injection. Nothing in this
        // component keeps it.
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        // The first cached value requested. On a fresh component, this get() runs the module's
        // activity method and builds the ActivityController. On any later injection, it just
        // returns the stored controller.
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        // Cached ServiceController, built from the same activity as the controller above. The
        // activity is not fetched again, because that provider is cached too.
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        // The controller is already cached at this point, so the Navigator is built around it.
        // DoubleCheck would hand over the same controller even if these two steps were swapped.
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        // gateHelper() is read directly, because this component has no provider field for it.
        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        // FeedbackHelper is cached and built from the module's activity, so each target injected
        // by this component gets the same one.
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        // Geocoding values come only from applicationComponent. They do not depend on the cached
        // LocationProvider written next.
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        // On a fresh component, this first request builds the LocationProvider, which also makes
        // the activity-scoped factory and fused-location lookups.
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        // eventRouter() is called directly here. The Navigator received its EventRouter through
        // EventRouterProvider when it was first built, so the two are separate calls.
        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        // The displayer comes from the cache. Its Picasso was fixed at its first build, apart from
        // the Picasso member written a few steps later.
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        // The same component method that ApplicationAttributionProvider wraps, called again here
        // for this target.
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        // A new picasso() call on every injection, made separately from the one the displayer
        // captured.
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        // exposeLocationRepo() is the last of the eighteen base members. The subclass members
        // start after it.
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        // The BasePaymentActivity injector writes its own userUtilProvider member after the base
        // one, so applicationComponent.userUtilProvider() is called a second time in this method.
        BasePaymentActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        // paymentService() is read directly, in a call separate from the PaymentServiceProvider
        // used by the payment models.
        BasePaymentActivity_MembersInjector.injectPaymentService(instance,
                Preconditions.checkNotNull(applicationComponent.paymentService(),
                        "Cannot return null from a non-@Nullable component method"));

        // The wallet client comes from this component's cache. Every target that receives it from
        // the same component shares one GoogleApiClient, and the AndroidPayHelper wraps that same
        // client.
        BasePaymentActivity_MembersInjector.injectGoogleApiClient(instance, provideGoogleWaletClientProvider.get());

        return instance;
    }

    /**
     * Writes eighteen base members first and three BasePaymentActivity members after. Of the base
     * ones, six come from cached providers (both controllers, navigator, feedback helper, location
     * provider, dialog displayer) and twelve from applicationComponent.
     */
    private PaymentMethodCaptureActivity injectPaymentMethodCaptureActivity(PaymentMethodCaptureActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        // As in the base payment path, userUtilProvider() is called once more here for the
        // BasePaymentActivity layer.
        BasePaymentActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BasePaymentActivity_MembersInjector.injectPaymentService(instance,
                Preconditions.checkNotNull(applicationComponent.paymentService(),
                        "Cannot return null from a non-@Nullable component method"));

        // The same cached client that any other BasePaymentActivity target of this component
        // holds.
        BasePaymentActivity_MembersInjector.injectGoogleApiClient(instance, provideGoogleWaletClientProvider.get());

        return instance;
    }

    /**
     * Only the BaseTormeRoActivity members are set. No PaymentService or GoogleApiClient is
     * injected into this activity.
     */
    private BankAccountAddActivity injectBankAccountAddActivity(BankAccountAddActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        // The cached controller, so this activity and any other target of the component act
        // through the same ActivityController.
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Writes three layers: eighteen base members, three BasePaymentActivity members, then five
     * PaymentMethodsActivity members. Worked count: userUtilProvider() is called three times, and
     * paymentService() and gateHelper() twice each, all as separate lookups written through
     * different injector classes.
     */
    private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BasePaymentActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BasePaymentActivity_MembersInjector.injectPaymentService(instance,
                Preconditions.checkNotNull(applicationComponent.paymentService(),
                        "Cannot return null from a non-@Nullable component method"));

        BasePaymentActivity_MembersInjector.injectGoogleApiClient(instance, provideGoogleWaletClientProvider.get());

        // From here on, the members belong to PaymentMethodsActivity itself. The shipping service
        // and payments client are read only in this layer.
        PaymentMethodsActivity_MembersInjector.injectShippingService(instance,
                Preconditions.checkNotNull(applicationComponent.exposeShippingService(),
                        "Cannot return null from a non-@Nullable component method"));

        PaymentMethodsActivity_MembersInjector.injectPaymentService(instance,
                Preconditions.checkNotNull(applicationComponent.paymentService(),
                        "Cannot return null from a non-@Nullable component method"));

        // paymentsClient() is read from applicationComponent, not from this component's
        // GoogleApiClient cache.
        PaymentMethodsActivity_MembersInjector.injectPaymentsClient(instance,
                Preconditions.checkNotNull(applicationComponent.paymentsClient(),
                        "Cannot return null from a non-@Nullable component method"));

        PaymentMethodsActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        PaymentMethodsActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * The base members plus a single payment service lookup. Unlike the BasePaymentActivity path,
     * no GoogleApiClient is written.
     */
    private DepositMethodActivity injectDepositMethodActivity(DepositMethodActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        DepositMethodActivity_MembersInjector.injectPaymentService(instance,
                Preconditions.checkNotNull(applicationComponent.paymentService(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * The base members plus three of its own: the payment service, the payment shared user prefs
     * and a Gson instance, all read from applicationComponent at injection time.
     */
    private SellerPromoActivity injectSellerPromoActivity(SellerPromoActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerPromoActivity_MembersInjector.injectPaymentService(instance,
                Preconditions.checkNotNull(applicationComponent.paymentService(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerPromoActivity_MembersInjector.injectPaymentSharedUserPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.paymentSharedUserPrefsProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        // exposeGson() is called anew here. Nothing in this component stores the instance.
        SellerPromoActivity_MembersInjector.injectGson(instance,
                Preconditions.checkNotNull(applicationComponent.exposeGson(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Base members plus the Android Pay helper built on this component's wallet client.
     */
    private TormeRoPaymentIntroActivity injectTormeRoPaymentIntroActivity(TormeRoPaymentIntroActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        // The provider itself is passed, not a value, so this injection creates neither an
        // AndroidPayHelper nor a GoogleApiClient. The helper is built on the first get() made
        // through that provider and reused after that. The client it wraps is the cached one that
        // BasePaymentActivity targets receive.
        TormeRoPaymentIntroActivity_MembersInjector.injectAndroidPayHelper(instance, provideAndroidPayHelperProvider);

        return instance;
    }

    /**
     * No activity member is written, so this method never asks the module for its activity. All
     * KYC view models injected by one component share the model written first.
     */
    private KycBaseViewModel injectKycBaseViewModel(KycBaseViewModel instance) {
        // On a fresh component, this get() builds the KycModel, which reads the payment service
        // and StripeWrapper once each.
        KycBaseViewModel_MembersInjector.injectKycModel(instance, provideKycModelProvider.get());

        KycBaseViewModel_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        KycBaseViewModel_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(applicationComponent.resourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Only the BaseTormeRoActivity members are set.
     */
    private KycAddressLastFourSSNActivity injectKycAddressLastFourSSNActivity(KycAddressLastFourSSNActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Only the BaseTormeRoActivity members are set.
     */
    private KycDateOfBirthAndNameActivity injectKycDateOfBirthAndNameActivity(KycDateOfBirthAndNameActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Only the BaseTormeRoActivity members are set.
     */
    private KycFullSSNActivity injectKycFullSSNActivity(KycFullSSNActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Adds eleven members of its own after the eighteen base ones. Three of them repeat base
     * lookups: picasso(), exposeLocationRepo() and userUtilProvider() are each called again and
     * written through BuyAndShipActivity_MembersInjector.
     */
    private BuyAndShipActivity injectBuyAndShipActivity(BuyAndShipActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        // The shipping-specific members start here, after every base member has been written.
        BuyAndShipActivity_MembersInjector.injectShippingService(instance,
                Preconditions.checkNotNull(applicationComponent.exposeShippingService(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectItemService(instance,
                Preconditions.checkNotNull(applicationComponent.itemService(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectImageUtil(instance,
                Preconditions.checkNotNull(applicationComponent.imageUtil(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(applicationComponent.resourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectItemCache(instance,
                Preconditions.checkNotNull(applicationComponent.itemCache(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectFbEventHelper(instance,
                Preconditions.checkNotNull(applicationComponent.fbEventHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        // Read from applicationComponent, not from the GoogleApiClient cache of this component.
        // This activity receives no wallet client.
        BuyAndShipActivity_MembersInjector.injectPaymentsClient(instance,
                Preconditions.checkNotNull(applicationComponent.paymentsClient(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectSystemMessageRepository(instance,
                Preconditions.checkNotNull(applicationComponent.systemMessageRepository(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BuyAndShipActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * The base members plus the shipping service lookup.
     */
    private AddressActivity injectAddressActivity(AddressActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        AddressActivity_MembersInjector.injectShippingService(instance,
                Preconditions.checkNotNull(applicationComponent.exposeShippingService(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * The base members plus the shipping service and resource provider lookups.
     */
    private PriceChangeActivity injectPriceChangeActivity(PriceChangeActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        PriceChangeActivity_MembersInjector.injectShippingService(instance,
                Preconditions.checkNotNull(applicationComponent.exposeShippingService(),
                        "Cannot return null from a non-@Nullable component method"));

        PriceChangeActivity_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(applicationComponent.resourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Adds six members of its own. eventFactory() is read twice, once for the base member and once
     * for this class's own member, as two separate lookups.
     */
    private SellerAcceptActivity injectSellerAcceptActivity(SellerAcceptActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerAcceptActivity_MembersInjector.injectShippingService(instance,
                Preconditions.checkNotNull(applicationComponent.exposeShippingService(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerAcceptActivity_MembersInjector.injectItemService(instance,
                Preconditions.checkNotNull(applicationComponent.itemService(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerAcceptActivity_MembersInjector.injectUserService(instance,
                Preconditions.checkNotNull(applicationComponent.userService(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerAcceptActivity_MembersInjector.injectImageUtil(instance,
                Preconditions.checkNotNull(applicationComponent.imageUtil(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerAcceptActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerAcceptActivity_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(applicationComponent.resourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * The base members plus the shipping service, then the current user repository again through
     * the SellerConfirmActivity injector. exposeCurrentUserRepo() is therefore called once at the
     * start of this method and once at its end.
     */
    private SellerConfirmActivity injectSellerConfirmActivity(SellerConfirmActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerConfirmActivity_MembersInjector.injectShippingService(instance,
                Preconditions.checkNotNull(applicationComponent.exposeShippingService(),
                        "Cannot return null from a non-@Nullable component method"));

        SellerConfirmActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * The own activityController member receives the same cached controller as the base one:
     * activityControllerProvider.get() is called twice here and returns one object both times.
     */
    private ShippingTakeoverActivity injectShippingTakeoverActivity(ShippingTakeoverActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        // dateUtils() is read only for this class's own member, after all base members are in
        // place.
        ShippingTakeoverActivity_MembersInjector.injectDateUtils(instance,
                Preconditions.checkNotNull(applicationComponent.dateUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        ShippingTakeoverActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        return instance;
    }

    /**
     * Three members of its own after the base ones. Worked trace: activityControllerProvider.get()
     * runs twice and gives one object, while eventFactory() runs twice as independent application
     * lookups.
     */
    private InstantPayoutsPromoTakeoverActivity injectInstantPayoutsPromoTakeoverActivity(
            InstantPayoutsPromoTakeoverActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        InstantPayoutsPromoTakeoverActivity_MembersInjector.injectDateUtils(instance,
                Preconditions.checkNotNull(applicationComponent.dateUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        InstantPayoutsPromoTakeoverActivity_MembersInjector.injectActivityController(instance,
                activityControllerProvider.get());

        InstantPayoutsPromoTakeoverActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * The base members plus the shipping service.
     */
    private ShippingSellerDeclineReasonActivity injectShippingSellerDeclineReasonActivity(
            ShippingSellerDeclineReasonActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        ShippingSellerDeclineReasonActivity_MembersInjector.injectShippingService(instance,
                Preconditions.checkNotNull(applicationComponent.exposeShippingService(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Only the payment service is written, so injecting this target first never asks the module
     * for its activity.
     */
    private PaymentHistoryController injectPaymentHistoryController(PaymentHistoryController instance) {
        PaymentHistoryController_MembersInjector.injectPaymentService(instance,
                Preconditions.checkNotNull(applicationComponent.paymentService(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Ten fragment members. Nine come from applicationComponent at injection time. The
     * GenericDialogDisplayer is the one cached value. On a fresh component this call builds the
     * displayer and reads Picasso for it, without asking the module for its activity, so picasso()
     * is called twice in total.
     */
    private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
        AccountsFragment_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        AccountsFragment_MembersInjector.injectPaymentService(instance,
                Preconditions.checkNotNull(applicationComponent.paymentService(),
                        "Cannot return null from a non-@Nullable component method"));

        AccountsFragment_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        AccountsFragment_MembersInjector.injectGson(instance,
                Preconditions.checkNotNull(applicationComponent.exposeGson(),
                        "Cannot return null from a non-@Nullable component method"));

        // The displayer the activities of this component also receive.
        AccountsFragment_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        AccountsFragment_MembersInjector.injectShippingInfoModel(instance,
                Preconditions.checkNotNull(applicationComponent.exposePostingShippingInfoModel(),
                        "Cannot return null from a non-@Nullable component method"));

        AccountsFragment_MembersInjector.injectDateUtils(instance,
                Preconditions.checkNotNull(applicationComponent.dateUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        AccountsFragment_MembersInjector.injectPaymentsClient(instance,
                Preconditions.checkNotNull(applicationComponent.paymentsClient(),
                        "Cannot return null from a non-@Nullable component method"));

        AccountsFragment_MembersInjector.injectPicasso(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        AccountsFragment_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * The base members plus a Gson lookup.
     */
    private DepositMethodConfirmationActivity injectDepositMethodConfirmationActivity(
            DepositMethodConfirmationActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());

        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                Preconditions.checkNotNull(applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());

        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());

        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));

        DepositMethodConfirmationActivity_MembersInjector.injectGson(instance,
                Preconditions.checkNotNull(applicationComponent.exposeGson(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Five members: two application lookups, then three cached values. On a fresh component, the
     * controller request here asks the module for its activity before the Navigator is built.
     */
    private PaymentMethodsPresenter injectPaymentMethodsPresenter(PaymentMethodsPresenter instance) {
        PaymentMethodsPresenter_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        PaymentMethodsPresenter_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));

        // The same controller, displayer and navigator instances that any activity injected by
        // this component receives.
        PaymentMethodsPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        PaymentMethodsPresenter_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());
        PaymentMethodsPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        return instance;
    }

    /**
     * Only two application lookups, so nothing cached is touched.
     */
    private PaymentHistoryFragment injectPaymentHistoryFragment(PaymentHistoryFragment instance) {
        PaymentHistoryFragment_MembersInjector.injectPicassoInstance(instance,
                Preconditions.checkNotNull(applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));

        PaymentHistoryFragment_MembersInjector.injectUserUtilProvider(instance,
                Preconditions.checkNotNull(applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Two lookups and the cached DepositMethodModel. On a fresh component, the model is built
     * during this method, reading the payment service and StripeWrapper once each.
     */
    private BankAccountAddViewModel injectBankAccountAddViewModel(BankAccountAddViewModel instance) {
        BankAccountAddViewModel_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(applicationComponent.resourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        BankAccountAddViewModel_MembersInjector.injectDepositMethodModel(instance,
                provideDepositMethodModelProvider.get());

        BankAccountAddViewModel_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Mixes one activity-bound value, the Navigator, with two cached payment models and two
     * lookups.
     */
    private PaymentMethodCaptureViewModel injectPaymentMethodCaptureViewModel(PaymentMethodCaptureViewModel instance) {
        PaymentMethodCaptureViewModel_MembersInjector.injectNetworkUtils(instance,
                Preconditions.checkNotNull(applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));

        PaymentMethodCaptureViewModel_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        // On a fresh component, getting the Navigator also builds the ActivityController and asks
        // the module for its activity, because the Navigator factory takes that controller.
        PaymentMethodCaptureViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());

        PaymentMethodCaptureViewModel_MembersInjector.injectPaymentMethodModel(instance,
                providePaymentMethodModelProvider.get());

        // The same DepositMethodModel object that BankAccountAddViewModel receives from this
        // component.
        PaymentMethodCaptureViewModel_MembersInjector.injectDepositMethodModel(instance,
                provideDepositMethodModelProvider.get());

        return instance;
    }

    /**
     * The controller comes first, so on a fresh component this is where the module's activity is
     * first requested. The VerifyModel written later is cached per component.
     */
    private VerifyViewModel injectVerifyViewModel(VerifyViewModel instance) {
        VerifyViewModel_MembersInjector.injectActivityController(instance, activityControllerProvider.get());

        VerifyViewModel_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        VerifyViewModel_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));

        VerifyViewModel_MembersInjector.injectVerifyModel(instance, provideVerifyModelProvider.get());

        VerifyViewModel_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(applicationComponent.resourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Adapts applicationComponent.eventRouter() to the Provider interface so the Navigator factory
     * can take it. There is no caching: every get() makes a new call, and a null result throws
     * NullPointerException with the message shown.
     */
    private static class EventRouterProvider implements Provider<EventRouter> {
        private final ApplicationComponent applicationComponent;

        EventRouterProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EventRouter get() {
            return Preconditions.checkNotNull(applicationComponent.eventRouter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same pattern for the unseen notification count manager. The Navigator is its only
     * consumer, so one call per component.
     */
    private static class UnseenNotificationCountManagerProvider implements
            Provider<UnseenNotificationCountManager> {
        private final ApplicationComponent applicationComponent;

        UnseenNotificationCountManagerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnseenNotificationCountManager get() {
            return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps applicationComponent.attributionProvider(). The Navigator reads it once per component
     * through this wrapper.
     */
    private static class ApplicationAttributionProvider implements Provider<AttributionProvider> {
        private final ApplicationComponent applicationComponent;

        ApplicationAttributionProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AttributionProvider get() {
            return Preconditions.checkNotNull(applicationComponent.attributionProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps exposeCurrentUserRepo(). The Navigator gets its repository through this wrapper, while
     * the activity inject methods call the same component method directly.
     */
    private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
        private final ApplicationComponent applicationComponent;

        CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CurrentUserRepository get() {
            return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the LocationProvider factory, and is called once per component, when the
     * LocationProvider is first built.
     */
    private static class ActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
        private final ApplicationComponent applicationComponent;

        ActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityScopedObjectsFactory get() {
            return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds only the application component reference. The value is fetched on each get(), so the
     * wrapper itself never changes.
     */
    private static class FusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
        private final ApplicationComponent applicationComponent;

        FusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FusedLocationProviderApi get() {
            return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only to build the GenericDialogDisplayer. No target's Picasso member goes through this
     * wrapper.
     */
    private static class PicassoProvider implements Provider<Picasso> {
        private final ApplicationComponent applicationComponent;

        PicassoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(applicationComponent.picasso(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the three payment model factories. Each model makes one call through it, during
     * its first build.
     */
    private static class PaymentServiceProvider implements Provider<PaymentService> {
        private final ApplicationComponent applicationComponent;

        PaymentServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PaymentService get() {
            return Preconditions.checkNotNull(applicationComponent.paymentService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps applicationComponent.stripe(). The three payment models are its only consumers, so it
     * is called at most three times per component.
     */
    private static class StripeProvider implements Provider<StripeWrapper> {
        private final ApplicationComponent applicationComponent;

        StripeProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public StripeWrapper get() {
            return Preconditions.checkNotNull(applicationComponent.stripe(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps verifyService(). The VerifyModel factory is its only consumer.
     */
    private static class VerifyServiceProvider implements Provider<VerifyService> {
        private final ApplicationComponent applicationComponent;

        VerifyServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public VerifyService get() {
            return Preconditions.checkNotNull(applicationComponent.verifyService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the parts of a component. paymentModule, baseTormeRoActivityModule and
     * applicationComponent are required; verifyModule is optional.
     */
    public static final class Builder {
        /**
         * Each field stays null until its setter is called. build reads all four, in a fixed
         * order.
         */
        private PaymentModule paymentModule;
        /**
         * Optional. When unset, build stores a new VerifyModule back into this field, so later
         * builds from this builder reuse that same default module.
         */
        private VerifyModule verifyModule;
        private BaseTormeRoActivityModule baseTormeRoActivityModule;
        private ApplicationComponent applicationComponent;


        /**
         * Rejects null at once with a NullPointerException, so a null module fails at this call,
         * not in build. Calling the setter twice keeps the last value.
         */
        public Builder paymentModule(PaymentModule paymentModuleParam) {
            this.paymentModule = Preconditions.checkNotNull(paymentModuleParam);
            return this;
        }

        /**
         * A null argument throws here and leaves the previous value in place. Leaving this setter
         * uncalled is allowed.
         */
        public Builder verifyModule(VerifyModule verifyModuleParam) {
            this.verifyModule = Preconditions.checkNotNull(verifyModuleParam);
            return this;
        }

        /**
         * Rejects null at once. The module's activity is asked for only later, by the component's
         * providers, so this setter does not touch the activity.
         */
        public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
            return this;
        }

        /**
         * Rejects null at once. The component stores this reference and calls it for most injected
         * values.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Checks run in this order and the first missing part is reported, as an
         * IllegalStateException built from the class's canonical name. A builder with no modules
         * set fails with "com.tormero.android.payments.dagger.PaymentModule must be set" before
         * the other parts are checked. Each successful call returns a new component with its own
         * cached objects, while the module objects themselves are shared between components built
         * from this builder.
         */
        public PaymentComponent build() {
            if (paymentModule == null) {
                throw new IllegalStateException(PaymentModule.class.getCanonicalName()
                        + " must be set");
            }
            // Runs between the required checks. A builder that lacks baseTormeRoActivityModule
            // still has its default VerifyModule stored before the exception is thrown.
            if (verifyModule == null) {
                this.verifyModule = new VerifyModule();
            }
            if (baseTormeRoActivityModule == null) {
                throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                        + " must be set");
            }
            // Worked example: building twice from one builder gives two components whose
            // controller providers each call the module's activity method once, so the shared
            // module may be asked for its activity twice.
            return new DaggerPaymentComponent(paymentModule, verifyModule, baseTormeRoActivityModule,
                    applicationComponent);
        }

        /**
         * Private, so instances come only from the static builder() method.
         */
        private Builder() {
        }
    }
}
