package com.tormero.android.login.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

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

import java.time.Duration;

/** Log in with email: the login splash ActivityController.login() opens, then the login screen it hands on to. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class EmailLoginTest {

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
    public void knownEmailGoesToLoginAndSignsTheUserIn() throws Exception {
        Intent splashIntent = new Intent(RuntimeEnvironment.getApplication(), LoginSplashActivity.class)
                .putExtra("authSource", "Search");
        Activity splash = AppRun.follow(splashIntent, 1);
        AppRun.scrollTo(splash.findViewById(R.id.version_build_num_login));
        String version = AppRun.waitForText(splash);
        assertTrue(version, version.contains("Version 1.0 (1)")); // the manifest's version name and code
        AppRun.shot(splash, "target/login-splash.png");
        AppRun.tap(shown(splash, R.id.email_button));
        idle();
        typeInto(splash, R.id.user_account_field, "ben@example.com");
        AppRun.shot(splash, "target/login-splash-email.png");
        AppRun.tap(shown(splash, R.id.next_button));
        Intent loginIntent = waitForStarted(splash, LoginActivity.class);
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        Activity login = AppRun.follow(loginIntent, 1);
        typeInto(login, R.id.password, "ben-pass-1");
        AppRun.shot(login, "target/login.png");
        EditText password = editTextIn(shown(login, R.id.password));
        assertTrue("the password shows as dots", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        AppRun.tap(login.findViewById(R.id.action_button));
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            idle();
            Thread.sleep(20);
        }
        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        assertTrue("server saw " + server.store().requests(), component.userUtilProvider().isLoggedIn());
        assertEquals(2L, component.exposeCurrentUserRepo().getUserId());
        assertEquals("Ben", component.exposeCurrentUserRepo().getCurrentUserData().getFirstName());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // the user-state observer asks for a JWT for the new login
        assertTrue(!com.evernote.android.job.JobManager.instance().getAllJobRequestsForTag("JWTCreationJob").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysSignedOut() throws Exception {
        Intent loginIntent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("loginFlowState", 1).putExtra("email", "ana@example.com").putExtra("authSource", "Search");
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().visible().get();
        idle();
        typeInto(login, R.id.password, "not-her-password");
        AppRun.tap(login.findViewById(R.id.action_button));
        android.widget.TextView error = login.findViewById(R.id.error_message);
        for (int i = 0; i < 200 && error.getVisibility() != android.view.View.VISIBLE; i++) {
            idle();
            Thread.sleep(20);
        }
        AppRun.shot(login, "target/login-error.png");
        assertEquals("The email or password is not correct.", error.getText().toString());
        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        assertTrue(!component.userUtilProvider().isLoggedIn());
        assertTrue(!login.isFinishing());
    }

    public static void typeInto(Activity activity, int fieldId, String text) {
        AppRun.type(editTextIn(shown(activity, fieldId)), text);
    }

    /** The field itself, or the one the app's TormeRoEditText wraps. */
    private static EditText editTextIn(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The drawn view with this id (the splash has one copy a layout, two of them hidden). */
    public static android.view.View shown(Activity activity, int id) {
        java.util.ArrayDeque<android.view.View> queue = new java.util.ArrayDeque<>();
        queue.add(activity.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            android.view.View v = queue.poll();
            if (!AppRun.isDrawn(v)) {
                continue;
            }
            if (v.getId() == id) {
                return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no drawn view " + activity.getResources().getResourceEntryName(id));
    }

    /**
     * The next screen of this type that was started. Other starts are passed over: late answers to an earlier
     * test's screens (the main looper and the Rx schedulers outlive a test) can start screens in this one.
     */
    public static Intent waitForStarted(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        java.util.List<String> others = new java.util.ArrayList<>();
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
                others.add(String.valueOf(next.getComponent()));
            }
            Thread.sleep(20);
        }
        throw new AssertionError(expected.getSimpleName() + " not started from " + from.getClass().getSimpleName()
                + "; started: " + others);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
