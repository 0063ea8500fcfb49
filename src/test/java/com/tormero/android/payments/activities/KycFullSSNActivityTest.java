package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The identity step asking for the full SSN, from its link. Stripe turns the SSN into a token at its own host, which
 * the tests can't reach (README), so this runs the app's own check before that.
 */
@RunWith(RobolectricTestRunner.class)
public class KycFullSSNActivityTest {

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
    public void anSsnOneDigitShortIsMarkedAndNothingIsSent() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/payments/identity/kyc3");
        assertTrue(String.valueOf(screen), screen instanceof KycFullSSNActivity);

        ((TormeRoEditText) screen.findViewById(R.id.ssn_full)).setText("12345678");
        AppRun.settle(2);
        screen.findViewById(R.id.submit).performClick();
        AppRun.settle(5);

        assertEquals(screen.getString(R.string.invalid_ssn),
                ((TormeRoEditText) screen.findViewById(R.id.ssn_full)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/identity")));
    }
}
