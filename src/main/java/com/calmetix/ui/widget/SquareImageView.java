/*
 * An image view whose height is forced to its measured width. Once a callback is set, it routes
 * touches to a gesture detector that reports single taps, double taps and long presses.
 */
package com.calmetix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public GestureCallback doubleTapListener;
    /**
     * Field initializers run after the superclass constructor, so getContext is already available
     * here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener());

    public interface GestureCallback {
        void onDoubleTap();

        void onLongPress();

        void onSingleTap();
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            if (SquareImageView.this.doubleTapListener != null) {
                SquareImageView.this.doubleTapListener.onDoubleTap();
            }
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            if (SquareImageView.this.doubleTapListener != null) {
                SquareImageView.this.doubleTapListener.onLongPress();
            }
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            if (SquareImageView.this.doubleTapListener != null) {
                SquareImageView.this.doubleTapListener.onSingleTap();
            }
            return true;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            return true;
        }
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the view square, sized by its measured width
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: a 300 by 200 measure becomes 300 by 300.
        int m = getMeasuredWidth();
        if (m != getMeasuredHeight()) {
            setMeasuredDimension(m, m);
        }
    }

    public void setOnDoubleTapListener(GestureCallback listener) {
        this.doubleTapListener = listener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.doubleTapListener == null) {
            return super.onTouchEvent(event);
        }
        return this.gestureDetector != null && this.gestureDetector.onTouchEvent(event);
    }
}
