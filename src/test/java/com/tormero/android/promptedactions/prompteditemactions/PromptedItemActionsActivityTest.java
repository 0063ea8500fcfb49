package com.tormero.android.promptedactions.prompteditemactions;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.testing.OneServer;
import com.tormero.android.testing.ScreenRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prompt a seller gets about a listing going stale, opened through `/prompted-actions/item/`. */
@RunWith(RobolectricTestRunner.class)
public class PromptedItemActionsActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = OneServer.get();
    }

    @Test
    public void promptRouteShowsTheListingToActOn() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        String expires = java.time.Instant.now().plus(java.time.Duration.ofDays(3)).toString();
        Activity screen = ScreenRun.follow(new Intent(Intent.ACTION_VIEW,
                Uri.parse("ouapp://app/prompted-actions/item/?item_id=103&expiration_date=" + expires))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class), 3);
        String title = server.store().item(103).get("title").getAsString();
        String text = ScreenRun.waitForText(screen, title);
        assertTrue(screen.getClass().getName(), screen instanceof PromptedItemActionsActivity);
        assertTrue(text, text.contains(title));
    }
}
