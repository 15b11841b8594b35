/*
 * Shows one page of the schedule: a day tab strip, a month title, a refreshable list of event rows
 * and empty, loading and error states, all driven by SchedulePresenter through the ScheduleView
 * methods. The fragment builds its dependency component from the app component, copies the page
 * and date arguments into the presenter, and hands the presenter in as refresh listener, day tab
 * click listener and listener of every event row. A changed event replaces its whole row, whether
 * the change comes from the presenter or from a detail screen result.
 */
package com.calmetix.ui.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.FluentIterable;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;
import com.calmetix.ui.util.LastItemBottomSpacing;
import com.calmetix.ui.util.ListDividerDecoration;
import com.calmetix.ui.util.TopSpacingDecoration;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.ScheduleDayView;

import com.google.common.collect.Iterables;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import org.threeten.bp.LocalDate;
import app.di.factory.AppComponent;
import app.text.KeyboardUtils;
import app.mapping.UiCallbackDispatcher;
import app.model.Event2;
import module.ModuleProvider;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.MvpView.ViewState;
import predicates.EventIdPredicate;


import java.util.List;
import java.util.Objects;

public class ScheduleFragment
    extends BaseFragment<SchedulePresenter, Object>
    implements ScheduleView {

  /**
   * Keys are prefixed with the class name, e.g. "com.calmetix.ui.schedule.ScheduleFragment.page",
   * so they do not clash with other extras in the same Bundle.
   */
  public static final String PAGE_ARG = ScheduleFragment.class.getName() + ".page";
  public static final String DATE_ARG = ScheduleFragment.class.getName() + ".date";
  /**
   * The argument keys under the names the main page uses to open the agenda.
   */
  public static final String ARG_PAGE = PAGE_ARG;
  public static final String ARG_DATE = DATE_ARG;

  @BindView(R.id.events) public RecyclerView mEvents;
  @BindView(R.id.schedule_page_view_animator) public BetterViewAnimator mViewAnimator;
  @BindView(R.id.error_message) public TextView mErrorMessage;
  @BindView(R.id.schedule_days_tab) public LinearLayout mScheduleDaysTab;
  @BindView(R.id.month_text) public TextView mMonthText;
  @BindView(R.id.empty_frame) public View mEmptyState;
  @BindView(R.id.empty_state_text) public TextView mEmptyStateText;
  @BindView(R.id.empty_state_button) public Button mEmptyStateButton;
  @BindView(R.id.empty_state_image) public ImageView mEmptyStateImage;
  @BindView(R.id.switch_schedule) public FloatingActionButton mSwitchSchedule;
  @BindDimen(R.dimen.schedule_days_tab_height) public int mScheduleTabHeight;
  @BindDimen(R.dimen.schedule_days_tab_and_month_height) public int mScheduleTabAndMonthHeight;
  @BindColor(R.color.colorPrimary) public int mPrimaryColor;
  @BindColor(android.R.color.white) public int mWhiteColor;
  @BindView(R.id.days_wrapper) public RelativeLayout mDaysWrapper;
  @BindView(R.id.refresh_schedule) public SwipeRefreshLayout mRefreshLayout;

  /**
   * Created with the fragment and set on the list in setupViews; every row update goes through it.
   */
  public final FastItemAdapter<EventItem> adapter = new FastItemAdapter<>();

  @Override public int getLayoutId() {
    return R.layout.fragment_page;
  }

  /**
   * A null app component fails here at once, before the builder is handed on.
   */
  @Override public Component createComponent(AppComponent appComponent) {
    ScheduleFragmentComponent.Builder builder = new ScheduleFragmentComponent.Builder();
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.moduleProvider = new ModuleProvider();
    return new ScheduleFragmentComponent(builder);
  }

  @Override public void setupViews(Bundle savedInstanceState) {
    mEvents.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mEvents.addItemDecoration(new ListDividerDecoration(requireActivity(), R.drawable.divider));
    // Offsets keep the first and last rows clear of the day tab strip and month header.
    mEvents.addItemDecoration(new LastItemBottomSpacing(mScheduleTabHeight));
    mEvents.addItemDecoration(new TopSpacingDecoration(mScheduleTabAndMonthHeight));
    mEvents.setAdapter(adapter);

    KeyboardUtils.setRefreshColors(mRefreshLayout);
    // The presenter itself handles pull-to-refresh.
    mRefreshLayout.setOnRefreshListener(presenter);
  }

  @Override public void onUnbindViews() {
    Bundle args = getArguments();
    // The page argument is required; a fragment created without it cannot run and fails fast.
    if (args == null || !args.containsKey(PAGE_ARG)) {
      throw new IllegalStateException("What's the page man?!");
    }

    int page = args.getInt(PAGE_ARG);
    // The date is optional: when absent, getSerializable yields null and that null is what
    // validateDay receives.
    LocalDate date = (LocalDate) args.getSerializable(DATE_ARG);

    presenter.scheduleMode = page;
    presenter.selectedDay = presenter.validateDay(date);
  }

  @Override public void setEmptyVisible(boolean visible) {
    // The list and the empty view are always shown exclusively of each other.
    mEvents.setVisibility(visible ? View.GONE : View.VISIBLE);
    mEmptyState.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setEmptyStateMode(boolean isFullSchedule) {

    // The full schedule hides the add button and shows a calendar icon; the personal schedule
    // shows an outlined star and an add button that, via onAddEventsClick, switches modes.
    if(isFullSchedule){
      mEmptyStateText.setText(R.string.full_schedule_empty_state_text);
      mEmptyStateButton.setVisibility(View.GONE);
      mEmptyStateImage.setImageDrawable(new IconDrawable(requireActivity(), FontAwesomeIcons.fa_calendar)
          .colorRes(R.color.dark_gray)
          .sizeRes(R.dimen.empty_state_text));
    } else{
      mEmptyStateText.setText(R.string.schedule_empty_state_text);
      mEmptyStateButton.setVisibility(View.VISIBLE);
      mEmptyStateButton.setText(R.string.add_an_event);
      mEmptyStateImage.setImageDrawable(new IconDrawable(requireActivity(), FontAwesomeIcons.fa_star_o)
          .colorRes(R.color.dark_gray)
          .sizeRes(R.dimen.empty_state_text));
    }
  }

  @Override public void updateEvent(Event2 event) {
    // Iterables.indexOf gives -1 when no row matches, in which case the update is silently
    // skipped.
    int updatePosition = Iterables.indexOf(adapter.getAdapterItems(), new EventIdPredicate(event, 24));
    if (updatePosition >= 0) {
      EventItem item = adapter.getItem(updatePosition);
      // The old item's flag is cleared, then the row is replaced by a fresh item for the new event
      // data, which starts with loading false and so shows the star again.
      item.loading = false;
      adapter.set(updatePosition, createEventItem(event));
    }
  }

  // from details
  @Override public void refreshEvent(Event2 event) {
    int updatePosition = Iterables.indexOf(adapter.getAdapterItems(), new EventIdPredicate(event, 24));
    if (updatePosition >= 0) {
      EventItem item = adapter.getItem(updatePosition);
      item.loading = false;
      adapter.set(updatePosition, createEventItem(event));
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only this request and result code pair carries an event back; the event is routed through
    // the presenter's current view, and nothing happens if that view is null.
    if (requestCode == 100 && resultCode == 300) {
      Event2 event = data.getParcelableExtra(ScheduleDetailActivity.EXTRA_EVENT);
      if (event != null) {
        MvpView2 view = presenter.view;
        if (view != null) {
          ((ScheduleView) view).refreshEvent(event);
        }
      }
    }
  }

  @OnClick(R.id.empty_state_button) public void onAddEventsClick() {
    presenter.switchMode();
  }

  @OnClick(R.id.switch_schedule) public void onSwitchScheduleClick() {
    presenter.switchMode();
  }

  /**
   * Passes the presenter as the row listener; primary is the unselected star color and white the
   * selected one.
   */
  public final EventItem createEventItem(Event2 event) {
    return new EventItem(event, presenter, mPrimaryColor, mWhiteColor);
  }

  @Override public void setMonthTitle(String monthText) {
    mMonthText.setText(monthText);
  }

  @Override public void setDaySelected(LocalDate day) {
    // Every child is cast to ScheduleDayView, which holds because addDayTab is the code shown
    // adding views to this strip; each tab gets the day and handles it itself.
    int tabSize = mScheduleDaysTab.getChildCount();
    for (int i = 0; i < tabSize; i++) {
      ScheduleDayView dayView = (ScheduleDayView) mScheduleDaysTab.getChildAt(i);
      dayView.markSelected(day);
    }
  }

  @Override public void setDayUnselected(LocalDate day) {
    int tabSize = mScheduleDaysTab.getChildCount();
    for (int i = 0; i < tabSize; i++) {
      ScheduleDayView dayView = (ScheduleDayView) mScheduleDaysTab.getChildAt(i);
      dayView.markUnselected(day);
    }
  }

  /**
   * Each tab gets weight 1, so all tabs share the strip's width equally; a tab for an invalid day
   * is added but disabled.
   */
  @Override public void addDayTab(LocalDate day, boolean dayValid) {
    ScheduleDayView dayView = new ScheduleDayView(getActivity());
    dayView.setDay(day);
    dayView.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    dayView.setOnClickListener(presenter);
    dayView.setDayEnabled(dayValid);
    mScheduleDaysTab.addView(dayView);
  }

  @Override public void setEvents(List<Event2> events) {
    // Replaces the adapter's whole content with one item per event, in input order; an empty list
    // leaves the adapter empty.
    List<EventItem> eventItemList = FluentIterable.from(events).transform(new UiCallbackDispatcher(this,4)).toList();
    adapter.set(eventItemList);

  }

  @Override public void hideRefreshing() {
    mRefreshLayout.setRefreshing(false);
  }

  @Override public void setViewState(ViewState viewState) {
    // Each state shows one child of the animator by id; any other state throws.
    switch (viewState) {
      case CONTENT:
        mViewAnimator.setDisplayedChildId(R.id.content_frame);
        break;
      case LOADING:
        mViewAnimator.setDisplayedChildId(R.id.loading_frame);
        break;
      case ERROR:
        mViewAnimator.setDisplayedChildId(R.id.error_frame);
        break;
      default:
        throw new IllegalArgumentException("Unexpected view state " + viewState);
    }
  }

  @Override public void resetTranslation() {
    // Moves the day strip back to its resting position.
    mDaysWrapper.setTranslationY(0);
  }

  @Override public void scrollToPosition(int position) {
    mEvents.scrollToPosition(position);
  }

  @Override public void setErrorMessage(SpannableStringBuilder errorNoBody) {
    mErrorMessage.setText(errorNoBody);
  }

  @Override public void setFabIcon(IconDrawable drawable) {
    mSwitchSchedule.setImageDrawable(drawable);
  }

  @Override public void setFabStar() {
    mSwitchSchedule.setImageResource(R.drawable.ic_star);
  }
}
