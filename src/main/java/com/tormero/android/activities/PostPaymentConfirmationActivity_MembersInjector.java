/*
 * Writes the Picasso dependency into PostPaymentConfirmationActivity: the injector keeps one
 * provider, and each injectMembers call takes a value from it and assigns it to the activity's
 * non-private picassoInstance field.
 */
package com.tormero.android.activities;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPaymentConfirmationActivity_MembersInjector implements MembersInjector<PostPaymentConfirmationActivity> {
  private final Provider<Picasso> picassoInstanceProvider;

  public PostPaymentConfirmationActivity_MembersInjector(Provider<Picasso> picassoInstanceProvider) {
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  public static MembersInjector<PostPaymentConfirmationActivity> create(Provider<Picasso> picassoInstanceProvider) {
    return new PostPaymentConfirmationActivity_MembersInjector(picassoInstanceProvider);}

  @Override
  public void injectMembers(PostPaymentConfirmationActivity instance) {
    // The provider is asked again on every call, so whether two activities share one Picasso
    // depends on how that provider is set up.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  public static void injectPicassoInstance(PostPaymentConfirmationActivity instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
