package com.tormero.android.payments.dagger;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class PaymentMethodsModule
{
   /**
    * The default value for environment is {@link WalletConstants#ENVIRONMENT_TEST}, so setting this
    * explicitly is mandatory once the app is built in PRODUCTION.
    */
   @ApplicationScope
   @Provides
   PaymentsClient providePaymentsClient(TormeRoApplication application)
   {
      // Built from the application, so the application-scoped client can outlive any single
      // activity. The environment is fixed to production for every holder of this client.
      return Wallet.getPaymentsClient(application,
         new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
   }
}
