/*
 * Binds ScheduleFragment's views, colors and dimensions from the inflated layout and wires its two
 * click handlers, after the base binding has run. The empty-state button and the schedule switch
 * button are kept in fields so unbind can detach their listeners. unbind nulls every field it set,
 * detaches both listeners and then lets the base binding clean up.
 */
package com.calmetix.ui.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class ScheduleFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ScheduleFragment target;

  public View emptyStateButtonView;
  public View switchScheduleView;

  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    // The base binding runs first, so its own fields are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.mEvents = Utils.findRequiredViewAsType(source, R.id.events, "field 'mEvents'", RecyclerView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.schedule_page_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mScheduleDaysTab = Utils.findRequiredViewAsType(source, R.id.schedule_days_tab, "field 'mScheduleDaysTab'", LinearLayout.class);
    target.mMonthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'mMonthText'", TextView.class);
    target.mEmptyState = Utils.findRequiredView(source, R.id.empty_frame, "field 'mEmptyState'");
    target.mEmptyStateText = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateText'", TextView.class);
    // The view is fetched uncast first so the same reference serves both as the typed field and as
    // the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.empty_state_button, "field 'mEmptyStateButton' and method 'onAddEventsClick'");
    target.mEmptyStateButton = Utils.castView(view, R.id.empty_state_button, "field 'mEmptyStateButton'", Button.class);
    emptyStateButtonView = view;
    // A debounced listener calls onAddEventsClick on the fragment.
    view.setOnClickListener(new AddEventsClickListener(target));
    target.mEmptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_schedule, "field 'mSwitchSchedule' and method 'onSwitchScheduleClick'");
    target.mSwitchSchedule = Utils.castView(view, R.id.switch_schedule, "field 'mSwitchSchedule'", FloatingActionButton.class);
    switchScheduleView = view;
    view.setOnClickListener(new SwitchScheduleClickListener(
      target));
    target.mDaysWrapper = Utils.findRequiredViewAsType(source, R.id.days_wrapper, "field 'mDaysWrapper'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_schedule, "field 'mRefreshLayout'", SwipeRefreshLayout.class);

    // Colors and sizes are resolved from the layout's own context, so they follow its theme and
    // screen density; dimensions are whole pixel counts.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mPrimaryColor = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary);
    target.mWhiteColor = androidx.core.content.ContextCompat.getColor(context, android.R.color.white);
    target.mScheduleTabHeight = res.getDimensionPixelSize(R.dimen.schedule_days_tab_height);
    target.mScheduleTabAndMonthHeight = res.getDimensionPixelSize(R.dimen.schedule_days_tab_and_month_height);
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvents = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mScheduleDaysTab = null;
    target.mMonthText = null;
    target.mEmptyState = null;
    target.mEmptyStateText = null;
    target.mEmptyStateButton = null;
    target.mEmptyStateImage = null;
    target.mSwitchSchedule = null;
    target.mDaysWrapper = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops the views from still reaching the fragment through them after
    // unbind.
    emptyStateButtonView.setOnClickListener(null);
    emptyStateButtonView = null;
    switchScheduleView.setOnClickListener(null);
    switchScheduleView = null;

    // Base cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
