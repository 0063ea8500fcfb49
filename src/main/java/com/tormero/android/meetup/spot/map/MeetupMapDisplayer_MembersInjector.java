/*
 * Dagger members injector for MeetupMapDisplayer: it keeps one Provider per @Inject field and, in
 * injectMembers, takes a value from each and writes it straight into the matching field. The
 * static inject methods set a single field each, so the target fields cannot be private.
 */
package com.tormero.android.meetup.spot.map;

import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.utils.MapBoundsHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetupMapDisplayer_MembersInjector implements MembersInjector<MeetupMapDisplayer> {
  private final Provider<MeetupSpotHelper> meetupSpotHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MapBoundsHelper> mapBoundsHelperProvider;

  public MeetupMapDisplayer_MembersInjector(Provider<MeetupSpotHelper> meetupSpotHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<MapBoundsHelper> mapBoundsHelperProvider) {
    this.meetupSpotHelperProvider = meetupSpotHelperProvider;
    this.resourceProvider = resourceProvider;
    this.mapBoundsHelperProvider = mapBoundsHelperProvider;
  }

  public static MembersInjector<MeetupMapDisplayer> create(
      Provider<MeetupSpotHelper> meetupSpotHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MapBoundsHelper> mapBoundsHelperProvider) {
    return new MeetupMapDisplayer_MembersInjector(
        meetupSpotHelperProvider, resourceProvider, mapBoundsHelperProvider);
  }

  @Override
  public void injectMembers(MeetupMapDisplayer instance) {
    // The three fields do not depend on each other, so the order of these assignments has no
    // effect on the result.
    injectMeetupSpotHelper(instance, meetupSpotHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectMapBoundsHelper(instance, mapBoundsHelperProvider.get());
  }

  /**
   * Writes the field directly on the given instance, with no provider involved.
   */
  public static void injectMeetupSpotHelper(
      MeetupMapDisplayer instance, MeetupSpotHelper meetupSpotHelper) {
    instance.meetupSpotHelper = meetupSpotHelper;
  }

  public static void injectResourceProvider(
      MeetupMapDisplayer instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectMapBoundsHelper(
      MeetupMapDisplayer instance, MapBoundsHelper mapBoundsHelper) {
    instance.mapBoundsHelper = mapBoundsHelper;
  }
}
