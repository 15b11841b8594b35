/*
 * Shows the details of one schedule session and forwards the user's actions on it. The session, or
 * only its id, comes from the launching intent and is put into the presenter, which then fills the
 * screen through the ScheduleDetailView setters here. Clicks on the bound views either call the
 * presenter or start the rating and notes screens for a result. Those results are merged into
 * presenter.session locally, including a recomputed average rating. Adding a session to, or
 * removing it from, the schedule runs a reactive call whose result comes back on the main thread
 * while a progress indicator replaces the star icon.
 */
package com.calmetix.ui.schedule.detail;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import actions.CompleteAction;
import actions.ResultConsumer;

import app.collection.ui.CollectionActionClickListener;
import app.di.factory.AppComponent;
import app.model.Event2;
import app.model.EventBase;
import app.model.FeedItem;
import app.model.RateSessionResult;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.ui.scheduledetail.ScheduleDetailTouchListener;
import app.ui.scheduledetail.ScheduleDetailView;
import app.ui.scheduledetail.SchedulePresenter;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import callbacks.ErrorCallback;
import callbacks.SuccessCallback;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.schedule.notes.ScheduleDetailNotesActivity;
import com.calmetix.ui.schedule.ratesession.RateSessionActivity;
import com.calmetix.ui.schedule.sessionratings.SessionRatingsDialogFragment;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.TagTextView;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.drawable.DrawableCompat;

import app.callbacks.ErrorHandler;

import app.metrics.db.ItemConsumer;

import modules.AppModule;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.completable.CompletableObserveOn;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import typeadapter.ClassNameUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class ScheduleDetailActivity extends BaseActivity<SchedulePresenter, Object>
        implements ScheduleDetailView {
  /**
   * Intent keys read by onUnbindViews and used again in showSession to hand the event back. Each
   * is built by ClassNameUtils.prefixWithClassName from this class and a suffix.
   */
  public static final String EXTRA_EVENT =
      ClassNameUtils.prefixWithClassName(ScheduleDetailActivity.class, new StringBuilder(), ".eventExtra");
  public static final String EXTRA_EVENT_ID =
      ClassNameUtils.prefixWithClassName(ScheduleDetailActivity.class, new StringBuilder(), ".eventIdExtra");

  @BindView(R.id.day) public TextView mDay;
  @BindView(R.id.view_animator) public BetterViewAnimator mViewAnimator;
  @BindView(R.id.error_message) public TextView mErrorMessage;
  @BindView(R.id.day_text) public TextView mDayOfWeek;
  @BindView(R.id.location) public TextView mLocation;
  @BindView(R.id.address) public IconTextView mAddress;
  @BindView(R.id.event_title) public TextView mEventTitle;
  @BindView(R.id.description) public TagTextView mDescription;
  @BindView(R.id.time) public TextView mTime;
  @BindView(R.id.session_rating) public RatingBar mSessionRating;
  @BindView(R.id.rating_count) public TextView mRatingCountText;
  @BindView(R.id.rate_session) public IconTextView mRateSession;
  @BindView(R.id.add_to_schedule) public IconTextView mAddToSchedule;
  @BindView(R.id.action_icon_circle) public View mActionIconCircle;
  @BindView(R.id.action_icon_progress) public ProgressBar mActionIconProgress;
  @BindView(R.id.instructor) public TextView mInstructor;

  @BindColor(R.color.colorPrimary) public int mColorPrimary;
  @BindColor(R.color.gray) public int mGray;


  @Override
  public final int getLayoutId() {
    return R.layout.activity_schedule_detail;
  }

  @Override public final void setupViews(Bundle savedInstanceState) {
    toolbarDelegate.setNavigationListener(new CollectionActionClickListener(this, 7));
    toolbarDelegate.setTitle(getString(R.string.event_detail));

    // color rating bar filled star
    final LayerDrawable stars = (LayerDrawable) mSessionRating.getProgressDrawable();
    // The rating bar's progress drawable is a three-layer LayerDrawable, so indices 0 to 2 cover
    // background, secondary progress and progress. Each layer is wrapped before tinting so the
    // tint is applied through DrawableCompat.
    DrawableCompat.wrap(stars.getDrawable(0)).setTint(mGray); // empty stars
    DrawableCompat.wrap(stars.getDrawable(1)).setTint(mGray); // partial stars
    DrawableCompat.wrap(stars.getDrawable(2)).setTint(mColorPrimary); // full stars

    // Touches on the rating bar go to ScheduleDetailTouchListener in place of the bar's own
    // handling, which stops the user from dragging a rating here.
    mSessionRating.setOnTouchListener(new ScheduleDetailTouchListener(this));
  }

  @Override public final void resetViews() {
    // The presenter receives the description's tag actions, and clickable is set to false on the
    // TagTextView right after.
    mDescription.setOnActionListener(presenter);
    mDescription.clickable = false;
  }

  /**
   * Builds the screen's component from the app-wide one. The providers in this package read
   * builder.component in their constructors, so it is set before the ScheduleDetailComponent is
   * created.
   */
  @Override public final Component createComponent(AppComponent component) {
    ScheduleDetailComponent.Builder builder = new ScheduleDetailComponent.Builder();
    // A null app component fails here at once, not later when a provider calls into it.
    Objects.requireNonNull(component);
    builder.component = component;
    builder.appModule = new AppModule();
    return new ScheduleDetailComponent(builder);
  }

  @Override public final void onUnbindViews() {
    // A full event in the intent wins over an id. With the event, the presenter also gets its
    // scheduled state as the starting favorite flag.
    if (getIntent().hasExtra(EXTRA_EVENT)) {
      presenter.session = (Event2) getIntent().getParcelableExtra(EXTRA_EVENT);
      presenter.favorite = presenter.session.isScheduled();
    } else if (getIntent().hasExtra(EXTRA_EVENT_ID)) {
      // Only the id is stored, leaving presenter.session unset. The -1 default is only a fallback,
      // since the extra is known to exist.
      presenter.conferenceEventId = getIntent().getIntExtra(EXTRA_EVENT_ID, -1);
    } else {
      // An intent with neither extra cannot show anything, so the screen fails instead of opening
      // empty.
      throw new IllegalArgumentException(
          "Missing required event information to show the event detail view");
    }
  }

  @Override public final void setSessionNumber(String day) {
    mDay.setText(day);
  }

  @Override public final void setDate(String dayOfWeek) {
    mDayOfWeek.setText(dayOfWeek);
  }

  @Override public final void setTitle(String title) {
    mEventTitle.setText(title);
  }

  @Override public final void setInstructor(String instructor) {
    mInstructor.setText(instructor);
  }

  @Override public final void hideLocationIcon() {
    mLocation.setVisibility(View.GONE);
  }

  @Override public final void setLocationDetail(String location) {
    mLocation.setText(location);
  }

  @Override public final void showFormattedText(SpannableStringBuilder text) {
    mErrorMessage.setText(text);
  }

  @Override public final void setLocation(String location) {
    mAddress.setText(location);
  }

  @Override public final void hideLocation() {
    mAddress.setVisibility(View.GONE);
  }

  @Override public final void setTime(String time) {
    mTime.setText(time);
  }

  @Override public final void setDescription(String description) {
    mDescription.setText(description);
  }

  @OnClick(R.id.address) public void onAddressClick() {
    // Nothing happens unless conference maps are enabled. Type A conferences open the session's
    // address, and the rest open a map location.
    if (presenter.preferences.hasConferenceMaps()) {
      if (presenter.user.isConferenceTypeA()) {
        presenter.navigator.openAddress(presenter.view, presenter.session.getAddress());
      } else {
        // A session without a map id passes -1 in place of unboxing a null Integer.
        presenter.navigator.openLocation(presenter.view,
            presenter.session.getConferenceMapId() == null ? -1 : presenter.session.getConferenceMapId().intValue());
      }
    }
  }

  @OnClick(R.id.rate_session) public void onRateSessionClick() {
    ActivityNavigator navigator = presenter.navigator;
    MvpView2 view = presenter.view;
    Event2 session = presenter.session;
    Objects.requireNonNull(navigator);
    // Request code 100 is matched in onActivityResult together with result code 101 to merge the
    // new rating.
    view.startActivityForResult(new Intent(navigator.context, RateSessionActivity.class)
        .putExtra(RateSessionActivity.EVENT_EXTRA, session), 100);
  }

  @OnClick(R.id.session_rating) public void onSessionRatingClick() {
    presenter.onRatingClicked();
  }

  @OnClick(R.id.take_notes) public void onTakeNotesClick() {
    ActivityNavigator navigator = presenter.navigator;
    MvpView2 view = presenter.view;
    Event2 session = presenter.session;
    Objects.requireNonNull(navigator);
    // Request code 200 is paired with result code 201 in onActivityResult, which copies the saved
    // note back into the session.
    view.startActivityForResult(new Intent(navigator.context, ScheduleDetailNotesActivity.class)
        .putExtra(ScheduleDetailNotesActivity.eventExtra, session), 200);
  }

  @OnClick(R.id.rating_count) public void onSessionRatingCountClick() {
    presenter.onRatingClicked();
  }

  @Override public final void setRatingCount(String ratingCount) {
    mRatingCountText.setText(ratingCount);
  }

  @Override public final void setRatingText(String rateThisSession) {
    mRateSession.setText(rateThisSession);
  }

  @Override public final void setInstructorVisible(boolean visible) {
    mInstructor.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.add_to_schedule) public void onAddToScheduleClick() {
    // Shows the progress bar and hides the star until one of the callbacks below resets the badge.
    presenter.view.setBadgeVisible(true);
    // a scheduled session gets removed from the schedule, any other gets added
    if (presenter.session.isScheduled()) {
      // Removal is keyed by the scheduled-entry id, while adding uses the session id.
      Completable removal = presenter.dataSource.removeEventFromSchedule(presenter.session.getScheduledEventId());
      Scheduler mainThread = AndroidSchedulers.mainThread();
      // Completion and errors are delivered on the main thread, and ErrorHandler runs on an error
      // before the observer's error callback.
      Completable completable = new CompletableObserveOn(removal, mainThread)
          .doOnError(new ErrorHandler(presenter, 22));
      CompleteAction onComplete = new CompleteAction(presenter, 26);
      ErrorCallback onError = new ErrorCallback(presenter, 3);
      CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
      completable.subscribe(observer);
      // The running removal observer is kept on the presenter in place of any earlier one.
      presenter.loadSubscription = observer;
    } else {
      // Results come back on the main thread, since the callbacks touch views through the
      // presenter.
      Single addition = presenter.dataSource.addEventToSchedule(presenter.session.getId())
          .observeOn(AndroidSchedulers.mainThread());
      SuccessCallback onSuccess = new SuccessCallback(presenter, 29);
      // The SuccessCallback runs first on success, then ResultConsumer. ItemConsumer receives
      // errors, and the returned disposable is stored as the presenter's current subscription.
      presenter.loadSubscription = (AtomicReference) new SingleDoOnSuccess<>(addition, onSuccess)
          .subscribe(new ResultConsumer(presenter, 29), new ItemConsumer(presenter, 20));
    }
  }

  @Override public final void setStarIcon(String icon) {
    mAddToSchedule.setText(icon);
  }

  /**
   * The progress bar and the star circle are shown in turn, never both. For example, true shows
   * only the progress bar and false shows only the circle and star.
   */
  @Override public final void setBadgeVisible(boolean visible) {
    mActionIconProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    mActionIconCircle.setVisibility(visible ? View.GONE : View.VISIBLE);
    mAddToSchedule.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  @Override public final void setStarBackground(@DrawableRes int background) {
    mActionIconCircle.setBackgroundResource(background);
  }

  @Override public final void setStarColor(@ColorRes int color) {
    mAddToSchedule.setTextColor(ContextCompat.getColor(this, color));
  }

  @Override public final void setRating(float rating) {
    mSessionRating.setRating(rating);
  }

  @Override public final void setRatingVisible(boolean visible) {
    mSessionRating.setVisibility(visible ? View.VISIBLE : View.GONE);
    mRatingCountText.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Back is routed to presenter.toggleFavorite in place of the default handling, so the presenter
   * decides when the screen closes.
   */
  @Override public final void onBackPressed() {
    presenter.toggleFavorite();
  }

  @Override public final void showSession(Event2 event) {
    // Result code 300 carries the given event back to the caller under EXTRA_EVENT, then the
    // screen closes.
    setResult(300, new Intent().putExtra(EXTRA_EVENT, event));
    finish();
  }

  @Override public final void dismiss() {
    finish();
  }

  @Override public final void setViewState(MvpView2.ViewState state) {
    switch (state) {
      case LOADING:
        mViewAnimator.setDisplayedChildId(R.id.loading_frame);
        break;

      case CONTENT:
        mViewAnimator.setDisplayedChildId(R.id.content_frame);
        break;

      case ERROR:
        mViewAnimator.setDisplayedChildId(R.id.error_frame);
        break;

      // Any state other than the three mapped views is rejected.
      default:
        throw new IllegalArgumentException("Unexpected state " + state);
    }
  }

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results with any other request/result pair, such as a cancelled child screen, leave the
    // session unchanged.
    if (requestCode == 100 && resultCode == 101) {
      RateSessionResult rating = (RateSessionResult) data.getParcelableExtra(RateSessionActivity.RATING_EXTRA);
      // A session with an earlier user rating swaps that rating out of the average and keeps the
      // count. Otherwise the new rating is added and the count grows by one.
      if (presenter.session.hasUserRating()) {
        // replace the user's previous rating within the average
        Event2.Builder builder = presenter.session.toBuilder();
        builder.setUserRating(rating.getRating());
        String comment = rating.getComment();
        EventBase.Builder eventBuilder = (EventBase.Builder) builder;
        eventBuilder.userRatingBody = comment;
        float averageRating;
        // With a single rating, that rating is the user's own, so the new one becomes the average,
        // and the count - 1 divisor below is never zero.
        if (presenter.session.getRatingsCount() == 1) {
          averageRating = rating.getRating();
        } else {
          // The user's old share is taken off the average and the rest is scaled to the others'
          // mean. Example: count 4, average 3.5, old rating 4 gives 3.5 - 1 = 2.5, then 4 / 3 *
          // 2.5 ≈ 3.33 over 3 others.
          float withoutOwnShare = presenter.session.getAverageRating()
              - presenter.session.getUserRating() / presenter.session.getRatingsCount();
          float othersAverage = presenter.session.getRatingsCount()
              / (presenter.session.getRatingsCount() - 1.0F) * withoutOwnShare;
          int othersCount = presenter.session.getRatingsCount() - 1;
          // Continuing the example, a new rating of 5 gives (5 + 3.33 * 3) / 4 = 3.75, with the
          // count still 4.
          averageRating = (rating.getRating() + othersAverage * othersCount) / (othersCount + 1);
        }
        eventBuilder.setAverageRating(averageRating);
        presenter.session = eventBuilder.build();
      } else {
        // add the user's first rating to the average
        Event2.Builder builder = presenter.session.toBuilder();
        // The new count is count + 1. Example: count 3, average 4, new rating 2 gives (2 + 4 * 3)
        // / 4 = 3.5 with count 4.
        int ratingCount = presenter.session.getRatingsCount() + 1;
        EventBase.Builder eventBuilder = (EventBase.Builder) builder;
        eventBuilder.ratingsCount = ratingCount;
        eventBuilder.userRatingId = rating.getRatingId();
        eventBuilder.setUserRating(rating.getRating());
        eventBuilder.userRatingBody = rating.getComment();
        float averageRating = presenter.session.getAverageRating();
        int count = presenter.session.getRatingsCount();
        eventBuilder.setAverageRating((rating.getRating() + averageRating * count) / (count + 1));
        presenter.session = eventBuilder.build();
      }
      // The presenter refreshes the screen from the rebuilt session. The notes branch below does
      // not call it.
      presenter.onSessionUpdated();
    } else if (requestCode == 200 && resultCode == 201) {
      // Only the note's id and title are copied onto the session.
      FeedItem notes = (FeedItem) data.getParcelableExtra(ScheduleDetailNotesActivity.noteExtra);
      Event2.Builder builder = presenter.session.toBuilder();
      int noteId = notes.getId();
      EventBase.Builder eventBuilder = (EventBase.Builder) builder;
      eventBuilder.userNoteId = noteId;
      eventBuilder.userNote = notes.getTitle();
      presenter.session = eventBuilder.build();
    }
  }

  /**
   * Opens the ratings dialog for the given event id unless one is already shown under the same
   * tag.
   */
  @Override public final void showFeedback(int eventId) {
    Bundle bundle = new Bundle();
    String tag = SessionRatingsDialogFragment.POST_COMMENTS_DIALOG_TAG;
    bundle.putInt(SessionRatingsDialogFragment.SESSION_ID_EXTRA, eventId);
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment fragment = fragmentManager.findFragmentByTag(tag);
    // The cast only checks the fragment's type: a different fragment under this tag throws
    // ClassCastException, and a matching one is left unchanged with its old arguments.
    if (fragment != null) {
      // an already added dialog is left as it is
      SessionRatingsDialogFragment.class.cast(fragment);
    } else {
      final SessionRatingsDialogFragment dialog;
      try {
        // The dialog is created by reflection through its no-argument constructor, then given the
        // bundle with the session id.
        dialog = SessionRatingsDialogFragment.class.newInstance();
        dialog.setArguments(bundle);
      } catch (InstantiationException | IllegalAccessException e) {
        // Reflection failures are rethrown unchecked, so the dialog is never shown half-built.
        throw new RuntimeException(e);
      }
      dialog.show(fragmentManager, tag);
    }
  }
}
