/*
 * Declares the activity-scoped injector for the two referral screens, joining the base activity
 * module and the IncentiveService module with objects from ApplicationComponent; each inject
 * method fills one screen's fields.
 */
package com.tormero.android.referrals.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.referrals.AcceptRewardActivity;
import com.tormero.android.referrals.IncentivizedShareActivity;
import com.tormero.android.referrals.service.IncentiveService;

import dagger.Component;

@ActivityScope
@Component(
    modules = {BaseTormeRoActivityModule.class, IncentiveService.Module.class},
    dependencies = {ApplicationComponent.class}
)
public interface IncentiveComponent {
  void inject(IncentivizedShareActivity activity);
  void inject(AcceptRewardActivity activty);
}
