/*
 * Stand-in for fab-transition-activity's SheetLayout (com.github.fabtransitionactivity, served
 * only by JitPack): a FrameLayout sheet that expands out of a floating action button and
 * contracts back into it. The reveal animation is left out: expandFab() shows the sheet at once
 * and tells the listener the animation has ended; contractFab() hides it.
 */
package com.github.fabtransitionactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SheetLayout extends FrameLayout {

    public interface OnFabAnimationEndListener {
        void onFabAnimationEnd();
    }

    private FloatingActionButton fab;
    private OnFabAnimationEndListener listener;

    public SheetLayout(Context context) {
        super(context);
    }

    public SheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The button the sheet grows out of (the centre of the real reveal). */
    public void setFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    public void setFabAnimationEndListener(OnFabAnimationEndListener listener) {
        this.listener = listener;
    }

    public void expandFab() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onFabAnimationEnd();
        }
    }

    public void contractFab() {
        setVisibility(INVISIBLE);
    }
}
