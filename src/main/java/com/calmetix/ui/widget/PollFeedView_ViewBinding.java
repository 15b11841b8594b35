/*
 * ButterKnife binding for PollFeedView. It binds the options container and reads spacing_small as
 * a pixel size, and unbind clears the container reference and throws if called twice.
 */
package com.calmetix.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class PollFeedView_ViewBinding implements Unbinder {
  public PollFeedView target;

  public PollFeedView_ViewBinding(PollFeedView target, View source) {
    this.target = target;

    target.mPollOptionsContainer = Utils.findRequiredViewAsType(source, R.id.poll_options, "field 'mPollOptionsContainer'", LinearLayout.class);

    target.mSpacingSmall = source.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
  }

  @Override
  public void unbind() {
    PollFeedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; mSpacingSmall keeps its value.
    target.mPollOptionsContainer = null;
  }
}
