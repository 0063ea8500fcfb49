/*
 * Dagger members injector that sets the JwtCreationJob refresher field from its provider.
 */
package com.tormero.android.job.jobs;

import com.tormero.android.network.auth.JwtRefresher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JwtCreationJob_MembersInjector implements MembersInjector<JwtCreationJob> {
  private final Provider<JwtRefresher> jwtRefresherProvider;

  public JwtCreationJob_MembersInjector(Provider<JwtRefresher> jwtRefresherProvider) {
    this.jwtRefresherProvider = jwtRefresherProvider;
  }

  public static MembersInjector<JwtCreationJob> create(Provider<JwtRefresher> jwtRefresherProvider) {
    return new JwtCreationJob_MembersInjector(jwtRefresherProvider);
  }

  @Override
  public void injectMembers(JwtCreationJob instance) {
    injectJwtRefresher(instance, jwtRefresherProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so this class must stay in the job's package.
   */
  public static void injectJwtRefresher(JwtCreationJob instance, JwtRefresher jwtRefresher) {
    instance.jwtRefresher = jwtRefresher;
  }
}
