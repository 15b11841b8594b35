/*
 * Connects ScheduleDetailNotesActivity to its layout. The constructor looks up three views by id
 * into the activity's fields and routes clicks on the check view to onSubmitClick; unbind undoes
 * all of this.
 */
package com.calmetix.ui.schedule.notes;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class ScheduleDetailNotesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ScheduleDetailNotesActivity activity;

  public View submitButton;

  public ScheduleDetailNotesActivity_ViewBinding(final ScheduleDetailNotesActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails at bind time.
    activity.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.note_better_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    activity.mNotes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'mNotes'", EditText.class);
    activity.mError = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mError'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check, "method 'onSubmitClick'");
    submitButton = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a fast double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSubmitClick();
      }
    });
  }

  @Override
  public final void unbind() {
    ScheduleDetailNotesActivity target = this.activity;
    // Clearing activity first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mViewAnimator = null;
    target.mNotes = null;
    target.mError = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitButton.setOnClickListener(null);
    submitButton = null;

    super.unbind();
  }
}
