/*
 * Fills the dependency fields of an existing ActivityController from twelve providers. The
 * constructor, or create, only stores the providers; injectMembers then writes each field through
 * its own static inject method. Ten fields receive a Lazy built with DoubleCheck.lazy, so that
 * provider's get() first runs when the Lazy is read, and the result is reused after that. UriUtil
 * and UserUtilProvider are fetched immediately instead. Because the fields are assigned directly
 * from this class, they must stay non-private in ActivityController and keep the matching types.
 */
package com.tormero.android.activities;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityController_MembersInjector
    implements MembersInjector<ActivityController> {
  /**
   * Each provider is held without being called until injectMembers runs; one provider field exists
   * for each dependency of ActivityController.
   */
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<IntentUtil> intentUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<FBEventHelper> fbEventHelperProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public ActivityController_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<IntentUtil> intentUtilProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Picasso> picassoProvider,
      Provider<FBEventHelper> fbEventHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.intentUtilProvider = intentUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.userUtilProvider = userUtilProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.attributionProvider = attributionProvider;
    this.resourceProvider = resourceProvider;
    this.picassoProvider = picassoProvider;
    this.fbEventHelperProvider = fbEventHelperProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Only forwards to the constructor with the same arguments in the same order. No provider is
   * checked here, so a null provider is stored as given and only causes trouble during injection
   * or on first use.
   */
  public static MembersInjector<ActivityController> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<IntentUtil> intentUtilProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Picasso> picassoProvider,
      Provider<FBEventHelper> fbEventHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new ActivityController_MembersInjector(
        gateHelperProvider,
        eventFactoryProvider,
        intentUtilProvider,
        uriUtilProvider,
        userUtilProvider,
        itemCacheProvider,
        attributionProvider,
        resourceProvider,
        picassoProvider,
        fbEventHelperProvider,
        locationRepositoryProvider,
        currentUserRepositoryProvider);
  }

  /**
   * Every call builds fresh Lazy wrappers, so two injected ActivityController instances do not
   * share a cached value unless the provider itself hands out a shared object. If an eager get()
   * throws, the fields written before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(ActivityController instance) {
    // DoubleCheck.lazy memoizes the value: the first Lazy.get() calls the provider, and later
    // calls return that same object.
    injectGateHelper(instance, DoubleCheck.lazy(gateHelperProvider));
    injectEventFactory(instance, DoubleCheck.lazy(eventFactoryProvider));
    injectIntentUtil(instance, DoubleCheck.lazy(intentUtilProvider));
    // Unlike the other fields, these two are resolved right now, so their providers run once per
    // injection and any failure appears during injection rather than at first use.
    injectUriUtil(instance, uriUtilProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectItemCache(instance, DoubleCheck.lazy(itemCacheProvider));
    injectAttributionProvider(instance, DoubleCheck.lazy(attributionProvider));
    injectResourceProvider(instance, DoubleCheck.lazy(resourceProvider));
    injectPicasso(instance, DoubleCheck.lazy(picassoProvider));
    injectFbEventHelper(instance, DoubleCheck.lazy(fbEventHelperProvider));
    injectLocationRepository(instance, DoubleCheck.lazy(locationRepositoryProvider));
    injectCurrentUserRepository(instance, DoubleCheck.lazy(currentUserRepositoryProvider));
  }

  /**
   * The static inject methods let a caller set a single field without touching the rest. None of
   * them checks for null, so passing null simply stores null.
   */
  public static void injectGateHelper(
      ActivityController instance, Lazy<GateHelper> gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectEventFactory(
      ActivityController instance, Lazy<EventFactory> eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectIntentUtil(
      ActivityController instance, Lazy<IntentUtil> intentUtil) {
    instance.intentUtil = intentUtil;
  }

  /**
   * This method takes the value itself, not a Lazy, matching the eager get() in injectMembers.
   */
  public static void injectUriUtil(ActivityController instance, UriUtil uriUtil) {
    instance.uriUtil = uriUtil;
  }

  public static void injectUserUtilProvider(
      ActivityController instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectItemCache(
      ActivityController instance, Lazy<ItemCache> itemCache) {
    instance.itemCache = itemCache;
  }

  public static void injectAttributionProvider(
      ActivityController instance, Lazy<AttributionProvider> attributionProvider) {
    instance.attributionProvider = attributionProvider;
  }

  public static void injectResourceProvider(
      ActivityController instance, Lazy<ResourceProvider> resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPicasso(
      ActivityController instance, Lazy<Picasso> picasso) {
    instance.picasso = picasso;
  }

  public static void injectFbEventHelper(
      ActivityController instance, Lazy<FBEventHelper> fbEventHelper) {
    instance.fbEventHelper = fbEventHelper;
  }

  public static void injectLocationRepository(
      ActivityController instance, Lazy<LocationRepository> locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectCurrentUserRepository(
      ActivityController instance, Lazy<CurrentUserRepository> currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}
