package com.tormero.android.payments.dagger;

import android.content.Context;

import com.stripe.android.Stripe;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.payments.processors.StripeWrapper;
import com.tormero.ewallets.GooglePayHelper;

import dagger.Module;
import dagger.Provides;

/**
 * One StripeWrapper for the application. Its Stripe client carries the app's publishable key:
 * the bank-account and SSN token calls take none of their own (the card call passes it itself).
 */
@Module
public class StripeModule {

    @Provides
    @ApplicationScope
    StripeWrapper stripe(Context appContext) {
        return new StripeWrapper(new Stripe(appContext, GooglePayHelper.STRIPE_PUBLISHABLE_KEY));
    }
}
