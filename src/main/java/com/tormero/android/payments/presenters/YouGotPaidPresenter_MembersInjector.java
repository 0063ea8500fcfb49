/*
 * Dagger members injector that fills the eleven @Inject fields of YouGotPaidPresenter. It keeps
 * one Provider per field, and injectMembers calls get() on each Provider once per injection, in
 * field declaration order. The values are assigned through static helpers that write the
 * presenter's package-private fields directly, so this class must stay in the presenter's package.
 * Whether repeated injections share instances depends on how each Provider is bound, which this
 * class does not decide.
 */
package com.tormero.android.payments.presenters;

import com.google.gson.Gson;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ChatService;
import com.tormero.android.payments.models.YouGotPaidModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouGotPaidPresenter_MembersInjector implements MembersInjector<YouGotPaidPresenter>
{
	/**
	 * Providers are kept rather than values so each injectMembers call pulls its own instances.
	 */
	private final Provider<ItemService> itemServiceProvider;
	/**
	 * Holds a Provider of ResourceProvider despite lacking the Provider suffix the other fields
	 * use.
	 */
	private final Provider<ResourceProvider> resourceProvider;
	private final Provider<GateHelper> gateHelperProvider;
	private final Provider<EventFactory> eventFactoryProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<ChatService> chatServiceProvider;
	private final Provider<YouGotPaidModel> modelProvider;
	private final Provider<ActivityController> activityControllerProvider;
	private final Provider<Navigator> navigatorProvider;
	private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
	private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

	/**
	 * No null checks are made; a null Provider fails only later, with a NullPointerException
	 * inside injectMembers.
	 */
	public YouGotPaidPresenter_MembersInjector(Provider<ItemService> itemServiceProvider,
	                                           Provider<ResourceProvider> resourceProvider,
	                                           Provider<GateHelper> gateHelperProvider,
	                                           Provider<EventFactory> eventFactoryProvider,
	                                           Provider<Gson> gsonProvider,
	                                           Provider<ChatService> chatServiceProvider,
	                                           Provider<YouGotPaidModel> modelProvider,
	                                           Provider<ActivityController> activityControllerProvider,
	                                           Provider<Navigator> navigatorProvider,
	                                           Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
	                                           Provider<EngineeringEventTracker> engineeringEventTrackerProvider)
	{
		this.itemServiceProvider = itemServiceProvider;
		this.resourceProvider = resourceProvider;
		this.gateHelperProvider = gateHelperProvider;
		this.eventFactoryProvider = eventFactoryProvider;
		this.gsonProvider = gsonProvider;
		this.chatServiceProvider = chatServiceProvider;
		this.modelProvider = modelProvider;
		this.activityControllerProvider = activityControllerProvider;
		this.navigatorProvider = navigatorProvider;
		this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
		this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
	}

	/**
	 * Static factory with the constructor's argument order; since every parameter has a distinct
	 * type, a swapped argument fails to compile rather than miswiring a field.
	 */
	public static MembersInjector<YouGotPaidPresenter> create(Provider<ItemService> itemServiceProvider,
	                                                          Provider<ResourceProvider> resourceProvider,
	                                                          Provider<GateHelper> gateHelperProvider,
	                                                          Provider<EventFactory> eventFactoryProvider,
	                                                          Provider<Gson> gsonProvider,
	                                                          Provider<ChatService> chatServiceProvider,
	                                                          Provider<YouGotPaidModel> modelProvider,
	                                                          Provider<ActivityController> activityControllerProvider,
	                                                          Provider<Navigator> navigatorProvider,
	                                                          Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
	                                                          Provider<EngineeringEventTracker> engineeringEventTrackerProvider)
	{
		return new YouGotPaidPresenter_MembersInjector(itemServiceProvider,
				                                              resourceProvider,
				                                              gateHelperProvider,
				                                              eventFactoryProvider,
				                                              gsonProvider,
				                                              chatServiceProvider,
				                                              modelProvider,
				                                              activityControllerProvider,
				                                              navigatorProvider,
				                                              genericDialogDisplayerProvider,
				                                              engineeringEventTrackerProvider);
	}

	/**
	 * Every field is set before this returns, which the presenter's constructor relies on when it
	 * reads gateHelper and gson right after injection.
	 */
	@Override
	public final void injectMembers(YouGotPaidPresenter instance)
	{
		// The assignments are independent, so their order only affects the order in which the
		// Providers are queried.
		injectItemService(instance, itemServiceProvider.get());
		injectResourceProvider(instance, resourceProvider.get());
		injectGateHelper(instance, gateHelperProvider.get());
		injectEventFactory(instance, eventFactoryProvider.get());
		injectGson(instance, gsonProvider.get());
		injectChatService(instance, chatServiceProvider.get());
		injectModel(instance, modelProvider.get());
		injectActivityController(instance, activityControllerProvider.get());
		injectNavigator(instance, navigatorProvider.get());
		injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
		injectEngineeringEventTracker(instance, engineeringEventTrackerProvider.get());
	}

	/**
	 * Each helper is static so a single field can be set without building a full injector, for
	 * example in a test with a stub service.
	 */
	public static void injectItemService(YouGotPaidPresenter instance, ItemService itemService)
	{
		instance.itemService = itemService;
	}

	/**
	 * Writes the value obtained from the Provider, not the Provider itself.
	 */
	public static void injectResourceProvider(YouGotPaidPresenter instance, ResourceProvider resourceProvider)
	{
		instance.resourceProvider = resourceProvider;
	}

	/**
	 * The presenter caches isInstantPayoutsEnabled from this helper only once, during
	 * construction.
	 */
	public static void injectGateHelper(YouGotPaidPresenter instance, GateHelper gateHelper)
	{
		instance.gateHelper = gateHelper;
	}

	public static void injectEventFactory(YouGotPaidPresenter instance, EventFactory eventFactory)
	{
		instance.eventFactory = eventFactory;
	}

	/**
	 * Gson is used once in the presenter's constructor to parse the saved shipping info.
	 */
	public static void injectGson(YouGotPaidPresenter instance, Gson gson)
	{
		instance.gson = gson;
	}

	public static void injectChatService(YouGotPaidPresenter instance, ChatService chatService)
	{
		instance.chatService = chatService;
	}

	/**
	 * This model instance is the one the presenter later observes and saves to the bundle.
	 */
	public static void injectModel(YouGotPaidPresenter instance, YouGotPaidModel model)
	{
		instance.model = model;
	}

	/**
	 * Used for every navigation the presenter performs after a click.
	 */
	public static void injectActivityController(YouGotPaidPresenter instance, ActivityController activityController)
	{
		instance.activityController = activityController;
	}

	/**
	 * Supplies the analytics identifier for UI events and retrofit error dialogs.
	 */
	public static void injectNavigator(YouGotPaidPresenter instance, Navigator navigator)
	{
		instance.navigator = navigator;
	}

	/**
	 * The same displayer both shows and dismisses the progress dialog, so the key only matches
	 * within this instance.
	 */
	public static void injectGenericDialogDisplayer(YouGotPaidPresenter instance, GenericDialogDisplayer genericDialogDisplayer)
	{
		instance.genericDialogDisplayer = genericDialogDisplayer;
	}

	/**
	 * Used only by onStart to log the screen-view checkpoint.
	 */
	public static void injectEngineeringEventTracker(YouGotPaidPresenter instance, EngineeringEventTracker engineeringEventTracker)
	{
		instance.engineeringEventTracker = engineeringEventTracker;
	}
}
