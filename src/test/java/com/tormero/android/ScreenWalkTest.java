package com.tormero.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch: the feed, an item and its share sheet, the login, and each tab once
 * signed in. Each control touched must be drawn whole inside the window and reached by the touch; pictures of the
 * screens go to target/walk-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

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
    public void eachWayInFromTheStartCanBeTouched() throws Exception {
        SignIn.out();
        Activity search = AppRun.follow(new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        AppRun.waitForText(search, "Road bike, 54 cm frame");
        AppRun.shot(search, "target/walk-search.png");

        Activity item = touchAndFollow(search, AppRun.findText(search, "Road bike, 54 cm frame"));
        AppRun.waitForText(item, "Make offer");
        AppRun.shot(item, "target/walk-item.png");
        AppRun.touch(item.findViewById(R.id.share)); // the share sheet, a dialog
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRun.touch(sheet.findViewById(R.id.close_share_sheet));
        AppRun.touch(item, "Make offer");
        Activity login = AppRun.follow(shadowOf(item).getNextStartedActivity(), 1);
        AppRun.shot(login, "target/walk-login-splash.png");
        AppRun.touch(AppRun.shownView(login, R.id.email_button));
        AppRun.type(AppRun.fieldIn(AppRun.shownView(login, R.id.user_account_field)), "ben@example.com");
        AppRun.touch(AppRun.shownView(login, R.id.next_button));
        Activity password = AppRun.follow(waitForStarted(login), 1);
        AppRun.type(AppRun.fieldIn(AppRun.shownView(password, R.id.password)), "ben-pass-1");
        AppRun.shot(password, "target/walk-login.png");
        AppRun.touch(AppRun.shownView(password, R.id.action_button));
        for (int i = 0; i < 100 && !password.isFinishing(); i++) AppRun.settle(1);
        assertTrue(((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().userUtilProvider().isLoggedIn());

        int[] tabs = {R.id.nav_alerts, R.id.nav_my_offers, R.id.nav_profile, R.id.nav_post_item};
        // on My offers the user first touches away the tip the screen opens with
        String[][] inside = {{"Notifications"}, {"Promote your item so more buyers see it", "BUYING"}, {"Settings"}, {"Take photo"}};
        for (int i = 0; i < tabs.length; i++) {
            Activity shown = touchAndFollow(search, search.findViewById(tabs[i]));
            AppRun.waitForText(shown);
            AppRun.shot(shown, "target/walk-" + search.getResources().getResourceEntryName(tabs[i]) + ".png");
            for (String text : inside[i]) AppRun.touch(shown, text);
            while (shadowOf(shown).getNextStartedActivity() != null) AppRun.settle(1); // what the touch opened: not walked
        }
    }

    /** The user touches the view, and the screen it starts is built. */
    private static Activity touchAndFollow(Activity screen, android.view.View view) throws Exception {
        AppRun.touch(view);
        return AppRun.follow(waitForStarted(screen), 1);
    }

    private static Intent waitForStarted(Activity screen) throws InterruptedException {
        Intent next = shadowOf(screen).getNextStartedActivity();
        for (int i = 0; i < 50 && next == null; i++) {
            AppRun.settle(1);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
