/*
 * Fills the messagingServiceWrapper field of a PayItemGridActivity from a Dagger Provider. An
 * instance made through create pulls a fresh value from its provider on each injectMembers call
 * and rejects a null activity. The static injectMessagingServiceWrapper makes the same assignment
 * from a caller-supplied provider without the null check.
 */
package com.tormero.android.payments.activities;

import com.tormero.android.network.MessagingServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayItemGridActivity_MembersInjector implements MembersInjector<PayItemGridActivity> {
   private final Provider<MessagingServiceWrapper> messagingServiceWrapperProvider;

   public PayItemGridActivity_MembersInjector(Provider<MessagingServiceWrapper> messagingServiceWrapperProvider) {
      // This is checked only when assertions are enabled, so otherwise a null provider fails later
      // inside injectMembers.
      assert messagingServiceWrapperProvider != null;

      this.messagingServiceWrapperProvider = messagingServiceWrapperProvider;
   }

   public static MembersInjector<PayItemGridActivity> create(Provider<MessagingServiceWrapper> provider) {
      return new PayItemGridActivity_MembersInjector(provider);
   }

   @Override
   public final void injectMembers(PayItemGridActivity activity) {
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         activity.messagingServiceWrapper = this.messagingServiceWrapperProvider.get();
      }
   }

   public static void injectMessagingServiceWrapper(PayItemGridActivity activity, Provider<MessagingServiceWrapper> provider) {
      activity.messagingServiceWrapper = provider.get();
   }
}
