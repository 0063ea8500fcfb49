package com.tormero.android.myaccount.sectioned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.user.settings.editname.EditNameActivity;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Account hub and settings: the Profile tab (ActivityController.gotoMyAccountPage) shows the signed-in user,
 * and the name screen (launchChangeNameScreen) saves a new name on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void hubShowsTheUserAndANewNameIsSaved() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity hub = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK), 1);
        String text = AppRun.waitForText(hub, "Ben");
        assertTrue(text, text.contains("Ben"));

        Activity edit = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class), 1);
        ((TormeRoEditText) edit.findViewById(R.id.name_field)).setText("Benjamin Carter");
        edit.findViewById(R.id.done).performClick();
        for (int i = 0; i < 40 && !edit.isFinishing(); i++) AppRun.settle(1);
        assertEquals("Benjamin Carter", server.store().user(2L).get("name").getAsString());
    }
    @Test
    public void anEmptyNameIsNotSaved() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Activity edit = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class), 1);
        ((TormeRoEditText) edit.findViewById(R.id.name_field)).setText("");
        edit.findViewById(R.id.done).performClick();
        AppRun.settle(10);
        assertTrue(!edit.isFinishing());
        assertEquals("Chloe Diaz", server.store().user(3L).get("name").getAsString());
    }
}
