/*
 * ButterKnife binding for PollFeedOptionView. It looks up seven child views by ID and reads two
 * resource values into the row's fields. findRequiredView and findRequiredViewAsType throw if a
 * view is missing or of the wrong type, so the layout must contain every ID. unbind clears only
 * the view references, and calling it twice throws.
 */
package com.calmetix.ui.widget;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class PollFeedOptionView_ViewBinding implements Unbinder {
  public PollFeedOptionView target;

  public PollFeedOptionView_ViewBinding(PollFeedOptionView target, View source) {
    this.target = target;

    target.mPollOptionUnanswered = Utils.findRequiredViewAsType(source, R.id.poll_option_unanswered, "field 'mPollOptionUnanswered'", TextView.class);
    target.mPollOptionBackgroundWrapper = Utils.findRequiredViewAsType(source, R.id.poll_option_background_wrapper, "field 'mPollOptionBackgroundWrapper'", LinearLayout.class);
    // The two background views are bound as plain Views, because only their layout params are
    // changed.
    target.mPollOptionBackgroundYes = Utils.findRequiredView(source, R.id.poll_option_background_yes, "field 'mPollOptionBackgroundYes'");
    target.mPollOptionBackgroundNo = Utils.findRequiredView(source, R.id.poll_option_background_no, "field 'mPollOptionBackgroundNo'");
    target.mPollOptionAnswered = Utils.findRequiredViewAsType(source, R.id.poll_option_answered, "field 'mPollOptionAnswered'", TextView.class);
    target.mPollPercentage = Utils.findRequiredViewAsType(source, R.id.poll_option_percentage, "field 'mPollPercentage'", TextView.class);
    target.mPollOptionCheck = Utils.findRequiredViewAsType(source, R.id.poll_option_check, "field 'mPollOptionCheck'", ImageView.class);

    // Resources come from the source view's context. spacing_small is read as a pixel size rounded
    // from the dimension.
    Resources res = source.getContext().getResources();
    target.mSpacingSmall = res.getDimensionPixelSize(R.dimen.spacing_small);
    target.mPollAnimationDuration = res.getInteger(R.integer.poll_animation_duration);
  }

  @Override
  public void unbind() {
    PollFeedOptionView target = this.target;
    // Being nulled out marks this binding as used, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The int fields bound from resources are left as they are; only view references are cleared.
    target.mPollOptionUnanswered = null;
    target.mPollOptionBackgroundWrapper = null;
    target.mPollOptionBackgroundYes = null;
    target.mPollOptionBackgroundNo = null;
    target.mPollOptionAnswered = null;
    target.mPollPercentage = null;
    target.mPollOptionCheck = null;
  }
}
