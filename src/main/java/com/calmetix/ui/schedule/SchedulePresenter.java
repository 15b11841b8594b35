/*
 * Drives a conference schedule screen with one tab per day. The constructor fixes the conference's
 * first and last day from remote settings. Attaching the view builds the day tabs and loads the
 * selected day, fetching the day's conference events and the user's starred events together and
 * keeping both lists. scheduleMode picks which list updateView shows, and favorite toggles patch
 * single rows in the view. Result callbacks skip work when no view is attached, and onViewDetached
 * disposes the last load and the last favorite request.
 */
package com.calmetix.ui.schedule;

import app.analytics.AnalyticsEvents;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleDoFinally;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.widget.ScheduleDayView;

import app.data.EventRepositoryModule;
import app.data.UserPreferences;

import app.features.ConferenceSettings;
import app.features.ScheduleRepository;
import app.features.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.collection.ui.ItemPredicate;
import app.data.CollectionItemResponseMapper;
import app.model.MediaReference;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import app.mapping.EventMapper;

import app.model.Event2;

import app.mvp.MvpView;
import app.mvp.Presenter;

import io.reactivex.internal.operators.single.SingleMap;

import com.calmetix.ui.schedule.ScheduleView;

import app.text.DateFormats;

import errors.Tracker;


public final class SchedulePresenter extends Presenter<ScheduleView> implements EventItem.EventItemListener, ScheduleDayView.DayListener, SwipeRefreshLayout.OnRefreshListener {
   /**
    * Full month name, used for a title taken from the conference's first day even when earlier
    * filler days are shown.
    */
   public static final org.threeten.bp.format.DateTimeFormatter MONTH_FORMAT = org.threeten.bp.format.DateTimeFormatter.ofPattern("MMMM");
   /**
    * Events of the selected day from the conference-wide request, replaced by a fresh copy on each
    * successful load.
    */
   public ArrayList fullList;
   /**
    * The user's starred entries for the selected day, as produced by CollectionItemResponseMapper;
    * updateView unwraps each before display.
    */
   public ArrayList starredList;
   // 0 shows the full schedule, 1 only the starred events
   public int scheduleMode;
   /**
    * Day whose events are loaded; it stays null until a day click or the first load, which fills
    * it from validateDay.
    */
   public org.threeten.bp.LocalDate selectedDay;
   public IconDrawable calendarIcon;
   public ModeView modeView;
   /**
    * Subscription of the latest loadEvents call, disposed before the next load starts and when the
    * view detaches.
    */
   public AtomicReference eventsDisposable;
   /**
    * Subscription of the most recent favorite add or remove request, disposed when the view
    * detaches.
    */
   public AtomicReference userEventsDisposable;
   public final ScheduleRepository dataComponent;
   public final Tracker analyticsTracker;
   public final ActivityNavigator navigator;
   public final ConferenceSettings remoteConfig;
   public final UserSession accountManager;
   public final org.threeten.bp.LocalDate conferenceStart;
   public final org.threeten.bp.LocalDate conferenceEnd;

   public SchedulePresenter(ScheduleRepository dataComponent, Tracker analyticsTracker, ConferenceSettings remoteConfig, ActivityNavigator navigator, UserSession accountManager) {
      // Time zone used for the end date; the catch below does not reassign it, so after a
      // ClassCastException this initial value is what gets parsed with.
      Object endTimeZone = "";
      eventsDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
      userEventsDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
      this.dataComponent = dataComponent;
      this.analyticsTracker = analyticsTracker;
      this.navigator = navigator;
      this.remoteConfig = remoteConfig;
      this.accountManager = accountManager;
      // Each setting is read with an empty-string default and falls back to it when the stored
      // value is not a String.
      UserPreferences startPreferences = remoteConfig.prefs;
      Object startValue;
      try {
         startValue = startPreferences.preferences.get("conference_start", String.class, "");
      } catch (ClassCastException e) {
         timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_start");
         startValue = "";
      }
      String start = (String) startValue;
      boolean empty = start.isEmpty();
      org.threeten.bp.LocalDateTime endDateTime = null;
      org.threeten.bp.LocalDateTime startDateTime;
      // The constructor needs a non-empty conference_start, since an empty one leaves
      // startDateTime null for the toLocalDate call below.
      if (empty) {
         startDateTime = null;
      } else {
         UserPreferences zonePreferences = remoteConfig.prefs;
         Object startTimeZone;
         try {
            startTimeZone = zonePreferences.preferences.get("conference_time_zone", String.class, "");
         } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
            startTimeZone = "";
         }
         startDateTime = DateFormats.parse(start, (String) startTimeZone);
      }
      conferenceStart = startDateTime.toLocalDate();
      UserPreferences endPreferences = remoteConfig.prefs;
      Object endValue;
      try {
         endValue = endPreferences.preferences.get("conference_end", String.class, "");
      } catch (ClassCastException e) {
         timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_end");
         endValue = "";
      }
      String end = (String) endValue;
      // The same holds for conference_end; both dates are parsed with the shared
      // conference_time_zone setting.
      if (!end.isEmpty()) {
         UserPreferences endZonePreferences = remoteConfig.prefs;
         try {
            endTimeZone = endZonePreferences.preferences.get("conference_time_zone", String.class, "");
         } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
         }
         endDateTime = DateFormats.parse(end, (String) endTimeZone);
      }
      conferenceEnd = endDateTime.toLocalDate();
   }

   @Override
   public final void onDayClicked(org.threeten.bp.LocalDate day) {
      // selectedDay is stored even with no view attached, so the next attach loads and selects
      // this day.
      this.selectedDay = day;
      if (view != null) {
         view.setDayUnselected(day);
         view.setViewState(MvpView.ViewState.LOADING);
         loadEvents();
      }
   }

   @Override
   public final void onRefresh() {
      // Pull-to-refresh reloads the current selectedDay; the finally action in loadEvents hides
      // the refresh indicator.
      view.setViewState(MvpView.ViewState.LOADING);
      loadEvents();
   }

   @Override
   public final void onViewAttached() {
      // Created here because it needs the view's context; switchMode uses it, so switchMode must
      // come after attach.
      calendarIcon = new IconDrawable(view.getContext(), FontAwesomeIcons.fa_calendar).colorRes(android.R.color.white);
      view.setViewState(MvpView.ViewState.LOADING);
      org.threeten.bp.LocalDate day = this.conferenceStart;
      org.threeten.bp.temporal.ChronoUnit unit = org.threeten.bp.temporal.ChronoUnit.DAYS;
      org.threeten.bp.LocalDate end = conferenceEnd;
      // until counts whole days, excluding the end. With start S and end S+2 it gives 2, so the
      // loop below adds S-4 to S-1 with false and the next loop adds S to S+2 with true, seven
      // tabs in all.
      int dayCount = (int) day.until(end, unit);
      if (dayCount < 7) {
         // fill the tab strip up to a full week with the days before the conference
         for (int offset = 7 - dayCount - 1; offset > 0; offset--) {
            view.addDayTab(this.conferenceStart.minusDays(offset), false);
         }
      }
      // Both ends are inclusive: a one-day conference gives dayCount 0, so six filler tabs plus
      // this single tab.
      for (; !day.isAfter(conferenceEnd); day = day.plusDays(1L)) {
         view.addDayTab(day, true);
      }
      // loadEvents runs first because it fills a null selectedDay, which setDaySelected then
      // needs.
      loadEvents();
      view.setDaySelected(selectedDay);
      view.setMonthTitle(this.conferenceStart.format(MONTH_FORMAT));
   }

   @Override
   public final void onViewDetached() {
      ((io.reactivex.disposables.Disposable) eventsDisposable).dispose();
      ((io.reactivex.disposables.Disposable) userEventsDisposable).dispose();
   }

   public final void loadEvents() {
      if (this.selectedDay == null) {
         // With no day chosen, today is used, clamped into the conference range by validateDay.
         this.selectedDay = validateDay(org.threeten.bp.LocalDate.now());
      }
      ScheduleRepository repository = this.dataComponent;
      org.threeten.bp.LocalDate day = this.selectedDay;
      EventRepositoryModule dataSource = repository.api;
      int conferenceId = repository.conferenceSettings.getConferenceId();
      String dayText = day.format(repository.dateFormat);
      Single conferenceEventsRequest = dataSource.service.conferenceEventsByDay(conferenceId, dayText).compose(dataSource.singleTransformer);
      EventMapper mapper = dataSource.parser;
      io.reactivex.functions.Function<com.google.gson.JsonObject, List<app.model.Event2>> mapFunction = mapper::toEvents;
      SingleMap conferenceEvents = new SingleMap<>(conferenceEventsRequest, mapFunction);
      // SingleCache shares one upstream request among its subscribers and replays that outcome to
      // each of them.
      SingleCache cachedConferenceEvents = new SingleCache<>(conferenceEvents);
      ScheduleRepository userRepository = this.dataComponent;
      org.threeten.bp.LocalDate userDay = this.selectedDay;
      EventRepositoryModule userDataSource = userRepository.api;
      int userConferenceId = userRepository.conferenceSettings.getConferenceId();
      int userId = userRepository.schedulerProvider.getUserId();
      String userDayText = userDay.format(userRepository.dateFormat);
      Single userEventsRequest = userDataSource.service.userEventsByDay(userConferenceId, userId, userDayText).compose(userDataSource.singleTransformer);
      EventMapper userMapper = userDataSource.parser;
      CollectionItemResponseMapper userMapFunction = new CollectionItemResponseMapper(userMapper, 2);
      SingleMap userEvents = new SingleMap<>(userEventsRequest, userMapFunction);
      // zip waits for both responses and fails if either one fails, so a single error shows the
      // error state and discards the other list; results arrive on the Android main thread.
      Single combinedEvents = Single.zip(cachedConferenceEvents, new SingleCache<>(userEvents), (conferenceList, userList) -> new androidx.core.util.Pair<>(conferenceList, userList)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      // Runs through SingleDoFinally after success, error or disposal, so the refresh indicator is
      // hidden in every case.
      Action resultHandler = () -> {
         if (view != null) {
            view.hideRefreshing();
         }
      };
      // A load started before this one is disposed before this disposable is replaced.
      ((io.reactivex.disposables.Disposable) eventsDisposable).dispose();
      eventsDisposable = (AtomicReference) new SingleDoFinally<>(combinedEvents, resultHandler).subscribe(result -> {
         // The result's first holds the full schedule and its second the starred events.
         if (view != null) {
            // Copies the mapped results into new lists that the presenter then holds as its own.
            fullList = new ArrayList((java.util.Collection) ((androidx.core.util.Pair) result).first);
            starredList = new ArrayList((java.util.Collection) ((androidx.core.util.Pair) result).second);
            updateView();
         }
      }, throwable -> {
         if (view != null) {
            view.setViewState(MvpView.ViewState.ERROR);
            view.setErrorMessage(analyticsTracker.generalErrorMessage((Throwable) throwable));
         }
      });
   }

   public final org.threeten.bp.LocalDate validateDay(org.threeten.bp.LocalDate day) {
      // Only days strictly inside the range are kept; the first and last day, like null or outside
      // days, fall through to today clamped to the range. For example, with today after
      // conferenceEnd, passing conferenceStart returns conferenceEnd.
      if (day != null && conferenceStart.isBefore(day) && day.isBefore(conferenceEnd)) {
         return day;
      }
      org.threeten.bp.LocalDate today = org.threeten.bp.LocalDate.now();
      if (!today.isAfter(conferenceStart)) {
         today = conferenceStart;
      } else if (today.isAfter(conferenceEnd)) {
         today = conferenceEnd;
      }
      return today;
   }

   public final void switchMode() {
      // Full mode switches to starred and shows the calendar icon; starred mode switches back and
      // shows the star.
      if (isFullSchedule()) {
         scheduleMode = 1;
         view.setFabIcon(calendarIcon);
      } else {
         scheduleMode = 0;
         view.setFabStar();
      }
      updateView();
      view.resetTranslation();
   }

   public final void updateView() {
      // Needs bindActivity to have set modeView and a finished load to have filled both lists; the
      // empty-state flag is true for the full schedule and false for starred.
      view.setViewState(MvpView.ViewState.CONTENT);
      if (isFullSchedule()) {
         modeView.setMode(0);
         if (fullList.isEmpty()) {
            view.setEmptyVisible(true);
            view.setEmptyStateMode(true);
         } else {
            view.setEmptyVisible(false);
            showItems(fullList);
         }
      } else {
         modeView.setMode(1);
         if (starredList.isEmpty()) {
            view.setEmptyVisible(true);
            view.setEmptyStateMode(false);
         } else {
            view.setEmptyVisible(false);
            // getMedia unwraps each starred entry to the Event2 it holds.
            showItems(FluentIterable.from(starredList).transform(reference -> ((MediaReference) reference).getMedia()).toList());
         }
      }
   }

   public final void showItems(List<Event2> items) {
      view.setEvents(items);
      org.threeten.bp.LocalDateTime now = org.threeten.bp.LocalDateTime.now();
      com.google.common.base.Predicate<Event2> positionPredicate = event -> event.getStartTime().isAfter(now);
      // Scrolls to the last event that has started by now: with starts at 9:00, 10:00 and 11:00
      // and now 10:30, indexOf gives 2 and the position is 1. When no event starts later, indexOf
      // is -1, and max lifts -2 to 0.
      int position = Iterators.indexOf(items.iterator(), positionPredicate) - 1;
      view.scrollToPosition(Math.max(position, 0));
   }

   @Override
   public final void onEventClick(Event2 event) {
      // The event goes to the detail screen as the EXTRA_EVENT extra, with request code 100.
      view.startActivityForResult(new Intent(navigator.context, ScheduleDetailActivity.class).putExtra(ScheduleDetailActivity.EXTRA_EVENT, event),
            100);
   }

   @Override
   public final void onFavoriteClick(Event2 event) {
      // A scheduled event is removed by its scheduled-entry id and an unscheduled one is added by
      // its event id; on failure the view gets the unchanged event back.
      if (event.isScheduled()) {
         io.reactivex.Completable removeRequest = dataComponent.removeEventFromSchedule(event.getScheduledEventId());
         Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
         Action removedCallback = () -> {
            if (view != null) {
               view.updateEvent(event.toBuilder().setScheduled(false).build());
            }
         };
         Consumer<Throwable> failedCallback = throwable -> {
            if (view != null) {
               view.updateEvent(event);
            }
         };
         CallbackCompletableObserver observer = new CallbackCompletableObserver(failedCallback, removedCallback);
         removeRequest.observeOn(mainScheduler).subscribe(observer);
         // The observer is itself the disposable kept for onViewDetached.
         userEventsDisposable = observer;
      } else {
         userEventsDisposable = (AtomicReference) dataComponent.addEventToSchedule(event.getId()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            if (view != null) {
               // The added event is looked up in the response's first list with ItemPredicate on
               // its id and then unwrapped; when nothing matches, orNull hands null to
               // updateEvent.
               view.updateEvent((app.model.Event2) FluentIterable.from((Iterable) result.first).firstMatch(new ItemPredicate(event.getId(), 2)).transform(reference -> ((MediaReference) reference).getMedia()).orNull());
            }
         }, throwable -> {
            if (view != null) {
               view.updateEvent(event);
            }
         });
      }
   }

   @Override
   public final void onTimeClick(Event2 event) {
      // With maps enabled, type-A conferences open a map for the formatted location and others
      // open the vendor map by id, or -1 when the event has none; without maps, a time tap acts
      // like an event tap.
      if (accountManager.hasConferenceMaps()) {
         if (remoteConfig.isConferenceTypeA()) {
            navigator.openMap(view, event.formatLocation());
         } else {
            navigator.openVendorMap(view, event.getConferenceMapId() == null ? -1 : event.getConferenceMapId().intValue());
         }
      } else {
         onEventClick(event);
      }
   }

   @Override
   public final Class<? extends MvpView> getViewClass() {
      // bindActivity receives a view of this type and casts it, so any other contract type throws
      // ClassCastException.
      return ModeView.class;
   }

   @Override
   public final void bindActivity(MvpView contract) {
      modeView = (ModeView) contract;
   }

   @Override
   public final AnalyticsEvents getRequest() {
      // The analytics event follows the current mode, so it changes after switchMode.
      return isFullSchedule() ? AnalyticsEvents.SCHEDULE_FULL : AnalyticsEvents.SCHEDULE_STARRED;
   }

   public final boolean isFullSchedule() {
      return scheduleMode == 0;
   }

   public interface ModeView extends MvpView {
      /**
       * updateView passes 0 for the full schedule and 1 for the starred list.
       */
      void setMode(int mode);
   }

   /**
    * The mode view under the name the main page implements: onTabSelected gets the mode shown, 0
    * for the full schedule and 1 for the user's own.
    */
   public interface Listener extends ModeView {
      void onTabSelected(int mode);

      @Override
      default void setMode(int mode) {
         // Forwards the call, so a Listener implementation only has to handle onTabSelected.
         onTabSelected(mode);
      }
   }
}
