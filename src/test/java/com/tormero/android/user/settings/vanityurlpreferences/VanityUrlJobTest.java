package com.tormero.android.user.settings.vanityurlpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.user.detail.UserDetailActivity;
import com.tormero.stubserver.StubServer;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Vanity URL: the route accounts/settings/vanity opens the form, a free name is claimed and its link shown; p/{name} opens that user. */
@RunWith(RobolectricTestRunner.class)
public class VanityUrlJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    private static Activity openWithName(String email, String password, String name) throws Exception {
        SignIn.as(server, email, password);
        Activity screen = AppRun.openLink("ouapp://tormero.com/accounts/settings/vanity");
        String text = AppRun.waitForText(screen, "By creating a link");
        assertTrue(screen + "\n" + text, screen instanceof VanityUrlPreferencesActivity && text.contains("tormero.com/p/"));
        com.tormero.android.login.splash.EmailLoginTest.typeInto(screen, R.id.name_field, name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the availability check waits for a pause in typing
        AppRun.settle(20);
        return screen;
    }

    @Test
    public void freeNameIsClaimedAndItsLinkShown() throws Exception {
        Activity screen = openWithName("ana@example.com", "ana-pass-1", "ana_sells");
        AppRun.tap(screen.findViewById(R.id.done));
        AppRun.settle(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.tap(dialog.findViewById(R.id.dialog_pos_button));
        String link = server.baseUrl() + "p/ana_sells";
        String text = AppRun.waitForText(screen, link);
        assertTrue(text, text.contains(link) && text.contains("Your link is ready"));
        assertEquals("ana_sells", server.store().user(1).get("vanity_url").getAsString());
    }

    @Test
    public void nameAnotherUserHoldsIsRefusedOnTheField() throws Exception {
        server.store().user(2).addProperty("vanity_url", "ben");
        Activity screen = openWithName("chloe@example.com", "chloe-pass-1", "ben");
        String text = AppRun.waitForText(screen, "already taken");
        assertTrue(text, text.contains("This name is already taken."));
        assertFalse(server.store().user(3).has("vanity_url"));
    }

    @Test
    public void profileLinkWithTheNameOpensTheUsersProfile() throws Exception {
        server.store().user(2).addProperty("vanity_url", "ben_c");
        Activity screen = AppRun.openLink("ouapp://tormero.com/p/ben_c");
        String text = AppRun.waitForText(screen, "Ben");
        assertTrue(screen + "\n" + text, screen instanceof UserDetailActivity && text.contains("Ben"));
        assertTrue(server.store().requests().stream().anyMatch(q -> q.contains("userservice/v1/user/ben_c")));
    }
}
