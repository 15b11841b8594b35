/*
 * Tints the access-code activity's enter-event text while it is pressed. ACTION_DOWN sets it to
 * primary_dark and ACTION_UP sets it back to white. Other actions leave the color unchanged.
 */
package app.di.accesscode;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calmetix.R;
import com.calmetix.ui.accesscode.AccessCodeActivity;

public final class AccessCodeTouchListener implements View.OnTouchListener {

    public final AccessCodeActivity activity;

    public AccessCodeTouchListener(AccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.mEnterEventText.setTextColor(ContextCompat.getColor(activity, R.color.primary_dark));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.mEnterEventText.setTextColor(Color.WHITE);
        }
        // Returning false leaves the touch unconsumed, so the view still gets its own handling,
        // such as clicks.
        return false;
    }
}
