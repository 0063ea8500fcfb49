/*
 * Fills PromptedItemActionsPresenter's seven @Inject fields from providers. The constructor and
 * the create factory only store the providers. injectMembers calls get() on each provider once per
 * call and hands each value to a static inject method that assigns one field. Because those
 * methods are public and static, a single field can also be set directly without the providers.
 */
package com.tormero.android.promptedactions.prompteditemactions;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemactions.oldMVP.ItemActionsPresenter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromptedItemActionsPresenter_MembersInjector implements MembersInjector<PromptedItemActionsPresenter>
{
    /**
     * Each provider decides whether get() returns a new instance or a shared one; this class only
     * calls get() once per injectMembers call.
     */
    private final Provider<ItemActionsPresenter> itemActionsPresenterProvider;
    private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<PromptedItemActionsModel> modelProvider;
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<EventRouter> eventRouterProvider;

    public PromptedItemActionsPresenter_MembersInjector(
            Provider<ItemActionsPresenter> itemActionsPresenterProvider,
            Provider<GenericDialogDisplayer> dialogDisplayerProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<PromptedItemActionsModel> modelProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventRouter> eventRouterProvider)
    {
        this.itemActionsPresenterProvider = itemActionsPresenterProvider;
        this.dialogDisplayerProvider = dialogDisplayerProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.modelProvider = modelProvider;
        this.gateHelperProvider = gateHelperProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventRouterProvider = eventRouterProvider;
    }

    /**
     * Does the same as the constructor, offered as a static factory.
     */
    public static MembersInjector<PromptedItemActionsPresenter> create(
            Provider<ItemActionsPresenter> itemActionsPresenterProvider,
            Provider<GenericDialogDisplayer> dialogDisplayerProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<PromptedItemActionsModel> modelProvider,
            Provider<GateHelper> gateHelperProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventRouter> eventRouterProvider)
    {
        return new PromptedItemActionsPresenter_MembersInjector(
                itemActionsPresenterProvider,
                dialogDisplayerProvider,
                activityControllerProvider,
                modelProvider,
                gateHelperProvider,
                navigatorProvider,
                eventRouterProvider);
    }

    /**
     * Assigns the fields in declaration order. The presenter's constructor uses model,
     * itemActionsPresenter and the others right after injection, so every provider must supply a
     * value.
     */
    @Override
    public void injectMembers(PromptedItemActionsPresenter instance)
    {
        injectItemActionsPresenter(instance, itemActionsPresenterProvider.get());
        injectDialogDisplayer(instance, dialogDisplayerProvider.get());
        injectActivityController(instance, activityControllerProvider.get());
        injectModel(instance, modelProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectEventRouter(instance, eventRouterProvider.get());
    }

    /**
     * Writes the presenter's package-private field directly, which works because both classes are
     * in the same package; the other inject methods below work the same way.
     */
    public static void injectItemActionsPresenter(
            PromptedItemActionsPresenter instance, ItemActionsPresenter itemActionsPresenter)
    {
        instance.itemActionsPresenter = itemActionsPresenter;
    }

    public static void injectDialogDisplayer(
            PromptedItemActionsPresenter instance, GenericDialogDisplayer dialogDisplayer)
    {
        instance.dialogDisplayer = dialogDisplayer;
    }

    public static void injectActivityController(
            PromptedItemActionsPresenter instance, ActivityController activityController)
    {
        instance.activityController = activityController;
    }

    public static void injectModel(
            PromptedItemActionsPresenter instance, PromptedItemActionsModel model)
    {
        instance.model = model;
    }

    public static void injectGateHelper(
            PromptedItemActionsPresenter instance, GateHelper gateHelper)
    {
        instance.gateHelper = gateHelper;
    }

    public static void injectNavigator(
            PromptedItemActionsPresenter instance, Navigator navigator)
    {
        instance.navigator = navigator;
    }

    public static void injectEventRouter(
            PromptedItemActionsPresenter instance, EventRouter eventRouter)
    {
        instance.eventRouter = eventRouter;
    }
}
