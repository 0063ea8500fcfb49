package com.tormero.android.item.transactions;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.Store;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Item transactions: the route user/{id}/item_relationships lists the items the user sold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemTransactionsJobTest {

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
    public void soldItemsAreListed() throws Exception {
        server.store().item(101).addProperty("state", Store.STATE_SOLD);
        String title = server.store().item(101).get("title").getAsString();
        String other = server.store().item(102).get("title").getAsString();
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/user/1/item_relationships?type=sold");
        String text = AppRun.waitForText(screen, title);
        assertTrue(screen + "\n" + text, screen instanceof ItemTransactionsActivity && text.contains(title)
                && text.contains("Ana's sales and purchases") && !text.contains(other));
    }

    @Test
    public void aUserTheServerDoesNotKnowShowsTheServersMessageInTheList() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/user/999/item_relationships?type=sold");
        String text = AppRun.waitForText(screen, "No such user.");
        AppRun.shot(screen, "target/item-transactions-error.png");
        assertTrue(text, text.contains("No such user."));
    }
}
