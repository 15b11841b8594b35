package app.anim;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between evenly spaced knots over [0, 1]. values needs at least two
 * entries, or stepSize is infinite.
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float stepSize;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs outside (0, 1) clamp to 0 or 1, whatever the end knot values are.
        if (input >= 1) {
            return 1f;
        } else if (input <= 0) {
            return 0f;
        }

        // Find the two points in the knots that the input falls between.
        int startIndex = (int) ((values.length - 1) * input);
        // Keeps startIndex + 1 in bounds near input 1. Example: 5 knots, input 0.6 gives index 2,
        // step 0.25, 40% of the way from values[2] to values[3].
        startIndex = Math.min(startIndex, values.length - 2);

        // Linearly interpolate between the knots.
        // Find the offset of the input value compared to the start
        // knot x value, as a percent of the whole knot x interval.
        float startX = startIndex * stepSize;
        float percentAcrossKnot = (input - startX) / stepSize;

        return values[startIndex] + percentAcrossKnot * (values[startIndex + 1] - values[startIndex]);
    }
}
