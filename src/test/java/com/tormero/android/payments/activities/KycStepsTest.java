package com.tormero.android.payments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.TormeRoSpinner;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The identity (KYC) steps, each from its link. Stripe turns what they collect into a token at its own host, which
 * the tests can't reach (README), so these run the app's own checks before that: the field shows the error and
 * nothing goes to Stripe or the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        AppRun.type(screen, "Social Security number", "12345678");
        AppRun.settle(2);
        AppRun.shot(screen, "target/kyc3.png");
        AppRun.tap(screen, "Submit");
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

        AppRun.type(screen, "First name", "Ben");
        AppRun.type(screen, "Last name", "  ");
        AppRun.settle(2);
        AppRun.shot(screen, "target/kyc1.png");
        AppRun.tap(screen, "Next");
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

        AppRun.type(screen, "Street address", "500 Congress Ave");
        AppRun.type(screen, "ZIP code", "78701");
        AppRun.type(screen, "Last 4 digits of your SSN", "6789");
        AppRun.settle(2);
        AppRun.shot(screen, "target/kyc2.png");
        AppRun.tap(screen, "Next");
        AppRun.settle(5);

        assertEquals(screen.getString(R.string.city_default_error),
                ((TormeRoEditText) screen.findViewById(R.id.city)).getError());
        assertNothingSent();
    }

    @Test
    public void afterTurningThePhoneTheStateListHoldsItsHintOnce() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity linked = AppRun.openLink("https://tormero.com/payments/identity/kyc2");
        assertTrue(String.valueOf(linked), linked instanceof KycAddressLastFourSSNActivity);
        ActivityController<KycAddressLastFourSSNActivity> screen =
                Robolectric.buildActivity(KycAddressLastFourSSNActivity.class, linked.getIntent()).setup().visible();
        AppRun.settle(2);
        screen.recreate(); // the user turns the phone
        AppRun.settle(2);

        AppRun.tap(((TormeRoSpinner) screen.get().findViewById(R.id.state_spinner)).getSpinner());
        ListView rows = null; // the drop-down the tap opened, in its own window
        for (Object window : (java.util.List<?>) ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")) {
            if (rows == null) rows = listIn((android.view.View) window);
        }
        assertTrue("no drop-down drawn", rows != null && AppRun.isDrawn(rows));
        AppRun.shot(screen.get(), "target/kyc2-states.png");
        assertEquals(screen.get().getString(R.string.state_hint), ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("Alaska", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    private static ListView listIn(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** No "please wait" while tokenising, no Stripe error, no identity sent. */
    private static void assertNothingSent() {
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/payments/identity")));
    }
}
