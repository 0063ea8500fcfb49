package com.tormero.android.login.loginsignup;

import static com.tormero.android.login.splash.EmailLoginTest.idle;
import static com.tormero.android.login.splash.EmailLoginTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.tormero.android.testing.AppRun;
import com.tormero.R;
import com.tormero.android.activities.TormeRoWebViewActivity;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reset password: "Forgot password?" on the login form opens the site's reset page in the app's web view.
 * What the page's forms send is posted here as the web view would; then the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PasswordResetTest {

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

    @Test
    public void forgotPasswordOpensTheResetPageAndTheNewPasswordWorks() throws Exception {
        // a device has the system WebView, which the app checks for before opening a web page
        android.content.pm.PackageInfo webViewPackage = new android.content.pm.PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(webViewPackage);
        Intent loginIntent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("loginFlowState", 1).putExtra("email", "chloe@example.com").putExtra("authSource", "Search");
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().visible().get();
        idle();
        AppRun.shot(login, "target/reset-login.png");
        AppRun.tap(login.findViewById(R.id.reset_password));
        Intent webIntent = waitForStarted(login, TormeRoWebViewActivity.class);
        assertEquals(TormeRoWebViewActivity.class.getName(), webIntent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(TormeRoWebViewActivity.class, webIntent).setup().visible().get();
        AppRun.shot(web, "target/reset-web.png");
        String loaded = shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "accounts/password/reset/"));
        assertEquals("app", Uri.parse(loaded).getQueryParameter("flavour"));

        OkHttpClient http = new OkHttpClient();
        try (Response form = http.newCall(new Request.Builder().url(loaded).build()).execute()) {
            assertTrue(form.body().string().contains("name=\"email\""));
        }
        post(http, loaded, "email", "chloe@example.com");
        String token = server.store().passwordResetToken(3);
        assertNotNull(token);
        post(http, server.baseUrl() + "accounts/password/reset/" + token + "/", "password", "chloe-new-pass");

        assertEquals("chloe@example.com", SignIn.as(server, "chloe@example.com", "chloe-new-pass").getEmail());
    }

    private static void post(OkHttpClient http, String url, String field, String value) throws Exception {
        Request request = new Request.Builder().url(url).post(new FormBody.Builder().add(field, value).build()).build();
        try (Response response = http.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
