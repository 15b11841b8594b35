package app.conferences;

import java.util.ArrayList;
import java.util.List;

import app.model.Event;
import app.mvp.Presenter;

/**
 * Named by app.mapping.CallbackDispatcher (kind 25): holds the account's conferences and the one
 * chosen in the picker.
 */
public final class ConferencePickerPresenter extends Presenter<ConferencePickerView> {
    public List<Event> conferences = new ArrayList<>();
    /**
     * The id of the chosen conference; 0 while none is chosen.
     */
    public int selectedConferenceId;

    /**
     * Shows which row holds the chosen conference, if it is in the list.
     */
    public final void updateSelection() {
        if (view == null) {
            return;
        }
        for (int i = 0; i < conferences.size(); i++) {
            if (conferences.get(i).id() == selectedConferenceId) {
                view.setSelectedPosition(i);
                return;
            }
        }
    }
}
