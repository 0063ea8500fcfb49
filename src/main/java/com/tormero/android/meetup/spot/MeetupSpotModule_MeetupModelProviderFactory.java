/*
 * Dagger factory for MeetupSpotModel. It holds the module plus Providers for the four dependencies
 * that the module's meetupModelProvider needs. get() resolves all four Providers, even when the
 * module ends up restoring a parcelled model, because that path also uses them through the reload
 * calls. The static meetupModelProvider method forwards to the module and rejects a null model
 * with checkNotNull.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.providers.LocationManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetupSpotModule_MeetupModelProviderFactory
    implements Factory<MeetupSpotModel> {
  private final MeetupSpotModule module;

  /**
   * Each of these four Providers is resolved once per get() call, in declaration order.
   */
  private final Provider<ActivityCompatProvider> activityCompatProvider;

  private final Provider<LocationManagerProvider> locationManagerProvider;

  private final Provider<MeetupService> meetupServiceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public MeetupSpotModule_MeetupModelProviderFactory(
      MeetupSpotModule module,
      Provider<ActivityCompatProvider> activityCompatProvider,
      Provider<LocationManagerProvider> locationManagerProvider,
      Provider<MeetupService> meetupServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.activityCompatProvider = activityCompatProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.meetupServiceProvider = meetupServiceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Each call runs the module's restore-or-create logic again and reads the bundle again; nothing
   * is cached at this level.
   */
  @Override
  public MeetupSpotModel get() {
    return meetupModelProvider(module, activityCompatProvider.get(), locationManagerProvider.get(), meetupServiceProvider.get(), currentUserRepositoryProvider.get());
  }

  public static MeetupSpotModule_MeetupModelProviderFactory create(MeetupSpotModule module, Provider<ActivityCompatProvider> activityCompatProvider, Provider<LocationManagerProvider> locationManagerProvider, Provider<MeetupService> meetupServiceProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new MeetupSpotModule_MeetupModelProviderFactory(module, activityCompatProvider, locationManagerProvider, meetupServiceProvider, currentUserRepositoryProvider);
  }

  /**
   * Static form that takes already-resolved dependencies, with the same null check as get().
   */
  public static MeetupSpotModel meetupModelProvider(MeetupSpotModule module, ActivityCompatProvider compatProvider, LocationManagerProvider managerProvider, MeetupService service, CurrentUserRepository currentUserRepository) {
    return Preconditions.checkNotNull(module.meetupModelProvider(compatProvider, managerProvider, service, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
