package com.tormero.android.login.multifactorauth;

import static com.tormero.android.login.splash.EmailLoginTest.idle;
import static com.tormero.android.login.splash.EmailLoginTest.typeInto;
import static com.tormero.android.login.splash.EmailLoginTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

/** Log in with a second factor: the server asks for a code, the login form opens the code screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MFALoginTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
        server.store().user(1).addProperty("mfa_required", true);
        server.store().user(2).addProperty("mfa_required", true);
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
    public void codeFromTheServerFinishesTheLogin() throws Exception {
        Activity mfa = openCodeScreen("ana@example.com", "ana-pass-1");
        String code = server.store().mfaCode(1);
        assertNotNull(code);
        assertEquals("We sent a 6-digit code to ana@example.com.",
                ((TextView) mfa.findViewById(R.id.description)).getText().toString());
        AppRun.shot(mfa, "target/mfa.png");
        AppRun.type(mfa, mfa.getString(R.string.multi_factor_auth_code_hint), code);
        AppRun.tap(mfa.findViewById(R.id.submit_button));
        for (int i = 0; i < 200 && !mfa.isFinishing(); i++) {
            idle();
            Thread.sleep(20);
        }
        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        assertTrue(mfa.isFinishing());
        assertTrue(component.userUtilProvider().isLoggedIn());
        assertEquals(1L, component.exposeCurrentUserRepo().getUserId());
    }

    @Test
    public void wrongCodeKeepsTheUserSignedOut() throws Exception {
        Activity mfa = openCodeScreen("ben@example.com", "ben-pass-1");
        String code = server.store().mfaCode(2);
        typeInto(mfa, R.id.code, code.equals("000000") ? "111111" : "000000");
        AppRun.tap(mfa.findViewById(R.id.submit_button));
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        assertFalse(mfa.isFinishing());
        assertFalse(component.userUtilProvider().isLoggedIn());
        assertEquals(code, server.store().mfaCode(2));
    }

    private static Activity openCodeScreen(String email, String password) throws Exception {
        Intent loginIntent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("loginFlowState", 1).putExtra("email", email).putExtra("authSource", "Search");
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().visible().get();
        idle();
        typeInto(login, R.id.password, password);
        AppRun.tap(login.findViewById(R.id.action_button));
        Intent mfaIntent = waitForStarted(login, MFAActivity.class);
        assertEquals(MFAActivity.class.getName(), mfaIntent.getComponent().getClassName());
        Activity mfa = Robolectric.buildActivity(MFAActivity.class, mfaIntent).setup().visible().get();
        AppRun.waitForText(mfa, "We sent a 6-digit code to " + email);
        return mfa;
    }
}
