/*
 * CoordinatorLayout behavior that slides a FloatingActionButton off the bottom when content
 * scrolls down and brings it back when content scrolls up. onStartNestedScroll opts in to vertical
 * nested scrolls. onNestedScroll then reads the consumed vertical distance and starts animateOut
 * or animateIn. Both animate translationY on a hardware layer with a fast-out-slow-in curve. The
 * mIsAnimatingOut flag is set only by the hide animation's listener, and it stops repeated
 * down-scroll events from restarting the hide while it runs.
 */
package com.calmetix.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

class ScrollFabBehavior extends FloatingActionButton.Behavior {

    private static final Interpolator INTERPOLATOR = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    private boolean mIsAnimatingOut = false;

    /**
     * CoordinatorLayout calls this (Context, AttributeSet) constructor when the behavior is named
     * in a layout attribute.
     */
    public ScrollFabBehavior(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    /**
     * Returns the button to its laid-out position. The listener has to be cleared because
     * ViewCompat.animate hands back the view's shared animator. Without clearing it, the hide
     * listener would stay attached and would toggle mIsAnimatingOut during this show animation.
     */
    private void animateIn(FloatingActionButton button) {

        ViewPropertyAnimatorCompat anim = ViewCompat.animate(button);
        anim.translationY(0f);
        anim.setInterpolator(INTERPOLATOR);
        anim.withLayer();
        anim.setListener(null);
        anim.start();
    }

    /**
     * mIsAnimatingOut is true only between onAnimationStart() and one of onAnimationEnd() or
     * onAnimationCancel(). While it is true, further
     * down-scrolls do not restart this animation.
     */
    private void animateOut(final FloatingActionButton button) {

        ViewPropertyAnimatorCompat anim = ViewCompat.animate(button);
        // Pushes the button a fixed 400 px below its layout position; the distance is not measured
        // from the button's size.
        anim.translationY(400f);
        anim.setInterpolator(INTERPOLATOR);
        anim.withLayer();
        anim.setListener(new ViewPropertyAnimatorListener() {

            @Override
            public void onAnimationStart(View view) {

                mIsAnimatingOut = true;
            }

            @Override
            public void onAnimationEnd(View view) {

                mIsAnimatingOut = false;
            }

            @Override
            public void onAnimationCancel(View view) {

                mIsAnimatingOut = false;
            }
        });
        anim.start();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target,
                               int dxConsumed, final int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (child.getVisibility() == View.VISIBLE) {
            // A positive dyConsumed means content scrolled toward its end, and zero does nothing.
            // The visibility check reads the View flag, not the translation, so a button that has
            // slid away still counts as VISIBLE.
            if (dyConsumed > 0 && !mIsAnimatingOut) {
                animateOut(child);
            } else if (dyConsumed < 0) {
                animateIn(child);
            }
        }
    }

    /**
     * Only an axes value that is exactly vertical is accepted outright. A mask with both axes set
     * does not equal SCROLL_AXIS_VERTICAL, so the superclass decides in that case.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {

        // Ensure we react to vertical scrolling
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
