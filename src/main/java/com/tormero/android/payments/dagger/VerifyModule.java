package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.payments.models.VerifyModel;
import com.tormero.android.payments.network.VerifyService;

import dagger.Module;
import dagger.Provides;

@Module
public class VerifyModule {

    @ActivityScope
    @Provides
    VerifyModel provideVerifyModel(VerifyService verifyService) {
        return new VerifyModel(verifyService);
    }
}
