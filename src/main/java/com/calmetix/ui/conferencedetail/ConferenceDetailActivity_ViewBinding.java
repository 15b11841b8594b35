/*
 * Binds the conference detail activity's views. The constructor looks up each required view by id,
 * stores it in the activity's fields, hooks the two response buttons to debounced click listeners
 * and resolves the gray color. A missing view or a wrong view type makes the ButterKnife Utils
 * lookups throw during binding. unbind may run only once: it nulls the view fields, detaches the
 * click listeners and then calls the base unbind. A second call throws IllegalStateException.
 */
package com.calmetix.ui.conferencedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.TagTextView;

public class ConferenceDetailActivity_ViewBinding
    extends BaseActivity_ViewBinding {

  /**
   * Null marks the binding as already released.
   */
  public ConferenceDetailActivity target;

  /**
   * Kept so unbind can still remove the click listeners after the activity's view fields are
   * nulled.
   */
  public View imInterestedView;
  public View imAttendingView;

  public ConferenceDetailActivity_ViewBinding(ConferenceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBackground = Utils.findRequiredViewAsType(
        source, R.id.conference_background, "field 'mBackground'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(
        source, R.id.conference_name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(
        source, R.id.date, "field 'mDate'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(
        source, R.id.location, "field 'mLocation'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(
        source, R.id.conference_description, "field 'mDescription'", TagTextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(
        source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(
        source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);

    View view;
    // Each button is looked up once and used for both the field and the click listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.im_interested, "field 'mImInterested' and " +
        "method 'onImInterestedClick'");
    target.mImInterested = Utils.castView(view, R.id.im_interested, "field 'mImInterested'",
        TextView.class);
    imInterestedView = view;
    view.setOnClickListener(new InterestedClickListener(target));

    view = Utils.findRequiredView(source, R.id.im_attending, "field 'mImAttending' and " +
        "method 'onImAttendingClick'");
    target.mImAttending = Utils.castView(view, R.id.im_attending, "field 'mImAttending'",
        TextView.class);
    imAttendingView = view;
    view.setOnClickListener(new AttendingClickListener(target));

    target.mSeparator = Utils.findRequiredView(source, R.id.button_separator, "field 'mSeparator'");
    target.mInterestProgress = Utils.findRequiredView(
        source, R.id.interest_progress, "field 'mInterestProgress'");

    // This is a color int, not a view, so unbind leaves it as is.
    target.mGray = androidx.core.content.ContextCompat.getColor(source.getContext(), R.color.gray);
  }

  @Override
  public void unbind() {
    ConferenceDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before touching any field makes a repeated unbind throw instead of running
    // twice.
    this.target = null;

    target.mBackground = null;
    target.mName = null;
    target.mDate = null;
    target.mLocation = null;
    target.mDescription = null;
    target.mToolbarTitle = null;
    target.mAppBarLayout = null;
    target.mImInterested = null;
    target.mImAttending = null;
    target.mSeparator = null;
    target.mInterestProgress = null;

    // Removing the listeners drops their references to the activity.
    imInterestedView.setOnClickListener(null);
    imInterestedView = null;
    imAttendingView.setOnClickListener(null);
    imAttendingView = null;

    super.unbind();
  }
}
