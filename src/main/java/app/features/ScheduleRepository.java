package app.features;

import com.google.gson.JsonObject;

import app.data.EventRepositoryModule;
import app.model.MediaReference;
import app.model.ResponseWindow;

import java.util.List;

/**
 * Schedule calls are scoped to the stored conference id and the current user.
 */
public final class ScheduleRepository {

    public final EventRepositoryModule api;
    public final AuthAnalytics schedulerProvider;
    public final ConferenceSettings conferenceSettings;
    /**
     * The event repository module and the conference settings under the names the rating and
     * notes screens use.
     */
    public final EventRepositoryModule dataSource;
    public final EventRepositoryModule eventRepositoryModule;
    public final ConferenceSettings settings;
    /**
     * "yyyy" is the calendar year, so days at the turn of the year keep their own year.
     */
    public final org.threeten.bp.format.DateTimeFormatter dateFormat = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public ScheduleRepository(EventRepositoryModule api,
                              AuthAnalytics schedulerProvider,
                              ConferenceSettings conferenceSettings) {
        this.api = api;
        this.schedulerProvider = schedulerProvider;
        this.conferenceSettings = conferenceSettings;
        this.dataSource = api;
        this.eventRepositoryModule = api;
        this.settings = conferenceSettings;
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<MediaReference>, ResponseWindow>>
    addEventToSchedule(final int eventId) {
        int conferenceId = conferenceSettings.getConferenceId();
        int userId = schedulerProvider.getUserId();
        // The body is nested as {"scheduled_event": {"conference_event_id": id}}.
        JsonObject body = new JsonObject();
        JsonObject scheduledEvent = new JsonObject();
        scheduledEvent.addProperty("conference_event_id", eventId);
        body.add("scheduled_event", scheduledEvent);
        return new io.reactivex.internal.operators.single.SingleMap<>(
                api.service.addEventToSchedule(conferenceId, userId, body).compose(api.singleTransformer),
                new app.data.CompositeMapper(api.parser, 3));
    }

    /**
     * Returns a completion signal only; no schedule data comes back after a removal.
     */
    public final io.reactivex.Completable removeEventFromSchedule(final int eventId) {
        int conferenceId = conferenceSettings.getConferenceId();
        int userId = schedulerProvider.getUserId();
        return api.service.removeEventFromSchedule(conferenceId, userId, eventId)
                .compose(api.serviceCallTransformer);
    }

    /**
     * Stars an event: adds it to the user's schedule (addEventToSchedule).
     */
    public final io.reactivex.Single<androidx.core.util.Pair<List<MediaReference>, ResponseWindow>>
    addFavorite(final int eventId) {
        return addEventToSchedule(eventId);
    }

    /**
     * Unstars an event: removes its schedule entry, given the entry id (removeEventFromSchedule).
     */
    public final io.reactivex.Completable removeFavorite(final int scheduledEventId) {
        return removeEventFromSchedule(scheduledEventId);
    }
}
