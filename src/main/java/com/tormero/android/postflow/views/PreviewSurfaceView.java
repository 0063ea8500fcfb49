/*
 * Turns touches on a camera preview surface into zoom and tap-to-focus calls on a CameraModel,
 * then briefly marks the focused area on a FocusView. A pinch passes the previous and current span
 * to the model. A single tap passes the tap point, the view size and a tap target width. Once the
 * model reports focus done, the area is drawn and cleared again after a second. setListener must
 * be called for touches to do anything; setFocusView is optional.
 */
package com.tormero.android.postflow.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

import com.tormero.android.postflow.utils.CameraModel;

public class PreviewSurfaceView extends SurfaceView {
        private CameraModel cameraModel;
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    private FocusView focusView;

    private static final int HANDLER_DELAY_MS = 1000;

    private Handler handler;
    private final Runnable clearFocusableAreaRunnable = new DelayedClearFocusAreaRunnable();
    private static final int SCREEN_WIDTH_TO_TAP_TARGET_WIDTH_RATIO = 9;

    public interface SurfaceViewCallback {
        // callbacks when focus is done
        void onFocusDone();
    }

    public PreviewSurfaceView(Context context) {
        super(context);
        initiateGestureListeners();
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateGestureListeners();
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateGestureListeners();
    }

    private void initiateGestureListeners() {
        // A main-looper handler makes the delayed clear run on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        scaleGestureDetector = new ScaleGestureDetector(this.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                cameraModel.handleZooming(detector.getPreviousSpan(), detector.getCurrentSpan());
                return true;
            }
        }
        );

        gestureDetector = new GestureDetector(this.getContext(),new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                final float x = e.getX();
                final float y = e.getY();
                // The square tap target is a ninth of the view width, for example 120 px on a view
                // 1080 px wide.
                final int tapTargetWidth = PreviewSurfaceView.this.getWidth() / SCREEN_WIDTH_TO_TAP_TARGET_WIDTH_RATIO;
                cameraModel.doTapFocus(x, y, PreviewSurfaceView.this.getWidth(), PreviewSurfaceView.this.getHeight(), tapTargetWidth, new SurfaceViewCallback() {

                    @Override
                    public void onFocusDone() {
                        if (focusView != null) {
                            focusView.setTouchArea(x, y, tapTargetWidth);
                            // Dropping a pending clear before posting restarts the one-second
                            // timer, so a quick second focus is not wiped early.
                            handler.removeCallbacks(clearFocusableAreaRunnable);
                            handler.postDelayed(clearFocusableAreaRunnable, HANDLER_DELAY_MS);
                        }
                    }
                });
                return true;
            }
        }
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a model, touches are consumed but ignored.
        if ( cameraModel == null ) {
            return true;
        }

        // Both detectors run into locals before the results are combined, so the gesture detector
        // still sees each event. A short-circuit OR would skip it whenever scaling is detected.
        final boolean isScaleDetected = scaleGestureDetector.onTouchEvent(event);
        final boolean isGestureDetected = gestureDetector.onTouchEvent(event);
        return isScaleDetected || isGestureDetected;
    }

    public void setListener(CameraModel listener){
        cameraModel = listener;
    }

    public void setFocusView(FocusView view) {
        focusView = view;
    }

    private class DelayedClearFocusAreaRunnable implements Runnable {
        @Override
        public void run() {
            // A zero-size area clears the marker.
            focusView.setTouchArea(0, 0, 0);
        }
    }
}
