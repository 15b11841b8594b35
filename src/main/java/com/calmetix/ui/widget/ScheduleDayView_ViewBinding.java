/*
 * Fills the day tab's digit and weekday text fields from its view tree and clears them on unbind.
 */
package com.calmetix.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class ScheduleDayView_ViewBinding implements Unbinder {
    public ScheduleDayView target;

    public ScheduleDayView_ViewBinding(ScheduleDayView target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not a TextView.
        target.mDigit = Utils.findRequiredViewAsType(source, R.id.digit, "field 'mDigit'", TextView.class);
        target.mDayText = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'mDayText'", TextView.class);
    }

    @Override
    public final void unbind() {
        ScheduleDayView target = this.target;
        // The target is cleared on the first unbind, so a repeated unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mDigit = null;
        target.mDayText = null;
    }
}
