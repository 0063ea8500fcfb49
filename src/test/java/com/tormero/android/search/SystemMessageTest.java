package com.tormero.android.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tormero.R;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** A message from the server to a user (seeded for Chloe) shows at the top of the home screen once she signs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemMessageTest {

    private static final String MESSAGE = "Add a shipping address to sell with shipping";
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
    public void aSeededMessageShowsOnHomeAndOnceDismissedStaysGone() throws Exception {
        Activity home = AppRun.follow(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        SignIn.as(server, "chloe@example.com", "chloe-pass-1"); // the new login fetches her messages
        String shown = AppRun.waitForText(home, MESSAGE);
        assertTrue(shown, shown.contains(MESSAGE));
        AppRun.shot(home, "target/system-message.png");

        AppRun.tap(home.findViewById(R.id.system_message_close));
        AppRun.settle();
        assertFalse(AppRun.waitForText(home).contains(MESSAGE));
        assertTrue(server.store().requests().toString(), server.store().systemMessages(3).isEmpty());

        SignIn.out();
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        assertFalse(AppRun.waitForText(home).contains(MESSAGE));
        SignIn.out();
    }
}
