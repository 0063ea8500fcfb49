/*
 * Declares how an existing UnseenNotificationCountManager gets its dependencies: bindings come
 * from ApplicationComponent plus two modules, under ActivityScope.
 */
package com.tormero.android.pushnotification.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
      PushNotificationModule.class,
      BaseTormeRoActivityModule.class
    }
)
public interface PushNotificationComponent {
  // Fills the @Inject fields of an instance that already exists; it does not create one.
  void inject(UnseenNotificationCountManager unseenNotificationCountManager);
}
