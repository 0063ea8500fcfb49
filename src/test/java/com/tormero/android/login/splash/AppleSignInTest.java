package com.tormero.android.login.splash;

import static com.tormero.android.login.splash.EmailLoginTest.idle;
import static com.tormero.android.login.splash.EmailLoginTest.shown;
import static com.tormero.android.login.splash.EmailLoginTest.typeInto;
import static com.tormero.android.login.splash.EmailLoginTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.tormero.android.testing.AppRun;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.login.AppleSignInActivity;
import com.tormero.android.login.GetUserEmailActivity;
import com.tormero.stubserver.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign in with Apple (gate on): the app's Apple page hands back Apple's redirect with state and a one-time
 * code (Apple itself is not rebuilt: the test plays its redirect); Apple gave no email, so the app asks for one
 * and the server makes the account.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AppleSignInTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @org.junit.Before
    public void signedOut() {
        com.tormero.android.testing.SignIn.out();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @After
    public void gateOff() {
        LeanplumConstants.enableSignInWithApple = false;
    }

    @Test
    public void appleCodeWithoutEmailAsksForEmailAndMakesTheAccount() throws Exception {
        LeanplumConstants.enableSignInWithApple = true;
        Intent splashIntent = new Intent(RuntimeEnvironment.getApplication(), LoginSplashActivity.class)
                .putExtra("authSource", "Search");
        Activity splash = Robolectric.buildActivity(LoginSplashActivity.class, splashIntent).setup().visible().get();
        AppRun.tap(shown(splash, R.id.apple_signin_button));
        Intent appleIntent = waitForStarted(splash, AppleSignInActivity.class);
        assertEquals(AppleSignInActivity.class.getName(), appleIntent.getComponent().getClassName());

        Activity apple = Robolectric.buildActivity(AppleSignInActivity.class, appleIntent).setup().visible().get();
        AppRun.shot(apple, "target/apple-signin.png");
        WebView page = apple.findViewById(R.id.webView1);
        String redirect = appleIntent.getStringExtra("redirectUri") + "?state=" + appleIntent.getStringExtra("loginAuthState")
                + "&code=apple-code-1";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
        assertTrue(apple.isFinishing());
        shadowOf(splash).receiveResult(appleIntent, shadowOf(apple).getResultCode(), shadowOf(apple).getResultIntent());

        Intent emailIntent = waitForStarted(splash, GetUserEmailActivity.class);
        assertEquals(GetUserEmailActivity.class.getName(), emailIntent.getComponent().getClassName());
        Activity askEmail = Robolectric.buildActivity(GetUserEmailActivity.class, emailIntent).setup().visible().get();
        typeInto(askEmail, R.id.email_text_field, "fay@example.com");
        typeInto(askEmail, R.id.name_text_field, "Fay");
        AppRun.shot(askEmail, "target/apple-ask-email.png");
        AppRun.tap(askEmail.findViewById(R.id.nextButton));
        assertTrue(askEmail.isFinishing());
        shadowOf(splash).receiveResult(emailIntent, shadowOf(askEmail).getResultCode(), shadowOf(askEmail).getResultIntent());

        ApplicationComponent c = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        for (int i = 0; i < 200 && !c.userUtilProvider().isLoggedIn(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        Long id = server.store().userIdByEmail("fay@example.com");
        assertNotNull(id);
        assertEquals("Fay", server.store().user(id).get("name").getAsString());
        assertTrue(c.userUtilProvider().isLoggedIn());
        assertEquals((long) id, c.exposeCurrentUserRepo().getUserId());
    }
}
