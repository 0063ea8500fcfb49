package com.tormero.android.login.splash;

import static com.tormero.android.login.splash.EmailLoginTest.idle;
import static com.tormero.android.login.splash.EmailLoginTest.shown;
import static com.tormero.android.login.splash.EmailLoginTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.tormero.android.testing.AppRun;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign in with Google: the app asks Google's sign-in screen for a server auth code; Google is not rebuilt, so the
 * test answers that screen's result as Play services would (an account with a one-time code the server knows as
 * Ana's Google account), and the app finishes the sign-in with the server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class GoogleSignInTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
        server.store().linkProviderAccount("google", "google-code-ana", 1);
    }

    @org.junit.Before
    public void signedOut() {
        com.tormero.android.testing.SignIn.out();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void googleAccountOfAnaSignsHerIn() throws Exception {
        Intent splashIntent = new Intent(RuntimeEnvironment.getApplication(), LoginSplashActivity.class)
                .putExtra("authSource", "Search");
        Activity splash = Robolectric.buildActivity(LoginSplashActivity.class, splashIntent).setup().visible().get();
        AppRun.shot(splash, "target/google-splash.png");
        AppRun.tap(shown(splash, R.id.google_signin_button));
        Intent googleIntent = waitForStarted(splash, com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class);

        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-1\",\"email\":\"ana@example.com\","
                + "\"displayName\":\"Ana Lopez\",\"serverAuthCode\":\"google-code-ana\",\"expirationTime\":\""
                + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[\"email\",\"profile\"]}");
        Intent answer = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(splash).receiveResult(googleIntent, Activity.RESULT_OK, answer);

        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        for (int i = 0; i < 200 && !component.userUtilProvider().isLoggedIn(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(component.userUtilProvider().isLoggedIn());
        assertEquals(1L, component.exposeCurrentUserRepo().getUserId());
        assertTrue(server.store().requests().toString(), server.store().requests().toString().contains("POST /api/auth/v1/oauth2/google/"));
    }
}
