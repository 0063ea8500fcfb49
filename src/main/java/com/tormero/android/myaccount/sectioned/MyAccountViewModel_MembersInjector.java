/*
 * Fills the dependency fields of a MyAccountViewModel from fifteen javax.inject providers. A
 * caller builds the injector once through create or the constructor, which only store the
 * providers. It then calls injectMembers on each view model, which pulls one value from every
 * provider and writes it straight into the matching field. Because the fields are assigned
 * directly, they must stay non-private and visible from this package. The static inject methods
 * set one field at a time from a value the caller already holds, with no provider involved.
 */
package com.tormero.android.myaccount.sectioned;

import com.facebook.CallbackManager;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myaccount.MyAccountModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountViewModel_MembersInjector implements MembersInjector<MyAccountViewModel> {
   /**
    * Each provider here is read only inside injectMembers, so no provider's get() runs until a
    * view model is injected.
    */
   private final Provider<MyAccountModel> modelProvider;

   private final Provider<CallbackManager> fbCallbackManagerProvider;

   private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

   private final Provider<ActivityController> activityControllerProvider;

   private final Provider<Navigator> navigatorProvider;

   private final Provider<TormeRoUtils> tormeRoUtilsProvider;

   private final Provider<UserService> userServiceProvider;

   private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

   private final Provider<EventFactory> eventFactoryProvider;

   private final Provider<GateHelper> gateHelperProvider;

   /**
    * Despite its name this holds a Provider<ResourceProvider>. injectMembers calls get() on it and
    * stores the resulting ResourceProvider in the view model's field of the same name.
    * facebookUtilsProvider and userUtilProvider follow the same pattern.
    */
   private final Provider<ResourceProvider> resourceProvider;

   private final Provider<FacebookUtilsProvider> facebookUtilsProvider;

   private final Provider<ImageUtil> imageUtilProvider;

   private final Provider<SystemMessageRepository> systemMessageRepositoryProvider;

   private final Provider<UserUtilProvider> userUtilProvider;

   /**
    * Stores the fifteen providers as given, with no null checks, so a null provider only fails
    * with a NullPointerException once injectMembers calls get() on it. Every parameter has a
    * distinct Provider type, so passing them in the wrong order does not compile.
    */
   public  MyAccountViewModel_MembersInjector(Provider<MyAccountModel> modelProvider, Provider<CallbackManager> fbCallbackManagerProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<TormeRoUtils> tormeRoUtilsProvider, Provider<UserService> userServiceProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventFactory> eventFactoryProvider, Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<FacebookUtilsProvider> facebookUtilsProvider, Provider<ImageUtil> imageUtilProvider, Provider<SystemMessageRepository> systemMessageRepositoryProvider, Provider<UserUtilProvider> userUtilProvider) {
    this.modelProvider = modelProvider;
    this.fbCallbackManagerProvider = fbCallbackManagerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.tormeRoUtilsProvider = tormeRoUtilsProvider;
    this.userServiceProvider = userServiceProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.facebookUtilsProvider = facebookUtilsProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.systemMessageRepositoryProvider = systemMessageRepositoryProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static factory with the same parameters in the same order. It returns the injector typed as
   * MembersInjector<MyAccountViewModel>, so callers depend only on that interface.
   */
  public static MembersInjector<MyAccountViewModel> create(Provider<MyAccountModel> modelProvider, Provider<CallbackManager> fbCallbackManagerProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<TormeRoUtils> tormeRoUtilsProvider, Provider<UserService> userServiceProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventFactory> eventFactoryProvider, Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<FacebookUtilsProvider> facebookUtilsProvider, Provider<ImageUtil> imageUtilProvider, Provider<SystemMessageRepository> systemMessageRepositoryProvider, Provider<UserUtilProvider> userUtilProvider) {
      return new MyAccountViewModel_MembersInjector(modelProvider, fbCallbackManagerProvider, currentUserRepositoryProvider, activityControllerProvider, navigatorProvider, tormeRoUtilsProvider, userServiceProvider, genericDialogDisplayerProvider, eventFactoryProvider, gateHelperProvider, resourceProvider, facebookUtilsProvider, imageUtilProvider, systemMessageRepositoryProvider, userUtilProvider);
  }

  /**
   * Calls get() on every provider exactly once per call, in field order, and overwrites all
   * fifteen fields. A second call therefore replaces any values set earlier, including ones set
   * through the static setters below. If a get() throws, fields earlier in the order keep their
   * new values and the rest keep their old ones. A null instance throws at the first assignment.
   */
  @Override
  public void injectMembers(MyAccountViewModel instance) {
    // model is assigned first, so if its provider throws, no other field is touched.
    instance.model = modelProvider.get();
    instance.fbCallbackManager = fbCallbackManagerProvider.get();
    instance.currentUserRepository = currentUserRepositoryProvider.get();
    instance.activityController = activityControllerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.tormeRoUtils = tormeRoUtilsProvider.get();
    instance.userService = userServiceProvider.get();
    instance.genericDialogDisplayer = genericDialogDisplayerProvider.get();
    instance.eventFactory = eventFactoryProvider.get();
    instance.gateHelper = gateHelperProvider.get();
    instance.resourceProvider = resourceProvider.get();
    instance.facebookUtilsProvider = facebookUtilsProvider.get();
    instance.imageUtil = imageUtilProvider.get();
    instance.systemMessageRepository = systemMessageRepositoryProvider.get();
    instance.userUtilProvider = userUtilProvider.get();
  }

  /**
   * Sets only the model field from a value the caller supplies, bypassing the provider. A later
   * injectMembers call overwrites whatever was set here.
   */
  public static void injectModel(MyAccountViewModel instance, MyAccountModel model) {
    instance.model = model;
  }

  public static void injectFbCallbackManager(MyAccountViewModel instance, CallbackManager fbCallbackManager) {
    instance.fbCallbackManager = fbCallbackManager;
  }

  public static void injectCurrentUserRepository(MyAccountViewModel instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectActivityController(MyAccountViewModel instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(MyAccountViewModel instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTormeRoUtils(MyAccountViewModel instance, TormeRoUtils tormeRoUtils) {
    instance.tormeRoUtils = tormeRoUtils;
  }

  public static void injectUserService(MyAccountViewModel instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectGenericDialogDisplayer(MyAccountViewModel instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventFactory(MyAccountViewModel instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGateHelper(MyAccountViewModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Takes the ResourceProvider value itself, matching what injectMembers writes after calling
   * get().
   */
  public static void injectResourceProvider(MyAccountViewModel instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectFacebookUtilsProvider(MyAccountViewModel instance, FacebookUtilsProvider facebookUtilsProvider) {
    instance.facebookUtilsProvider = facebookUtilsProvider;
  }

  public static void injectImageUtil(MyAccountViewModel instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectSystemMessageRepository(MyAccountViewModel instance, SystemMessageRepository systemMessageRepository) {
    instance.systemMessageRepository = systemMessageRepository;
  }

  /**
   * Like every setter here, it does no null check, so passing null clears the field.
   */
  public static void injectUserUtilProvider(MyAccountViewModel instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }
}
