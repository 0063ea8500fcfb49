package com.tormero.android.loaders;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Background upkeep: the status the server publishes is fetched on the first screen and acted on. */
@RunWith(RobolectricTestRunner.class)
public class ServerStatusLoaderTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    @Test
    public void buildBelowTheServersMinimumAsksForAnUpdate() throws Exception {
        server.store().appMinBuild = Integer.MAX_VALUE;

        AppCompatActivity screen = (AppCompatActivity) AppRun.follow(
                new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        String shown = "";
        // the status is fetched in the background once the first screen resumes
        for (int i = 0; i < 10 && !shown.contains("Update required"); i++) {
            AppRun.waitForText(screen);
            shown = dialogText(screen);
        }
        assertTrue(shown, shown.contains("Update required"));
    }

    private static String dialogText(AppCompatActivity screen) {
        StringBuilder shown = new StringBuilder();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                AppRun.visibleText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), shown);
            }
        }
        return shown.toString();
    }
}
