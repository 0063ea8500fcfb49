/*
 * Declares an activity-scoped component that depends on ApplicationComponent and can fill in an
 * InviteEmailContactsController's members.
 */
package com.tormero.android.invite;

import com.tormero.android.controller.InviteEmailContactsController;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class)
public interface InviteContactsComponent {

    void inject(InviteEmailContactsController controller);
}
