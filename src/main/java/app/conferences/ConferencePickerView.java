package app.conferences;

import java.util.List;

import app.model.Event;
import app.mvp.MvpView2;

/**
 * Named by app.mapping.CallbackDispatcher (kind 25): the conference picker as its load callback
 * drives it.
 */
public interface ConferencePickerView extends MvpView2<ConferencePickerPresenter, Object> {
    void setState(MvpView2.ViewState state);

    /**
     * True when the account has exactly one conference, which is opened without the picker.
     */
    void setSingleConference(boolean single);

    void showConferences(List<Event> conferences);

    void openConference(int conferenceId);

    /**
     * Marks the row at this position as the chosen conference.
     */
    void setSelectedPosition(int position);
}
