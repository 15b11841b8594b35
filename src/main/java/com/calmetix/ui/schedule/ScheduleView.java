package com.calmetix.ui.schedule;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.model.Event2;
import app.mvp.MvpView.ViewState;
import app.mvp.MvpView2;

import com.joanzapata.iconify.IconDrawable;

import org.threeten.bp.LocalDate;

import java.util.List;

/**
 * The agenda page that SchedulePresenter drives (ScheduleFragment): day tabs and month title, the
 * event list of the selected day with its empty state, pull to refresh and the full/my schedule
 * button.
 */
public interface ScheduleView extends MvpView2<SchedulePresenter, Object> {
    Context getContext();

    void addDayTab(LocalDate day, boolean dayValid);

    void setDaySelected(LocalDate day);

    /**
     * Called with the day just chosen: every other day tab is unselected.
     */
    void setDayUnselected(LocalDate day);

    void setMonthTitle(String monthText);

    void setEvents(List<Event2> events);

    /**
     * Replaces the row of an event whose star toggle finished.
     */
    void updateEvent(Event2 event);

    /**
     * Replaces the row of an event that came back changed from the detail screen.
     */
    void refreshEvent(Event2 event);

    void scrollToPosition(int position);

    void setEmptyVisible(boolean visible);

    /**
     * True for the full schedule's empty text, false for the user's own (starred) schedule.
     */
    void setEmptyStateMode(boolean isFullSchedule);

    void hideRefreshing();

    void setViewState(ViewState viewState);

    void setErrorMessage(SpannableStringBuilder errorMessage);

    void resetTranslation();

    void setFabIcon(IconDrawable drawable);

    void setFabStar();

    /**
     * Loads the schedule again, as a pull to refresh does (app.dispatch.EventDispatcher kind 24).
     */
    default void refresh() {
        getPresenter().onRefresh();
    }
}
