/*
 * Activity-scoped Dagger component that builds phone verification dependencies from
 * PhoneVerificationModule and BaseTormeRoActivityModule on top of the application component, and
 * injects either activity or the presenter.
 */
package com.tormero.android.truyou.phone;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {PhoneVerificationModule.class, BaseTormeRoActivityModule.class}
)
public interface PhoneVerificationComponent {
    void inject(NewUserPhoneVerificationActivity activity);
    void inject(PhoneVerificationActivity activity);
    void inject(PhoneVerificationPresenter presenter);
}
