/*
 * Supplies login-scoped objects that are built from a Bundle handed in at construction. The
 * login-auth, login and MFA models are each restored from a Parcelable under a fixed key when one
 * is found, then given the current services through init or initialize; otherwise a new model is
 * built from the same bundle. The credentials client and tracker are built from the injected
 * activity. Every binding here is @ActivityScope, so each is created once per component.
 */
package com.tormero.android.login;

import android.os.Bundle;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.login.multifactorauth.MFAContract;
import com.tormero.android.login.multifactorauth.MFAModel;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.Provides;

/**
 * Provides dependencies that are required for activities that utilize the authentication dependency graph, e.g., LoginSplashActivity
 */
@dagger.Module
public class AuthenticationModule
{

    /**
     * Shared by the BundleWrapper binding and by each model constructor.
     */
    private Bundle bundle;

    public AuthenticationModule(Bundle bundle)
    {
        this.bundle = bundle;
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider()
    {
        return new BundleWrapper(bundle);
    }

    @ActivityScope
    @Provides
    LoginAuthModel loginAuthModelProvider(BundleWrapper bundleWrapper, AuthService authService,
                                          ServerTimeHelper serverTimeHelper,
                                          ApiMetricsProfiler metricsProfiler)
    {
        LoginAuthModel loginAuthModel = null;
        // The key is checked first and the value afterwards, so a key that is present but holds
        // null still leads to a new model.
        if (bundleWrapper.containsKey("LoginSplashContract::LoginAuthModel"))
        {
            loginAuthModel =
                    (LoginAuthModel) bundleWrapper.getParcelable("LoginSplashContract::LoginAuthModel");
        }

        if (loginAuthModel == null)
        {
            loginAuthModel = new LoginAuthModel(bundle, authService, serverTimeHelper, metricsProfiler);
        }
        else
        {
            // A restored model is handed the current services before use.
            loginAuthModel.init(authService, serverTimeHelper, metricsProfiler);
        }

        return loginAuthModel;
    }

    @ActivityScope
    @Provides
    MFAContract.Model multiFactorAuthModel(BundleWrapper bundleWrapper, UserService userService, AuthService authService, ResourceProvider resourceProvider)
    {
        // When the key is present, the stored parcel is cast to the model interface and
        // initialized directly; otherwise a new MFAModel is built from the bundle.
        if (bundleWrapper.containsKey("modelPersistenceKey"))
        {
            MFAContract.Model savedModel = (MFAContract.Model) bundleWrapper.getParcelable("modelPersistenceKey");
            savedModel.initialize(userService, authService, resourceProvider);
            return savedModel;
        }
        return new MFAModel(userService, authService, resourceProvider, bundle);
    }

    @ActivityScope
    @Provides
    LoginModel loginModelProvider(BundleWrapper bundleWrapper, UserService userService, UserUtilProvider userUtilProvider, ResourceProvider resourceProvider)
    {
        LoginModel savedModel = (LoginModel) bundleWrapper.getParcelable("LoginSplashContract::LoginModel");
        // When the lookup gives null, a new LoginModel is built from the bundle instead.
        if (savedModel != null)
        {
            savedModel.init(userService, userUtilProvider, resourceProvider);
            return savedModel;
        }
        return new LoginModel(bundle, userService, userUtilProvider, resourceProvider);
    }

    @ActivityScope
    @Provides
    CredentialsClient credentialsClient(BaseTormeRoActivity baseTormeRoActivity)
    {
        // forceEnableSaveDialog turns on the credentials library's save dialog for this client.
        return Credentials.getClient(baseTormeRoActivity, new CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build());
    }

    @ActivityScope
    @Provides
    MivevelTracker mivevelTrackerProvider(BaseTormeRoActivity activity)
    {
        // The tracker receives the application context rather than the activity itself.
        return new MivevelTracker(activity.getApplicationContext());
    }
}
