/*
 * Sets AttributionPresenter's activityController field in one of two ways. An instance pulls a
 * fresh value from its Provider on each injectMembers call, while the static helper takes the
 * value directly.
 */
package com.tormero.android.attribution;

import com.tormero.android.activities.ActivityController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttributionPresenter_MembersInjector implements MembersInjector<AttributionPresenter> {
  private final Provider<ActivityController> activityControllerProvider;

  public AttributionPresenter_MembersInjector(Provider<ActivityController> activityControllerProvider) {
    this.activityControllerProvider = activityControllerProvider;
  }

  public static MembersInjector<AttributionPresenter> create(Provider<ActivityController> activityControllerProvider) {
    return new AttributionPresenter_MembersInjector(activityControllerProvider);
  }

  @Override
  public void injectMembers(AttributionPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than an AttributionPresenter throws
   * ClassCastException. DaggerAttributionComponent calls this helper rather than injectMembers.
   */
  public static void injectActivityController(Object instance, ActivityController activityController) {
    ((AttributionPresenter) instance).activityController = activityController;
  }
}
