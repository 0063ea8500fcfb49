package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * Adding a bank account to be paid out to, from the deposit-method link. Stripe tokenises the account at its own host,
 * which the tests can't reach (README), so this runs the app's own checks before that.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositMethodActivityTest {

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
    public void aMistypedAccountConfirmationIsMarkedAndNothingIsSent() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity choice = AppRun.openLink("https://tormero.com/payments/deposit-method");
        assertTrue(String.valueOf(choice), choice instanceof DepositMethodActivity);

        choice.findViewById(R.id.ach_btn).performClick();
        AppRun.settle(5);
        Activity form = AppRun.follow(shadowOf(choice).getNextStartedActivity(), 1);
        assertTrue(String.valueOf(form), form instanceof BankAccountAddActivity);

        type(form, R.id.routing_number, "110000000");
        type(form, R.id.routing_number_confirmation, "110000000");
        type(form, R.id.account_number, "000123456789");
        type(form, R.id.account_number_confirmation, "000123456780");
        AppRun.settle(2);
        form.findViewById(R.id.save).performClick();
        AppRun.settle(5);

        assertEquals(form.getString(R.string.bank_info_incomplete_field),
                ((TormeRoEditText) form.findViewById(R.id.account_number_confirmation)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/deposit_methods")));
    }

    private static void type(Activity screen, int field, String text) {
        ((TormeRoEditText) screen.findViewById(field)).setText(text);
    }
}
