package com.tormero.android.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.chat.activities.ChatJobTest;
import com.tormero.android.postflow.activities.PostFlowActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.Store;
import com.tormero.stubserver.StubServer;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The item dashboard of a seller's listing, opened through its routes `item/{id}/dashboard[/action]`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemDashboardActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    private static Activity open(String path) throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        return AppRun.openLink("ouapp://app/" + path, 3);
    }

    @Test
    public void dashboardRouteShowsTheListingAndTheBuyersMessageOpensTheChat() throws Exception {
        ChatJobTest.buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "Can I see the bike on Saturday?");
        Activity screen = open("item/101/dashboard");
        String title = server.store().item(101).get("title").getAsString();
        String text = AppRun.waitForText(screen, "Can I see the bike on Saturday?");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pictures fade in
        AppRun.shot(screen, "target/dashboard.png");
        assertTrue(screen.getClass().getName(), screen instanceof ItemDashboardActivity || screen instanceof ItemDashboardMVVMActivity);
        assertTrue(text, text.contains(title) && text.contains("Ben") && text.contains("Can I see the bike on Saturday?")
                && text.contains(screen.getString(R.string.just_now)));

        // The buyer's row opens the conversation
        AppRun.tap(screen, "Can I see the bike on Saturday?");
        Activity chat = AppRun.follow(shadowOf(screen).getNextStartedActivity());
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        AppRun.waitForText(chat, "Can I see the bike on Saturday?");
        assertTrue("message not drawn in the chat", AppRun.findText(chat, "Can I see the bike on Saturday?") != null);
    }

    /** Opens the route and taps the positive button of the confirmation it shows. */
    private static Activity openAndConfirm(String path, int positive) throws Exception {
        Activity screen = open(path);
        AppRun.settle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation", dialog != null && dialog.isShowing());
        AppRun.tapText(dialog.getWindow().getDecorView(), screen.getString(positive));
        AppRun.settle(20);
        return screen;
    }

    @Test
    public void archiveActionMovesTheListingFromSellingToTheArchive() throws Exception {
        openAndConfirm("item/104/dashboard/archive", R.string.archive_item_confirmation_positive_button);
        assertTrue(server.store().requests().toString(),
                server.store().user(1).has("archived_item_ids")
                        && server.store().user(1).getAsJsonArray("archived_item_ids").toString().contains("104"));
        String title = server.store().item(104).get("title").getAsString();
        String listed = server.store().item(101).get("title").getAsString();
        Activity selling = AppRun.openLink("ouapp://app/selling", 3);
        String text = AppRun.waitForText(selling, listed);
        assertTrue(text, text.contains(listed) && !text.contains(title));
        Activity archive = AppRun.openLink("ouapp://app/item/myoffers/archived/", 3);
        AppRun.settle(20);
        AppRun.shot(archive, "target/archive.png");
        RecyclerView grid = archive.findViewById(R.id.grid_view);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(AppRun.isDrawn(grid.getChildAt(0)));
    }

    @Test
    public void markAsSoldActionMarksTheListingSold() throws Exception {
        openAndConfirm("item/101/dashboard/markAsSold", R.string.mark_as_sold_confirmation);
        assertEquals(Store.STATE_SOLD, server.store().item(101).get("state").getAsInt());
    }
    @Test
    public void relistFromTheOverflowMenuListsAnUnlistedItemAgain() throws Exception {
        server.store().item(106).addProperty("state", Store.STATE_UNLISTED);
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Activity screen = AppRun.openLink("ouapp://app/item/106/dashboard", 3);
        AppRun.waitForText(screen, server.store().item(106).get("title").getAsString());
        AppRun.shot(screen, "target/dashboard-unlisted.png");
        AppRun.tap(screen.findViewById(R.id.overflow_action_button));
        AppRun.settle(5);
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        String relist = screen.getString(R.string.item_dashboard_overflow_menu_relist);
        MenuItem found = null;
        for (int i = 0; i < menu.size(); i++) {
            if (relist.contentEquals(menu.getItem(i).getTitle())) found = menu.getItem(i);
        }
        assertTrue("no relist entry", found != null);
        // What a tap on the entry does: the popup invokes the item, which calls its click listener.
        found.getClass().getMethod("invoke").invoke(found);
        for (int i = 0; i < 50 && server.store().item(106).get("state").getAsInt() == Store.STATE_UNLISTED; i++) AppRun.settle(1);
        assertEquals(Store.STATE_LISTED, server.store().item(106).get("state").getAsInt());
    }

    @Test
    public void editOfAListingRemovedMeanwhileShowsTheServersErrorAndOpensNoEditScreen() throws Exception {
        Activity screen = open("item/104/dashboard");
        AppRun.waitForText(screen, server.store().item(104).get("title").getAsString());
        int state = server.store().item(104).get("state").getAsInt();
        server.store().item(104).addProperty("state", Store.STATE_DELETED);
        try {
            AppRun.tap(screen, screen.getString(R.string.item_dashboard_action_button_edit));
            String text = "";
            for (int i = 0; i < 50 && !text.contains("This item is no longer available."); i++) {
                AppRun.settle(1);
                Dialog shown = ShadowDialog.getLatestDialog();
                text = shown == null || !shown.isShowing() ? "" : AppRun.visibleText(shown.getWindow().getDecorView(), new StringBuilder()).toString();
            }
            assertTrue(text, text.contains("This item is no longer available."));
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertTrue(String.valueOf(started), started == null || !PostFlowActivity.class.getName().equals(started.getComponent().getClassName()));
        } finally {
            server.store().item(104).addProperty("state", state);
        }
    }
}
