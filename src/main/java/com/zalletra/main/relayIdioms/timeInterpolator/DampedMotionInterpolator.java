/*
 * Maps animation progress to a value that starts at startValue and swings around endValue with
 * shrinking amplitude, so it can be used as an Android TimeInterpolator.
 */
package com.zalletra.main.relayIdioms.timeInterpolator;

import android.animation.TimeInterpolator;

public class DampedMotionInterpolator implements TimeInterpolator {
    private float startValue = 0;
    private float endValue = 0;
    private float dampingFactor = 0;
    private float velocityFactor = 0;

    public DampedMotionInterpolator(float startValue, float endValue, float dampingFactor, float velocityFactor) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.dampingFactor = dampingFactor;
        this.velocityFactor = velocityFactor;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0 both the exponential and the cosine are 1, so the result is exactly
        // startValue; with dampingFactor 0 the swing never shrinks, e.g. 0 to 1 keeps oscillating
        // between 0 and 2.
        float t = input;
        // Exponentially damped cosine oscillation that settles at endValue
        return endValue - (float) ((endValue - startValue) * Math.pow(Math.E, -1 * dampingFactor * t) * Math.cos(velocityFactor * t));
    }
}
