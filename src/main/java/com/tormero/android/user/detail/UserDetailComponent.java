/*
 * Activity-scoped Dagger component for the user detail screen. It draws application-wide bindings
 * from ApplicationComponent and screen bindings from UserDetailModule and
 * BaseTormeRoActivityModule. Its inject methods fill the activity, its view model, and the profile
 * and my-offers fragments and view models.
 */
package com.tormero.android.user.detail;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.user.detail.myoffers.UserDetailMyOffersFragment;
import com.tormero.android.user.detail.myoffers.UserDetailMyOffersViewModel;
import com.tormero.android.user.detail.profile.UserDetailProfileBusinessViewModel;
import com.tormero.android.user.detail.profile.UserDetailProfileFragment;
import com.tormero.android.user.detail.profile.UserDetailProfileViewModel;

import dagger.Component;

/**
 * ActivityScope bindings live as long as one component instance. The activity builds a new one in
 * inject and keeps it in its component field.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = { UserDetailModule.class, BaseTormeRoActivityModule.class})
public interface UserDetailComponent {
    void inject(UserDetailActivity userDetailActivity);
    void inject(UserDetailViewModel userDetailViewModel);

    void inject(UserDetailProfileFragment userDetailProfileFragment);
    void inject(UserDetailProfileViewModel userDetailProfileViewModel);
    void inject(UserDetailProfileBusinessViewModel userDetailProfileBusinessViewModel);
    void inject(UserDetailMyOffersFragment userDetailMyOffersFragment);
    void inject(UserDetailMyOffersViewModel userDetailMyOffersViewModel);
}
