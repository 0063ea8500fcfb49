package com.tormero.android.login.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.search.SearchActivity;

import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.branch.referral.PrefHelper;

/**
 * The referral log-in splash: a signed-out user who installed the app from a friend's referral link opens the
 * link's route {@code referral/}; the screen shows what the link carries. Branch is not rebuilt: the test keeps
 * the link's data where Branch keeps its answer for the install, which is where the screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ReferralLoginSplashTest {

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
    public void signedOutFreshInstall() {
        SignIn.out();
        // Branch's store outlives a test (its singleton keeps the first application's preferences)
        PrefHelper.getInstance(RuntimeEnvironment.getApplication()).setInstallParams(PrefHelper.NO_STRING_VALUE);
    }

    @Test
    public void referralLinkShowsTheFriendsOffer() throws Exception {
        PrefHelper.getInstance(RuntimeEnvironment.getApplication()).setInstallParams(
                "{\"+clicked_branch_link\":true,\"$deeplink_path\":\"ouapp://tormero.com/referral/\",\"title\":\"Ben sent you $10\","
                        + "\"sub_title\":\"Sign up and get $10 off your first purchase\"}");
        Activity screen = AppRun.openLink("ouapp://tormero.com/referral/");
        assertEquals(IncentivizedLoginSplashActivity.class, screen.getClass());
        String text = AppRun.waitForText(screen, "Ben sent you $10");
        AppRun.shot(screen, "target/referral-splash.png");
        assertTrue(text, text.contains("Ben sent you $10"));
        assertTrue(text, text.contains("Sign up and get $10 off your first purchase"));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void withoutTheLinksDataTheScreenClosesToSearch() throws Exception {
        Activity router = Robolectric.buildActivity(DeeplinkRouterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("ouapp://tormero.com/referral/"))).setup().get();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(IncentivizedLoginSplashActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(IncentivizedLoginSplashActivity.class, next).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
