/*
 * Dagger module that supplies, within an activity scope, a BundleWrapper over the bundle given at
 * construction and a ProposeModel, reusing a model saved in that bundle when one is present.
 */
package com.tormero.android.meetup.confirmation;

import android.os.Bundle;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.utils.BundleWrapper;

import dagger.Provides;

@dagger.Module
public class ProposeModule {

  private Bundle bundle;

  public ProposeModule(Bundle bundle) {
    this.bundle = bundle;
  }

  @Provides
  @ActivityScope
  BundleWrapper bundleWrapperProvider() {
    return new BundleWrapper(bundle);
  }

  @Provides
  @ActivityScope
  ProposeModel rateModelProvider(BundleWrapper bundleWrapper,
      MeetupService meetupService, CurrentUserRepository currentUserRepository) {
    // A saved model lacks its services, so it is re-initialized; otherwise a new model is built
    // from the bundle extras.
    ProposeModel model = (ProposeModel) bundleWrapper.getParcelable(ProposeModel.PARCEABLE_MODEL);

    if (model == null) {
      model = new ProposeModel(bundleWrapper, meetupService, currentUserRepository);
    } else {
      model.initialize(currentUserRepository, meetupService);
    }
    return model;
  }
}
