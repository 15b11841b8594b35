/*
 * Binds RateAppDialogFragment's views and click handlers to an inflated view tree and clears them
 * again. The constructor finds each view by id, failing when one is missing or of the wrong type.
 * It gives the four clickable views debounced listeners that call back into the fragment. unbind
 * nulls the fragment's fields and removes the listeners, and it may run only once per binding.
 */
package com.calmetix.ui.dialog.rateappdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class RateAppDialogFragment_ViewBinding implements Unbinder {
  public RateAppDialogFragment target;

  public View nextView;
  public View sendView;
  public View cancelView;
  public View cancelFeedbackView;

  public RateAppDialogFragment_ViewBinding(RateAppDialogFragment target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is absent or of
    // another type.
    target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.mFeedbackInput = Utils.findRequiredViewAsType(source, R.id.feedback_input, "field 'mFeedbackInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onNextClick'");
    target.mNext = view;
    nextView = view;
    view.setOnClickListener(new NextClickListener(target));
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onSendClick'");
    target.mSend = view;
    sendView = view;
    view.setOnClickListener(new SendClickListener(target));
    // The cancel views get listeners but no fields on the fragment, so they are kept here only to
    // be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.cancel_feedback, "method 'onCancelClick'");
    cancelFeedbackView = view;
    view.setOnClickListener(new CancelFeedbackClickListener(target));
  }

  @Override
  public final void unbind() {
    RateAppDialogFragment target = this.target;
    // A second unbind throws, since target was already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSwitcher = null;
    target.mRatingBar = null;
    target.mFeedbackInput = null;
    target.mNext = null;
    target.mSend = null;

    nextView.setOnClickListener(null);
    nextView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    cancelFeedbackView.setOnClickListener(null);
    cancelFeedbackView = null;
  }
}
