package com.tormero.android.login.splash;

import static com.tormero.android.login.splash.EmailLoginTest.idle;
import static com.tormero.android.login.splash.EmailLoginTest.shown;
import static com.tormero.android.login.splash.EmailLoginTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookActivity;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Log in with Facebook (auth endpoints gate on; off in one test): the app asks the server which scopes to request, the Facebook
 * SDK opens its own log-in screen (FacebookActivity, with no Facebook app or browser here its web dialog), and the
 * test plays facebook.com's redirect back into that dialog; the SDK hands the token to the app's callback, which
 * finishes the sign-in with the server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FacebookSignInTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
        server.store().linkProviderAccount("facebook", "fb-token-ana", 1);
    }

    /**
     * The day's start-up load has already run in this process: its Facebook session check (a second after the first
     * screen, whoever is signed in by then) asks graph.facebook.com, which no run reaches, and signs the user out.
     */
    @org.junit.Before
    public void signedOutGateOn() throws Exception {
        AppRun.startUpLoadRanOn(java.util.Calendar.getInstance());
        com.tormero.android.testing.SignIn.out();
        LeanplumConstants.useAuthEndpointsForSignupAndLogin = true;
    }

    @After
    public void gateOff() {
        LeanplumConstants.useAuthEndpointsForSignupAndLogin = false;
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void facebookAccountOfAnaSignsHerIn() throws Exception {
        Activity splash = logInOnFacebookAs("fb-token-ana", "email,profile");
        ApplicationComponent component = untilSignedIn();
        assertTrue(component.userUtilProvider().isLoggedIn());
        assertEquals(1L, component.exposeCurrentUserRepo().getUserId());
        String requests = server.store().requests().toString();
        assertTrue(requests, requests.contains("POST /api/auth/v1/signup/"));
        assertTrue(requests, requests.contains("POST /api/auth/v1/oauth2/facebook/"));
        assertTrue(splash.isFinishing());
    }

    /** The gate's default: the app asks Facebook for its own scopes and posts the token to the older log in. */
    @Test
    public void withTheGateOffTheOlderLogInSignsAnaIn() throws Exception {
        LeanplumConstants.useAuthEndpointsForSignupAndLogin = false;
        logInOnFacebookAs("fb-token-ana", "public_profile,email");
        ApplicationComponent component = untilSignedIn();
        assertTrue(component.userUtilProvider().isLoggedIn());
        assertEquals(1L, component.exposeCurrentUserRepo().getUserId());
        String requests = server.store().requests().toString();
        assertTrue(requests, requests.contains("POST /api/v2/login/facebook/"));
    }

    @Test
    public void facebookAccountThatGaveNoEmailShowsTheServersMessage() throws Exception {
        Activity splash = logInOnFacebookAs("fb-token-without-email", "email,profile");

        String shown = "";
        for (int i = 0; i < 500 && !shown.contains("email"); i++) {
            idle();
            Thread.sleep(20);
            Dialog dialog = ShadowDialog.getLatestDialog();
            shown = dialog == null ? "" : AppRun.visibleText(dialog.getWindow().getDecorView(), new StringBuilder()).toString();
        }
        AppRun.shot(splash, "target/facebook-no-email.png");
        assertTrue(shown, shown.contains("We need your email address to finish signing up."));
        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        assertFalse(component.userUtilProvider().isLoggedIn());
        assertFalse(splash.isFinishing());
    }

    /** The app's component once it holds a signed-in user (given up to 10 s). */
    private static ApplicationComponent untilSignedIn() throws InterruptedException {
        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        for (int i = 0; i < 500 && !component.userUtilProvider().isLoggedIn(); i++) {
            idle();
            Thread.sleep(20);
        }
        return component;
    }

    /** The splash opened the way ActivityController.login() opens it; Facebook log in played up to the app's callback. */
    private static Activity logInOnFacebookAs(String facebookToken, String grantedScopes) throws Exception {
        Intent splashIntent = new Intent(RuntimeEnvironment.getApplication(), LoginSplashActivity.class)
                .putExtra("authSource", "Search");
        Activity splash = Robolectric.buildActivity(LoginSplashActivity.class, splashIntent).setup().visible().get();
        AppRun.tap(shown(splash, R.id.facebook_signin_button));
        Intent facebookIntent = waitForStarted(splash, FacebookActivity.class);

        // started for a result, as the system does: the SDK's screen knows who called it (and, as on a device, the
        // app holds the INTERNET permission its manifest asks for)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, facebookIntent);
        shadowOf(controller.get()).setCallingActivity(splash.getComponentName());
        FacebookActivity facebook = controller.setup().visible().get();
        idle();
        WebView page = loginPage(facebook);
        String signedRequest = "sig." + Uri.encode(Base64.getEncoder().encodeToString(
                "{\"user_id\":\"fb-1\",\"algorithm\":\"HMAC-SHA256\"}".getBytes(StandardCharsets.UTF_8)));
        String redirect = "fbconnect://success#access_token=" + facebookToken + "&expires_in=5183999"
                + "&granted_scopes=" + grantedScopes + "&denied_scopes=&signed_request=" + signedRequest;
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
        idle();
        assertTrue(facebook.isFinishing());
        shadowOf(splash).receiveResult(facebookIntent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        return splash;
    }

    /** The web page of the SDK's log-in dialog. */
    private static WebView loginPage(FragmentActivity facebook) {
        DialogFragment dialog = (DialogFragment) facebook.getSupportFragmentManager().findFragmentByTag("FacebookDialogFragment");
        return find(dialog.getDialog().getWindow().getDecorView());
    }

    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
