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
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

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
        Activity splash = splashWithAppleTapped();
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

        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        for (int i = 0; i < 200 && !component.userUtilProvider().isLoggedIn(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        Long id = server.store().userIdByEmail("fay@example.com");
        assertNotNull(id);
        assertEquals("Fay", server.store().user(id).get("name").getAsString());
        assertTrue(component.userUtilProvider().isLoggedIn());
        assertEquals((long) id, component.exposeCurrentUserRepo().getUserId());
    }

    @Test
    public void aPictureThatFailsToLoadLeavesApplesPageUp() throws Exception {
        Activity splash = splashWithAppleTapped();
        Intent appleIntent = waitForStarted(splash, AppleSignInActivity.class);
        Activity apple = Robolectric.buildActivity(AppleSignInActivity.class, appleIntent).setup().visible().get();
        WebView page = apple.findViewById(R.id.webView1);
        String applePage = shadowOf(page).getLastLoadedUrl();

        // the page's logo fails to load (the page itself loaded)
        WebResourceRequest logo = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://appleid.cdn-apple.com/static/logo.png"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError failed = new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
        shadowOf(page).getWebViewClient().onReceivedError(page, logo, failed);
        idle();

        assertEquals(applePage, shadowOf(page).getLastLoadedUrl());
        Dialog shownDialog = ShadowDialog.getLatestDialog();
        String dialogText = shownDialog == null || !shownDialog.isShowing() ? ""
                : AppRun.visibleText(shownDialog.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(dialogText, !dialogText.contains(apple.getString(R.string.generic_error_message)));
        assertTrue(!apple.isFinishing());
    }

    /** The login splash (sign in with Apple on), with its Apple button tapped. */
    private static Activity splashWithAppleTapped() {
        LeanplumConstants.enableSignInWithApple = true;
        Intent splashIntent = new Intent(RuntimeEnvironment.getApplication(), LoginSplashActivity.class)
                .putExtra("authSource", "Search");
        Activity splash = Robolectric.buildActivity(LoginSplashActivity.class, splashIntent).setup().visible().get();
        AppRun.tap(shown(splash, R.id.apple_signin_button));
        return splash;
    }
}
