package com.tormero.android.item.itemdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tormero.R;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.activities.TormeRoWebViewActivity;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.galleryviewer.GalleryActivity;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * View an item: the link item/detail/{id} through DeeplinkRouterActivity opens the item detail screen; tapping its
 * photo opens the gallery over the item's photos.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** The signed-in user's database is a static instance; a test's application must not see an earlier one's. */
    @Before
    public void forgetEarlierUserDatabase() {
        CurrentUserDB.Companion.setINSTANCE(null);
    }

    @Test
    public void itemLinkShowsTheItemFromTheServerAndItsPhotos() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com/item/detail/101"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        Activity screen = follow(link, ItemDetailActivity.class);
        assertEquals(ItemDetailActivity.class, screen.getClass());
        String text = waitForText(screen, "Road bike, 54 cm frame");
        assertTrue(text, text.contains("Road bike, 54 cm frame"));
        assertTrue(text, text.contains("Aluminium frame"));

        screen.findViewById(R.id.item_photo).performClick();
        Activity gallery = follow(shadowOf(screen).getNextStartedActivity(), GalleryActivity.class);
        assertEquals(GalleryActivity.class, gallery.getClass());
        String expected = gallery.getString(R.string.count_progress_value_in_list, 1, 2);
        String galleryText = waitForText(gallery, expected);
        assertTrue(galleryText, galleryText.contains(expected));
    }

    @Test
    public void itemTheServerDoesNotHaveShowsTheLoadErrorAndClosesTheScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com/item/detail/999"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        Activity screen = follow(link, ItemDetailActivity.class);
        String message = screen.getString(R.string.offer_detail_load_offer_error_message);
        Dialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(100);
        }
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        String text = visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(text, text.contains(message));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callingASellerWithAPhoneDialsTheNumberTheServerIssued() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com/item/detail/103"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        Activity screen = follow(link, ItemDetailActivity.class);
        waitForText(screen, "Noise-cancelling headphones");
        screen.findViewById(R.id.btn_call).performClick();

        Intent dial = null;
        for (int i = 0; i < 50 && dial == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dial = shadowOf(screen).getNextStartedActivity();
            if (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
                dial = null;
            }
            Thread.sleep(100);
        }
        assertTrue("no dialer", dial != null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertTrue(dial.getData().toString(), dial.getData().getPath().contains("1555"));
    }

    @Test
    public void reportingAnItemOpensTheReportPageWithTheServersToken() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com/item/detail/102"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        Activity screen = follow(link, ItemDetailActivity.class);
        waitForText(screen, "Wooden dining table");
        screen.findViewById(R.id.btn_report).performClick();

        Intent page = null;
        for (int i = 0; i < 50 && page == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(screen).getNextStartedActivity();
            if (page != null && !TormeRoWebViewActivity.class.getName().equals(page.getComponent().getClassName())) {
                page = null;
            }
            Thread.sleep(100);
        }
        assertTrue("no report page", page != null);
        Uri uri = page.getParcelableExtra("uri");
        assertTrue(uri.toString(), uri.toString().startsWith(server.baseUrl()));
        assertTrue(uri.toString(), uri.getPath().contains("102"));
        assertTrue(uri.toString(), !uri.getQueryParameter("token").isEmpty());
        assertTrue(server.store().requests().stream().anyMatch(q -> q.startsWith("POST ") && q.contains("report/item/102")));
    }

    /** Builds each Activity the previous one starts, as the system would, until it reaches the wanted one. */
    public static Activity follow(Intent intent, Class<? extends Activity> wanted) throws Exception {
        Activity current = null;
        for (int hop = 0; hop < 6 && intent != null && intent.getComponent() != null; hop++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (type == wanted) break;
            Intent next = shadowOf(current).getNextStartedActivity();
            while (next != null && shadowOf(current).peekNextStartedActivity() != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            intent = next;
        }
        return current;
    }

    public static String waitForText(Activity screen, String expected) throws InterruptedException {
        String text = "";
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            text = visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString();
            if (text.contains(expected)) break;
            Thread.sleep(100);
        }
        return text;
    }

    public static StringBuilder visibleText(View view, StringBuilder out) {
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
