package com.tormero.android.streams;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.R;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.chat.activities.ChatJobTest;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.views.RecyclerViewWithProgressBar;
import com.tormero.stubserver.StubServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Realtime updates: while Ana has the chat open (from her alerts inbox, which listens too), Ben's
 * next message reaches her screen through the app's Ably client (its token signed by channel_auth,
 * her notification channel on the server's realtime socket), with no refresh from her side.
 */
@RunWith(RobolectricTestRunner.class)
public class RealtimeJobTest {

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
    public void newMessageReachesTheOpenChatLive() throws Exception {
        ChatJobTest.buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "Is the bike still available?");
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        // Ana opens the chat from her alerts inbox; the inbox stays subscribed underneath.
        Activity alerts = AppRun.openLink("ouapp://tormero/notifications");
        AppRun.waitForText(alerts, "Is the bike still available?");
        AppRun.tap(alerts, "Is the bike still available?");
        Activity chat = AppRun.follow(shadowOf(alerts).getNextStartedActivity());
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        AppRun.waitForText(chat, "Is the bike still available?");
        // Waits until this app's client has Ana's notification channel attached.
        AppRun.waitForRealtimeChannel("notification:user-" + server.store().userIdByEmail("ana@example.com"));

        ChatJobTest.buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "I could come by at six.");
        RecyclerView list = ((RecyclerViewWithProgressBar) chat.findViewById(R.id.messageRecyclerViewWithProgressBar))
                .getRecyclerView();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The list takes the new row on its next layout pass.
        list.requestLayout();
        String text = AppRun.waitForText(chat, "I could come by at six.");
        assertTrue(text, text.contains("I could come by at six."));
    }
}
