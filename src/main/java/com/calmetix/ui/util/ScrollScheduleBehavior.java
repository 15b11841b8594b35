package com.calmetix.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calmetix.R;

import l0.q;
import l0.s_2;
import l0.t_2;

/**
 * Collapses a RelativeLayout on scroll down so that only mScrollHeight pixels of it stay in view,
 * and restores it on scroll up.
 */
class ScrollScheduleBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    private static final Interpolator INTERPOLATOR = new z0.b_2();

    private boolean mIsAnimatingOut = false;

    private final int mScrollHeight;

    public ScrollScheduleBehavior(Context context, AttributeSet attrs) {

        super(context, attrs);
        // The height that stays visible once the layout is collapsed.
        mScrollHeight = context.getResources().getDimensionPixelOffset(R.dimen.scroll_schedule_days_height);
    }

    private void animateIn(RelativeLayout child) {

        s_2 anim = q.a(child);
        anim.i(0f);
        anim.d(INTERPOLATOR);
        anim.j();
        anim.e(null);
        anim.h();
    }

    private void animateOut(final RelativeLayout child) {

        s_2 anim = q.a(child);
        // This distance leaves mScrollHeight pixels showing. For example, a measured height of 300
        // and mScrollHeight of 80 gives 220. It reads the measured height at call time, so the
        // layout must already be measured.
        anim.i(child.getMeasuredHeight() - mScrollHeight);
        anim.d(INTERPOLATOR);
        anim.j();
        anim.e(new t_2() {

            @Override
            public void c() {

                mIsAnimatingOut = true;
            }

            @Override
            public void b(View view) {

                mIsAnimatingOut = false;
            }

            @Override
            public void a() {

                mIsAnimatingOut = false;
            }
        });
        anim.h();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RelativeLayout child, View target, int dxConsumed,
                               final int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (child.getVisibility() == View.VISIBLE) {
            // Skipped while an out animation runs, so repeated down-scroll events do not restart
            // it.
            if (dyConsumed > 0 && !mIsAnimatingOut) {
                animateOut(child);
            } else if (dyConsumed < 0) {
                animateIn(child);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RelativeLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {

        // Ensure we react to vertical scrolling
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
