/*
 * Dagger component for the image screen; it joins ApplicationComponent's exposed bindings with
 * BaseTormeRoActivityModule and MyAccountImageModule, injects both the activity and the presenter,
 * and exposes the two photo services.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;

import dagger.Component;

@ActivityScope
@Component(
          dependencies = { ApplicationComponent.class },
          modules      = { BaseTormeRoActivityModule.class, MyAccountImageModule.class }
)
public interface MyAccountImageComponent
{
    public void inject(MyAccountImageActivity activity);

    // The activity hands this component to the presenter's constructor.
    public void inject(MyAccountImagePresenter presenter);

    PhotosServiceWrapper photosServiceWrapper();

    PhotosService photoService();
}
