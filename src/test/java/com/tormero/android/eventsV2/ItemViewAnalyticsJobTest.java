package com.tormero.android.eventsV2;

import static org.junit.Assert.assertEquals;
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

    /** Signs the user in, opens item 101's link and returns what the recorder submitted to the item-view stream. */
    private static String viewItem101As(String email, String password) throws Exception {
        // the Leanplum rollout that turns the item-view stream on, flushing every second
        LeanplumConstants.kinesisItemViewsEnabled = true;
        LeanplumConstants.kinesisItemViewsIntervalSeconds = 1;
        CurrentUserDB.Companion.setINSTANCE(null);
        SignIn.as(server, email, password);
        // the app asked channel_auth at start, before the sign-in; a signed-in start asks again
        ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().eventRouter()
                .realtimeAuthenticationContext.restart();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com/item/detail/101"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        Activity screen = AppRun.follow(link);
        AppRun.waitForText(screen);
        // two more flushes after the screen has loaded
        int flushes = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KinesisRecorder")) {
            flushes += item.msg.startsWith("submitting ") ? 1 : 0;
        }
        int until = flushes + 2;

        StringBuilder records = new StringBuilder();
        for (int i = 0; i < 50 && flushes < until; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            flushes = 0;
            records.setLength(0);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KinesisRecorder")) {
                if (item.msg.startsWith("stub-item_views ")) {
                    records.append(item.msg).append('\n');
                } else if (item.msg.startsWith("submitting ")) {
                    flushes++;
                }
            }
        }
        assertTrue("the item-view stream was not flushed", flushes >= until);
        return records.toString();
    }

    @Test
    public void viewingAnItemWritesTheItemViewToTheKinesisStream() throws Exception {
        String records = viewItem101As("ben@example.com", "ben-pass-1");

        assertTrue(records, records.contains("\"item_id\":101") && records.contains("\"seller_id\":1")
                && records.contains("\"actor_id\":2"));
    }

    @Test
    public void theOwnerViewingHerOwnItemSendsNoItemView() throws Exception {
        String records = viewItem101As("ana@example.com", "ana-pass-1");

        assertEquals("", records);
    }
}
