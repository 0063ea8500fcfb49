/*
 * Declares the activity-scoped injector for the account screen, which draws on
 * ApplicationComponent and two modules to fill the fields of a MyAccountActivity or
 * MyAccountViewModel passed to inject.
 */
package com.tormero.android.myaccount;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.myaccount.sectioned.MyAccountActivity;
import com.tormero.android.myaccount.sectioned.MyAccountViewModel;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {MyAccountModule.class, BaseTormeRoActivityModule.class})
public interface MyAccountComponent {
    void inject(MyAccountActivity activity);

    void inject(MyAccountViewModel model);
}
