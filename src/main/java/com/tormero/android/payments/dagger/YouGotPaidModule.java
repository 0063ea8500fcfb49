/*
 * Supplies the YouGotPaid screen's bundle wrapper and model, both activity-scoped, from the Bundle
 * given at construction.
 */
package com.tormero.android.payments.dagger;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.network.ChatService;
import com.tormero.android.payments.models.YouGotPaidModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.BundleWrapper;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class YouGotPaidModule {
    private Bundle bundle;

    public YouGotPaidModule(Bundle bundle) {
        this.bundle = bundle;
    }

    @ActivityScope
    @Provides
    BundleWrapper bundleWrapperProvider() {
        // A null bundle is replaced by an empty one, so the wrapper is never built over null.
        if (bundle != null) {
            return new BundleWrapper(bundle);
        } else {
            return new BundleWrapper(new Bundle());
        }
    }

    @ActivityScope
    @Provides
    YouGotPaidModel provideYouGotPaidModel(BundleWrapper bundleWrapper, ChatService chatService,
                                           PaymentService paymentService,
                                           SharedUserPrefs sharedUserPrefs) {
        // If a model is stored in the bundle under this key, init gives it the chat service and
        // prefs. Otherwise a new model is built from the raw bundle field.
        YouGotPaidModel model = (YouGotPaidModel) bundleWrapper.getParcelable("YouGotPaidModel");
        if (model == null) {
            model = new YouGotPaidModel(bundle, chatService, sharedUserPrefs);
        } else {
            model.init(chatService, sharedUserPrefs);
        }
        return model;
    }
}
