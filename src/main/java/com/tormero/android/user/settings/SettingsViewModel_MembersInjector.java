/*
 * Fills the twelve injectable fields of a SettingsViewModel from Dagger Provider instances. The
 * constructor, or the static create factory, only stores the providers. injectMembers then calls
 * get() on each provider in a fixed order and assigns the results to the view model's fields. The
 * static inject* methods each set a single field directly from a value the caller has already
 * obtained, without going through a Provider.
 */
package com.tormero.android.user.settings;

import com.facebook.CallbackManager;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
    /**
     * Each provider is kept unresolved until injectMembers runs, so every injectMembers call asks
     * the provider again; whether that yields a new or a shared object depends on how the provider
     * is bound.
     */
    private final Provider<ActivityController> activityControllerProvider;
  
    private final Provider<UserSettingsModel> userSettingsModelProvider;
  
    private final Provider<UserService> userServiceProvider;
  
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  
    private final Provider<ResourceProvider> resourceProvider;
  
    private final Provider<CallbackManager> fbCallbackManagerProvider;
  
    private final Provider<Navigator> navigatorProvider;
  
    private final Provider<EventFactory> eventFactoryProvider;
  
    private final Provider<UserUtilProvider> userUtilProvider;
  
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
  
    private final Provider<FacebookUtilsProvider> facebookUtilsProvider;
  
    private final Provider<LocationRepository> locationSettingsProvider;
  
    /**
     * Only stores the providers; no get() is called here, so building the injector never creates
     * any dependency.
     */
    public SettingsViewModel_MembersInjector(Provider<ActivityController> activityControllerProvider, Provider<UserSettingsModel> userSettingsModelProvider, Provider<UserService> userServiceProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ResourceProvider> resourceProvider, Provider<CallbackManager> fbCallbackManagerProvider, Provider<Navigator> navigatorProvider, Provider<EventFactory> eventFactoryProvider, Provider<UserUtilProvider> userUtilProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<FacebookUtilsProvider> facebookUtilsProvider, Provider<LocationRepository> locationSettingsProvider) {  
      this.activityControllerProvider = activityControllerProvider;
      this.userSettingsModelProvider = userSettingsModelProvider;
      this.userServiceProvider = userServiceProvider;
      this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
      this.resourceProvider = resourceProvider;
      this.fbCallbackManagerProvider = fbCallbackManagerProvider;
      this.navigatorProvider = navigatorProvider;
      this.eventFactoryProvider = eventFactoryProvider;
      this.userUtilProvider = userUtilProvider;
      this.currentUserRepositoryProvider = currentUserRepositoryProvider;
      this.facebookUtilsProvider = facebookUtilsProvider;
      this.locationSettingsProvider = locationSettingsProvider;
    }
  
    /**
     * Static factory that gives the same result as the constructor but is typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<SettingsViewModel> create(Provider<ActivityController> activityControllerProvider, Provider<UserSettingsModel> userSettingsModelProvider, Provider<UserService> userServiceProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<ResourceProvider> resourceProvider, Provider<CallbackManager> fbCallbackManagerProvider, Provider<Navigator> navigatorProvider, Provider<EventFactory> eventFactoryProvider, Provider<UserUtilProvider> userUtilProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<FacebookUtilsProvider> facebookUtilsProvider, Provider<LocationRepository> locationSettingsProvider) {  
      return new SettingsViewModel_MembersInjector(activityControllerProvider, userSettingsModelProvider, userServiceProvider, genericDialogDisplayerProvider, resourceProvider, fbCallbackManagerProvider, navigatorProvider, eventFactoryProvider, userUtilProvider, currentUserRepositoryProvider, facebookUtilsProvider, locationSettingsProvider);
    }
  
    /**
     * Resolves and assigns the fields one after another, in the order shown; if one provider's
     * get() throws, the fields assigned before it stay set and the later ones keep their previous
     * values.
     */
    @Override
    public void injectMembers(SettingsViewModel instance) {  
      instance.activityController = activityControllerProvider.get();
      instance.userSettingsModel = userSettingsModelProvider.get();
      instance.userService = userServiceProvider.get();
      instance.genericDialogDisplayer = genericDialogDisplayerProvider.get();
      instance.resourceProvider = resourceProvider.get();
      instance.fbCallbackManager = fbCallbackManagerProvider.get();
      instance.navigator = navigatorProvider.get();
      instance.eventFactory = eventFactoryProvider.get();
      // The view model field named userUtilProvider receives the object returned by get(), not the
      // Provider itself; the same holds for facebookUtilsProvider and locationSettingsProvider
      // below.
      instance.userUtilProvider = userUtilProvider.get();
      instance.currentUserRepository = currentUserRepositoryProvider.get();
      instance.facebookUtilsProvider = facebookUtilsProvider.get();
      // locationSettingsProvider on the view model holds a LocationRepository, matching the
      // declared type of this provider.
      instance.locationSettingsProvider = locationSettingsProvider.get();
    }
  
    /**
     * Sets one field without any Provider; despite its name, the second parameter is the resolved
     * ActivityController that is stored as is.
     */
    public static void injectActivityController(SettingsViewModel instance, ActivityController activityControllerProvider) {  
      instance.activityController = activityControllerProvider;
    }
  
    public static void injectUserSettingsModel(SettingsViewModel instance, UserSettingsModel userSettingsModelProvider) {  
      instance.userSettingsModel = userSettingsModelProvider;
    }
  
    public static void injectUserService(SettingsViewModel instance, UserService userServiceProvider) {  
      instance.userService = userServiceProvider;
    }
  
    public static void injectGenericDialogDisplayer(SettingsViewModel instance, GenericDialogDisplayer genericDialogDisplayerProvider) {  
      instance.genericDialogDisplayer = genericDialogDisplayerProvider;
    }
  
    /**
     * The parameter named resourceProviderProvider is the ResourceProvider object itself and is
     * assigned directly to the view model's resourceProvider field.
     */
    public static void injectResourceProvider(SettingsViewModel instance, ResourceProvider resourceProviderProvider) {  
      instance.resourceProvider = resourceProviderProvider;
    }
  
    public static void injectFbCallbackManager(SettingsViewModel instance, CallbackManager fbCallbackManagerProvider) {  
      instance.fbCallbackManager = fbCallbackManagerProvider;
    }
  
    public static void injectNavigator(SettingsViewModel instance, Navigator navigatorProvider) {  
      instance.navigator = navigatorProvider;
    }
  
    public static void injectEventFactory(SettingsViewModel instance, EventFactory eventFactoryProvider) {  
      instance.eventFactory = eventFactoryProvider;
    }
  
    /**
     * Assigns the resolved UserUtilProvider value straight into the field of the same name,
     * bypassing injectMembers.
     */
    public static void injectUserUtilProvider(SettingsViewModel instance, UserUtilProvider userUtilProviderProvider) {  
      instance.userUtilProvider = userUtilProviderProvider;
    }
  
    public static void injectCurrentUserRepository(SettingsViewModel instance, CurrentUserRepository currentUserRepositoryProvider) {  
      instance.currentUserRepository = currentUserRepositoryProvider;
    }
  
    public static void injectFacebookUtilsProvider(SettingsViewModel instance, FacebookUtilsProvider facebookUtilsProviderProvider) {  
      instance.facebookUtilsProvider = facebookUtilsProviderProvider;
    }
  
    /**
     * Stores the given LocationRepository in the view model field named locationSettingsProvider.
     */
    public static void injectLocationSettingsProvider(SettingsViewModel instance, LocationRepository locationSettingsProviderProvider) {  
      instance.locationSettingsProvider = locationSettingsProviderProvider;
    }
}
