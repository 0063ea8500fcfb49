/*
 * Dagger component for activity-scoped login wiring, built on the bindings of ApplicationComponent
 * plus AuthenticationModule and BaseTormeRoActivityModule. Each inject method fills the injected
 * fields of one login, splash or MFA activity or presenter. The remaining methods make bindings
 * available from the component, and the @Named values pick which interceptor and which
 * OkHttpClient are returned. Bindings marked @ActivityScope are created once per component
 * instance, so an activity and its presenter share a model when both are injected through the same
 * instance.
 */
package com.tormero.android.login;

import com.google.gson.Gson;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.login.loginsignup.LoginActivity;
import com.tormero.android.login.loginsignup.LoginPresenter;
import com.tormero.android.login.multifactorauth.MFAActivity;
import com.tormero.android.login.multifactorauth.MFAPresenter;
import com.tormero.android.login.splash.LoginSplashActivity;
import com.tormero.android.login.splash.LoginSplashPresenter;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.Component;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {
        AuthenticationModule.class, BaseTormeRoActivityModule.class
})
public interface AuthenticationComponent
{
    void inject(LoginActivity loginActivity);
    void inject(LoginPresenter loginPresenter);
    void inject(LoginSplashActivity loginSplashActivity);
    void inject(LoginSplashPresenter loginSplashPresenter);
    void inject(MFAActivity mfaActivity);
    void inject(MFAPresenter mfaPresenter);

    ApiMetricsProfiler apiMetricsProfiler();

    GateHelper gatehelper();

    Gson gson();

    LoginAuthModel exposeLoginAuthModel();

    @Named("headerWithAuth")
    Interceptor exposeRequestInterceptor();

    @Named("standard")
    OkHttpClient exposeStandardClient();

    ServerTimeHelper serverTimeHelper();
}
