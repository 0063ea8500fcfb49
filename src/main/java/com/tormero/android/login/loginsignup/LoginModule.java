/*
 * Supplies the login-specific objects for the activity-scoped graph from a Bundle given at
 * construction. The BundleWrapper around that Bundle feeds the LoginModel provider, which restores
 * a stored model or creates a new one. The tracker and the credentials client are built from the
 * base activity.
 */
package com.tormero.android.login.loginsignup;

import android.os.Bundle;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.login.LoginModel;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private Bundle bundle;

    public LoginModule(Bundle bundle) {
        this.bundle = bundle;
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider() {
        // Wraps the same Bundle the module was constructed with; the LoginModel provider reads its
        // stored model through this wrapper.
        return new BundleWrapper(bundle);
    }

    @ActivityScope
    @Provides
    LoginModel loginModelProvider(
            BundleWrapper bundleWrapper,
            UserService userService,
            UserUtilProvider userUtilProvider,
            ResourceProvider resourceProvider) {

        // A value stored under this key that is not a LoginModel would throw ClassCastException at
        // this cast.
        LoginModel loginModel = (LoginModel) bundleWrapper.getParcelable("LoginContract::LoginModel");

        if (loginModel != null) {
            // A restored model is handed the service, user util and resource dependencies through
            // init before it is returned.
            loginModel.init(userService, userUtilProvider, resourceProvider);
            return loginModel;
        }
        // With no stored model, a fresh one is built from the raw Bundle together with the same
        // three dependencies.
        return new LoginModel(bundle, userService, userUtilProvider, resourceProvider);
    }

    @ActivityScope
    @Provides
    MivevelTracker mivevelTrackerProvider(BaseTormeRoActivity baseTormeRoActivity) {
        // Built from the activity's application context rather than from the activity itself.
        return new MivevelTracker(baseTormeRoActivity.getApplicationContext());
    }

    @ActivityScope
    @Provides
    CredentialsClient credentialsClient(BaseTormeRoActivity baseTormeRoActivity){
        // The client's options force the save-credentials dialog to be enabled.
        return Credentials.getClient(
                baseTormeRoActivity,
                new CredentialsOptions.Builder()
                        .forceEnableSaveDialog()
                        .build()
        );
    }
}
