/*
 * Declares what the login graph offers: injection of a LoginActivity and a LoginPresenter, plus
 * access to the activity-scoped LoginModel, built from two modules and a MonolithNetworkComponent
 * dependency.
 */
package com.tormero.android.login.loginsignup;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.login.LoginModel;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.Component;

/**
 * A component whose lifetime is the life of the login activity.
 */
@Component(
        modules = {LoginModule.class, BaseTormeRoActivityModule.class},
        dependencies = MonolithNetworkComponent.class
)
@ActivityScope
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
    void inject(LoginPresenter loginPresenter);
    LoginModel exposeLoginModel();
}
