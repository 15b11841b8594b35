/*
 * Binds the detail screen's views by resource id into the activity's fields, wires clicks to its
 * handlers and resolves two colors, then undoes all of it on unbind. Each lookup fails at once if
 * the view is missing or of the wrong type, and its message names the field or method that needed
 * it. Clickable views are also kept in this object so unbind can remove their listeners after the
 * activity's fields are cleared.
 */
package com.calmetix.ui.schedule.detail;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.TagTextView;

import androidx.core.content.ContextCompat;

public class ScheduleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, where null marks the bindings as already
   * cleared.
   */
  public ScheduleDetailActivity target;

  public View mAddressView;
  public View mSessionRatingView;
  public View mRatingCountView;
  public View mRateSessionView;
  public View mAddToScheduleView;
  public View mTakeNotesView;

  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mDayOfWeek = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'mDayOfWeek'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    // Views that take a click are looked up untyped first, so one required view serves both the
    // field cast and the listener.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onAddressClick'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", IconTextView.class);
    mAddressView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before the previous
    // click has been handled, and doClick forwards the rest to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.mEventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'mEventTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TagTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.session_rating, "field 'mSessionRating' and method 'onSessionRatingClick'");
    target.mSessionRating = Utils.castView(view, R.id.session_rating, "field 'mSessionRating'", RatingBar.class);
    mSessionRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSessionRatingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_count, "field 'mRatingCountText' and method 'onSessionRatingCountClick'");
    target.mRatingCountText = Utils.castView(view, R.id.rating_count, "field 'mRatingCountText'", TextView.class);
    mRatingCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSessionRatingCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_session, "field 'mRateSession' and method 'onRateSessionClick'");
    target.mRateSession = Utils.castView(view, R.id.rate_session, "field 'mRateSession'", IconTextView.class);
    mRateSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateSessionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_to_schedule, "field 'mAddToSchedule' and method 'onAddToScheduleClick'");
    target.mAddToSchedule = Utils.castView(view, R.id.add_to_schedule, "field 'mAddToSchedule'", IconTextView.class);
    mAddToScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToScheduleClick();
      }
    });
    target.mActionIconCircle = Utils.findRequiredView(source, R.id.action_icon_circle, "field 'mActionIconCircle'");
    target.mActionIconProgress = Utils.findRequiredViewAsType(source, R.id.action_icon_progress, "field 'mActionIconProgress'", ProgressBar.class);
    target.mInstructor = Utils.findRequiredViewAsType(source, R.id.instructor, "field 'mInstructor'", TextView.class);
    // take_notes has no field in the activity, only a click handler, so it is kept solely for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.take_notes, "method 'onTakeNotesClick'");
    mTakeNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeNotesClick();
      }
    });
    // Colors are resolved from the source view's context, before setupViews tints the rating stars
    // with them.
    Context context = source.getContext();
    target.mColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.mGray = ContextCompat.getColor(context, R.color.gray);
  }

  /**
   * Clears every bound field and click listener, then lets the base binding clear its own. A
   * second call throws, since target is already null.
   */
  @Override
  public final void unbind() {
    ScheduleDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.mDay = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mDayOfWeek = null;
    target.mLocation = null;
    target.mAddress = null;
    target.mEventTitle = null;
    target.mDescription = null;
    target.mTime = null;
    target.mSessionRating = null;
    target.mRatingCountText = null;
    target.mRateSession = null;
    target.mAddToSchedule = null;
    target.mActionIconCircle = null;
    target.mActionIconProgress = null;
    target.mInstructor = null;

    // Listeners are removed so the views no longer point back at the activity through the
    // anonymous click classes.
    mAddressView.setOnClickListener(null);
    mAddressView = null;
    mSessionRatingView.setOnClickListener(null);
    mSessionRatingView = null;
    mRatingCountView.setOnClickListener(null);
    mRatingCountView = null;
    mRateSessionView.setOnClickListener(null);
    mRateSessionView = null;
    mAddToScheduleView.setOnClickListener(null);
    mAddToScheduleView = null;
    mTakeNotesView.setOnClickListener(null);
    mTakeNotesView = null;

    // The base class unbinds last, after this class's own fields are gone.
    super.unbind();
  }
}
