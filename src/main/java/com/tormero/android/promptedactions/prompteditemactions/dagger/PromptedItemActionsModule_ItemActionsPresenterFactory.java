/*
 * Dagger Factory that produces ItemActionsPresenter by calling the module's provider method. It
 * holds the module and one Provider per dependency. On each get() it pulls a value from every
 * Provider and passes them all to the static itemActionsPresenter. That method calls the module
 * and turns a null result into a NullPointerException. The class keeps no instance between calls,
 * so each get() runs the module method again. Any reuse has to come from wrapping this factory
 * elsewhere.
 */
package com.tormero.android.promptedactions.prompteditemactions.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.oldMVP.ItemActionsPresenter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromptedItemActionsModule_ItemActionsPresenterFactory
        implements Factory<ItemActionsPresenter> {
    /**
     * Module instance whose itemActionsPresenter method does the actual construction.
     */
    private final PromptedItemActionsModule module;

    private final Provider<ActivityController> activityControllerProvider;

    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    /**
     * Named without the usual Provider suffix, but it is a Provider of ResourceProvider like the
     * other fields.
     */
    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<EventRouter> eventRouterProvider;

    private final Provider<EventFactory> eventFactoryProvider;

    /**
     * Calling get() on this may build the model, which reads the module's Bundle data.
     */
    private final Provider<PromptedItemActionsModel> promptedItemActionsModelProvider;

    public PromptedItemActionsModule_ItemActionsPresenterFactory(
            PromptedItemActionsModule module,
            Provider<ActivityController> activityControllerProvider,
            Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventRouter> eventRouterProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<PromptedItemActionsModel> promptedItemActionsModelProvider) {
        this.module = module;
        this.activityControllerProvider = activityControllerProvider;
        this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
        this.resourceProvider = resourceProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventRouterProvider = eventRouterProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.promptedItemActionsModelProvider = promptedItemActionsModelProvider;
    }

    @Override
    public ItemActionsPresenter get() {
        // Arguments follow the module method's parameter order, with the model last. Reordering
        // the Provider reads changes the order in which dependencies are created, but not the
        // result.
        return itemActionsPresenter(
                module,
                activityControllerProvider.get(),
                genericDialogDisplayerProvider.get(),
                resourceProvider.get(),
                navigatorProvider.get(),
                eventRouterProvider.get(),
                eventFactoryProvider.get(),
                promptedItemActionsModelProvider.get());
    }

    /**
     * Static entry point for the component code. It is equivalent to the constructor.
     */
    public static PromptedItemActionsModule_ItemActionsPresenterFactory create(
            PromptedItemActionsModule module,
            Provider<ActivityController> activityControllerProvider,
            Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventRouter> eventRouterProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<PromptedItemActionsModel> promptedItemActionsModelProvider) {
        return new PromptedItemActionsModule_ItemActionsPresenterFactory(
                module,
                activityControllerProvider,
                genericDialogDisplayerProvider,
                resourceProvider,
                navigatorProvider,
                eventRouterProvider,
                eventFactoryProvider,
                promptedItemActionsModelProvider);
    }

    /**
     * Static so the presenter can be built from already-resolved instances without going through
     * Providers.
     */
    public static ItemActionsPresenter itemActionsPresenter(
            PromptedItemActionsModule instance,
            ActivityController activityController,
            GenericDialogDisplayer genericDialogDisplayer,
            ResourceProvider resourceProvider,
            Navigator navigator,
            EventRouter eventRouter,
            EventFactory eventFactory,
            PromptedItemActionsModel promptedItemActionsModel) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message
        // if the module method returns null.
        return Preconditions.checkNotNull(
                instance.itemActionsPresenter(
                        activityController,
                        genericDialogDisplayer,
                        resourceProvider,
                        navigator,
                        eventRouter,
                        eventFactory,
                        promptedItemActionsModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
