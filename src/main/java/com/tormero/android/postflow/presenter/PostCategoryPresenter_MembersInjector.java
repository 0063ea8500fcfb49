/*
 * Dagger MembersInjector for PostCategoryPresenter, holding one provider for each of its six
 * @Inject fields. injectMembers asks every provider for a value and assigns it directly, which
 * works because the fields are protected or package-private and this class is in the same package.
 * create and the constructor take providers in the same order: gate helper, resources, event
 * router, event factory, current-user repository, model. Each static inject method sets one field
 * and can be used alone.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.contract.PostCategoryContract;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryPresenter_MembersInjector implements MembersInjector<PostCategoryPresenter> {
  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Supplies the ResourceProvider that injectResourceProvider writes into the presenter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<PostCategoryContract.Model> modelProvider;

  public PostCategoryPresenter_MembersInjector(Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PostCategoryContract.Model> modelProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PostCategoryPresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PostCategoryContract.Model> modelProvider) {
    return new PostCategoryPresenter_MembersInjector(gateHelperProvider, resourceProvider, eventRouterProvider, eventFactoryProvider, currentUserRepositoryProvider, modelProvider);
  }

  @Override
  public void injectMembers(PostCategoryPresenter instance) {
    // Fields are assigned one at a time in this order. PostCategoryPresenter reads none of them
    // until postCategoryComponent.inject returns in its constructor.
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    // The model comes from its provider here. The presenter never constructs its own
    // PostCategoryContract.Model.
    injectModel(instance, modelProvider.get());
  }

  public static void injectGateHelper(PostCategoryPresenter instance,
      GateHelper gateHelper) {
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

  public static void injectCurrentUserRepository(PostCategoryPresenter instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  /**
   * Assigns the model that onViewCreated starts and onDestroy stops.
   */
  public static void injectModel(PostCategoryPresenter instance,
      PostCategoryContract.Model model) {
    instance.model = model;
  }
}
