/*
 * Drives the schedule detail screen for one conference event. On attach it binds a session that is
 * already set; otherwise it shows LOADING, fetches the event by conferenceEventId for the current
 * conference, maps it, and binds the result on the main thread or shows an error. bindSession
 * fills the views from session and delegates the rating row to bindRating and the star to
 * bindFavoriteIcon; onSessionUpdated reruns only bindRating. Link, hashtag and user taps go to the
 * ActivityNavigator. Every bind, toggle and rating method dereferences session, view and
 * resources, so these must be set first.
 */
package app.ui.scheduledetail;

import android.content.res.Resources;

import io.reactivex.Single;

import app.mapping.EventDispatcher;
import app.mapping.EventMapper;

import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.widget.TagTextView;

import org.threeten.bp.LocalDate;
import app.data.EventRepositoryModule;
import app.data.MapperFunction;
import app.features.ConferenceSettings;
import app.features.ScheduleRepository;
import app.features.UserSession;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import app.model.Event2;
import app.model.NewsFeedItem;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import org.threeten.bp.temporal.ChronoField;
import app.text.DateFormats;

import errors.Tracker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.analytics.AnalyticsEvents;

import com.google.common.base.Strings;

import io.reactivex.disposables.Disposables;

import io.reactivex.internal.operators.single.SingleMap;

import app.callbacks2.VendorErrorHandler;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulePresenter extends Presenter<ScheduleDetailView> implements TagTextView.TagClickListener {
   public final ConferenceSettings user;
   public final UserSession preferences;
   /**
    * Read only when session is null at attach. It stays 0 if never assigned.
    */
   public int conferenceEventId;
   /**
    * Scheduled state taken when the session loaded. toggleFavorite compares it with the current
    * state to see whether it changed.
    */
   public boolean favorite;
   public final ActivityNavigator delegate;
   /**
    * Holds the load request's subscription from onViewAttached. It starts as an empty placeholder
    * and is disposed on detach.
    */
   public AtomicReference ratingSubscription;
   public final Tracker tracker;
   /**
    * Nothing in this class reassigns it, so it stays the empty placeholder set in the constructor.
    */
   public AtomicReference loadSubscription;
   /**
    * The event being shown. It is null until assigned from outside or by showLoadedSession.
    */
   public Event2 session;
   /**
    * Its api module and conferenceSettings are used directly to build the event request.
    */
   public final ScheduleRepository dataSource;
   /**
    * The navigator under the name the detail screen's click handlers use; the same object as
    * delegate.
    */
   public final ActivityNavigator navigator;

   public SchedulePresenter(ConferenceSettings user, ActivityNavigator delegate, ScheduleRepository dataSource, UserSession preferences, Tracker tracker) {
      // Both subscriptions start as empty placeholders, so onViewDetached can dispose them even
      // when no request was made.
      this.loadSubscription = (AtomicReference) Disposables.empty();
      this.ratingSubscription = (AtomicReference) Disposables.empty();
      this.user = user;
      this.delegate = delegate;
      this.navigator = delegate;
      this.dataSource = dataSource;
      this.preferences = preferences;
      this.tracker = tracker;
   }

   @Override
   public final AnalyticsEvents getRequest() {
      return AnalyticsEvents.SCHEDULE_DETAIL;
   }

   @Override
   public final void onViewAttached() {
      // A session that is already present skips the network request and the LOADING state and is
      // bound at once.
      if (this.session != null) {
         this.bindSession();
      } else {
         this.view.setViewState(MvpView2.ViewState.LOADING);
         ScheduleRepository repository = this.dataSource;
         int eventId = this.conferenceEventId;
         EventRepositoryModule module = repository.api;
         // The conference id is read from the repository's settings at attach time, and the
         // module's shared transformer is composed onto the request.
         int conferenceId = repository.conferenceSettings.getConferenceId();
         Single request = module.service.conferenceEvent(conferenceId, eventId).compose(module.singleTransformer);
         EventMapper mapper = module.parser;
         Objects.requireNonNull(mapper);
         // Wraps the module's parser with argument 0. The success callback casts the mapped result
         // to Event2, so the mapping must produce one.
         MapperFunction mapping = new MapperFunction(mapper, 0);
         // Callbacks are observed on the Android main thread so they can touch the view. The
         // subscription is kept so onViewDetached can dispose it and stop late callbacks.
         this.ratingSubscription = (AtomicReference) new SingleMap<>(request, mapping).observeOn(AndroidSchedulers.mainThread()).subscribe(loaded -> showLoadedSession((Event2) loaded), error -> showLoadError((Throwable) error));
      }
   }

   /**
    * The fetched session replaces the loading state; the favorite flag starts from its scheduled
    * state, as it does for a session handed over in the intent.
    */
   public final void showLoadedSession(Event2 loaded) {
      this.session = loaded;
      this.favorite = loaded.isScheduled();
      // The view can be gone when the result arrives. The session is still stored, so a later
      // attach binds it without fetching again.
      if (this.view != null) {
         this.view.setViewState(MvpView2.ViewState.CONTENT);
         this.bindSession();
      }
   }

   /**
    * Logs the failure through Timber at debug level. If a view is attached, it switches to ERROR
    * and shows the tracker's general message for the throwable.
    */
   public final void showLoadError(Throwable throwable) {
      timber.log.Timber.d(throwable);
      if (this.view != null) {
         this.view.setViewState(MvpView2.ViewState.ERROR);
         this.view.showFormattedText(this.tracker.generalErrorMessage(throwable));
      }
   }

   /**
    * A new or changed rating of this user changed the average and the count: the rating row and
    * the rate button text are bound again.
    */
   public final void onSessionUpdated() {
      // Does nothing while no view is attached. Session must already hold the updated average and
      // count.
      if (this.view != null) {
         this.bindRating();
      }
   }

   /**
    * Disposes both subscriptions so no load callback reaches the view after detach. The next
    * attach replaces the load subscription with a new one if it fetches again.
    */
   @Override
   public final void onViewDetached() {
      ((Disposable)this.loadSubscription).dispose();
      ((Disposable)this.ratingSubscription).dispose();
   }

   /**
    * If the current scheduled state equals the one taken at load, the screen is dismissed;
    * otherwise the session is handed to showSession. Example: loaded scheduled and still
    * scheduled, so favorite equals isScheduled and the view dismisses.
    */
   public final void toggleFavorite() {
      if (this.favorite == this.session.isScheduled()) {
         this.view.dismiss();
      } else {
         this.view.showSession(this.session);
      }

   }

   /**
    * Position, news feed item and mention taps do nothing on this screen.
    */
   @Override
   public final void onPositionClick(int position) {
   }

   @Override
   public final void onNewsFeedItemClick(NewsFeedItem item) {
   }

   @Override
   public final void onLinkClick(String link) {
      // Passes the tapped link text to the navigator's dialPhone, together with the view.
      this.delegate.dialPhone(this.view, link);
   }

   @Override
   public final void onMentionClick(String mention) {
   }

   @Override
   public final void onHashTagClick(String hashTag) {
      // Passes the tapped hashtag text to the navigator's openWebsite, together with the view.
      this.delegate.openWebsite(this.view, hashTag);
   }

   @Override
   public final void onUserClick(String user) {
      // Passes the tapped user text to the navigator's composeEmail, together with the view.
      this.delegate.composeEmail(this.view, user);
   }

   public final void onRatingClicked() {
      // Feedback opens only when there is at least one rating; with a count of 0 the tap is
      // ignored.
      if (this.session.getRatingsCount() > 0) {
         this.view.showFeedback(this.session.getId());
      }

   }

   public final void bindSession() {
      // Clears earlier content first, so a rebind does not keep state from the previous session.
      this.view.resetViews();
      this.view.setTitle(this.session.getName());
      // Shows the start day of the month; for example, a session starting on the 7th shows 7.
      this.view.setSessionNumber(String.valueOf(this.session.getStartTime().getDayOfMonth()));
      ScheduleDetailView dateView = this.view;
      LocalDate date = this.session.getStartTime().toLocalDate();
      TextStyle width = TextStyle.SHORT;
      Locale locale = Locale.getDefault();
      Objects.requireNonNull(date);
      // Builds a formatter for the short weekday name alone in the device's default locale; for
      // example, a Tuesday in an English locale shows Tue.
      DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
      builder.appendText(ChronoField.DAY_OF_WEEK, width);
      dateView.setDate(builder.toFormatter(locale).format(date));
      // Four cases. With neither address nor location, the text and icon are hidden. With only a
      // location, it is shown without the icon. With only an address, it is formatted into
      // marker_event_location without the icon. With both, the location goes to the detail line
      // and the formatted address is shown with the icon left visible.
      if (Strings.isNullOrEmpty(this.session.getAddress()) && Strings.isNullOrEmpty(this.session.getLocation())) {
         this.view.hideLocation();
         this.view.hideLocationIcon();
      } else if (Strings.isNullOrEmpty(this.session.getAddress())) {
         this.view.setLocation(this.session.getLocation());
         this.view.hideLocationIcon();
      } else if (Strings.isNullOrEmpty(this.session.getLocation())) {
         this.view.setLocation(this.resources.getString(R.string.marker_event_location, this.session.getAddress()));
         this.view.hideLocationIcon();
      } else {
         this.view.setLocationDetail(this.session.getLocation());
         this.view.setLocation(this.resources.getString(R.string.marker_event_location, this.session.getAddress()));
      }

      ScheduleDetailView timeView = this.view;
      Resources res = this.resources;
      int separatorId = R.string.event_time_dash_separator;
      String startTime = DateFormats.formatTime(this.session.getStartTime());
      String endTime;
      // A null end time becomes an empty string, so the separator string still gets both of its
      // format arguments.
      if (this.session.getEndTime() == null) {
         endTime = "";
      } else {
         endTime = DateFormats.formatTime(this.session.getEndTime());
      }

      timeView.setTime(res.getString(separatorId, startTime, endTime));
      this.view.setDescription(this.session.getDescription());
      // The rating and the star have their own bind methods, so onSessionUpdated can refresh the
      // rating alone.
      this.bindRating();
      this.bindFavoriteIcon();
      // Null and empty instructor values both hide the instructor row.
      if (Strings.isNullOrEmpty(this.session.getInstructor())) {
         this.view.setInstructorVisible(false);
      } else {
         this.view.setInstructorVisible(true);
         this.view.setInstructor(this.session.getInstructor());
      }

   }

   /**
    * The button text says update when this user has already rated, and rate otherwise. The rating
    * row is shown, and its average and plural count are set, only for admins; for other users they
    * are left untouched.
    */
   public final void bindRating() {
      String ratingText;
      if (this.session.hasUserRating()) {
         ratingText = this.resources.getString(R.string.fa_star_update_rating);
      } else {
         ratingText = this.resources.getString(R.string.fa_star_rate_session);
      }

      this.view.setRatingText(ratingText);
      this.view.setRatingVisible(this.user.isAdmin());
      if (this.user.isAdmin()) {
         this.view.setRating(this.session.getAverageRating());
         // getQuantityString picks the plural form of number_ratings for the count and also
         // formats the same count into the text.
         this.view.setRatingCount(this.resources.getQuantityString(R.plurals.number_ratings, this.session.getRatingsCount(), Integer.valueOf(this.session.getRatingsCount())));
      }

   }

   /**
    * All three star properties follow isScheduled. A scheduled session gets fa_star, the platform
    * white color and the filled circle; an unscheduled one gets fa_star_o, colorPrimary and
    * surround_circle_primary.
    */
   public final void bindFavoriteIcon() {
      String starIcon;
      if (this.session.isScheduled()) {
         starIcon = this.resources.getString(R.string.fa_star);
      } else {
         starIcon = this.resources.getString(R.string.fa_star_o);
      }

      this.view.setStarIcon(starIcon);
      ScheduleDetailView starView = this.view;
      int resourceId;
      if (this.session.isScheduled()) {
         resourceId = android.R.color.white;
      } else {
         resourceId = R.color.colorPrimary;
      }

      starView.setStarColor(resourceId);
      starView = this.view;
      if (this.session.isScheduled()) {
         resourceId = R.drawable.surround_circle_primary_filled;
      } else {
         resourceId = R.drawable.surround_circle_primary;
      }

      starView.setStarBackground(resourceId);
   }

}
