package com.calmetix.ui.schedule;

import analytics.AnalyticsEvents;

import android.content.Intent;

import androidx.fragment.app.v0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.t_2;
import be.u_2;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.widget.ScheduleDayView;

import data.EventDataSource;
import app.data.UserPreferences;

import app.features.ConferenceSettings;
import app.features.ScheduleRepository;
import app.features.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.l_2;
import app.dispatch.m_2;

import m4.p_2;

import app.mapping.EventMapper;

import model.Event;

import app.mvp.MvpView;
import app.mvp.Presenter;
import mvp.ViewContract;

import pe.k_2;

import com.calmetix.ui.schedule.ScheduleView;

import app.text.DateFormats;

import tracking.Tracker;

import v8.w_2;

public final class SchedulePresenter extends Presenter<ScheduleView> implements EventItem.EventItemListener, ScheduleDayView.DayListener, SwipeRefreshLayout.OnRefreshListener {
   public static final rg.b_2 MONTH_FORMAT = rg.b_2.b("MMMM");
   public ArrayList fullList;
   public ArrayList starredList;
   // 0 shows the full schedule, 1 only the starred events
   public int scheduleMode;
   public pg.d_2 selectedDay;
   public IconDrawable calendarIcon;
   public ModeView modeView;
   public AtomicReference eventsDisposable;
   public AtomicReference userEventsDisposable;
   public final ScheduleRepository dataComponent;
   public final Tracker analyticsTracker;
   public final ActivityNavigator navigator;
   public final ConferenceSettings remoteConfig;
   public final UserSession accountManager;
   public final pg.d_2 conferenceStart;
   public final pg.d_2 conferenceEnd;

   public SchedulePresenter(ScheduleRepository dataComponent, Tracker analyticsTracker, ConferenceSettings remoteConfig, ActivityNavigator navigator, UserSession accountManager) {
      // Stays empty if reading the time zone for the end date throws, and is then passed to the
      // parser as the zone.
      Object endTimeZone = "";
      eventsDisposable = (AtomicReference) b3.d_2.d();
      userEventsDisposable = (AtomicReference) b3.d_2.d();
      this.dataComponent = dataComponent;
      this.analyticsTracker = analyticsTracker;
      this.navigator = navigator;
      this.remoteConfig = remoteConfig;
      this.accountManager = accountManager;
      UserPreferences startPreferences = remoteConfig.preferences;
      Object startValue;
      try {
         // A stored value of the wrong type is logged and treated as missing rather than failing
         // construction.
         startValue = startPreferences.store.get("conference_start", String.class, "");
      } catch (ClassCastException e) {
         vg.a_2.f(e, "Unable to get data for key \"%s\"... falling back to default", "conference_start");
         startValue = "";
      }
      String start = (String) startValue;
      boolean empty = start.isEmpty();
      pg.e_2 endDateTime = null;
      pg.e_2 startDateTime;
      // With no stored start, startDateTime stays null and reading it below throws
      // NullPointerException, so both conference_start and conference_end must be set.
      if (empty) {
         startDateTime = null;
      } else {
         UserPreferences zonePreferences = remoteConfig.preferences;
         Object startTimeZone;
         try {
            startTimeZone = zonePreferences.store.get("conference_time_zone", String.class, "");
         } catch (ClassCastException e) {
            vg.a_2.f(e, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
            startTimeZone = "";
         }
         startDateTime = DateFormats.parseDateTime(start, (String) startTimeZone);
      }
      conferenceStart = startDateTime.o;
      UserPreferences endPreferences = remoteConfig.preferences;
      Object endValue;
      try {
         endValue = endPreferences.store.get("conference_end", String.class, "");
      } catch (ClassCastException e) {
         vg.a_2.f(e, "Unable to get data for key \"%s\"... falling back to default", "conference_end");
         endValue = "";
      }
      String end = (String) endValue;
      if (!end.isEmpty()) {
         UserPreferences endZonePreferences = remoteConfig.preferences;
         try {
            endTimeZone = endZonePreferences.store.get("conference_time_zone", String.class, "");
         } catch (ClassCastException e) {
            vg.a_2.f(e, "Unable to get data for key \"%s\"... falling back to default", "conference_time_zone");
         }
         endDateTime = DateFormats.parseDateTime(end, (String) endTimeZone);
      }
      conferenceEnd = endDateTime.o;
   }

   @Override
   public final void onDayClicked(pg.d_2 day) {
      this.selectedDay = day;
      if (view != null) {
         view.setDayUnselected(day);
         view.setViewState(MvpView.ViewState.LOADING);
         loadEvents();
      }
   }

   @Override
   public final void onRefresh() {
      view.setViewState(MvpView.ViewState.LOADING);
      loadEvents();
   }

   @Override
   public final void onViewAttached() {
      calendarIcon = new IconDrawable(view.getContext(), FontAwesomeIcons.fa_calendar).colorRes(android.R.color.white);
      view.setViewState(MvpView.ViewState.LOADING);
      pg.d_2 day = this.conferenceStart;
      tg.b_2 unit = tg.b_2.DAYS;
      pg.d_2 end = conferenceEnd;
      // Whole days from start to end; for example, a start on the 10th and an end on the 12th give
      // 2.
      int dayCount = (int) day.i(end, unit);
      if (dayCount < 7) {
         // fill the tab strip up to a full week with the days before the conference
         for (int offset = 7 - dayCount - 1; offset > 0; offset--) {
            view.addDayTab(this.conferenceStart.T(offset), false);
         }
      }
      // Adds one tab per day up to and including the end day, each marked as a conference day.
      for (; !day.O(conferenceEnd); day = day.b0(1L)) {
         view.addDayTab(day, true);
      }
      // Events load before setDaySelected because loadEvents picks a selected day when none is set
      // yet.
      loadEvents();
      view.setDaySelected(selectedDay);
      view.setMonthTitle(this.conferenceStart.I(MONTH_FORMAT));
   }

   @Override
   public final void onViewDetached() {
      ((ee.b_2) eventsDisposable).dispose();
      ((ee.b_2) userEventsDisposable).dispose();
   }

   public final void loadEvents() {
      if (this.selectedDay == null) {
         // With no day chosen, today is used, moved into the conference range by validateDay.
         this.selectedDay = validateDay(pg.d_2.V());
      }
      ScheduleRepository repository = this.dataComponent;
      pg.d_2 day = this.selectedDay;
      EventDataSource dataSource = repository.eventDataSource;
      int conferenceId = repository.conferenceStore.getConferenceId();
      String dayText = day.I(repository.dateFormat);
      u_2 conferenceEventsRequest = dataSource.api.conferenceEventsByDay(conferenceId, dayText).e(dataSource.scheduler);
      EventMapper mapper = dataSource.mapper;
      features.e_2 mapFunction = new features.e_2(mapper, 5);
      // Both requests run on the data source scheduler and are mapped to events before being
      // combined.
      k_2 conferenceEvents = new k_2<>(conferenceEventsRequest, mapFunction);
      pe.a_2 cachedConferenceEvents = new pe.a_2<>(conferenceEvents);
      ScheduleRepository userRepository = this.dataComponent;
      pg.d_2 userDay = this.selectedDay;
      EventDataSource userDataSource = userRepository.eventDataSource;
      int userConferenceId = userRepository.conferenceStore.getConferenceId();
      int userId = userRepository.userStore.getUserId();
      String userDayText = userDay.I(userRepository.dateFormat);
      u_2 userEventsRequest = userDataSource.api.userEventsByDay(userConferenceId, userId, userDayText).e(userDataSource.scheduler);
      EventMapper userMapper = userDataSource.mapper;
      data.v_2 userMapFunction = new data.v_2(userMapper, 2);
      k_2 userEvents = new k_2<>(userEventsRequest, userMapFunction);
      // The conference and user event lists are combined into one result, and the result is
      // delivered on the main thread.
      u_2 combinedEvents = u_2.o(cachedConferenceEvents, new pe.a_2<>(userEvents), y2.v_2.x_2).h(de.a_2.a());
      m_2 resultHandler = new m_2(this, 24);
      // Only this disposable is replaced, so a load started before this one is not disposed here.
      eventsDisposable = (AtomicReference) new pe.d_2<>(combinedEvents, resultHandler).j(new mapping.c_2(this, 1), new mapping.n_2(this, 28));
   }

   public final pg.d_2 validateDay(pg.d_2 day) {
      // A day inside the conference range is kept as it is; otherwise the choice falls back to
      // today, clamped to the first or last conference day.
      if (day != null && conferenceStart.P(day) && day.P(conferenceEnd)) {
         return day;
      }
      pg.d_2 today = pg.d_2.V();
      if (!today.O(conferenceStart)) {
         today = conferenceStart;
      } else if (today.O(conferenceEnd)) {
         today = conferenceEnd;
      }
      return today;
   }

   /**
    * Toggles between the full schedule (0) and starred events (1), and the FAB then shows the icon
    * for switching back.
    */
   public final void switchMode() {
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
      view.setViewState(MvpView.ViewState.CONTENT);
      if (isFullSchedule()) {
         modeView.setMode(0);
         // The empty-state mode tells the view which empty message applies: true for the full
         // schedule, false for starred.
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
            showItems(com.google.common.collect.d_2.e(starredList).k(v0_2.o).g());
         }
      }
   }

   public final void showItems(List<Event> items) {
      view.setEvents(items);
      pg.e_2 now = pg.e_2.M();
      p_2 positionPredicate = new p_2(now, 19);
      // The index found by the predicate against now is stepped back one to show the item before
      // it; results below zero are held at the top.
      int position = b3.d_2.h(items.iterator(), positionPredicate) - 1;
      view.scrollToPosition(Math.max(position, 0));
   }

   @Override
   public final void onEventClick(Event event) {
      // Request code 100 identifies the result coming back from the detail screen.
      view.startActivityForResult(new Intent(navigator.context, ScheduleDetailActivity.class).putExtra(ScheduleDetailActivity.EXTRA_EVENT, event),
            100);
   }

   @Override
   public final void onFavoriteClick(Event event) {
      // A starred event is removed from the user's schedule by its scheduled id; any other event
      // is added by its event id.
      if (event.isScheduled()) {
         be.d_2 removeRequest = dataComponent.removeEventFromSchedule(event.getScheduledEventId());
         t_2 mainScheduler = de.a_2.a();
         l_2 removedCallback = new l_2(this, event, 4);
         l4.h_2 failedCallback = new l4.h_2(this, event, 3);
         je.i observer = new je.i(failedCallback, removedCallback);
         Objects.requireNonNull(observer, "s is null");
         try {
            removeRequest.a(new ke.d_2.a_2(observer, mainScheduler));
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            throw androidx.fragment.app.m_2.b(e, e, "Actually not, but can't pass out an exception otherwise...", e);
         }
         userEventsDisposable = observer;
      } else {
         userEventsDisposable = (AtomicReference) dataComponent.addEventToSchedule(event.getId()).h(de.a_2.a()).j(new w_2(this, event, 2), new l4.i(this, event, 3));
      }
   }

   @Override
   public final void onTimeClick(Event event) {
      if (accountManager.hasConferenceMaps()) {
         if (remoteConfig.isConferenceTypeA()) {
            navigator.openMap(view, event.formatLocation());
         } else {
            // A missing map id is sent as -1.
            navigator.openVendorMap(view, event.getConferenceMapId() == null ? -1 : event.getConferenceMapId().intValue());
         }
      } else {
         // Without conference maps, tapping the time opens the event details instead.
         onEventClick(event);
      }
   }

   @Override
   public final Class<? extends ViewContract> getViewClass() {
      return ModeView.class;
   }

   @Override
   public final void bindViewContract(ViewContract contract) {
      modeView = (ModeView) contract;
   }

   @Override
   public final AnalyticsEvents getRequest() {
      // Tells analytics which mode is on screen: the full schedule or the starred list.
      return isFullSchedule() ? AnalyticsEvents.SCHEDULE_FULL : AnalyticsEvents.SCHEDULE_STARRED;
   }

   public final boolean isFullSchedule() {
      return scheduleMode == 0;
   }

   public interface ModeView extends ViewContract {
      void setMode(int mode);
   }
}
