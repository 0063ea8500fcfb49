package com.tormero.android.user.settings.notificationpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings, email notifications: the screen ActivityController.launchEmailPreferences opens lists the server's
 * preferences; turning the first off and saving stores it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void turningOffAnEmailPreferenceIsSaved() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), NotificationPreferencesActivity.class)
                .putExtra("notificationPreferenceType", 2), 1);
        String text = AppRun.waitForText(screen, "Messages");
        assertTrue(text, text.contains("Messages"));
        RecyclerView rows = screen.findViewById(R.id.notification_preferences_recycler);
        AppRun.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        AppRun.tap(screen.findViewById(R.id.save));
        for (int i = 0; i < 30 && !screen.isFinishing(); i++) AppRun.settle(1);
        assertEquals("DISABLED", server.store().preference(2L, "email", "MESSAGES"));
    }

    @Test
    public void emailPreferencesCanBeSavedWhilePushNotificationsAreOff() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), NotificationPreferencesActivity.class)
                .putExtra("notificationPreferenceType", 2), 1);
        AppRun.waitForText(screen, "Messages");
        RecyclerView rows = screen.findViewById(R.id.notification_preferences_recycler);
        AppRun.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        AppRun.tap(screen.findViewById(R.id.save));
        for (int i = 0; i < 30 && !screen.isFinishing(); i++) AppRun.settle(1);
        assertEquals("DISABLED", server.store().preference(server.store().userIdByEmail("chloe@example.com"), "email", "MESSAGES"));
    }
}
