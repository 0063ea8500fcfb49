/*
 * Dagger module that supplies activity-scoped objects for the account screen from the activity's
 * Bundle, one instance per activity component. The model provider prefers a model parceled into
 * that bundle and reattaches its services. Otherwise it builds a new one, which consumes the
 * connectFacebook flag.
 */
package com.tormero.android.myaccount;

import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class MyAccountModule {
    private Bundle bundle;

    public  MyAccountModule(Bundle bundle) {
        this.bundle = bundle;
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider() {
        return new BundleWrapper(bundle);
    }

    @ActivityScope
    @Provides
    FacebookUtilsProvider facebookUtilsProvider(BaseTormeRoActivity context) {
        return new FacebookUtilsProvider(context);
    }

    @ActivityScope
    @Provides
    MyAccountModel myAccountModelProvider(UserService userService,
                                          UserUtilProvider userUtilProvider,
                                          CurrentUserRepository currentUserRepository,
                                          BundleWrapper bundleWrapper,
                                          ResourceProvider resourceProvider) {
        // A model found under this key keeps its parceled states but needs services again. Without
        // one, the raw bundle goes to the constructor, and the factory rejects a null return, so
        // one of the branches must always yield a model.
        MyAccountModel model =
                (MyAccountModel) bundleWrapper.getParcelable("MyAccountContract::MyAccountModel");
        if (model != null) {
            model.setServiceAndUtils(userService, userUtilProvider, currentUserRepository, resourceProvider);
            return model;
        } else {
            return new MyAccountModel(bundle,
                    userService,
                    userUtilProvider,
                    currentUserRepository,
                    resourceProvider);
        }
    }
}
