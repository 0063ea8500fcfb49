/*
 * Declares a Dagger component for the posting flow that builds posting, shipping, category and
 * vehicle models and re-exposes objects drawn from MonolithNetworkComponent. The Expose methods
 * hand out the post-flow models. The Pull methods forward application-wide services, preferences
 * and helpers, so components that depend on this one can inject them. Dagger implements each
 * provision method by resolving its return type against the two listed modules, injectable
 * constructors, and the provision methods of the network component.
 */
package com.tormero.android.postflow.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.autos.dagger.AutosFlatFileModule;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.categories.data.CategoriesModel;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflow.model.VehicleFeaturesModel;
import com.tormero.android.postflow.model.VehicleStylesModel;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.Component;

@PostFlowSingleton
@Component(
  dependencies = MonolithNetworkComponent.class,
	modules = {
		CategoriesModel.Module.class,
		AutosFlatFileModule.class
	}
)
public interface PostFlowSingletonComponent {

	/**
	 * Expose
	 */
	PostingModel postingModel();
	// Dagger matches provision methods by return type and qualifiers, not by name, so the
	// differing name prefixes have no effect on which binding is returned.
	ShippingInfoModel exposePostingShippingInfoModel();
	CategoriesModel provideCategoriesModel();
	AutosVehicleInfoModel provideAutosTrimModel();
	VehicleFeaturesModel provideVehicleFeaturesModel();
	VehicleStylesModel provideVehicleStylesModel();

	/**
	 * Pull
	 */
	TormeRoApplication tormeRoApplication();
	// Each Pull type needs a binding reachable through the network component or the listed
	// modules. If one is missing, Dagger rejects the graph at build time instead of failing when
	// the app runs.
	ServerTimeHelper serverTimeHelper();
	Picasso picasso();
	UserService userService();
	NetworkUtils networkUtils();
	SharedUserPrefs sharedUserPrefs();
	NotificationPrefs notificationPrefs();
	ItemPromoService itemPromoService();
	ItemPromoGlobalHelper itemPromoGlobalHelper();
	GlobalUserVisibleState globalUserVisibleSte();
	ResourceProvider resourceProvider();
	PushNotificationPresenter pushNotificationPresenter();
	UnseenNotificationCountManager unseenNotificationCountManager();
	UserUtilProvider userUtilProvider();
	FusedLocationProviderApi fusedLocationProviderApi();
	GeocodeUtils geocodeUtils();
	LocationRepository exposeLocationRepository();
	GeocoderLocationProvider geocoderLocationProvider();
	GateHelper gateHelper();
	PhotosServiceWrapper photosServiceWrapper();
	PhotosService photoService();
	IABHelper iabHelper();
	PostflowService postflowService();
	ItemViewMyOffersService itemViewMyOffersService();
	GlobalSubscriptionHelper globalSubscriptionHelper();
	ImageUtil imageUtil();
	ItemService itemService();
	ApplicationStatusPrefs applicationStatusPrefs();
	UIMetricsProfiler uiEventProfiler();
	EngineeringEventTracker engineeringEventTracker();
	ActivityScopedObjectsFactory activityScopedObjectsFactory();
	EventRouter eventRouter();
	EventFactory eventFactory();
	AttributionProvider attributionProvider();
}
