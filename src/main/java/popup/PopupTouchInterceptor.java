package popup;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes a suggestion popup when the user touches outside it, and lets the touch go on to what
 * lies below (the touch is not consumed).
 */
public final class PopupTouchInterceptor implements View.OnTouchListener {

    public final PopupWindow popup;

    public PopupTouchInterceptor(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
        }
        return false;
    }
}
