/*
 * Shared stateless touch listener that gives a view focus on touch if it lacks focus, and returns
 * false so the view still handles the touch.
 */
package app.social;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
	public static final FocusOnTouchListener INSTANCE = new FocusOnTouchListener();

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (!view.hasFocus()) {
			view.requestFocus();
		}

		return false;
	}
}
