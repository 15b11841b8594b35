/*
 * Full-size view that paints a SpinnerDrawable and ties the spinner's running state to attachment
 * and visibility. Start requests set a spinning flag and post an invalidate. The drawable is
 * actually started inside draw(), after its first frame has been painted. Stop requests clear the
 * flag, stop the drawable and redraw. The stroke width and bounds follow the view size on every
 * measure pass and size change.
 */
package com.calmetix.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calmetix.R;

import progress.SpinnerDrawable;
import res.Styleables;

public class LoadingProgressView extends View {
	public SpinnerDrawable spinnerDrawable;
	public int color = 0xffffffff;
	public boolean spinning;

	public LoadingProgressView(final Context context, @Nullable final AttributeSet attrs) {
		super(context, attrs);

		final int defaultColor = ContextCompat.getColor(context, R.color.colorPrimary);

		// XML attributes are read when present, falling back to the primary color.
		if (attrs != null) {
			final TypedArray a =
					getContext().obtainStyledAttributes(attrs, Styleables.LOADING_PROGRESS_VIEW, 0, 0);
			// Reads the first attribute of the styleable as a colour and falls back to
			// colorPrimary. Without XML attributes, the field keeps its white initial value.
			this.color = a.getColor(0, defaultColor);
			a.recycle();
		}

		// The colour is passed twice, once for each colour parameter the drawable takes.
		// setCallback lets the drawable's invalidations reach this view, and verifyDrawable
		// accepts them.
		spinnerDrawable = new SpinnerDrawable(color,  color);
		spinnerDrawable.setCallback(this);
		startSpinner();
	}

	@Override public void onAttachedToWindow() {
		super.onAttachedToWindow();
		startSpinner();
	}

	@Override public void onDetachedFromWindow() {
		stopSpinner();
		super.onDetachedFromWindow();
	}

	@Override public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);

		// The spinner is sized from the raw spec sizes before super measures. For example, a width
		// of 100 gives a stroke of 4.
		updateSpinnerSize(width, height);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		updateSpinnerSize(w, h);
	}

	public void updateSpinnerSize(final int width, final int height) {
		// The stroke is 4% of the width, stored on the drawable and also applied to its paint. A
		// width of 250 gives a stroke of 10.
		final float strokeSize = spinnerDrawable.strokeSize = width * 0.04F;
		spinnerDrawable.paint.setStrokeWidth(strokeSize);
		spinnerDrawable.setBounds(0, 0, width, height);
	}

	@Override public void setVisibility(final int visibility) {
		// Returns early when the visibility is unchanged, so the spinner is not started or stopped
		// again.
		if (getVisibility() == visibility) return;

		super.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			startSpinner();
		} else {
			stopSpinner();
		}

	}

	@Override public void onVisibilityChanged(@NonNull final View changedView,
			final int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		// Guards any call that arrives before the constructor has assigned spinnerDrawable.
		if (spinnerDrawable != null) {
			if (visibility == View.VISIBLE) {
				startSpinner();
			} else {
				stopSpinner();
			}
		}
	}

	public void startSpinner() {
		// Does nothing unless the view itself is VISIBLE. The flag is consumed by the next draw().
		if (getVisibility() != View.VISIBLE) return;

		spinning = true;

		// this calls draw() and initially starts the spinner
		postInvalidate();
	}

	public void stopSpinner() {
		// Clears the flag first, so a pending draw does not restart the drawable. postInvalidate
		// may also be called off the UI thread.
		spinning = false;
		spinnerDrawable.stop();

		postInvalidate();
	}

	@Override public boolean verifyDrawable(@NonNull final Drawable who) {
		return who == spinnerDrawable || super.verifyDrawable(who);
	}

	@Override public void draw(final Canvas canvas) {
		super.draw(canvas);

		// Paints the current frame, then starts the drawable only once per start request by
		// resetting the flag.
		spinnerDrawable.draw(canvas);
		if (spinning) {
			spinning = false;
			spinnerDrawable.start();
		}
	}


	public void setColor(int color) {
		// Expects a colour resource ID, not a colour int, and stores the resolved value in the
		// color field.
		this.color = ContextCompat.getColor(getContext(), color);
	}
}
