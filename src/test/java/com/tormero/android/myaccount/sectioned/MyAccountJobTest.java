package com.tormero.android.myaccount.sectioned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account hub and settings: the Profile tab (ActivityController.gotoMyAccountPage) shows the signed-in user; its
 * Settings row opens the settings, where the name row opens the name screen that saves a new name on the server,
 * and "Log out" (after the confirmation) signs the user out; its Help opens the help center page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAccountJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** The hub as the Profile tab opens it, then Settings from its row. */
    private static Activity settingsFromTheHub(String name) throws Exception {
        Activity hub = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK), 1);
        String text = AppRun.waitForText(hub, name);
        assertTrue(text, text.contains(name));
        View picture = hub.findViewById(R.id.profile_picture);
        assertTrue("picture not an avatar: " + picture.getWidth() + "x" + picture.getHeight(), AppRun.isDrawn(picture)
                && picture.getWidth() == picture.getHeight() && picture.getWidth() * 2 < hub.getWindow().getDecorView().getWidth());
        AppRun.shot(hub, "target/my-account-hub.png");
        View settingsRow = hub.findViewById(R.id.account_settings_list_item);
        AppRun.scrollTo(settingsRow);
        AppRun.tapText(settingsRow, "Settings");
        return AppRun.follow(shadowOf(hub).getNextStartedActivity(), 1);
    }

    @Test
    public void aNewNameIsSavedFromTheSettings() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity settings = settingsFromTheHub("Ben");
        assertTrue(AppRun.waitForText(settings, "Facebook").contains("Facebook")); // the row that connects Facebook
        AppRun.tap(settings, "Ben");
        Activity edit = AppRun.follow(shadowOf(settings).getNextStartedActivity(), 1);
        AppRun.type(edit, "Name", "Benjamin Carter");
        AppRun.tap(edit, "Done");
        for (int i = 0; i < 40 && !edit.isFinishing(); i++) AppRun.settle(1);
        assertEquals("Benjamin Carter", server.store().user(2L).get("name").getAsString());
    }

    @Test
    public void anEmptyNameIsNotSaved() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Activity edit = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(),
                com.tormero.android.user.settings.editname.EditNameActivity.class), 1);
        AppRun.type(edit, "Name", "");
        AppRun.tap(edit, "Done");
        AppRun.settle(10);
        assertTrue(!edit.isFinishing());
        assertEquals("Chloe Diaz", server.store().user(3L).get("name").getAsString());
    }

    @Test
    public void logOutFromTheSettingsSignsTheUserOut() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity settings = settingsFromTheHub("Ana");
        View logOut = settings.findViewById(R.id.logout);
        AppRun.scrollTo(logOut);
        AppRun.tap(logOut);
        AppRun.settle(2);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String asked = AppRun.visibleText(dialog, new StringBuilder()).toString();
        assertTrue(asked, asked.contains("Are you sure you want to log out?"));
        List<TextView> logOuts = new ArrayList<>();
        drawnWithText(dialog, "Log out", logOuts);
        View button = logOuts.get(logOuts.size() - 1); // the dialog's button, under its title
        while (!button.isClickable() && button.getParent() instanceof View) button = (View) button.getParent();
        AppRun.tap(button);
        AppRun.settle(2);
        TormeRoApplication app = (TormeRoApplication) RuntimeEnvironment.getApplication();
        assertTrue(!app.getAppComponent().userUtilProvider().isLoggedIn());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // the search screen it opens, and the next start, find no signed-in user
        AppRun.follow(next, 1);
        assertTrue(app.getAppComponent().exposeCurrentUserRepo().getUserId() <= 0);
    }

    @Test
    public void helpOpensTheHelpCenterPage() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity hub = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class), 1);
        AppRun.waitForText(hub, "Ana");
        shadowOf(hub).clickMenuItem(R.id.help_center);
        Activity help = AppRun.follow(shadowOf(hub).getNextStartedActivity(), 1);
        String text = AppRun.waitForText(help, "Help center");
        assertTrue(text, text.contains("Help center") && text.contains("Profile")); // its title and the bottom bar
        assertTrue(String.valueOf(help.getIntent().getParcelableExtra("uri")).startsWith(server.baseUrl()));
    }

    private static void drawnWithText(View view, String text, List<TextView> found) {
        if (!AppRun.isDrawn(view)) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) drawnWithText(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
