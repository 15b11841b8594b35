/*
 * On every animation frame, passes the animator's current value to the tab strip's
 * updateIndicatorPosition.
 */
package com.calmetix.ui.util;

import android.animation.ValueAnimator;

public final class TabIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final NavigationTabStrip tabStrip;

    public TabIndicatorUpdateListener(NavigationTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float-valued animator; an animator of ints would throw
        // ClassCastException here.
        tabStrip.updateIndicatorPosition((Float) animation.getAnimatedValue());
    }
}
