/*
 * Dagger module bound to one Activity that provides activity-scoped payment objects. They are a
 * GoogleApiClient with the Wallet API set to the production environment and light theme, an
 * AndroidPayHelper built on that client, and the KYC, deposit-method and payment-method models.
 * Each model is built from the injected PaymentService and StripeWrapper.
 */
package com.tormero.android.payments.dagger;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.payments.models.DepositMethodModel;
import com.tormero.android.payments.models.KycModel;
import com.tormero.android.payments.models.PaymentMethodModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.processors.StripeWrapper;
import com.tormero.android.payments.utils.AndroidPayHelper;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class PaymentModule
{
   /**
    * Held for the module's lifetime; only its application context is passed to the objects built
    * here.
    */
   private Activity activity;

   public PaymentModule(Activity activity)
   {
      this.activity = activity;
   }

   /**
    * The name qualifier lets provideAndroidPayHelper ask for this exact client by the same string,
    * so both sides must change together.
    */
   @ActivityScope
   @Provides
   @Named("GoogleWalet")
   public GoogleApiClient provideGoogleWaletClient()
   {
      // The client is built but not connected here.
      return new GoogleApiClient.Builder(activity.getApplicationContext())
         .addApi(Wallet.API,
            new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
               .setTheme(WalletConstants.THEME_LIGHT).build())
         .build();
   }

   @ActivityScope
   @Provides
   AndroidPayHelper provideAndroidPayHelper(@Named("GoogleWalet") GoogleApiClient googleApiClient)
   {
      return AndroidPayHelper.getInstance(activity.getApplicationContext(), googleApiClient);
   }

   @ActivityScope
   @Provides
   KycModel provideKycModel(PaymentService paymentService, StripeWrapper stripeWrapper)
   {
      return new KycModel(paymentService, stripeWrapper);
   }

   @ActivityScope
   @Provides
   public DepositMethodModel provideDepositMethodModel(PaymentService paymentService,
      StripeWrapper stripeWrapper)
   {
      return new DepositMethodModel(paymentService, stripeWrapper);
   }

   @ActivityScope
   @Provides
   public PaymentMethodModel providePaymentMethodModel(PaymentService paymentService,
      StripeWrapper stripeWrapper)
   {
      return new PaymentMethodModel(paymentService, stripeWrapper);
   }

}
