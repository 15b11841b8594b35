/*
 * Looks up each required child view of an event row by id and stores it in the matching field of
 * EventItem.ViewHolder, then clears those fields again on unbind. Each lookup fails with the
 * quoted field name in its message if the view is absent or has the wrong type.
 */
package com.calmetix.ui.schedule;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

public class EventItem$ViewHolder_ViewBinding implements Unbinder {
  public EventItem.ViewHolder target;

  public EventItem$ViewHolder_ViewBinding(EventItem.ViewHolder target, View source) {
    this.target = target;

    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mEventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'mEventTitle'", TextView.class);
    target.mEventLocation = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'mEventLocation'", TextView.class);
    target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'mActionIcon'", IconTextView.class);
    // Fetched without a type cast because the field is declared as a plain View; only its
    // visibility, background and click listener are used.
    target.mActionIconCircle = Utils.findRequiredView(source, R.id.action_icon_circle, "field 'mActionIconCircle'");
    target.mActionIconProgress = Utils.findRequiredViewAsType(source, R.id.action_icon_progress, "field 'mActionIconProgress'", ProgressBar.class);
    target.mInstructor = Utils.findRequiredViewAsType(source, R.id.instructor, "field 'mInstructor'", TextView.class);
  }

  @Override
  public void unbind() {
    EventItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind call hits the check
    // above and throws instead of running twice.
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;
    target.mEventTitle = null;
    target.mEventLocation = null;
    target.mActionIcon = null;
    target.mActionIconCircle = null;
    target.mActionIconProgress = null;
    target.mInstructor = null;
  }
}
