/*
 * Copies each animated int straight into a view's layout height and requests layout, so an int
 * ValueAnimator can grow or shrink the view frame by frame.
 */
package app.text;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public HeightAnimatorUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = (int) animation.getAnimatedValue();
        layoutParams.height = height;
        view.requestLayout();
    }

}
