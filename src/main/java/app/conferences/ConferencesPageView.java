package app.conferences;

import android.text.SpannableStringBuilder;

import app.model.Event;
import app.mvp.MvpView2;

import com.calmetix.ui.conferencespage.ConferencesPagePresenter;

import java.util.List;

/**
 * The quilt shows list page: rows of conferences with a background index each, a paging footer
 * for progress and errors, and a full-screen error text.
 */
public interface ConferencesPageView extends MvpView2<ConferencesPagePresenter, Object> {

    /**
     * Appends rows; backgrounds holds one background index per conference.
     */
    void showConferences(List<Event> conferences, List<Integer> backgrounds);

    /**
     * Replaces all rows.
     */
    void showSearchResults(List<Event> conferences, List<Integer> backgrounds);

    void showCount(int position);

    void updateConference(int index, Event conference);

    /**
     * Shows (true) or removes (false) the paging footer's progress.
     */
    void setLoading(boolean loading);

    /**
     * Turns the paging footer into an error row with a retry.
     */
    void showFooter(SpannableStringBuilder footer);

    /**
     * The full-screen error text.
     */
    void showHeader(SpannableStringBuilder header);

    void setViewState(ViewState viewState);

    /**
     * A further page: its rows are appended like showConferences.
     */
    default void appendConferences(List<Event> conferences, List<Integer> backgrounds) {
        showConferences(conferences, backgrounds);
    }

    default void setLoadingMore(boolean loading) {
        setLoading(loading);
    }

    /**
     * The error of the first page goes to the full-screen error text.
     */
    default void showErrorMessage(SpannableStringBuilder message) {
        showHeader(message);
    }

    /**
     * Scrolls the list to the row at position (showCount).
     */
    default void scrollToPosition(int position) {
        showCount(position);
    }
}
