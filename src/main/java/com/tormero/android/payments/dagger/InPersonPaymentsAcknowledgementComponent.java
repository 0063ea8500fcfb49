/*
 * Declares an activity-scoped component that depends on the network component and three modules.
 * It offers one inject method each for the acknowledgement presenter and activity, and its
 * implementing class fills their fields.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.P2PPaymentsAcknowledgementActivity;
import com.tormero.android.payments.presenters.P2PPaymentsAcknowledgementPresenter;

import dagger.Component;

@Component(dependencies = { MonolithNetworkComponent.class }, modules = {
    PaymentModule.class, BaseTormeRoActivityModule.class, InPersonPaymentsAcknowledgementModule.class })
@ActivityScope
public interface InPersonPaymentsAcknowledgementComponent {
  void inject(P2PPaymentsAcknowledgementPresenter p2PPaymentsAcknowledgementPresenter);
  void inject(P2PPaymentsAcknowledgementActivity p2PPaymentsAcknowledgementActivity);
}
