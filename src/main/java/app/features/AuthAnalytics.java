package app.features;

import app.data.AttendeeRepositoryModule;
import app.data.IdMapper;
import app.data.UserParserMapper;
import app.data.UserPreferences;

import java.util.Objects;

/**
 * Attendee-side repository of the signed-in user (built by AnalyticsRepositoryFactory from the
 * attendee repository module, the preferences and the conference settings): loads the attendee
 * pages of the selected conference, joins a conference, and reads the stored user id that
 * schedule calls are scoped to.
 */
public final class AuthAnalytics {
    public final AttendeeRepositoryModule repositoryModule;
    public final UserPreferences preferences;
    public final ConferenceSettings conferenceProvider;
    /**
     * The attendee module (its top-attendee rankings) and the conference settings under the names
     * the search preview reads them by.
     */
    public final AttendeeRepositoryModule rankingApi;
    public final ConferenceSettings conferenceSettings;

    public AuthAnalytics(AttendeeRepositoryModule repositoryModule, UserPreferences preferences, ConferenceSettings conferenceProvider) {
        this.repositoryModule = repositoryModule;
        this.preferences = preferences;
        this.conferenceProvider = conferenceProvider;
        this.rankingApi = repositoryModule;
        this.conferenceSettings = conferenceProvider;
    }

    /**
     * One page of the selected conference's attendees, mapped to users with the page's response
     * window, delivered on the main thread. The conference id is read on each call.
     */
    public final io.reactivex.Single getAttendees(int page) {
        AttendeeRepositoryModule module = this.repositoryModule;
        int conferenceId = conferenceProvider.getConferenceId();
        io.reactivex.Single response = module.attendeeService.attendees(conferenceId, page).compose(module.subscribeOnTransformer);
        Objects.requireNonNull(module.parser);
        // Kind 0 parses a user page, which the list takes on the main thread.
        return new io.reactivex.internal.operators.single.SingleMap<>(response, new UserParserMapper(module.parser, 0))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Joins the conference as the signed-in user (the server takes the user from the request's
     * credentials) and gives the id of the new attendance.
     */
    public final io.reactivex.Single<Integer> fetchConference(int conferenceId) {
        AttendeeRepositoryModule module = this.repositoryModule;
        io.reactivex.Single response = module.attendeeService.joinConferenceAsCurrentUser(conferenceId).compose(module.subscribeOnTransformer);
        Objects.requireNonNull(module.source);
        // Kind 0 reads the id of the response's "data" object.
        return new io.reactivex.internal.operators.single.SingleMap<>(response, new IdMapper(module.source, 0));
    }

    /**
     * The stored user id, or -1 when none is stored or the stored value is not an Integer.
     */
    public final int getUserId() {
        Object userId = -1;
        try {
            userId = preferences.preferences.get("user_id", Integer.class, -1);
        } catch (ClassCastException e) {
            timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "user_id");
        }
        return (Integer) userId;
    }

    /**
     * Joins the conference as the signed-in user (fetchConference).
     */
    public final io.reactivex.Single<Integer> getConference(int conferenceId) {
        return fetchConference(conferenceId);
    }
}
