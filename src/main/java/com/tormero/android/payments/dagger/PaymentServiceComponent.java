/*
 * Service-scoped Dagger component that depends on ApplicationComponent and injects two payment
 * services; DaggerPaymentServiceComponent implements it and needs an ApplicationComponent at build
 * time.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.ServiceScope;
import com.tormero.android.payments.service.PaidReceiptService;
import com.tormero.android.payments.service.PaymentLocationService;

import dagger.Component;

@ServiceScope
@Component(dependencies = ApplicationComponent.class)
public interface PaymentServiceComponent
{
   void inject(PaidReceiptService paidReceiptService);

   void inject(PaymentLocationService paymentLocationService);

}
