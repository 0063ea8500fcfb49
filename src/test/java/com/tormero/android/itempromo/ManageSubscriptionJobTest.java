package com.tormero.android.itempromo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.tormero.R;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Manage the subscription: the link opens the screen, and "take me there" opens the store's subscriptions page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageSubscriptionJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Before
    public void forgetEarlierUserDatabase() {
        CurrentUserDB.Companion.setINSTANCE(null);
    }

    @Test
    public void takeMeThereOpensTheStoresSubscriptions() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/accounts/subscription/manage");
        assertEquals(ManageSubscriptionActivity.class, screen.getClass());
        String text = AppRun.waitForText(screen);
        AppRun.shot(screen, "target/manage-subscription.png");
        assertTrue(text, text.contains("Manage Promote Plus"));
        AppRun.tap(screen, screen.getString(R.string.manage_subscription_take_me_there));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
    }

    /** The subscription is the signed-in user's: signed out, the link asks for a login first. */
    @Test
    public void signedOutTheLinkAsksForALogin() throws Exception {
        SignIn.out();
        Activity screen = AppRun.openLink("ouapp://tormero.com/accounts/subscription/manage");
        assertFalse(screen instanceof ManageSubscriptionActivity);
        assertTrue(screen.getClass().getName(), screen.getClass().getName().contains("Login"));
    }
}
