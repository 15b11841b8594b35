/*
 * Drives a view's height from an int ValueAnimator, shrinking it as the animated value grows: each
 * frame sets the height to baseHeight minus that value and requests a new layout.
 */
package app.text;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class CollapseHeightUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final int baseHeight;

    public CollapseHeightUpdater(View view, int baseHeight) {
        this.view = view;
        this.baseHeight = baseHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast needs an animator built with ofInt; a Float animated value would throw
        // ClassCastException here.
        int scale = (int) animation.getAnimatedValue();
        // With baseHeight 300, an animated value of 120 gives a height of 180.
        layoutParams.height = baseHeight - scale;
        view.requestLayout();
    }

}
