package com.tormero.android.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/** Shake to send feedback: the gesture that opens the feedback options. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    private final SensorManager sensorManager = (SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    private final List<Integer> shakes = new ArrayList<>();

    private ShakeDetector detectorWithAccelerometer() {
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeDetector detector = new ShakeDetector(sensorManager);
        detector.setObserver(shakes::add);
        return detector;
    }

    private void swing(ShakeDetector detector, float yInG) {
        detector.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {0f, yInG * SensorManager.GRAVITY_EARTH, 0f})
                .build());
    }

    @Test
    public void twoDownAndUpSwingsAreAShake() {
        ShakeDetector detector = detectorWithAccelerometer();
        swing(detector, -1f);
        swing(detector, 0f);
        swing(detector, -1f);
        swing(detector, 0f);
        assertEquals(List.of(2), shakes);
    }

    @Test
    public void oneSwingOrReadingsBetweenTheTriggersAreNot() {
        ShakeDetector detector = detectorWithAccelerometer();
        swing(detector, -1f);
        swing(detector, 0f);
        swing(detector, -0.5f);
        swing(detector, -0.5f);
        assertEquals(List.of(), shakes);
    }

    @Test
    public void withoutAnAccelerometerNothingListens() {
        ShakeDetector detector = new ShakeDetector(sensorManager);
        detector.setObserver(shakes::add);
        assertNull(detector.getShakeObserver());
    }
}
