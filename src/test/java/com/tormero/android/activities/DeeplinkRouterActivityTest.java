package com.tormero.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.tormero.android.login.splash.LoginSplashActivity;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opening a link: DeeplinkRouterActivity hands the VIEW intent to the app's routes. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkRouterActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    private static Activity open(String link) throws Exception {
        Activity screen = AppRun.openLink(link);
        AppRun.waitForText(screen);
        return screen;
    }

    @Test
    public void searchLinkOpensTheFeedForItsQuery() throws Exception {
        Activity screen = open("https://tormero.com/search?q=bike");

        assertTrue(screen instanceof SearchActivity);
        assertEquals(Collections.singleton("Road bike, 54 cm frame"), AppRun.shownItemTitles(screen));
    }

    @Test
    public void letgoLinkOpensTheWelcomeWhoseButtonLeadsToSearch() throws Exception {
        Activity screen = open("ouapp://tormero.com/letgo");

        assertTrue(screen instanceof LetgoWelcomeActivity);
        AppRun.tap(screen, "Get started");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void linkWithNoRouteOpensItsPageInTheAppsWebView() throws Exception {
        Activity screen = open("https://tormero.com/no-such-page?ref=mail");

        assertTrue(screen instanceof TormeRoWebViewActivity);
        assertEquals(server.baseUrl() + "no-such-page?ref=mail&flavour=app",
                String.valueOf(screen.getIntent().getParcelableExtra("uri")));
    }

    @Test
    public void backingOutOfTheLoginALinkAsksForOpensNoSecondLogin() throws Exception {
        SignIn.out();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://app/accounts"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        ActivityController<DeeplinkRouterActivity> router =
                Robolectric.buildActivity(DeeplinkRouterActivity.class, link).setup();
        Intent login = shadowOf(router.get()).getNextStartedActivity();
        assertEquals(LoginSplashActivity.class.getName(), login.getComponent().getClassName());

        // the login screen covers the router; the user backs out of it and the router comes back
        router.pause().stop();
        Activity splash = AppRun.follow(login, 1);
        splash.onBackPressed();
        router.restart();
        shadowOf(router.get()).receiveResult(login, shadowOf(splash).getResultCode(), shadowOf(splash).getResultIntent());
        router.resume();

        assertNull(shadowOf(router.get()).getNextStartedActivity());
        assertTrue(router.get().isFinishing());
    }
}
