/*
 * Sets the fields of the post-confirmation screens' two displayers, two presenters and the
 * available-promos model from an ApplicationComponent, a BaseTormeRoActivityModule and a
 * PostConfirmationModule. The Builder requires the activity module and the application component,
 * and creates a default PostConfirmationModule when none was given. initialize() builds three
 * DoubleCheck-cached providers in dependency order: the activity, then the controller that takes
 * the activity provider, then the dialog displayer that takes a Picasso provider. Each inject call
 * delegates to a helper that sets fields through the matching MembersInjector and null-checks
 * every value taken from the application component.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.postflow.ads.displayers.PostConfirmationPromoteDisplayer;
import com.tormero.android.postflow.ads.displayers.PostConfirmationPromoteDisplayer_MembersInjector;
import com.tormero.android.postflow.ads.presenter.PostConfirmationPromotePresenter;
import com.tormero.android.postflow.ads.presenter.PostConfirmationPromotePresenter_MembersInjector;
import com.tormero.android.postflow.displayer.PostConfirmationDisplayer;
import com.tormero.android.postflow.displayer.PostConfirmationDisplayer_MembersInjector;
import com.tormero.android.postflow.model.AvailablePromosModel;
import com.tormero.android.postflow.model.AvailablePromosModel_MembersInjector;
import com.tormero.android.postflow.presenter.PostConfirmationPresenter;
import com.tormero.android.postflow.presenter.PostConfirmationPresenter_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostConfirmationComponent implements PostConfirmationComponent {
  /**
   * Cached per component: the activity module is asked for the activity once, on the first get(),
   * and that instance is reused.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  /**
   * Cached per component and read by both PostConfirmationPresenter and
   * PostConfirmationPromotePresenter injection, so both receive the same controller from one
   * component.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Cached dialog displayer; only the promote presenter injection reads it.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Not cached: each get() calls the application component's picasso() again. Only the dialog
   * displayer factory receives it.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Asked for an AvailablePromosModel on every promote-presenter injection.
   */
  private final PostConfirmationModule postConfirmationModule;

  /**
   * Every shared dependency is read from here at injection time, each read null-checked.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build(). Both fields are set before initialize()
   * so they are in place before any inject call.
   */
  private DaggerPostConfirmationComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      PostConfirmationModule postConfirmationModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.postConfirmationModule = postConfirmationModuleParam;
    initialize(baseTormeRoActivityModuleParam, postConfirmationModuleParam,
        applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam, 
      final PostConfirmationModule postConfirmationModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Must be built first: the controller factory below takes this provider, so moving this
    // statement later would pass it null.
    this.baseTormeRoActivityProvider = DoubleCheck
        .provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory
                .create(
                    baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck
        .provider(
            BaseTormeRoActivityModule_ActivityControllerFactory
                .create(
                    baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Must precede the dialog displayer factory, which takes this provider as its second argument.
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.genericDialogDisplayerProvider = DoubleCheck
        .provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory
                .create(
                    baseTormeRoActivityModuleParam, picassoProvider));
  }

  @Override
  public void inject(PostConfirmationDisplayer postConfirmationDisplayer) {
    injectPostConfirmationDisplayer(postConfirmationDisplayer);
  }

  @Override
  public void inject(PostConfirmationPresenter postConfirmationPresenter) {
    injectPostConfirmationPresenter(postConfirmationPresenter);
  }

  @Override
  public void inject(AvailablePromosModel availablePromosModel) {
    injectAvailablePromosModel(availablePromosModel);
  }

  @Override
  public void inject(PostConfirmationPromotePresenter postConfirmationPromotePresenter) {
    injectPostConfirmationPromotePresenter(postConfirmationPromotePresenter);
  }

  @Override
  public void inject(PostConfirmationPromoteDisplayer postConfirmationPromoteDisplayer) {
    injectPostConfirmationPromoteDisplayer(postConfirmationPromoteDisplayer);
  }

  /**
   * This displayer takes Picasso directly from the application component rather than through
   * picassoProvider, so the null check runs on each injection.
   */
  private PostConfirmationDisplayer injectPostConfirmationDisplayer(
      PostConfirmationDisplayer instance) {
    PostConfirmationDisplayer_MembersInjector.injectResourceProvider(instance, Preconditions
            .checkNotNull(applicationComponent.resourceProvider(),
                "Cannot return null from a non-@Nullable component method"));
    PostConfirmationDisplayer_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(
        applicationComponent.picasso(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PostConfirmationPresenter injectPostConfirmationPresenter(
      PostConfirmationPresenter instance) {
    // The first get() on this component creates the BaseTormeRoActivity and then the controller.
    // Later calls return those same two objects.
    PostConfirmationPresenter_MembersInjector.injectActivityController(instance,
        activityControllerProvider.get());
    PostConfirmationPresenter_MembersInjector.injectEventFactory(instance, Preconditions
        .checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPresenter_MembersInjector.injectCurrentUserRepository(instance, Preconditions
            .checkNotNull(applicationComponent.exposeCurrentUserRepo(),
                "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPresenter_MembersInjector.injectGateHelper(instance, Preconditions
            .checkNotNull(applicationComponent.gateHelper(),
                "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPresenter_MembersInjector.injectUiMetricsProfiler(instance, Preconditions
        .checkNotNull(applicationComponent.uiEventProfiler(),
            "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPresenter_MembersInjector.injectResourceProvider(instance, Preconditions
            .checkNotNull(applicationComponent.resourceProvider(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injecting the promote presenter does not run this helper on the model set there; that model
   * gets its promo service, subscription helper and gate helper only when
   * inject(AvailablePromosModel) is called on it.
   */
  private AvailablePromosModel injectAvailablePromosModel(AvailablePromosModel instance) {
    AvailablePromosModel_MembersInjector.injectItemPromoService(instance, Preconditions
            .checkNotNull(applicationComponent.itemPromoService(),
                "Cannot return null from a non-@Nullable component method"));
    AvailablePromosModel_MembersInjector.injectGlobalSubscriptionHelper(instance, Preconditions
            .checkNotNull(applicationComponent.globalSubscriptionHelper(),
                "Cannot return null from a non-@Nullable component method"));
    AvailablePromosModel_MembersInjector.injectGateHelper(instance, Preconditions
            .checkNotNull(applicationComponent.gateHelper(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PostConfirmationPromotePresenter injectPostConfirmationPromotePresenter(
      PostConfirmationPromotePresenter instance) {
    PostConfirmationPromotePresenter_MembersInjector.injectEventFactory(instance, Preconditions
            .checkNotNull(applicationComponent.eventFactory(),
                "Cannot return null from a non-@Nullable component method"));
    // The first get() on this component builds the displayer from the activity module and
    // picassoProvider; later promote-presenter injections reuse it.
    PostConfirmationPromotePresenter_MembersInjector.injectGenericDialogDisplayer(instance,
        genericDialogDisplayerProvider.get());
    PostConfirmationPromotePresenter_MembersInjector.injectItemPromoGlobalHelper(instance,
        Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPromotePresenter_MembersInjector.injectItemViewMyOffersService(instance,
        Preconditions.checkNotNull(applicationComponent.itemViewMyOffersService(),
            "Cannot return null from a non-@Nullable component method"));
    // Same cached controller the confirmation presenter receives, so both presenters of one
    // component drive the same controller.
    PostConfirmationPromotePresenter_MembersInjector.injectActivityController(instance,
        activityControllerProvider.get());
    PostConfirmationPromotePresenter_MembersInjector.injectResourceProvider(instance, Preconditions
            .checkNotNull(applicationComponent.resourceProvider(),
                "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPromotePresenter_MembersInjector.injectGateHelper(instance, Preconditions
            .checkNotNull(applicationComponent.gateHelper(),
                "Cannot return null from a non-@Nullable component method"));
    // Taken from the confirmation module rather than the application component and not
    // null-checked here; the module is never null because build() supplies a default.
    PostConfirmationPromotePresenter_MembersInjector.injectModel(instance,
        PostConfirmationModule_AvailablePromosModelFactory
            .availablePromosModel(this.postConfirmationModule));
    return instance;
  }

  /**
   * Mirrors the confirmation displayer: resources and Picasso, both read from the application
   * component and null-checked.
   */
  private PostConfirmationPromoteDisplayer injectPostConfirmationPromoteDisplayer(
      PostConfirmationPromoteDisplayer instance) {
    PostConfirmationPromoteDisplayer_MembersInjector.injectResourceProvider(instance, Preconditions
            .checkNotNull(applicationComponent.resourceProvider(),
                "Cannot return null from a non-@Nullable component method"));
    PostConfirmationPromoteDisplayer_MembersInjector.injectPicasso(instance, Preconditions
        .checkNotNull(applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private PostConfirmationModule postConfirmationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      // Rejects null at the setter, so a bad argument fails here rather than in build().
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    public Builder postConfirmationModule(PostConfirmationModule postConfirmationModuleParam) {
      this.postConfirmationModule = Preconditions.checkNotNull(postConfirmationModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * The activity module and application component are required; a missing one makes
     * checkBuilderRequirement throw before any component is built.
     */
    public PostConfirmationComponent build() {
      Preconditions
          .checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      // The confirmation module is the only optional input: when none was set, a new default one
      // is stored on the builder, so a later build() reuses it.
      if (postConfirmationModule == null) {
        this.postConfirmationModule = new PostConfirmationModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPostConfirmationComponent(baseTormeRoActivityModule, 
          postConfirmationModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's picasso() method to a Provider for the dialog displayer
   * factory, null-checking the result on every get().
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
}
