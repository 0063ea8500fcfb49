/*
 * Activity-scoped Dagger component for the gallery. It is built on the application component plus
 * the base activity, gallery model and click-to-call modules, and it injects both the activity and
 * its presenter.
 */
package com.tormero.android.galleryviewer;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.service.ClickToCallService;

import dagger.Component;

@ActivityScope
@Component(dependencies = {ApplicationComponent.class},
        modules = {BaseTormeRoActivityModule.class,
                GalleryViewerModel.Module.class,
                ClickToCallModel.Module.class,
                ClickToCallService.Module.class
        }
)
public interface GalleryViewerComponent {

    void inject(GalleryActivity galleryActivity);

    void inject(GalleryViewerPresenter galleryViewerPresenter);
}
