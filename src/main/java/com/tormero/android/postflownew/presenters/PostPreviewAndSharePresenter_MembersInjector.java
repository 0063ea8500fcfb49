/*
 * Fills the five injected fields of a PostPreviewAndSharePresenter through Dagger's
 * MembersInjector contract. Providers are stored at construction and only queried in
 * injectMembers. That method takes one value from each provider and passes it to a static inject
 * method, which assigns the presenter's field directly. Those static methods can also set a single
 * field on their own.
 */
package com.tormero.android.postflownew.presenters;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only providers and no presenter state, so one injector can fill many presenters.
 */
public final class PostPreviewAndSharePresenter_MembersInjector implements MembersInjector<PostPreviewAndSharePresenter> {
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<PostSharedPrefs> postSharedPrefsProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Stores the providers without calling get, so nothing is created until injectMembers runs.
   */
  public PostPreviewAndSharePresenter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<PostSharedPrefs> postSharedPrefsProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.postSharedPrefsProvider = postSharedPrefsProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Returns a new injector typed as the interface, with the arguments forwarded in the same order.
   */
  public static MembersInjector<PostPreviewAndSharePresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<PostSharedPrefs> postSharedPrefsProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PostPreviewAndSharePresenter_MembersInjector(
        gateHelperProvider,
        postSharedPrefsProvider,
        sharedUserPrefsProvider,
        eventFactoryProvider,
        resourceProvider);
  }

  /**
   * Assigns the fields in the order below. If one provider's get throws, fields already written
   * keep their new values and the rest stay as they were. Calling it again fetches every value
   * anew.
   */
  @Override
  public final void injectMembers(PostPreviewAndSharePresenter instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectPostSharedPrefs(instance, postSharedPrefsProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * A direct field write with no null check. Each inject method below works the same way, which
   * requires those presenter fields to be non-private.
   */
  public static void injectGateHelper(
      PostPreviewAndSharePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPostSharedPrefs(
      PostPreviewAndSharePresenter instance, PostSharedPrefs postSharedPrefs) {
    instance.postSharedPrefs = postSharedPrefs;
  }

  public static void injectSharedUserPrefs(
      PostPreviewAndSharePresenter instance, SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectEventFactory(
      PostPreviewAndSharePresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(
      PostPreviewAndSharePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
