package conferences;

import app.model.Event;

import com.calmetix.ui.conferencespage.ConferencesPagePresenter;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Runs once the user has joined the tapped show: the show becomes the selected conference (id,
 * colours, flags and expiry saved in the conference settings).
 */
public final class ConferenceSelectHandler implements Function<Object, CompletableSource> {

    public final ConferencesPagePresenter presenter;
    public final Event conference;

    public ConferenceSelectHandler(ConferencesPagePresenter presenter, Event conference) {
        this.presenter = presenter;
        this.conference = conference;
    }

    /**
     * The attendance id of the join is not needed further.
     */
    @Override
    public final CompletableSource apply(Object attendanceId) {
        return Completable.fromAction(() -> presenter.settings.saveConference(conference));
    }
}
