/*
 * CoordinatorLayout behavior that partly slides a RelativeLayout down when content scrolls down,
 * leaving a strip of scroll_schedule_days_height pixels in view, and slides it back when content
 * scrolls up. onStartNestedScroll opts in to vertical nested scrolls, and onNestedScroll picks
 * animateOut or animateIn from the sign of the consumed vertical distance. The mIsAnimatingOut
 * flag is set only by the hide animation's listener, and it keeps further down-scrolls from
 * restarting the hide while it runs.
 */
package com.calmetix.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calmetix.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

class ScrollScheduleBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    private static final Interpolator INTERPOLATOR = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    private boolean mIsAnimatingOut = false;

    private final int mScrollHeight;

    public ScrollScheduleBehavior(Context context, AttributeSet attrs) {

        super(context, attrs);
        // Height in pixels of the part that stays on screen when the layout is hidden. It is read
        // once, when the behavior is created.
        mScrollHeight = context.getResources().getDimensionPixelOffset(R.dimen.scroll_schedule_days_height);
    }

    /**
     * Clearing the listener matters because ViewCompat.animate returns the view's shared animator.
     * Without clearing it, the hide listener would keep toggling mIsAnimatingOut during this show
     * animation.
     */
    private void animateIn(RelativeLayout child) {

        ViewPropertyAnimatorCompat anim = ViewCompat.animate(child);
        anim.translationY(0f);
        anim.setInterpolator(INTERPOLATOR);
        anim.withLayer();
        anim.setListener(null);
        anim.start();
    }

    private void animateOut(final RelativeLayout child) {

        ViewPropertyAnimatorCompat anim = ViewCompat.animate(child);
        // Moves the view down by its last measured height minus the strip. Example: a 600 px
        // layout with a 120 px strip moves down 480 px, so its top 120 px stay in place.
        anim.translationY(child.getMeasuredHeight() - mScrollHeight);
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
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RelativeLayout child, View target, int dxConsumed,
                               final int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (child.getVisibility() == View.VISIBLE) {
            // A positive dyConsumed starts the hide unless one is already running, a negative one
            // starts the show, and zero does nothing. The visibility check reads the View flag, so
            // a view that has partly slid away still counts as VISIBLE.
            if (dyConsumed > 0 && !mIsAnimatingOut) {
                animateOut(child);
            } else if (dyConsumed < 0) {
                animateIn(child);
            }
        }
    }

    /**
     * Only an axes value that is exactly vertical is accepted outright. A mask with both axes set
     * falls through to the superclass.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RelativeLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {

        // Ensure we react to vertical scrolling
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
