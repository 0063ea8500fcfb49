package com.tormero.android.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.postflow.activities.PostFlowActivity;
import com.tormero.android.postflow.services.PhotosUploadService;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.Store;
import com.tormero.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The item dashboard of a seller's listing, opened through its routes `item/{id}/dashboard[/action]`. */
@RunWith(RobolectricTestRunner.class)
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

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void dashboardRouteShowsTheListing() throws Exception {
        Activity screen = open("item/101/dashboard");
        String title = server.store().item(101).get("title").getAsString();
        String text = AppRun.waitForText(screen, title);
        assertTrue(screen.getClass().getName(), screen instanceof ItemDashboardActivity || screen instanceof ItemDashboardMVVMActivity);
        assertTrue(text, text.contains(title));
    }

    /** Opens the route and taps the positive button of the confirmation it shows. */
    private static Activity openAndConfirm(String path, int positive) throws Exception {
        Activity screen = open(path);
        AppRun.settle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation", dialog != null && dialog.isShowing());
        assertTrue(AppRun.visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString(),
                withText(dialog.getWindow().getDecorView(), screen.getString(positive)) != null);
        dialog.findViewById(R.id.dialog_pos_button).performClick();
        AppRun.settle(20);
        return screen;
    }

    @Test
    public void archiveActionArchivesTheListingOnTheServer() throws Exception {
        openAndConfirm("item/104/dashboard/archive", R.string.archive_item_confirmation_positive_button);
        assertTrue(server.store().requests().toString(),
                server.store().user(1).has("archived_item_ids")
                        && server.store().user(1).getAsJsonArray("archived_item_ids").toString().contains("104"));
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
        screen.findViewById(R.id.overflow_action_button).performClick();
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
    public void editOpensThePostFlowWithTheListingAndSavesItOnTheServer() throws Exception {
        // A fresh process: the app's once-a-day start-up load (the categories the post flow offers) runs again.
        AppRun.startUpLoadRanOn(null);
        Activity screen = open("item/104/dashboard");
        String title = server.store().item(104).get("title").getAsString();
        AppRun.waitForText(screen, title);
        AppRun.findText(screen, screen.getString(R.string.item_dashboard_action_button_edit)).performClick();
        AppRun.settle(20);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostFlowActivity.class.getName(), edit.getComponent().getClassName());
        Activity flow = AppRun.follow(edit, 1);
        com.tormero.android.views.TormeRoEditText field = flow.findViewById(R.id.itemTitle);
        assertEquals(title, field.getText().toString());

        field.setText(title + ", navy");
        // Each step's button (and the one-time condition prompt) until the server holds the edit.
        for (int step = 0; step < 8 && !server.store().item(104).get("title").getAsString().endsWith("navy"); step++) {
            Dialog prompt = ShadowDialog.getLatestDialog();
            if (prompt != null && prompt.isShowing() && prompt.findViewById(R.id.dialog_pos_button) != null) {
                prompt.findViewById(R.id.dialog_pos_button).performClick();
            }
            flow.findViewById(R.id.footer_button).performClick();
            AppRun.settle(10);
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (PhotosUploadService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(PhotosUploadService.class, started).create().startCommand(0, 1);
                }
            }
            AppRun.settle(10);
        }
        assertEquals(AppRun.visibleText(flow.getWindow().getDecorView(), new StringBuilder()).toString(),
                title + ", navy", server.store().item(104).get("title").getAsString());
    }

    @Test
    public void editOfAListingRemovedMeanwhileShowsTheServersErrorAndOpensNoEditScreen() throws Exception {
        Activity screen = open("item/104/dashboard");
        AppRun.waitForText(screen, server.store().item(104).get("title").getAsString());
        int state = server.store().item(104).get("state").getAsInt();
        server.store().item(104).addProperty("state", Store.STATE_DELETED);
        try {
            AppRun.findText(screen, screen.getString(R.string.item_dashboard_action_button_edit)).performClick();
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
