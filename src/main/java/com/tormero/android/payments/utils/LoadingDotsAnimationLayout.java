/*
 * Inflates a layout holding three dot views and fades their background alpha up and down along a
 * sine wave, with each dot shifted in phase so the brightness seems to travel across them.
 * Starting resets the elapsed time and posts a runnable to a main-looper Handler; each run
 * repaints all three dots, adds one frame interval to totalTime and reposts itself 20 ms later.
 * Stopping removes queued callbacks and flags the runnable, and every start stops first, so only
 * the newest runnable keeps looping.
 */
package com.tormero.android.payments.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormero.R;

public class LoadingDotsAnimationLayout extends ConstraintLayout {
    private View view1;
    private View view2;
    private View view3;
    /**
     * Created in init on the main looper, so every alpha change runs on the UI thread.
     */
    private Handler animationHandler;
    private AnimationDotsRunnable animationRunnable;

    public LoadingDotsAnimationLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingDotsAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingDotsAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void startLoadingDotsAnimation() {
        totalTime = 0;
        startAnimationRunnable();
    }

    public void stopLoadingDotsAnimation() {
        if (animationHandler != null && animationRunnable != null) {
            // The isStopped flag set on the next line is what ends the loop: a run that is already
            // queued sees it and returns without posting again.
            animationHandler.removeCallbacksAndMessages(animationRunnable);
            animationRunnable.stopRunnable();
        }
    }

    /**
     * Stopping before creating the new runnable keeps two loops from advancing totalTime at once,
     * which would double the animation speed.
     */
    private void startAnimationRunnable() {
        stopLoadingDotsAnimation();
        animationRunnable = new AnimationDotsRunnable();
        animationHandler.post(animationRunnable);
    }

    private class AnimationDotsRunnable implements Runnable {
        private boolean isStopped;

        public AnimationDotsRunnable() {
            isStopped = false;
        }

        @Override
        public void run() {
            if (!isStopped) {
                setOpacityOfView(view1, 0);
                setOpacityOfView(view2, 1);
                setOpacityOfView(view3, 2);
                // Time advances by a fixed 0.02 per frame rather than by measured clock time, so a
                // late frame slows the animation instead of skipping ahead.
                totalTime += FRAME_INTERVAL;
                animationHandler.postDelayed(this, (int) (FRAME_INTERVAL * 1000));
            }
        }

        private void stopRunnable() {
            isStopped = true;
        }
    }

    private void setOpacityOfView(View view, int bulletIndex) {
        Drawable background = view.getBackground();
        background.setAlpha(getOpacity(bulletIndex));
    }

    /**
     * With the constants below, the phase shift is 2/3 times the index, the angular frequency is
     * pi, the midline is 0.5 and the amplitude is 0.25. The result therefore swings between 25 and
     * 75 with a period of 2.0 in totalTime (100 frames). Example at totalTime 0: index 0 gives
     * sin(0) = 0, so 0.5 * 100 = 50; index 1 gives sin(2pi/3) ≈ 0.866, so 0.5 + 0.2165 ≈ 0.7165,
     * which becomes 71.
     */
    private int getOpacity(int bulletIndex) {
        float phaseShift = ((ANIMATION_DURATION / TOTAL_BULLET_POINTS) * bulletIndex);
        double angularFrequency = 2 * Math.PI * (1 / ANIMATION_DURATION);
        double horizontalOffset = (MIN_OPACITY + MAX_OPACITY) / 2;
        double amplitude = (Math.abs(MAX_OPACITY - MIN_OPACITY)) / 2;

        //basic sin wave equation to produce an oscillating opacity (adjust by phase depending on index)
        double sinWave = horizontalOffset + amplitude * Math.sin(angularFrequency * (phaseShift - totalTime));

        // The cast truncates toward zero, and the value passed to setAlpha stays within 25 to 75.
        return (int)(Double.valueOf(sinWave) * 100);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.loading_dots_animation, this, true);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        animationHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only the runnable and startLoadingDotsAnimation touch this field, and both run on the main
     * thread.
     */
    private float totalTime = 0;
    private static int TOTAL_BULLET_POINTS = 3;
    private static float ANIMATION_DURATION = 2f;
    private static float MAX_OPACITY = 0.75f;
    private static float MIN_OPACITY = 0.25f;
    private static float FRAME_INTERVAL = 0.020f;
}
