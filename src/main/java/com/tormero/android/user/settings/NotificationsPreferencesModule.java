/*
 * Supplies the preferences screen model, built from the notifications service and the event
 * router. @ActivityScope makes the component hold one model per component instance.
 */
package com.tormero.android.user.settings;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesModel;

import dagger.Provides;

@dagger.Module
public class NotificationsPreferencesModule {

    @ActivityScope
    @Provides
    NotificationPreferencesModel notificationPreferencesModelProvider(NotificationsService service, EventRouter eventRouter) {
        // Returns a new model on each call. Any sharing comes from the component's scoping, not
        // from this method.
        return new NotificationPreferencesModel(service, eventRouter);
    }

}
