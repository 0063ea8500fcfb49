package com.tormero.android.eventsV2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.dto.User;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Analytics: a signed-in user opening an item link sends the item view through EventRouter to the Kinesis
 * subscriber, which writes it to the item_views stream the server's channel_auth named.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemViewAnalyticsJobTest {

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
    public void viewingAnItemWritesTheItemViewToTheKinesisStream() throws Exception {
        // the Leanplum rollout that turns the item-view stream on, flushing every second
        LeanplumConstants.kinesisItemViewsEnabled = true;
        LeanplumConstants.kinesisItemViewsIntervalSeconds = 1;
        CurrentUserDB.Companion.setINSTANCE(null);
        User ben = SignIn.as(server, "ben@example.com", "ben-pass-1");
        // the app asked channel_auth at start, before the sign-in; a signed-in start asks again
        ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().eventRouter()
                .realtimeAuthenticationContext.restart();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com/item/detail/101"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        Activity screen = AppRun.follow(link);
        AppRun.waitForText(screen);

        String record = null;
        for (int i = 0; i < 50 && record == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KinesisRecorder")) {
                if (item.msg.startsWith("stub-item_views ")) {
                    record = item.msg;
                }
            }
        }
        assertTrue(String.valueOf(record), record != null && record.contains("\"item_id\":101")
                && record.contains("\"seller_id\":1") && record.contains("\"actor_id\":" + ben.getId()));
    }
}
