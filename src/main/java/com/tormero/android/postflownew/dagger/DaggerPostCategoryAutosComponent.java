/*
 * Wires dependencies into the three autos category classes: the presenter, the displayer and the
 * model. The Builder collects the activity module, the category module, the autos category module
 * and the post-flow singleton component. build checks all four and calls the constructor, which
 * runs initialize to create the provider chain. After that, each inject call sets the given
 * object's fields in a fixed order. It mixes instances memoized per component (dialog displayer,
 * shared prefs, activity, activity controller) with values fetched from the singleton component on
 * every call and a package manager taken from the autos module.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.postflow.dagger.PostFlowSingletonComponent;
import com.tormero.android.postflownew.autos.displayers.PostCategoryAutosDisplayer;
import com.tormero.android.postflownew.autos.displayers.PostCategoryAutosDisplayer_MembersInjector;
import com.tormero.android.postflownew.autos.models.PostCategoryAutosModel;
import com.tormero.android.postflownew.autos.models.PostCategoryAutosModel_MembersInjector;
import com.tormero.android.postflownew.autos.presenters.PostCategoryAutosPresenter;
import com.tormero.android.postflownew.autos.presenters.PostCategoryAutosPresenter_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostCategoryAutosComponent implements PostCategoryAutosComponent
{
    /**
     * These are assigned once in initialize rather than in the constructor, so they are not final.
     * All of them except picassoProvider are wrapped in DoubleCheck.
     */
    private Provider<Picasso> picassoProvider;
    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private Provider<PostSharedPrefs> postSharedPrefsProvider;
    private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;
    private Provider<ActivityController> activityControllerProvider;
    /**
     * Kept because the inject helpers read most bindings directly from the singleton component on
     * each injection instead of through providers.
     */
    private final PostFlowSingletonComponent postFlowSingletonComponent;
    /**
     * Only this module is stored. BaseTormeRoActivityModule and PostCategoryModule are used by
     * initialize and reached afterwards only through the providers built from them.
     */
    private final PostCategoryAutosModule postCategoryAutosModule;

    private DaggerPostCategoryAutosComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam,

                                             PostCategoryModule postCategoryModuleParam,

                                             PostCategoryAutosModule postCategoryAutosModuleParam,

                                             PostFlowSingletonComponent postFlowSingletonComponent)
    {
        this.postFlowSingletonComponent = postFlowSingletonComponent;
        this.postCategoryAutosModule = postCategoryAutosModuleParam;
        // The providers must exist before any inject call. The constructor is private, so
        // Builder.build is the only way to create the component, and it always runs this step
        // first.
        initialize(baseTormeRoActivityModuleParam, postCategoryModuleParam, postCategoryAutosModuleParam, postFlowSingletonComponent);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
                            final PostCategoryModule postCategoryModuleParam,
                            final PostCategoryAutosModule postCategoryAutosModuleParam,
                            final PostFlowSingletonComponent postFlowSingletonComponent)
    {
        // Not wrapped in DoubleCheck: every get asks the singleton component again and null-checks
        // the result.
        this.picassoProvider = new com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso(postFlowSingletonComponent);

        // DoubleCheck memoizes this provider: the first get builds the displayer with Picasso from
        // picassoProvider, and later gets on this component return that same instance.
        this.genericDialogDisplayerProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                        baseTormeRoActivityModuleParam, picassoProvider));

        // Memoized as well, so every presenter injected by this component receives the same
        // PostSharedPrefs object.
        this.postSharedPrefsProvider = DoubleCheck.provider(
                PostCategoryModule_PostSharedPrefsProviderFactory.create(
                        postCategoryModuleParam));

        this.BaseTormeRoActivityProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                        baseTormeRoActivityModuleParam));

        // activityControllerProvider is built from BaseTormeRoActivityProvider, so that field must
        // be assigned first. Both are memoized, so the presenter and the displayer receive the
        // same ActivityController.
        this.activityControllerProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_ActivityControllerFactory.create(
                        baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    }

    /**
     * The three public inject methods return nothing. Each delegates to a private helper that sets
     * fields through the matching MembersInjector class and returns the instance.
     */
    @Override
    public final void inject(PostCategoryAutosPresenter postCategoryAutosPresenter)
    {
        injectPostCategoryAutosPresenter(postCategoryAutosPresenter);
    }

    @Override
    public final void inject(PostCategoryAutosDisplayer postCategoryAutosDisplayer)
    {
        injectPostCategoryAutosDisplayer(postCategoryAutosDisplayer);
    }

    @Override
    public final void inject(PostCategoryAutosModel postCategoryAutosModel)
    {
        injectPostCategoryAutosModel(postCategoryAutosModel);
    }

    private PostCategoryAutosPresenter injectPostCategoryAutosPresenter(PostCategoryAutosPresenter instance)
    {
        // Each singleton lookup is wrapped in checkNotNull, so a null from
        // PostFlowSingletonComponent throws NullPointerException here, with the given message.
        // Fields injected before that point stay set.
        PostCategoryAutosPresenter_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
        PostCategoryAutosPresenter_MembersInjector.injectSharedUserPrefs(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method"));
        PostCategoryAutosPresenter_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());
        PostCategoryAutosPresenter_MembersInjector.injectEventRouter(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        PostCategoryAutosPresenter_MembersInjector.injectEventFactory(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
        PostCategoryAutosPresenter_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        PostCategoryAutosPresenter_MembersInjector.injectPostSharedPrefs(instance,
                postSharedPrefsProvider.get());
        PostCategoryAutosPresenter_MembersInjector.injectActivityController(instance,
                activityControllerProvider.get());
        PostCategoryAutosPresenter_MembersInjector.injectAutosVehicleInfoModel(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.provideAutosTrimModel(), "Cannot return null from a non-@Nullable component method"));
        PostCategoryAutosPresenter_MembersInjector.injectPostflowService(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.postflowService(), "Cannot return null from a non-@Nullable component method"));
        // Unlike the memoized bindings, PackageManager comes from a static factory call on the
        // stored module every time a presenter is injected.
        PostCategoryAutosPresenter_MembersInjector.injectPackageManager(instance,
                PostCategoryAutosModule_PackageManagerFactory.packageManager(postCategoryAutosModule));
        return instance;
    }

    private PostCategoryAutosDisplayer injectPostCategoryAutosDisplayer(PostCategoryAutosDisplayer instance)
    {
        PostCategoryAutosDisplayer_MembersInjector.injectActivityController(instance,
                activityControllerProvider.get());
        PostCategoryAutosDisplayer_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        PostCategoryAutosDisplayer_MembersInjector.injectGateHelper(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
        // Picasso is read directly from the singleton component here, not through picassoProvider,
        // though both paths end in the same picasso() call.
        PostCategoryAutosDisplayer_MembersInjector.injectPicasso(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The model receives only the resource provider, again null-checked on each injection.
     */
    private PostCategoryAutosModel injectPostCategoryAutosModel(PostCategoryAutosModel instance)
    {
        PostCategoryAutosModel_MembersInjector.injectResourceProvider(instance,
                Preconditions.checkNotNull(postFlowSingletonComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the four required inputs. Each setter rejects null, and build then requires all
     * four to have been set.
     */
    public static final class Builder
    {
        private BaseTormeRoActivityModule baseTormeRoActivityModule;

        private PostCategoryModule postCategoryModule;

        private PostCategoryAutosModule postCategoryAutosModule;

        private PostFlowSingletonComponent postFlowSingletonComponent;

        private Builder()
        {
        }

        public final Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule)
        {
            // checkNotNull throws NullPointerException on null, so a bad argument fails at the
            // setter rather than later in build.
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        public final Builder postCategoryModule(PostCategoryModule postCategoryModule)
        {
            this.postCategoryModule = Preconditions.checkNotNull(postCategoryModule);
            return this;
        }

        public final Builder postCategoryAutosModule(PostCategoryAutosModule postCategoryAutosModule)
        {
            this.postCategoryAutosModule = Preconditions.checkNotNull(postCategoryAutosModule);
            return this;
        }

        public final Builder postFlowSingletonComponent(PostFlowSingletonComponent postFlowSingletonComponent)
        {
            this.postFlowSingletonComponent = Preconditions.checkNotNull(postFlowSingletonComponent);
            return this;
        }

        public final PostCategoryAutosComponent build()
        {
            // checkBuilderRequirement throws IllegalStateException naming the class of any input
            // that was never set. Calling build twice gives two components with separate memoized
            // instances but the same module objects.
            Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
            Preconditions.checkBuilderRequirement(postCategoryModule, PostCategoryModule.class);
            Preconditions.checkBuilderRequirement(postCategoryAutosModule, PostCategoryAutosModule.class);
            Preconditions.checkBuilderRequirement(postFlowSingletonComponent, PostFlowSingletonComponent.class);
            return new DaggerPostCategoryAutosComponent(baseTormeRoActivityModule, postCategoryModule, postCategoryAutosModule, postFlowSingletonComponent);
        }
    }

    /**
     * Adapts the component's picasso() method to a Provider so it can be passed to the dialog
     * displayer factory.
     */
    private static class com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso implements Provider<Picasso>
    {
        private final PostFlowSingletonComponent postFlowSingletonComponent;

        com_tormero_android_postflow_dagger_PostFlowSingletonComponent_picasso(PostFlowSingletonComponent postFlowSingletonComponent)
        {
            this.postFlowSingletonComponent = postFlowSingletonComponent;
        }

        @Override
        public Picasso get()
        {
            // The null check runs on every get, not when this provider is constructed.
            return Preconditions.checkNotNull(postFlowSingletonComponent.picasso(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
