/*
 * Activity-scoped component for the main post flow, injecting its activities, displayers, models
 * and presenters from one graph built on the application component, the base activity module,
 * ItemPromoModule and the nested PostFlowModule. Because the component carries ActivityScope, each
 * scoped binding in PostFlowModule is built once per component instance and then shared by every
 * target injected from that instance; the flow model, location controller and async image helper
 * are shared this way. Unscoped bindings, such as the Context, are produced again on each request.
 * PostFlowModule has only the implicit no-argument constructor, so the component can create it
 * without outside help.
 */
package com.tormero.android.postflow.dagger;

import android.content.Context;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.ftue.ShippingPostflowFTUEActivity;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.dagger.ItemPromoModule;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.PostFlowContract;
import com.tormero.android.postflow.activities.CameraActivity;
import com.tormero.android.postflow.activities.DealerProgramCongratsActivity;
import com.tormero.android.postflow.activities.PhotoPickerActivity;
import com.tormero.android.postflow.activities.SelectCategoryActivity;
import com.tormero.android.postflow.activities.VehicleStylesActivity;
import com.tormero.android.postflow.activities.YearMakeModelActivity;
import com.tormero.android.postflow.displayer.PostDeliveryDisplayer;
import com.tormero.android.postflow.displayer.PostFlowDisplayer;
import com.tormero.android.postflow.displayer.PostPreviewAndShareDisplayer;
import com.tormero.android.postflow.displayer.PostShareDisplayer;
import com.tormero.android.postflow.model.PostFlowModel;
import com.tormero.android.postflow.model.PostItemModel;
import com.tormero.android.postflow.presenter.PostDeliveryPresenter;
import com.tormero.android.postflow.presenter.PostFlowPresenter;
import com.tormero.android.postflow.presenter.PostItemPresenter;
import com.tormero.android.postflow.presenter.PostPreviewAndSharePresenter;
import com.tormero.android.postflow.presenter.PostShareAutosPresenter;
import com.tormero.android.postflow.presenter.PostSharePresenter;
import com.tormero.android.postflow.presenter.PostShareShippingPresenter;
import com.tormero.android.postflow.presenter.VehicleFeaturesPresenter;
import com.tormero.android.postflow.presenter.VehicleStylesPresenter;
import com.tormero.android.postflow.presenter.YearMakeModelPresenter;
import com.tormero.android.postflow.shipping.displayers.PostDeliveryShippingDisplay;
import com.tormero.android.postflow.shipping.presenters.PostDeliveryShippingPresenter;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.Component;
import dagger.Provides;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {
  BaseTormeRoActivityModule.class,
  ItemPromoModule.class,
  PostFlowComponent.PostFlowModule.class})

public interface PostFlowComponent {

  // Members injection follows the declared type, so this fills only fields declared on
  // BaseTormeRoActivity. The activity subclasses below need their own methods to get their own
  // fields.
  void inject(BaseTormeRoActivity activity);
  void inject(ShippingPostflowFTUEActivity activity);
  void inject(YearMakeModelActivity yearMakeModelActivity);
  void inject(DealerProgramCongratsActivity dealerCongratsActivity);
  void inject(SelectCategoryActivity selectCategoryActivity);
  void inject(VehicleStylesActivity vehicleStylesActivity);
  void inject(CameraActivity cameraActivity);
  void inject(PhotoPickerActivity photoPickerActivity);

  // Displayers, models and presenters injected from the same component instance that ask for a
  // scoped binding all receive the same object, which is how they share one flow model.
  void inject(PostFlowDisplayer activity);
  void inject(PostDeliveryDisplayer activity);
  void inject(PostShareDisplayer activity);
  void inject(PostPreviewAndShareDisplayer activity);

  // Construction with new runs no members injection, so any injected fields on a model are filled
  // only through these methods.
  void inject(PostFlowModel postFlowModel);
  void inject(PostItemModel postItemModel);

  void inject(PostDeliveryPresenter presenter);
  void inject(PostFlowPresenter presenter);
  void inject(PostItemPresenter presenter);
  void inject(PostPreviewAndSharePresenter presenter);
  void inject(PostShareAutosPresenter presenter);
  void inject(PostSharePresenter presenter);
  void inject(PostShareShippingPresenter presenter);
  void inject(VehicleFeaturesPresenter presenter);
  void inject(VehicleStylesPresenter presenter);
  void inject(YearMakeModelPresenter presenter);

  void inject(PostDeliveryShippingDisplay displayer);
  void inject(PostDeliveryShippingPresenter shippingPresenter);

  // A class nested in an interface is implicitly public and static, so it can be instantiated
  // without any component instance.
  @dagger.Module
  class PostFlowModule {

    /**
     * Unscoped. It needs a BaseTormeRoActivity binding in the graph and supplies the Context used
     * by the location controller below.
     */
    @Provides
    Context applicationContext(BaseTormeRoActivity context) {
      return context.getApplicationContext();
    }

    /**
     * ActivityScope makes the component keep one PostFlowModel per component instance, and because
     * it is built with new, its own injected fields are filled only through inject(PostFlowModel).
     */
    @Provides
    @ActivityScope
    public PostFlowContract.Model postFlowModel() {
      return new PostFlowModel();
    }

    /**
     * Scoped, so its six arguments are resolved only when a component first asks for the
     * controller, and later requests from that component get the same controller; the Context
     * argument is the unscoped applicationContext binding above.
     */
    @Provides
    @ActivityScope
    public ItemDraftLocationController locationController(ActivityController activityController,
                                                          GateHelper gateHelper,
                                                          Context applicationContext,
                                                          ResourceProvider resourceProvider,
                                                          GeocodeUtils geocodeUtils,
                                                          LocationRepository locationRepository) {

      return new ItemDraftLocationController(activityController, gateHelper, applicationContext,
        resourceProvider, geocodeUtils, locationRepository);
    }

    /**
     * Reads the application context straight from the activity instead of using the Context
     * binding; scoped, so there is one AsyncImageUtils per component.
     */
    @Provides
    @ActivityScope
    public AsyncImageUtils asyncImageUtilsProvider(ImageUtil imageUtil, ItemPostRepository itemPostRepository,
                                                   BaseTormeRoActivity activity) {
      return new AsyncImageUtils(imageUtil, itemPostRepository, activity.getApplicationContext());
    }
  }
}
