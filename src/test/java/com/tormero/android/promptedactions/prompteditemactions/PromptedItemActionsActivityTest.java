package com.tormero.android.promptedactions.prompteditemactions;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The prompt a seller gets about a listing going stale, opened through `/prompted-actions/item/`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromptedItemActionsActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @Test
    public void promptRouteShowsTheListingToActOn() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        String expires = java.time.Instant.now().plus(java.time.Duration.ofDays(3)).toString();
        Activity screen = AppRun.openLink("ouapp://app/prompted-actions/item/?item_id=103&expiration_date=" + expires, 3);
        String title = server.store().item(103).get("title").getAsString();
        String text = AppRun.waitForText(screen, title);
        AppRun.shot(screen, "target/prompted-actions.png");
        assertTrue(screen.getClass().getName(), screen instanceof PromptedItemActionsActivity);
        assertTrue(text, text.contains(title));
        // The seller's choices, each a labelled button.
        assertTrue(text, text.contains(screen.getString(R.string.mark_sold)) && text.contains(screen.getString(R.string.archive)));
    }
}
