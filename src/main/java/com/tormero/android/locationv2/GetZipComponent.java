/*
 * Activity-scoped Dagger component that combines GetZipModule, BaseTormeRoActivityModule and
 * ApplicationComponent's bindings to inject a GetZipActivity or a GetZipPresenter.
 */
package com.tormero.android.locationv2;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {GetZipModule.class, BaseTormeRoActivityModule.class}
)
public interface GetZipComponent {
    void inject(GetZipActivity getZipActivity);
    void inject(GetZipPresenter getZipPresenter);
}
