/*
 * Supplies the My Offers model for an activity scope. A model found in the bundle wrapper under
 * the contract's key is reused with the current UserService attached, since the service is not
 * parcelled. Otherwise a new model is built.
 */
package com.tormero.android.user.detail.myoffers;

import android.content.Context;
import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.network.UserService;
import com.tormero.android.utils.BundleWrapper;

import dagger.Provides;

@dagger.Module
public class UserDetailMyOffersModule {
    private Context context;
    private Bundle bundle;

    public UserDetailMyOffersModule(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Provides
    @ActivityScope
    UserDetailMyOffersModel userDetailMyOffersModelProvider(BundleWrapper bundleWrapper,
                                                            UserService userService) {

        // The cast assumes that whatever is stored under this key is this model.
        UserDetailMyOffersModel model =
                (UserDetailMyOffersModel) bundleWrapper.getParcelable(UserDetailMyOffersContract.EXTRA_MODEL_PARCELABLE);
        if (model != null) {
            model.setService(userService);
            return model;
        } else {
            return new UserDetailMyOffersModel(new BundleWrapper(this.bundle), userService);
        }
    }
}
