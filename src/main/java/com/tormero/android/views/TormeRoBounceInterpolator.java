/*
 * Damped-oscillation interpolator computing 1 - e^(-t/amplitude)·cos(frequency·t): it starts at 0
 * and swings around 1 with shrinking overshoot. amplitude acts as the decay time, and frequency
 * sets how fast it swings.
 */
package com.tormero.android.views;

import android.view.animation.Interpolator;

public class TormeRoBounceInterpolator implements Interpolator {
    private static final double DEFAULT_AMPLITUDE = 0.2;
    private static final double DEFAULT_FREQUENCEY = 20;

    private double amplitude;
    private double frequency;

    public TormeRoBounceInterpolator() {
        this(DEFAULT_AMPLITUDE, DEFAULT_FREQUENCEY);
    }

    public TormeRoBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With the defaults at t = 1, e^-5 ≈ 0.0067 and cos(20) ≈ 0.408, giving about 0.997.
        return (float) (-1 * Math.pow(Math.E, -time/ amplitude) * Math.cos(frequency * time) + 1);
    }

}
