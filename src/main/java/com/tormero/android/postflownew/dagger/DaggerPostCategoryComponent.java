/*
 * Injects fields into the post category displayer, presenter and model from one component
 * instance. The Builder collects an activity module, a category module and the post-flow singleton
 * component, and refuses to build if any of them is missing. The constructor keeps the singleton
 * component and the category module, and initialize wires the providers that need the activity
 * module. Most values are read from the singleton component on every injection and null-checked.
 * The dialog displayer is created once per component instance and then reused. An object receives
 * its fields only when it is passed to one of the inject overloads.
 */
package com.tormero.android.postflownew.dagger;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.postflownew.displayers.PostCategoryDisplayer;
import com.tormero.android.postflownew.displayers.PostCategoryDisplayer_MembersInjector;
import com.tormero.android.postflownew.models.PostCategoryModel;
import com.tormero.android.postflownew.models.PostCategoryModel_MembersInjector;
import com.tormero.android.postflownew.presenters.PostCategoryPresenter;
import com.tormero.android.postflownew.presenters.PostCategoryPresenter_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerPostCategoryComponent implements PostCategoryComponent {

  /**
   * Assigned in initialize through DoubleCheck, so the first get() creates the displayer and later
   * get() calls on this component return that same instance; a new component gets its own.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  /**
   * Not memoized: each get() asks the singleton component for picasso() again. It is used only as
   * an input to the dialog displayer factory.
   */
  private Provider<Picasso> picassoProvider;
  private final PostFlowSingletonComponent postFlowSingletonComponent;
  private final PostCategoryModule postCategoryModule;

  private DaggerPostCategoryComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      PostCategoryModule postCategoryModuleParam,
      PostFlowSingletonComponent postFlowSingletonComponentParam) {
    this.postFlowSingletonComponent = postFlowSingletonComponentParam;
    this.postCategoryModule = postCategoryModuleParam;
    // The providers are set up here from the constructor arguments; DoubleCheck wrappers and
    // factories create nothing until their first get().
    initialize(baseTormeRoActivityModuleParam, postCategoryModuleParam,
        postFlowSingletonComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final PostCategoryModule postCategoryModuleParam,
      final PostFlowSingletonComponent postFlowSingletonComponentParam) {
    // Must run before the next line, because the dialog displayer factory captures this provider
    // reference; if the two lines were swapped, the factory would receive null.
    this.picassoProvider = new com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso(postFlowSingletonComponentParam);
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
  }

  @Override
  public final void inject(PostCategoryDisplayer postCategoryDisplayer) {
    // The instance is filled in place; the value returned by the private helper is discarded.
    injectPostCategoryDisplayer(postCategoryDisplayer);
  }

  @Override
  public final void inject(PostCategoryPresenter postCategoryPresenter) {
    injectPostCategoryPresenter(postCategoryPresenter);
  }

  @Override
  public final void inject(PostCategoryModel postCategoryModel) {
    injectPostCategoryModel(postCategoryModel);
  }

  private PostCategoryDisplayer injectPostCategoryDisplayer(
      PostCategoryDisplayer instance) {
    // If a singleton accessor returns null, checkNotNull throws NullPointerException with this
    // message. Fields already injected on the instance stay set, so a failure can leave the
    // instance partly injected.
    PostCategoryDisplayer_MembersInjector.injectResourceProvider(instance, checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    // The first displayer injected through this component triggers creation of the dialog
    // displayer; later ones share it.
    PostCategoryDisplayer_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    PostCategoryDisplayer_MembersInjector.injectSharedUserPrefs(instance, checkNotNull(postFlowSingletonComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PostCategoryPresenter injectPostCategoryPresenter(
      PostCategoryPresenter instance) {
    PostCategoryPresenter_MembersInjector.injectGateHelper(instance, checkNotNull(postFlowSingletonComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryPresenter_MembersInjector.injectResourceProvider(instance, checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryPresenter_MembersInjector.injectEventRouter(instance, checkNotNull(postFlowSingletonComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryPresenter_MembersInjector.injectEventFactory(instance, checkNotNull(postFlowSingletonComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryPresenter_MembersInjector.injectSharedUserPrefs(instance, checkNotNull(postFlowSingletonComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method"));
    // The model comes from the module's factory method on every presenter injection. This
    // component does not cache it, so each presenter gets whatever that method returns for that
    // call.
    PostCategoryPresenter_MembersInjector.injectModel(instance, PostCategoryModule_PostCategoryModelFactory.postCategoryModel(postCategoryModule));
    return instance;
  }

  private PostCategoryModel injectPostCategoryModel(PostCategoryModel instance) {
    PostCategoryModel_MembersInjector.injectPostflowService(instance, checkNotNull(postFlowSingletonComponent.postflowService(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryModel_MembersInjector.injectMCategoriesModel(instance, checkNotNull(postFlowSingletonComponent.provideCategoriesModel(), "Cannot return null from a non-@Nullable component method"));
    PostCategoryModel_MembersInjector.injectPostingModel(instance, checkNotNull(postFlowSingletonComponent.postingModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter rejects null right away with NullPointerException. Calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;
    private PostCategoryModule postCategoryModule;
    private PostFlowSingletonComponent postFlowSingletonComponent;

    private Builder() {
    }

    public final Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public final Builder postCategoryModule(PostCategoryModule postCategoryModule) {
      this.postCategoryModule = checkNotNull(postCategoryModule);
      return this;
    }

    public final Builder postFlowSingletonComponent(
        PostFlowSingletonComponent postFlowSingletonComponent) {
      this.postFlowSingletonComponent = checkNotNull(postFlowSingletonComponent);
      return this;
    }

    public final PostCategoryComponent build() {
      // If any of the three inputs was never set, build throws IllegalStateException; none of them
      // has a default here.
      checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      checkBuilderRequirement(postCategoryModule, PostCategoryModule.class);
      checkBuilderRequirement(postFlowSingletonComponent, PostFlowSingletonComponent.class);
      return new DaggerPostCategoryComponent(baseTormeRoActivityModule, postCategoryModule, postFlowSingletonComponent);
    }
  }

  /**
   * Adapts the singleton component's picasso() accessor into a Provider so it can be passed to the
   * dialog displayer factory. Each get() re-reads the accessor and throws NullPointerException if
   * it returns null.
   */
  private static class com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso implements Provider<Picasso> {
    private final PostFlowSingletonComponent postFlowSingletonComponent;

    com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso(PostFlowSingletonComponent postFlowSingletonComponent) {
      this.postFlowSingletonComponent = postFlowSingletonComponent;
    }

    @Override
    public Picasso get() {
      return checkNotNull(postFlowSingletonComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
