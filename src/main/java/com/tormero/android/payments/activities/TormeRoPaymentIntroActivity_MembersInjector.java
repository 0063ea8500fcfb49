/*
 * Fills the androidPayHelper field of a TormeRoPaymentIntroActivity from a Dagger Provider.
 * injectMembers, on an instance made by create, takes a new value from its stored provider on each
 * call and throws on a null activity. The static injectAndroidPayHelper assigns from a given
 * provider without that check.
 */
package com.tormero.android.payments.activities;

import com.tormero.android.payments.utils.AndroidPayHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TormeRoPaymentIntroActivity_MembersInjector implements MembersInjector<TormeRoPaymentIntroActivity> {
   private final Provider<AndroidPayHelper> androidPayHelperProvider;

   public TormeRoPaymentIntroActivity_MembersInjector(Provider<AndroidPayHelper> androidPayHelperProvider) {
      // This check is enforced only when assertions are enabled.
      assert androidPayHelperProvider != null;

      this.androidPayHelperProvider = androidPayHelperProvider;
   }

   public static MembersInjector<TormeRoPaymentIntroActivity> create(Provider<AndroidPayHelper> provider) {
      return new TormeRoPaymentIntroActivity_MembersInjector(provider);
   }

   @Override
   public final void injectMembers(TormeRoPaymentIntroActivity activity) {
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         activity.androidPayHelper = this.androidPayHelperProvider.get();
      }
   }

   public static void injectAndroidPayHelper(TormeRoPaymentIntroActivity activity, Provider<AndroidPayHelper> provider) {
      activity.androidPayHelper = provider.get();
   }
}
