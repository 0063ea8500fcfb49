/*
 * Supplies the activity-scoped model and bundle wrapper for phone verification, built from the
 * bundle given to the constructor. If the bundle holds a model under EXTRA_MODEL_PARCELABLE, that
 * model is reused; otherwise a new one is created from the same bundle.
 */
package com.tormero.android.truyou.phone;

import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.network.UserService;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.utils.BundleWrapper;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneVerificationModule
{
    private BaseTormeRoActivity activity;
    private Bundle bundle;

    public PhoneVerificationModule(BaseTormeRoActivity activity, Bundle bundle)
    {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Provides
    @ActivityScope
    PhoneVerificationModel truYouLandingViewModelProvider(BundleWrapper bundleWrapper, UserService userService)
    {
        // A reused model gets the current UserService attached before it is returned; both
        // branches return a non-null model.
        PhoneVerificationModel model = (PhoneVerificationModel) bundleWrapper.getParcelable(PhoneVerificationContract.EXTRA_MODEL_PARCELABLE);
        if (model != null)
        {
            model.setService(userService);
            return model;
        }
        else
        {
            return new PhoneVerificationModel(bundle, userService);
        }
    }

    @Provides
    @ActivityScope
    BundleWrapper bundleWrapperProvider()
    {
        return new BundleWrapper(bundle);
    }
}
