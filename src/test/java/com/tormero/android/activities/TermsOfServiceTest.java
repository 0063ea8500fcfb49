package com.tormero.android.activities;

import static com.tormero.android.login.splash.EmailLoginTest.idle;
import static com.tormero.android.login.splash.EmailLoginTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.tormero.android.testing.AppRun;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Accept the terms of service: a signed-in user who has not accepted them is sent to the terms page by the next screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TermsOfServiceTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
        server.store().user(3).addProperty("terms_accepted", false);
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
    public void userWhoHasNotAcceptedIsAskedAndAccepts() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Activity screen = openAnyScreen();
        Intent tosIntent = waitForStarted(screen, TermsOfServiceActivity.class);
        assertEquals(TermsOfServiceActivity.class.getName(), tosIntent.getComponent().getClassName());

        Activity tos = Robolectric.buildActivity(TermsOfServiceActivity.class, tosIntent).setup().visible().get();
        String loaded = shadowOf((WebView) tos.findViewById(R.id.terms_web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.baseUrl()) && loaded.contains("terms/"));
        AppRun.shot(tos, "target/terms.png");
        AppRun.tap(tos.findViewById(R.id.accept_terms_button));
        for (int i = 0; i < 200 && !tos.isFinishing(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(tos.isFinishing());
        assertTrue(server.store().user(3).get("terms_accepted").getAsBoolean());
        assertTrue(repository().getCurrentUserData().getTermsAccepted());
    }

    @Test
    public void userWhoAcceptedIsNotAsked() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = openAnyScreen();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next == null || !TermsOfServiceActivity.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(screen.isFinishing());
    }

    /** A web page of the site, as ActivityController opens its help and policy pages. */
    private static Activity openAnyScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TormeRoWebViewActivity.class)
                .putExtra("uri", Uri.parse(server.baseUrl() + "terms/"));
        return Robolectric.buildActivity(TormeRoWebViewActivity.class, intent).setup().visible().get();
    }

    private static CurrentUserRepository repository() {
        return ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().exposeCurrentUserRepo();
    }
}
