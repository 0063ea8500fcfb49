/*
 * Detects a shake gesture from the device's default accelerometer and reports it to a single
 * observer. setObserver creates a ShakeGestureDetector and registers this class as the sensor
 * listener. Each sensor event is forwarded to the detector, which counts down-then-up swings on
 * the Y axis and calls onShake once two swings fall inside a 2000 ms window. setObserver does
 * nothing when no accelerometer exists or while an observer is already set; unregisterObserver
 * clears the observer and detaches the listener.
 */
package com.tormero.android.feedback;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
  /**
   * Both thresholds are in units of standard gravity. A Y reading below -0.75 g arms a swing, and
   * a later reading above -0.25 g completes it.
   */
  private static final float DOWN_THRESHOLD = -.75f;
  private static final float USER_SHAKE_UP_SENSITIVITY = -.25f;

  private final SensorManager sensorManager;
  private final Sensor sensorAccelerometer;
  private ShakeGestureDetector shakeGestureDetector;
  private ShakeObserver shakeObserver;

  ShakeDetector(SensorManager sensorManager) {
    this.sensorManager = sensorManager;
    sensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
  }

  public void setObserver(ShakeObserver shakeObserver) {
    if (sensorAccelerometer == null) {
      return;
    }

    // A call made while an observer is set is ignored, so the listener is registered only once. To
    // switch observers, call unregisterObserver first.
    if (this.shakeObserver != null) {
      return;
    }

    this.shakeObserver = shakeObserver;
    shakeGestureDetector = new ShakeGestureDetector(USER_SHAKE_UP_SENSITIVITY, DOWN_THRESHOLD, shakeObserver);
    sensorManager.registerListener(this, sensorAccelerometer, SensorManager.SENSOR_DELAY_UI);
  }

  public void unregisterObserver() {
    shakeObserver = null;
    if (sensorAccelerometer != null) {
      sensorManager.unregisterListener(this, sensorAccelerometer);
    }
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    // Events that arrive before setObserver has created the gesture detector are dropped.
    if (shakeGestureDetector != null) {
      shakeGestureDetector.onSensorEvent(sensorEvent);
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {

  }

  ShakeObserver getShakeObserver() {
    return shakeObserver;
  }

  private static class ShakeGestureDetector {
    ShakeObserver shakeObserver;

    private enum Vector {
      X, Y, Z, COMBINED
    }
    private long startTime = 0;
    private int numShakesCounted = 0;
    private final int numShakesRequired = 2;
    private long DURATION = 2000;
    private final boolean DOWN = false;
    private final boolean UP = true;
    private boolean NEXT_NEEDED = false;
    private long TIME_GATE = 1000;
    private float SHAKE_DOWN_TRIGGER;
    private float SHAKE_UP_TRIGGER;

    public ShakeGestureDetector(float shakeUpTrigger, float shakeDownTrigger , ShakeObserver shakeObserver) {
      this.SHAKE_DOWN_TRIGGER = shakeDownTrigger;
      this.SHAKE_UP_TRIGGER = shakeUpTrigger;
      this.shakeObserver = shakeObserver;
    }

    public void onSensorEvent(SensorEvent e) {

      long now = System.currentTimeMillis();
      // After a detection, startTime is pushed 1000 ms into the future, so events during that gate
      // are ignored.
      if (startTime > now) {
        return;
      }

      // Once more than 2000 ms have passed since startTime, counting restarts in a fresh window.
      // The very first event sees a startTime of 0 and therefore always resets.
      if (now - startTime > DURATION ) {
        startTime = now;
        numShakesCounted = 0;
        NEXT_NEEDED = false;
      }

      Double yGForce = calculateGForce(e, Vector.Y);

      // For example, y = -8.8 m/s² gives about -0.90 g and arms the swing; a following y = 0 gives
      // 0 g, which is above -0.25 and counts one shake. Readings between -0.75 and -0.25 change
      // nothing.
      if (yGForce < SHAKE_DOWN_TRIGGER) {
        if (!NEXT_NEEDED) {
          NEXT_NEEDED = true;
        }
      }
      if (yGForce > SHAKE_UP_TRIGGER) {
        if (NEXT_NEEDED) {
          NEXT_NEEDED = false;
          ++numShakesCounted;
        }
      }

      if (numShakesCounted >= numShakesRequired) {
        //shake detected. Run the user function.
        shakeObserver.onShake(numShakesCounted);
        numShakesCounted = 0;
        // onShake receives the count, which is 2 at this point. The count then resets, and the
        // gate keeps the next second of events out.
        startTime = System.currentTimeMillis() + TIME_GATE;
      }
    }

    /**
     * Divides each axis by standard gravity. COMBINED returns the magnitude, about 1.0 for a
     * device at rest; the detector itself only asks for Y.
     */
    private static double calculateGForce(SensorEvent e, Vector v) {
      float x = e.values[0];
      float y = e.values[1];
      float z = e.values[2];

      // Gs = current acceleration value/standard gravity value
      x /= SensorManager.GRAVITY_EARTH;
      y /= SensorManager.GRAVITY_EARTH;
      z /= SensorManager.GRAVITY_EARTH;

      // We calculate the total G Force from all 3 axes
      if (v == Vector.COMBINED)
        return Math.sqrt(x*x + y*y + z*z);

      if (v == Vector.X)
        return x;

      if (v == Vector.Y) {
        return y;
      }

      return z;
    }
  }
  public interface ShakeObserver {
    void onShake(int shakeCount);
  }

}
