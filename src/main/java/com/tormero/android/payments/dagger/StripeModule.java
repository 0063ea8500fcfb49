package com.tormero.android.payments.dagger;

import android.content.Context;

import com.stripe.android.Stripe;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.payments.processors.StripeWrapper;

import dagger.Module;
import dagger.Provides;

/**
 * One StripeWrapper for the application. Its Stripe client carries no key: callers pass the
 * publishable key with each token request.
 */
@Module
public class StripeModule {

    @Provides
    @ApplicationScope
    StripeWrapper stripe(Context appContext) {
        return new StripeWrapper(new Stripe(appContext));
    }
}
