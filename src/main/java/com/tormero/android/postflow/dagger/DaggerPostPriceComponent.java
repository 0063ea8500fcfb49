/*
 * Fills the injectable members of the price step's promo displayer, promo presenter and price
 * presenter. The values come from an activity module, a price module and an application-wide
 * component. The Builder requires the activity module and the application component but falls back
 * to a new PostPriceModule when none is given. initialize links bridge providers over the
 * application component into cached providers for the activity, activity controller, navigator and
 * price model. Those cached values are shared by every object injected from one component, while
 * values read directly from applicationComponent are requested again on each inject call.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.postflow.displayer.PostPricePromoDisplayer;
import com.tormero.android.postflow.displayer.PostPricePromoDisplayer_MembersInjector;
import com.tormero.android.postflow.model.PostPricePromoModel;
import com.tormero.android.postflow.presenter.PostPricePresenter;
import com.tormero.android.postflow.presenter.PostPricePresenter_MembersInjector;
import com.tormero.android.postflow.presenter.PostPricePromoPresenter;
import com.tormero.android.postflow.presenter.PostPricePromoPresenter_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostPriceComponent implements PostPriceComponent {
  /**
   * Cached activity provider. Both the activity controller and the price model are built from it,
   * so it must be assigned first in initialize.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Cached navigator built from five providers. The promo presenter is its only consumer here.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<ItemService> itemServiceProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<LocationRepository> exposeLocationRepoProvider;

  /**
   * Cached price promo model, so promo presenters injected from one component share a single
   * model.
   */
  private Provider<PostPricePromoModel> postPriceModelProvider;

  /**
   * Read directly by the inject methods. It is also wrapped by the bridge providers created in
   * initialize.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerPostPriceComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      PostPriceModule postPriceModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, postPriceModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures provider fields as they are when it is created. The navigator line needs
   * the five providers assigned above it, and the model line needs the item service, resource,
   * activity and location providers. Reordering would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final PostPriceModule postPriceModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider = new UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new CurrentUserRepositoryProvider(applicationComponentParam);
    // The five input providers are passed in, not resolved here. Because the navigator is cached,
    // it is built once on its first get() and reused afterwards.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.itemServiceProvider = new ItemServiceProvider(applicationComponentParam);
    this.resourceProvider = new ResourceProviderProvider(applicationComponentParam);
    this.exposeLocationRepoProvider = new LocationRepositoryProvider(applicationComponentParam);
    // Built from uncached bridges plus the cached activity. Being cached, the model is created
    // once, with whatever those inputs gave on its first get().
    this.postPriceModelProvider = DoubleCheck.provider(PostPriceModule_PostPriceModelProviderFactory.create(postPriceModuleParam, itemServiceProvider, resourceProvider, BaseTormeRoActivityProvider, exposeLocationRepoProvider));
  }

  @Override
  public void inject(PostPricePromoDisplayer displayer) {
    injectPostPricePromoDisplayer(displayer);
  }

  @Override
  public void inject(PostPricePromoPresenter presenter) {
    injectPostPricePromoPresenter(presenter);
  }

  @Override
  public void inject(PostPricePresenter presenter) {
    injectPostPricePresenter(presenter);
  }

  /**
   * The displayer receives only the resource provider, read directly. Injecting it builds none of
   * the cached objects.
   */
  private PostPricePromoDisplayer injectPostPricePromoDisplayer(
      PostPricePromoDisplayer instance) {
    PostPricePromoDisplayer_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call builds the activity, controller, navigator and model through the cached
   * providers. A second presenter injected from the same component gets those same objects.
   */
  private PostPricePromoPresenter injectPostPricePromoPresenter(
      PostPricePromoPresenter instance) {
    PostPricePromoPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    PostPricePromoPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    PostPricePromoPresenter_MembersInjector.injectModel(instance, postPriceModelProvider.get());
    // If the application component returns null, checkNotNull throws NullPointerException. The
    // controller, navigator and model set just above stay on the instance.
    PostPricePromoPresenter_MembersInjector.injectItemViewMyOffersService(instance, Preconditions.checkNotNull(applicationComponent.itemViewMyOffersService(), "Cannot return null from a non-@Nullable component method"));
    PostPricePromoPresenter_MembersInjector.injectItemPromoGlobalHelper(instance, Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    PostPricePromoPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses only values from the application component, so injecting it alone never builds the
   * activity, navigator or model.
   */
  private PostPricePresenter injectPostPricePresenter(PostPricePresenter instance) {
    PostPricePresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    PostPricePresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PostPricePresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException. A postPriceModule set here is used in
   * place of the default made in build().
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private PostPriceModule postPriceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    public Builder postPriceModule(PostPriceModule postPriceModuleParam) {
      this.postPriceModule = Preconditions.checkNotNull(postPriceModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * baseTormeRoActivityModule and applicationComponent are still required. Each missing one
     * throws IllegalStateException naming its class.
     */
    public PostPriceComponent build() {
      if(baseTormeRoActivityModule == null) {
        throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      // An absent price module is replaced by a new one and stored on the builder, so a later
      // build() from the same builder reuses that module.
      if(postPriceModule == null) {
        this.postPriceModule = new PostPriceModule();
      }
      if(applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostPriceComponent(baseTormeRoActivityModule, postPriceModule, applicationComponent);
    }
  }

  /**
   * Bridge with no caching: each get() asks the application component for the item service and
   * rejects null.
   */
  private static class ItemServiceProvider implements Provider<ItemService> {
    private final ApplicationComponent applicationComponent;

    ItemServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemService get() {
      return Preconditions.checkNotNull(applicationComponent.itemService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge with no caching. It only feeds the price model factory; the inject methods call
   * resourceProvider() directly.
   */
  private static class ResourceProviderProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourceProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge with no caching over exposeLocationRepo(). It only feeds the price model factory.
   */
  private static class LocationRepositoryProvider implements Provider<LocationRepository> {
    private final ApplicationComponent applicationComponent;

    LocationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge with no caching over eventRouter(). It only feeds the navigator factory.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge with no caching over unseenNotificationManager(). It only feeds the navigator factory.
   */
  private static class UnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge with no caching over attributionProvider(). It only feeds the navigator factory.
   */
  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    AttributionProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge with no caching over exposeCurrentUserRepo(). It only feeds the navigator factory, and
   * every get() rejects a null result with NullPointerException.
   */
  private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
