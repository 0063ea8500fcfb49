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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a bank account to be paid out to, from the deposit-method link. Stripe tokenises the account at its own host,
 * which the tests can't reach (README), so this runs the app's own checks before that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        AppRun.shot(choice, "target/deposit-method.png");
        AppRun.tap(choice, "Add a bank account");
        AppRun.settle(5);
        Activity form = AppRun.follow(shadowOf(choice).getNextStartedActivity(), 1);
        assertTrue(String.valueOf(form), form instanceof BankAccountAddActivity);

        AppRun.type(form, "Routing number", "110000000");
        AppRun.type(form, "Confirm routing number", "110000000");
        AppRun.type(form, "Account number", "000123456789");
        AppRun.type(form, "Confirm account number", "000123456780");
        AppRun.settle(2);
        AppRun.shot(form, "target/bank-account.png");
        AppRun.tap(form, "Save");
        AppRun.settle(5);

        assertEquals(form.getString(R.string.bank_info_incomplete_field),
                ((TormeRoEditText) form.findViewById(R.id.account_number_confirmation)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/deposit_methods")));
    }
}
