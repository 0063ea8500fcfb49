package com.tormero.android.searchalerts.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Saved searches: the manage link lists the signed-in user's saved searches with their filters in words; one is removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageSearchAlertsActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @After
    public void signOut() {
        SignIn.out();
    }

    @Test
    public void aSavedSearchIsListedAndRemoved() throws Exception {
        SignIn.out();
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        ServerCalls.savedSearch(server, "q=bike&lid=3&price_max=200");

        Activity screen = AppRun.openLink("ouapp://tormero.com/manage/searchalerts");
        assertTrue(String.valueOf(screen), screen instanceof ManageSearchAlertsActivity);
        String text = AppRun.waitForText(screen, "bike");
        AppRun.shot(screen, "target/search-alerts.png");
        assertTrue(text, text.contains("bike\nSports & Outdoors, Up to $200\nRemove"));

        AppRun.tap(screen, "Remove");
        text = AppRun.waitForText(screen, "You have no saved searches");
        assertTrue(text, text.contains("You have no saved searches"));
        assertFalse(server.store().searchAlerts().get(0).get("enabled").getAsBoolean());
    }
}
