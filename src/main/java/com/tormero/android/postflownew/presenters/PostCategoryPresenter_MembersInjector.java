/*
 * Assigns the six @Inject fields of PostCategoryPresenter from javax.inject providers.
 * injectMembers takes one value from each provider per call and writes it through a static
 * per-field method. Those static methods can also be called alone to set a single field, for
 * example with a test double. Because they write the fields directly, the presenter's injected
 * fields must stay non-private and this class must stay in the presenter's package.
 */
package com.tormero.android.postflownew.presenters;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflownew.contracts.PostCategoryContract;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryPresenter_MembersInjector implements MembersInjector<PostCategoryPresenter> {
  private final Provider<GateHelper> gateHelperProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<EventRouter> eventRouterProvider;
  private final Provider<EventFactory> eventFactoryProvider;
  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;
  private final Provider<PostCategoryContract.Model> modelProvider;
  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PostCategoryPresenter_MembersInjector(Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<PostCategoryContract.Model> modelProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Same argument order as the constructor; each call builds a new injector.
   */
  public static MembersInjector<PostCategoryPresenter> create(Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<PostCategoryContract.Model> modelProvider) {
    return new PostCategoryPresenter_MembersInjector(gateHelperProvider, resourceProvider, eventRouterProvider, eventFactoryProvider, sharedUserPrefsProvider, modelProvider);
  }

  @Override
  public final void injectMembers(PostCategoryPresenter instance) {
    // get() is called on every injection, so whether presenters share an instance depends on each
    // provider. None of these writes reads another field, so their order does not matter.
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static void injectGateHelper(PostCategoryPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(PostCategoryPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventRouter(PostCategoryPresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(PostCategoryPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectSharedUserPrefs(PostCategoryPresenter instance,
      SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  /**
   * model is package-private in the presenter, so this write only compiles from the same package.
   */
  public static void injectModel(PostCategoryPresenter instance, PostCategoryContract.Model model) {
    instance.model = model;
  }
}
