package errorhandling;

import app.model.Event;

import com.calmetix.ui.conferencespage.ConferencesPagePresenter;

import io.reactivex.functions.Action;

/**
 * Completion of selecting a show from the list: the show is joined and saved, so the app enters it
 * through its splash screen, which replaces the back stack.
 */
public final class ConferenceErrorHandler implements Action {

    public final ConferencesPagePresenter presenter;
    public final Event conference;

    public ConferenceErrorHandler(ConferencesPagePresenter presenter, Event conference) {
        this.presenter = presenter;
        this.conference = conference;
    }

    @Override
    public final void run() {
        presenter.navigator.openConference(conference);
    }
}
