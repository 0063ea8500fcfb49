package com.tormero.android.referrals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.tormero.R;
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
 * Accept a reward: the screen ActivityController.launchAcceptRewardActivity opens redeems the referral credit on the
 * server's ledger; the route referral/ for a signed-in user opens the redemption-failed screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptRewardJobTest {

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
    public void rewardIsCreditedOnceThenTheUserIsNotEligible() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptRewardActivity.class);
        Activity screen = AppRun.follow(intent, 1);
        String text = AppRun.waitForText(screen, "You got $5.00 credit");
        assertTrue(text, text.contains("You got $5.00 credit") && text.contains("Start shopping"));
        assertEquals(500, server.store().balanceCents(2));

        Activity again = AppRun.follow(intent, 1);
        text = AppRun.waitForText(again, "Not eligible");
        assertTrue(text, text.contains("This reward is for new accounts only."));
        assertEquals(500, server.store().balanceCents(2));
    }

    @Test
    public void referralLinkForASignedInUserOpensRedemptionFailed() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/referral/");
        String text = AppRun.waitForText(screen, "Not eligible");
        assertTrue(screen + "\n" + text, screen instanceof ReferralRedemptionFailedActivity);
        AppRun.tap(screen.findViewById(R.id.continue_button));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        assertEquals(com.tormero.android.search.SearchActivity.class.getName(), next.getComponent().getClassName());
    }
}
