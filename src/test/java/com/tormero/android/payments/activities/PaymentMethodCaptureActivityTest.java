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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Adding a card from the add-payment-method link: the capture screen builds its Stripe client and checks the card first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    public void aCardWithoutTheHoldersNameIsNotSent() throws Exception {
        Activity screen = openForm();

        AppRun.tap(screen, "Save");
        AppRun.settle(5);

        assertEquals(screen.getString(R.string.payment_cardholder_name_missing_error),
                ((TormeRoEditText) screen.findViewById(R.id.payments_enter_cardholder_name)).getError());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/payment_methods")));
    }

    @Test
    public void aCardNumberFailingTheLuhnCheckIsMarkedAndNotSent() throws Exception {
        Activity screen = openForm();

        AppRun.type(screen, "Name on card", "Ana Example");
        // one digit of 4242 4242 4242 4242 mistyped
        AppRun.type(screen, "Card number", "4242424242424241");
        AppRun.type(screen, "MM/YY", "1230");
        AppRun.type(screen, "CVC", "123");
        AppRun.type(screen, "ZIP code", "78701");
        // the form formats what was typed before the tap
        AppRun.settle(2);
        AppRun.shot(screen, "target/add-card.png");
        AppRun.tap(screen, "Save");
        AppRun.settle(5);

        String text = AppRun.waitForText(screen, "Enter a valid card number");
        assertTrue(text, text.contains("Enter a valid card number"));
        // no "please wait" while tokenising, no Stripe error: the card never reached Stripe
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/payment_methods")));
    }

    /** The add-payment-method link opens the card form. */
    private static Activity openForm() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("https://tormero.com/payments/payment-method", 3);
        String text = AppRun.waitForText(screen, "Add a card");
        assertTrue(screen instanceof PaymentMethodCaptureActivity);
        assertTrue(text, text.contains("Add a card"));
        return screen;
    }
}
