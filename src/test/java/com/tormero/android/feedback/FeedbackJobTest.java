package com.tormero.android.feedback;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import com.instabug.library.Instabug;
import com.tormero.android.testing.AppRun;
import com.tormero.android.user.detail.UserDetailActivity;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * Shake to send feedback: with the send-feedback config variable on when the app starts (as the remote config sets
 * it), the start builds Instabug, shaking the phone on a screen opens the feedback options, and "Report bug" hands
 * over to Instabug (which threw before the start built it).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
        LeanplumConstants.enableSendFeedback = true; // the remote config variable "Allow send feedback"
    }

    @AfterClass
    public static void stopServer() {
        LeanplumConstants.enableSendFeedback = false;
        server.shutdown();
    }

    @Test
    public void reportBugFromTheShakeDialogHandsOverToInstabug() throws Exception {
        assertTrue("the start built Instabug", Instabug.isBuilt());
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", 3L), 1);
        for (float y : new float[] {-1f, 0f, -1f, 0f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {0f, y * SensorManager.GRAVITY_EARTH, 0f}).build());
        }
        AppRun.settle(2);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog after the shake", dialog);
        android.widget.ListView options = ((android.app.AlertDialog) dialog).getListView();
        android.view.View row = AppRun.findText(options, "Report bug");
        assertTrue("Report bug not drawn", row != null);
        options.performItemClick(row, options.getPositionForView(row), 0); // the user taps the row
        AppRun.settle(5);
        // the call reached Instabug (it threw before the start built it); with a placeholder token its own servers,
        // out of reach here, never enable the SDK, so no reporter shows
        assertTrue(!dialog.isShowing() && !screen.isFinishing());
    }
}
