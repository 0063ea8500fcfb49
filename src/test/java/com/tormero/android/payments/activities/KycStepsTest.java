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
 * The identity (KYC) steps, each from its link. Stripe turns what they collect into a token at its own host, which
 * the tests can't reach (README), so these run the app's own checks before that: the field shows the error and
 * nothing goes to Stripe or the server.
 */
@RunWith(RobolectricTestRunner.class)
public class KycStepsTest {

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
        assertNothingSent();
    }

    @Test
    public void aBlankLastNameIsMarkedAndNothingIsSent() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/payments/identity/kyc1");
        assertTrue(String.valueOf(screen), screen instanceof KycDateOfBirthAndNameActivity);

        ((TormeRoEditText) screen.findViewById(R.id.kyc_first_name_edit_text)).setText("Ben");
        ((TormeRoEditText) screen.findViewById(R.id.kyc_last_name_edit_text)).setText("  ");
        AppRun.settle(2);
        screen.findViewById(R.id.dob_name_kyc_next_button).performClick();
        AppRun.settle(5);

        assertEquals(screen.getString(R.string.payments_last_name_error_msg),
                ((TormeRoEditText) screen.findViewById(R.id.kyc_last_name_edit_text)).getError());
        assertNothingSent();
    }

    @Test
    public void anAddressWithoutTheCityIsMarkedAndNothingIsSent() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/payments/identity/kyc2");
        assertTrue(String.valueOf(screen), screen instanceof KycAddressLastFourSSNActivity);

        ((TormeRoEditText) screen.findViewById(R.id.street_address1)).setText("500 Congress Ave");
        ((TormeRoEditText) screen.findViewById(R.id.zipcode)).setText("78701");
        ((TormeRoEditText) screen.findViewById(R.id.ssn_last_four)).setText("6789");
        AppRun.settle(2);
        screen.findViewById(R.id.submit).performClick();
        AppRun.settle(5);

        assertEquals(screen.getString(R.string.city_default_error),
                ((TormeRoEditText) screen.findViewById(R.id.city)).getError());
        assertNothingSent();
    }

    /** No "please wait" while tokenising, no Stripe error, no identity sent. */
    private static void assertNothingSent() {
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/identity")));
    }
}
