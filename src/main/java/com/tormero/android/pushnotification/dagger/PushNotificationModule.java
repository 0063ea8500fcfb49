/*
 * Provides three application-scoped bindings, each built from the TormeRoApplication: a
 * PushNotificationPresenter with its own PushNotificationModel, a writable SQLite database, and an
 * UnseenNotificationCountManager.
 */
package com.tormero.android.pushnotification.dagger;

import android.database.sqlite.SQLiteDatabase;

import com.tormero.android.application.AppForeground;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.pushnotification.PushNotificationModel;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.database.DatabaseHelper;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
public class PushNotificationModule {

    @ApplicationScope
    @Provides
    PushNotificationPresenter pushNotificationPresenter(
            TormeRoApplication tormeRoApplication,
            GlobalUserVisibleState globalUserVisibleState,
            AppForeground appForeground,
            Picasso localPicasso) {

        // A new model is made for each presenter. It is not a binding of its own, so nothing else
        // can have it injected.
        PushNotificationModel pushNotificationModel =
                new PushNotificationModel(tormeRoApplication);

        return new PushNotificationPresenter(
                        tormeRoApplication.getApplicationContext(),
                        pushNotificationModel,
                        globalUserVisibleState,
                        appForeground,
                        localPicasso
                );
    }

    @ApplicationScope
    @Provides
    SQLiteDatabase sqLiteDatabase(TormeRoApplication tormeRoApplication) {
        // getWritableDatabase can create or upgrade the database on first use and does disk I/O on
        // the calling thread.
        return new DatabaseHelper(tormeRoApplication.getApplicationContext()).getWritableDatabase();
    }

    @ApplicationScope
    @Provides
    UnseenNotificationCountManager unseenCountManager(TormeRoApplication application) {
        // The manager's constructor injects itself from the application's component, so this
        // binding needs a TormeRoApplication.
        return new UnseenNotificationCountManager(application);
    }
}
