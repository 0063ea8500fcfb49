package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tormero.R;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Adding a card from the add-payment-method link: the capture screen builds its Stripe client and checks the card first. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodCaptureActivityTest {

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
    public void addPaymentMethodLinkOpensTheCardForm() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.openLink("https://tormero.com/payments/payment-method", 3);
        String text = AppRun.waitForText(screen, "Add a card");

        assertTrue(screen instanceof PaymentMethodCaptureActivity);
        assertTrue(text, text.contains("Add a card"));
        assertTrue(screen.findViewById(R.id.pm_entry_cc).isShown());
    }

    @Test
    public void aCardWithoutTheHoldersNameIsNotSent() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/payments/payment-method", 3);
        AppRun.settle(5);

        screen.findViewById(R.id.pm_entry_submit).performClick();
        AppRun.settle(5);

        assertEquals(screen.getString(R.string.payment_cardholder_name_missing_error),
                ((TormeRoEditText) screen.findViewById(R.id.payments_enter_cardholder_name)).getError());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/payment_methods")));
    }

    @Test
    public void aCardNumberFailingTheLuhnCheckIsMarkedAndNotSent() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/payments/payment-method", 3);
        AppRun.settle(5);

        type(screen, R.id.payments_enter_cardholder_name, "Ana Example");
        // one digit of 4242 4242 4242 4242 mistyped
        type(screen, R.id.pm_entry_cc, "4242424242424241");
        type(screen, R.id.pm_entry_exp_date, "1230");
        type(screen, R.id.pm_entry_cvv, "123");
        type(screen, R.id.pm_entry_postal_code, "78701");
        // the form formats what was typed before the tap
        AppRun.settle(2);
        screen.findViewById(R.id.pm_entry_submit).performClick();
        AppRun.settle(5);

        assertEquals(screen.getString(R.string.payment_valid_card_error),
                ((TormeRoEditText) screen.findViewById(R.id.pm_entry_cc)).getError());
        // no "please wait" while tokenising, no Stripe error: the card never reached Stripe
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/payment_methods")));
    }

    private static void type(Activity screen, int field, String text) {
        ((TormeRoEditText) screen.findViewById(field)).setText(text);
    }
}
