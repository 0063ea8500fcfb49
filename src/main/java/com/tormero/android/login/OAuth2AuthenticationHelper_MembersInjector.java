/*
 * Sets the model field of OAuth2AuthenticationHelper for Dagger. Each injectMembers call asks the
 * provider for an OAuth2LoginModel and writes it through the static injectModel, which needs the
 * field to be non-private and in the same package.
 */
package com.tormero.android.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuth2AuthenticationHelper_MembersInjector
    implements MembersInjector<OAuth2AuthenticationHelper> {
  private final Provider<OAuth2LoginModel> modelProvider;

  public OAuth2AuthenticationHelper_MembersInjector(Provider<OAuth2LoginModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<OAuth2AuthenticationHelper> create(
      Provider<OAuth2LoginModel> modelProvider) {
    return new OAuth2AuthenticationHelper_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(OAuth2AuthenticationHelper instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * The static form lets the value be supplied directly, without going through a provider.
   */
  public static void injectModel(
      OAuth2AuthenticationHelper instance, OAuth2LoginModel model) {
    instance.model = model;
  }
}
