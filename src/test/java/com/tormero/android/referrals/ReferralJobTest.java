package com.tormero.android.referrals;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Referrals: the share screen ActivityController.launchShareNavigation opens for a signed-in user when
 * incentivized referrals are on shows the user's referral link from the server; with them off the share/ link shows the
 * app share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {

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
    public void shareScreenShowsTheUsersReferralLink() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), IncentivizedShareActivity.class), 1);
        String link = server.baseUrl() + "referral/?code=";
        String text = AppRun.waitForText(screen, link);
        assertTrue(text, text.contains(link));
        assertTrue(text, text.contains("Give credit, get credit"));
    }
    @Test
    public void theShareLinkWithReferralsOffOpensTheShareSheet() throws Exception {
        SignIn.out();
        AppRun.openLink("ouapp://tormero.com/share");
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no share sheet", sheet != null && sheet.isShowing());
        String text = AppRun.visibleText(sheet.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(text, text.contains("Copy link"));
    }
}
