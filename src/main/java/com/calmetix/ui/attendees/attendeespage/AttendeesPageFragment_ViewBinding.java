/*
 * Binds the fragment's view fields to views in the inflated layout and routes taps on the
 * empty-state button to onEmptyStateButtonClick through a debouncing listener. unbind undoes all
 * of this, clearing the fields and the click listener. The constructor must run before any bound
 * field is used, and unbind can succeed only once.
 */
package com.calmetix.ui.attendees.attendeespage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class AttendeesPageFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AttendeesPageFragment target;

  public View emptyStateButtonView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the message names
   * the field.
   */
  public AttendeesPageFragment_ViewBinding(AttendeesPageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAttendees = Utils.findRequiredViewAsType(source, R.id.attendees, "field 'mAttendees'", RecyclerView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.attendees_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_attendees, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoDorlalinMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mNoDorlalinMessage'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.empty_state_button, "field 'mEmptyStateButton' and method 'onEmptyStateButtonClick'");
    target.mEmptyStateButton = Utils.castView(view, R.id.empty_state_button, "field 'mEmptyStateButton'", Button.class);
    // Kept separately so unbind can still remove the click listener after the target's fields are
    // nulled.
    emptyStateButtonView = view;
    view.setOnClickListener(new EmptyStateClickListener(target));
    target.mEmptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImage'", ImageView.class);
  }

  @Override
  public final void unbind() {
    AttendeesPageFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttendees = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mRefreshLayout = null;
    target.mNoDorlalinMessage = null;
    target.mEmptyStateButton = null;
    target.mEmptyStateImage = null;

    emptyStateButtonView.setOnClickListener(null);
    emptyStateButtonView = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
