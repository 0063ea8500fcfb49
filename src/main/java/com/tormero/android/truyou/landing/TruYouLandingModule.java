/*
 * Supplies the landing screen's activity-scoped objects from the bundle the activity passes in,
 * either saved state or launch extras. The two models are restored from that bundle when it holds
 * them and created fresh otherwise, with their services attached; the rest are camera permission
 * helpers and the Ixsafen helper built around a new client.
 */
package com.tormero.android.truyou.landing;

import android.Manifest;
import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserService;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.truyou.data.TruYouModel;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.truyou.vendor.IxsaFenHelper;
import com.tormero.android.utils.BundleWrapper;
import com.ixsafen.android.sdk.capture.IxsafenFactory;

import dagger.Provides;

@dagger.Module
public class TruYouLandingModule
{
    /**
     * May be null when the activity had neither saved state nor extras; BundleWrapper and the
     * phone model both receive this same object.
     */
    private Bundle bundle;

    public TruYouLandingModule(Bundle savedInstanceState)
    {
        bundle = savedInstanceState;
    }

    @Provides
    @ActivityScope
    BundleWrapper bundleWrapperProvider()
    {
        return new BundleWrapper(bundle);
    }

    @Provides
    @ActivityScope
    ActivityCompatProvider activityCompatProvider(BaseTormeRoActivity activity)
    {
        return new ActivityCompatProvider(activity);
    }

    @Provides
    @ActivityScope
    PhoneVerificationModel phoneVerificationModelProvider(BundleWrapper bundleWrapper, UserService userService,
                                                          CurrentUserRepository currentUserRepository)
    {
        // A restored model only needs its UserService reattached; a new one is built from the
        // bundle after the current user's verified phone number is put into it under
        // EXTRA_PHONE_NUMBER_STRING.
        PhoneVerificationModel model =
            (PhoneVerificationModel) bundleWrapper.getParcelable("PhoneVerificationContract::Model");
        if (model != null)
        {
            model.setService(userService);
        }
        else
        {
            //Pass in the current phone number if it is already verified
            bundle.putString(TruYouLandingContract.EXTRA_PHONE_NUMBER_STRING,
                currentUserRepository.getCurrentUserData().getVerifiedPhoneNumber());
            model = new PhoneVerificationModel(bundle, userService);
        }
        return model;
    }

    @Provides
    @ActivityScope
    TruYouModel truYouModelProvider(BundleWrapper bundleWrapper, TruYouService truYouService)
    {
        TruYouModel model = (TruYouModel) bundleWrapper.getParcelable(TruYouLandingContract.EXTRA_TRUYOU_MODEL_PARCELABLE);
        if (model == null)
        {
            model = new TruYouModel();
        }
        // Unlike the phone model, the service is set on both the restored and the new TruYouModel.
        model.setService(truYouService);
        return model;
    }

    @Provides
    @ActivityScope
    PermissionHelper permissionHelperProvider(BaseTormeRoActivity activity)
    {
        return new PermissionHelper(activity);
    }

    @Provides
    @ActivityScope
    PermissionDialogHelper permissionDialogHelper(BaseTormeRoActivity activity, Navigator navigator)
    {
        // Activity scope creates this once, on first request, so it keeps the analytics identifier
        // navigator holds at that moment.
        return new PermissionDialogHelper(activity, navigator.getAnalyticsIdentifier(),
                Manifest.permission.CAMERA);
    }

    @Provides
    @ActivityScope
    IxsaFenHelper ixsaFenHelper(BaseTormeRoActivity activity)
    {
        // One Ixsafen client is created per activity, from the application context.
        return new IxsaFenHelper(activity, IxsafenFactory.create(activity.getApplicationContext()).getClient());
    }
}
