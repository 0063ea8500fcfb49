package com.tormero.android.truyou.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.truyou.confirmation.TruYouConfirmationActivity;
import com.tormero.android.truyou.phone.PhoneVerificationActivity;
import com.tormero.android.truyou.vendor.IxsaFenHelper;
import com.tormero.stubserver.StubServer;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Verify identity: the landing screen as ActivityController.launchTruYouLandingPage opens it, its phone row
 * opening phone verification, the number and then the server's code typed in, the landing screen showing the
 * verified number; then the licence row starting the capture, whose completed scan the server verifies.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    public void phoneAndLicenceVerifiedThroughTheLandingScreen() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        TruYouLandingActivity landing = Robolectric.buildActivity(TruYouLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TruYouLandingActivity.class).putExtra("screenSource", "test"))
                .setup().visible().get();
        AppRun.waitForText(landing, "Verify your phone number");
        AppRun.shot(landing, "target/truyou-landing.png");
        AppRun.tap(landing, "Verify your phone number");
        ShadowActivity.IntentForResult next = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(PhoneVerificationActivity.class.getName(), next.intent.getComponent().getClassName());

        PhoneVerificationActivity phone = Robolectric.buildActivity(PhoneVerificationActivity.class, next.intent)
                .setup().visible().get();
        AppRun.settle(3);
        AppRun.type(phone, "Phone number", "2175550199");
        AppRun.shot(phone, "target/truyou-phone.png");
        AppRun.tap(phone, "Send code");
        AppRun.waitForText(phone, "Done");
        for (int i = 0; i < 10; i++) { // the pager slides to the code page as the screen is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppRun.shot(phone, "target/truyou-code.png");
        }
        AppRun.waitForText(phone, "Didn't get a code?");
        String code = server.store().phoneCode(1L);
        assertNotNull("no code sent: " + server.store().requests(), code);
        AppRun.type(phone, "Code", code);
        AppRun.tap(phone, "Done");
        for (int i = 0; i < 30 && !phone.isFinishing(); i++) AppRun.settle(1);
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        shadowOf(landing).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        String text = AppRun.waitForText(landing, "217-555-0199");
        assertTrue(text, text.contains("217-555-0199"));

        // The licence row: camera granted, the server's applicant id, the capture started.
        shadowOf(landing.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        AppRun.tap(landing, "Scan your driver's license");
        ShadowActivity.IntentForResult capture = null;
        for (int i = 0; i < 30 && capture == null; i++) {
            AppRun.settle(1);
            capture = shadowOf(landing).getNextStartedActivityForResult();
        }
        assertNotNull("capture not started: " + AppRun.waitForText(landing), capture);
        assertEquals(IxsaFenHelper.REQUEST_CODE, capture.requestCode);
        // As the capture SDK hands back a completed scan.
        shadowOf(landing).receiveResult(capture.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.ixsafen.android.sdk.capture.DOCUMENT_ID", "doc-1")
                .putExtra("com.ixsafen.android.sdk.capture.FACE_ID", "face-1"));
        Intent confirmation = null;
        for (int i = 0; i < 30 && confirmation == null; i++) {
            AppRun.settle(1);
            confirmation = shadowOf(landing).getNextStartedActivity();
        }
        assertNotNull("no confirmation: " + server.store().requests(), confirmation);
        assertEquals(TruYouConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertTrue(server.store().user(1L).get("is_truyou_verified").getAsBoolean());
        Activity confirmed = AppRun.follow(confirmation, 1);
        AppRun.waitForText(confirmed, "Done");
        AppRun.shot(confirmed, "target/truyou-confirmation.png");
        AppRun.tap(confirmed, "Done");
        assertTrue(confirmed.isFinishing());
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
        AppRun.tap(phone, "Send code");
        String text = AppRun.waitForText(phone, "Enter your phone number");
        assertTrue(text, text.contains("Enter your phone number"));
        assertTrue(server.store().requests().subList(sent, server.store().requests().size()).stream()
                .noneMatch(r -> r.contains("phone_verification")));
    }
}
