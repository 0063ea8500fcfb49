package com.tormero.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
