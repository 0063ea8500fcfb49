package com.tormero.android.truyou.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.truyou.confirmation.TruYouConfirmationActivity;
import com.tormero.android.truyou.phone.PhoneVerificationActivity;
import com.tormero.android.truyou.vendor.IxsaFenHelper;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Verify identity: the landing screen as ActivityController.launchTruYouLandingPage opens it, its phone row
 * opening phone verification, the number and then the server's code typed in, and the landing screen
 * showing the verified number.
 */
@RunWith(RobolectricTestRunner.class)
public class TruYouJobTest {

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
    public void phoneVerifiedThroughTheLandingScreen() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruYouLandingActivity.class)
                .putExtra("screenSource", "test");
        ActivityController<TruYouLandingActivity> landingController =
                Robolectric.buildActivity(TruYouLandingActivity.class, intent).setup().visible();
        TruYouLandingActivity landing = landingController.get();
        AppRun.settle(3);
        landing.findViewById(R.id.phone_number).performClick();
        AppRun.settle(3);
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(PhoneVerificationActivity.class.getName(), next.getComponent().getClassName());

        PhoneVerificationActivity phone = Robolectric.buildActivity(PhoneVerificationActivity.class, next)
                .setup().visible().get();
        AppRun.settle(3);
        ((TormeRoEditText) phone.findViewById(R.id.phone)).setText("2175550199");
        phone.findViewById(R.id.button).performClick();
        AppRun.settle(20);
        String code = server.store().phoneCode(1L);
        assertNotNull("no code sent: " + server.store().requests(), code);
        ((TormeRoEditText) phone.findViewById(R.id.code)).setText(code);
        phone.findViewById(R.id.button).performClick();
        for (int i = 0; i < 30 && !phone.isFinishing(); i++) AppRun.settle(1);
        assertTrue("phone screen did not finish", phone.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());

        shadowOf(landing).receiveResult(next, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        String text = AppRun.waitForText(landing, "217-555-0199");
        assertTrue(text, text.contains("217-555-0199"));

        // The licence row: camera granted, the server's applicant id, then the capture SDK's completed result.
        shadowOf(landing.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        landing.findViewById(R.id.drivers_license).performClick();
        for (int i = 0; i < 30 && !server.store().requests().toString().contains("truyou_verification_applicant"); i++) {
            AppRun.settle(1);
        }
        AppRun.settle(3);
        Intent captured = new Intent().putExtra("com.ixsafen.android.sdk.capture.DOCUMENT_ID", "doc-1")
                .putExtra("com.ixsafen.android.sdk.capture.FACE_ID", "face-1");
        landing.onActivityResult(IxsaFenHelper.REQUEST_CODE, Activity.RESULT_OK, captured); // as the system hands it back
        Intent confirmation = null;
        for (int i = 0; i < 30 && confirmation == null; i++) {
            AppRun.settle(1);
            confirmation = shadowOf(landing).getNextStartedActivity();
        }
        assertNotNull("no confirmation: " + server.store().requests(), confirmation);
        assertEquals(TruYouConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
    }
    @Test
    public void anEmptyNumberIsNotSent() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity.class)
                .putExtra("PhoneVerificationContract::ShowBadge", true)
                .putExtra("PhoneVerificationContract::Title", R.string.truyou_phone_verification_page_title);
        PhoneVerificationActivity phone = Robolectric.buildActivity(PhoneVerificationActivity.class, intent)
                .setup().visible().get();
        AppRun.settle(3);
        int sent = server.store().requests().size();
        phone.findViewById(R.id.button).performClick();
        String text = AppRun.waitForText(phone, "Enter your phone number");
        assertTrue(text, text.contains("Enter your phone number"));
        assertTrue(server.store().requests().subList(sent, server.store().requests().size()).stream()
                .noneMatch(r -> r.contains("phone_verification")));
    }
}
