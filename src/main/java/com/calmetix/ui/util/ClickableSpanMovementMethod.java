/*
 * Routes taps on a TextView to the ClickableSpan under the finger, and leaves all other touch
 * handling to BaseMovementMethod. onTouchEvent maps the touch point to a character offset through
 * the widget's Layout. When a span sits at that offset, both the down and up events are consumed,
 * but only the up event fires the click. initialize and onTakeFocus add or remove a shared
 * zero-length NoCopySpan marker, depending on the direction focus arrives from.
 */
package com.calmetix.ui.util;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class ClickableSpanMovementMethod extends BaseMovementMethod {

    public static ClickableSpanMovementMethod instance;
    public static final NoCopySpan.Concrete NO_COPY_SPAN = new NoCopySpan.Concrete();

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        text.removeSpan(NO_COPY_SPAN);
    }

    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        // Focus arriving backward marks the text with the empty NO_COPY_SPAN at offset 0. Focus
        // from any other direction clears it.
        if ((dir & TextView.FOCUS_BACKWARD) != 0) {
            text.setSpan(NO_COPY_SPAN, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(NO_COPY_SPAN);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the raw view coordinates into layout space by subtracting padding and adding
            // the scroll offset. Example: a touch at x 120 with padding 16 and scrollX 0 gives
            // layout x 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);

            // When several spans overlap the offset, only the first one returned is clicked.
            // Returning true on the down event as well keeps the superclass from seeing the
            // gesture.
            if (spans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget);
                }
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
