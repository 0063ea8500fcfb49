package com.tormero.android.item.transactions;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.Store;
import com.tormero.stubserver.StubServer;
import okhttp3.FormBody;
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

    @Test
    public void theFirstPageIsStillListedWhenTheUserComesBackAfterTheSecond() throws Exception {
        // Chloe sold 21 bookshelves, one more than a page holds; the last one sold heads the list.
        String chloe = ServerCalls.logIn(server, "chloe@example.com", "chloe-pass-1");
        for (int i = 1; i <= 21; i++) {
            long id = ServerCalls.postedItem(server, "chloe@example.com", "chloe-pass-1", String.format("Bookshelf %02d", i), "62701");
            ServerCalls.put(server, chloe, "item/" + id + "/sold/", new FormBody.Builder().build());
            Thread.sleep(5);
        }
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/user/3/item_relationships?type=sold&page_cursor=0");
        assertTrue(AppRun.waitForText(screen, "Bookshelf 21"), AppRun.findText(screen, "Bookshelf 21") != null);
        RecyclerView list = screen.findViewById(R.id.item_transactions_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls to the end: the next page comes
        AppRun.waitForText(screen, "Bookshelf 01");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.waitForText(screen, "Bookshelf 01"), AppRun.findText(screen, "Bookshelf 01") != null);
        // the user leaves the screen and comes back, then scrolls to the top
        AppRun.leaveAndComeBack(screen);
        list.scrollToPosition(0);
        String text = AppRun.waitForText(screen, "Bookshelf 21");
        assertTrue(text, text.contains("Bookshelf 21"));
    }
}
