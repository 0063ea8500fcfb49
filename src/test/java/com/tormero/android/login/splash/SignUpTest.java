package com.tormero.android.login.splash;

import static com.tormero.android.login.splash.EmailLoginTest.idle;
import static com.tormero.android.login.splash.EmailLoginTest.shown;
import static com.tormero.android.login.splash.EmailLoginTest.typeInto;
import static com.tormero.android.login.splash.EmailLoginTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tormero.android.testing.AppRun;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.login.loginsignup.LoginActivity;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign up: an email the server does not know sends the login splash on to the sign-up form. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SignUpTest {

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
    public void newEmailGoesToSignUpAndMakesTheAccount() throws Exception {
        Activity signUp = openFormFor("dana@example.com");
        typeInto(signUp, R.id.name, "Dana Fox");
        typeInto(signUp, R.id.password, "dana-pass-1");
        AppRun.shot(signUp, "target/signup.png");
        AppRun.tap(signUp.findViewById(R.id.action_button));
        for (int i = 0; i < 200 && server.store().userIdByEmail("dana@example.com") == null; i++) {
            idle();
            Thread.sleep(20);
        }
        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        // the app signs in once the server's answer is back
        for (int i = 0; i < 200 && !component.userUtilProvider().isLoggedIn(); i++) {
            idle();
            Thread.sleep(20);
        }
        Long id = server.store().userIdByEmail("dana@example.com");
        assertNotNull(id);
        JsonObject stored = server.store().user(id);
        assertEquals("Dana Fox", stored.get("name").getAsString());
        assertEquals("Fox", stored.get("last_name").getAsString());
        assertTrue(component.userUtilProvider().isLoggedIn());
        assertEquals((long) id, component.exposeCurrentUserRepo().getUserId());
        assertEquals("Fox", component.exposeCurrentUserRepo().getCurrentUserData().getLastName()); // the app's own record of the user
    }

    @Test
    public void shortNameIsRefusedBeforeAnythingIsSent() throws Exception {
        Activity signUp = openFormFor("eve@example.com");
        typeInto(signUp, R.id.name, "Ev");
        typeInto(signUp, R.id.password, "eve-pass-1");
        int before = server.store().requests().size();
        AppRun.tap(signUp.findViewById(R.id.action_button));
        idle();
        String shown = AppRun.waitForText(signUp, "Your name needs at least 3 characters.");
        AppRun.shot(signUp, "target/signup-short.png");
        assertTrue(shown, shown.contains("Your name needs at least 3 characters."));
        assertEquals(before, server.store().requests().size());
        assertEquals(null, server.store().userIdByEmail("eve@example.com"));
    }

    private static Activity openFormFor(String email) throws Exception {
        Intent splashIntent = new Intent(RuntimeEnvironment.getApplication(), LoginSplashActivity.class)
                .putExtra("authSource", "Search");
        Activity splash = Robolectric.buildActivity(LoginSplashActivity.class, splashIntent).setup().visible().get();
        AppRun.tap(shown(splash, R.id.email_button));
        idle();
        typeInto(splash, R.id.user_account_field, email);
        AppRun.tap(shown(splash, R.id.next_button));
        Intent formIntent = waitForStarted(splash, LoginActivity.class);
        assertEquals(LoginActivity.class.getName(), formIntent.getComponent().getClassName());
        assertEquals(2, formIntent.getIntExtra("loginFlowState", 0));
        Activity form = Robolectric.buildActivity(LoginActivity.class, formIntent).setup().visible().get();
        idle();
        return form;
    }
}
