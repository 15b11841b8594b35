// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): conference events, attendee
// schedules, ratings and notes (com.calmetix.net.service.EventService).
package com.calmetix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.calmetix.stubs.server.Store.num;
import static com.calmetix.stubs.server.Store.str;

/**
 * Events answer as "conference-events" resources (EventData) whose values for the signed-in user
 * are attributes is-scheduled and scheduled-event-id and meta my-note and my-rating;
 * average-rating-score keeps the app's ten-times scale (45 = 4.5 stars). A schedule lists
 * "scheduled-events" (UserEventData) with a "conference-event" relationship. A search by date
 * takes the app's "YYYY-MM-dd" day in the conference's time zone.
 */
final class EventRoutes {
    private static final String EVENTS = "conferences/{conferenceId}/conference_events";
    private static final String SCHEDULE = "conferences/{conferenceId}/attendees/{attendeeId}/scheduled_events";

    private EventRoutes() {
    }

    static void register(StubServer s) {
        s.authed("GET", EVENTS, req -> req.doc().page("conference-events", events(req)));
        s.authed("GET", EVENTS + "/search", req -> {
            String name = req.query("name") == null ? null : req.query("name").toLowerCase(Locale.ROOT);
            String day = req.query("date");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : events(req)) {
                if (name != null && !str(e, "name").toLowerCase(Locale.ROOT).contains(name)) continue;
                if (day != null && !onDay(req, e, day)) continue;
                found.add(e);
            }
            return req.doc().many("conference-events", found);
        });
        s.authed("GET", EVENTS + "/{eventId}", req -> req.doc().one("conference-events", event(req)));

        s.authed("GET", SCHEDULE, req -> req.doc().page("scheduled-events", schedule(req)));
        s.authed("GET", SCHEDULE + "/search", req -> {
            String day = req.query("date");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s1 : schedule(req)) {
                if (day == null || onDay(req, req.store.get("conference-events", num(s1, "_event")), day)) found.add(s1);
            }
            return req.doc().many("scheduled-events", found);
        });
        s.authed("POST", SCHEDULE, req -> {
            int me = ownSchedule(req);
            JsonObject in = req.wrapped("scheduled_event");
            int eventId = in.has("conference_event_id") ? in.get("conference_event_id").getAsInt() : 0;
            JsonObject event = req.store.get("conference-events", eventId);
            if (event == null || num(event, "_conference") != req.id("conferenceId")) {
                throw ApiError.invalid("conference_event_id", "is not an event of this conference");
            }
            if (req.store.first("scheduled-events", x -> num(x, "_user") == me && num(x, "_event") == eventId) != null) {
                throw ApiError.invalid("conference_event_id", "is already on the schedule");
            }
            JsonObject scheduled = new JsonObject();
            scheduled.addProperty("_user", me);
            scheduled.addProperty("_event", eventId);
            req.store.insert("scheduled-events", scheduled);
            req.status = 201;
            // the answer is the user's schedule with the new entry, which the app searches for the event
            return req.doc().page("scheduled-events", schedule(req));
        });
        s.authed("DELETE", SCHEDULE + "/{eventId}", req -> {
            int me = ownSchedule(req);
            int id = req.id("eventId");
            // the id is the scheduled-event-id the event carries; a conference event id is taken too
            JsonObject scheduled = req.store.first("scheduled-events", x -> num(x, "_user") == me && x.get("id").getAsInt() == id);
            if (scheduled == null) scheduled = req.store.first("scheduled-events", x -> num(x, "_user") == me && num(x, "_event") == id);
            if (scheduled == null) throw ApiError.notFound("scheduled event", id);
            req.store.remove("scheduled-events", scheduled.get("id").getAsInt());
            return null;
        });

        s.authed("GET", EVENTS + "/{eventId}/ratings", req -> {
            int eventId = event(req).get("id").getAsInt();
            return req.doc().many("ratings", req.store.where("ratings", r -> num(r, "_event") == eventId));
        });
        s.authed("POST", EVENTS + "/{eventId}/ratings", req -> {
            int eventId = event(req).get("id").getAsInt();
            int me = req.me();
            if (req.store.first("ratings", r -> num(r, "_event") == eventId && num(r, "_user") == me) != null) {
                throw ApiError.invalid("user", "has already rated this event");
            }
            JsonObject rating = new JsonObject();
            rating.addProperty("_event", eventId);
            rating.addProperty("_user", me);
            fillRating(req, rating);
            req.store.insert("ratings", rating);
            req.status = 201;
            return req.doc().one("ratings", rating);
        });
        s.authed("PUT", EVENTS + "/{eventId}/ratings/{ratingId}", req -> {
            JsonObject rating = mine(req, "ratings", req.id("ratingId"));
            fillRating(req, rating);
            return req.doc().one("ratings", rating);
        });
        s.authed("POST", EVENTS + "/{eventId}/notes", req -> {
            int eventId = event(req).get("id").getAsInt();
            int me = req.me();
            // one note per user and event: posting again rewrites it
            JsonObject note = req.store.first("notes", n -> num(n, "_event") == eventId && num(n, "_user") == me);
            if (note == null) {
                note = new JsonObject();
                note.addProperty("_event", eventId);
                note.addProperty("_user", me);
                fillNote(req, note);
                req.store.insert("notes", note);
                req.status = 201;
            } else {
                fillNote(req, note);
            }
            return req.doc().one("notes", note);
        });
        s.authed("PUT", EVENTS + "/{eventId}/notes/{noteId}", req -> {
            JsonObject note = mine(req, "notes", req.id("noteId"));
            fillNote(req, note);
            return req.doc().one("notes", note);
        });
    }

    private static List<JsonObject> events(StubServer.Req req) {
        int conferenceId = ConferenceRoutes.conference(req).get("id").getAsInt();
        List<JsonObject> events = req.store.where("conference-events", e -> num(e, "_conference") == conferenceId);
        events.sort(Comparator.comparing((JsonObject e) -> str(e, "start-at")).thenComparing(e -> e.get("id").getAsInt()));
        return events;
    }

    private static JsonObject event(StubServer.Req req) {
        JsonObject event = req.store.find("conference-events", req.id("eventId"));
        if (num(event, "_conference") != req.id("conferenceId")) throw ApiError.notFound("conference-events", req.id("eventId"));
        return event;
    }

    /** The attendee's scheduled events of this conference, in event order. */
    private static List<JsonObject> schedule(StubServer.Req req) {
        int userId = req.store.find("users", req.id("attendeeId")).get("id").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events(req)) {
            JsonObject s = req.store.first("scheduled-events", x -> num(x, "_user") == userId && num(x, "_event") == e.get("id").getAsInt());
            if (s != null) out.add(s);
        }
        return out;
    }

    private static int ownSchedule(StubServer.Req req) {
        if (req.id("attendeeId") != req.me()) throw ApiError.forbidden("Only your own schedule can be changed.");
        ConferenceRoutes.conference(req);
        return req.me();
    }

    private static boolean onDay(StubServer.Req req, JsonObject event, String day) {
        String zone = str(ConferenceRoutes.conference(req), "time-zone");
        String local = Instant.parse(str(event, "start-at")).atZone(ZoneId.of(zone == null ? "UTC" : zone)).toLocalDate().toString();
        return local.equals(day.trim());
    }

    private static JsonObject mine(StubServer.Req req, String type, int id) {
        JsonObject rec = req.store.find(type, id);
        if (num(rec, "_event") != event(req).get("id").getAsInt()) throw ApiError.notFound(type, id);
        if (num(rec, "_user") != req.me()) throw ApiError.forbidden("Only the author can change this.");
        return rec;
    }

    /** Body {"rating": {"rating_score": 0..50, "body": ...}}. */
    private static void fillRating(StubServer.Req req, JsonObject rating) {
        JsonObject in = req.wrapped("rating");
        JsonElement score = in.get("rating_score");
        if (score == null || score.isJsonNull() || score.getAsInt() < 0 || score.getAsInt() > 50) {
            throw ApiError.invalid("rating_score", "must be between 0 and 50");
        }
        rating.addProperty("rating-score", score.getAsInt());
        rating.add("body", in.has("body") ? in.get("body").deepCopy() : com.google.gson.JsonNull.INSTANCE);
        rating.addProperty("updated-at", Store.now());
    }

    /** Body {"note": {"body": ...}}. */
    private static void fillNote(StubServer.Req req, JsonObject note) {
        JsonElement body = req.wrapped("note").get("body");
        if (body == null || body.isJsonNull() || body.getAsString().isBlank()) throw ApiError.invalid("body", "can't be blank");
        note.addProperty("body", body.getAsString());
        note.addProperty("updated-at", Store.now());
    }
}
