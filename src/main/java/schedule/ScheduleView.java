/*
 * Every operation returns void, so the presenter pushes values and receives nothing back. Values
 * such as styled text and drawables are built before the call.
 */
package schedule;

import android.text.SpannableStringBuilder;

import app.model.Event2;
import app.mvp.MvpView2;

import com.joanzapata.iconify.IconDrawable;
import com.calmetix.ui.schedule.SchedulePresenter;

import org.threeten.bp.LocalDate;

import java.util.List;

/**
 * Callbacks that a SchedulePresenter drives. showDaySelection sets one date's selected state.
 * showSelectedDate and showSessionDate take LocalDate values, not formatted strings.
 */
public interface ScheduleView extends MvpView2<SchedulePresenter, Object> {
    void hideRefresh();

    void setFavoriteEnabled(boolean enabled);

    void setLoading(boolean loading);

    void showColor(int color);

    void showDaySelection(LocalDate date, boolean selected);

    /**
     * Styled text arrives as a SpannableStringBuilder, so any spans the caller set are kept.
     */
    void showDescription(SpannableStringBuilder spannableStringBuilder);

    void showEmptyState();

    void showIcon(IconDrawable iconDrawable);

    /**
     * Takes a ViewState value instead of a message string.
     */
    void showMessage(ViewState viewState);

    void showProgress();

    void showSelectedDate(LocalDate date);

    void showSession(Event2 event2);

    void showSessionDate(LocalDate date);

    void showSessionDetails(Event2 event2);

    void showSessions(List<Event2> list);

    void showTitle(String str);
}
