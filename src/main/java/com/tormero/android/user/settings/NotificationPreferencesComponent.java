/*
 * Declares the activity-scoped injector for NotificationPreferencesActivity. It combines the
 * preferences module and the base activity module with app-wide objects from ApplicationComponent,
 * and its single method fills the activity's fields.
 */
package com.tormero.android.user.settings;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {NotificationsPreferencesModule.class, BaseTormeRoActivityModule.class},
        dependencies = ApplicationComponent.class)
public interface NotificationPreferencesComponent {

    void inject(NotificationPreferencesActivity notificationPreferencesActivity);
}
