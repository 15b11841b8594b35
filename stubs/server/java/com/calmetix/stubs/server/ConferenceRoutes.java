// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): conferences, conference
// spaces, interests, attendees, maps and hashtags (com.calmetix.net.service.ConferenceService,
// ConferenceSpacesService, AttendeeService and HashTagService).
package com.calmetix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.calmetix.stubs.server.Store.num;
import static com.calmetix.stubs.server.Store.str;

/**
 * Conferences answer as "conferences" resources (ConferenceData) with meta is-admin and a
 * "conference-interests" relationship to the signed-in user's interest (ConferenceMapper reads its
 * id and interest-level); spaces are addressed by a text id.
 */
final class ConferenceRoutes {
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");

    private ConferenceRoutes() {
    }

    static void register(StubServer s) {
        s.authed("GET", "conferences/search", ConferenceRoutes::byInviteCode);
        s.authed("GET", "conferences/{conferenceId}", req -> {
            JsonObject doc = req.doc().one("conferences", conference(req));
            String fields = req.query("fields");
            if (fields != null && !fields.isBlank()) {
                // a sparse answer: only the named attributes
                Set<String> keep = Set.of(fields.split(","));
                JsonObject attrs = doc.getAsJsonObject("data").getAsJsonObject("attributes");
                for (String name : new ArrayList<>(attrs.keySet())) if (!keep.contains(name)) attrs.remove(name);
            }
            return doc;
        });
        s.authed("PUT", "conferences/{conferenceId}", req -> {
            JsonObject conference = conference(req);
            if (!Store.contains(conference, "_admins", req.me())) throw ApiError.forbidden("Only admins can change a conference.");
            JsonObject in = req.wrapped("conference");
            for (String f : List.of("name", "description", "city", "state", "phone", "website", "newsfeed_locked", "app_open")) {
                if (!in.has(f)) continue;
                if (f.equals("name") && (in.get(f).isJsonNull() || in.get(f).getAsString().isBlank())) throw ApiError.invalid("name", "can't be blank");
                conference.add(f.replace('_', '-'), in.get(f).deepCopy());
            }
            return req.doc().one("conferences", conference);
        });
        s.authed("GET", "conferences/{conferenceId}/conference_maps", req -> req.doc().many("conference-maps",
                req.store.where("conference-maps", m -> num(m, "_conference") == conference(req).get("id").getAsInt())));

        // attendees
        s.authed("GET", "conferences/{conferenceId}/attendees", req -> req.doc().page("users", attendees(req)));
        s.authed("GET", "conferences/{conferenceId}/attendees/preview", req -> {
            List<JsonObject> all = attendees(req);
            return req.doc().many("users", all.subList(0, Math.min(5, all.size())));
        });
        s.authed("GET", "conferences/{conferenceId}/attendees/search", req -> {
            String name = String.valueOf(req.query("name")).toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : attendees(req)) if (AuthRoutes.fullName(u).toLowerCase(Locale.ROOT).contains(name)) found.add(u);
            return req.doc().page("users", found);
        });
        s.authed("GET", "conferences/{conferenceId}/attendees/top", req -> {
            int conferenceId = conference(req).get("id").getAsInt();
            List<JsonObject> all = new ArrayList<>(attendees(req));
            // ranked by posts written in this conference
            all.sort(Comparator.comparingInt((JsonObject u) -> req.store.where("posts", p -> num(p, "_conference") == conferenceId
                    && num(p, "_user") == u.get("id").getAsInt()).size()).reversed());
            return req.doc().many("users", all.subList(0, Math.min(10, all.size())));
        });
        s.authed("POST", "conferences/{conferenceId}/attendees", req -> {
            JsonObject conference = conference(req);
            if (!Store.contains(conference, "_attendees", req.me())) Store.array(conference, "_attendees").add(req.me());
            req.status = 201;
            return req.doc().one("conferences", conference);
        });

        // conference spaces and interests
        s.authed("GET", "conference_spaces/{spaceId}/conferences", req -> req.doc().page("conferences", showsInSpace(req)));
        s.authed("GET", "conference_spaces/{spaceId}/conferences/search", req -> {
            String q = String.valueOf(req.query("q")).toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : showsInSpace(req)) {
                if ((str(c, "name") + " " + str(c, "city")).toLowerCase(Locale.ROOT).contains(q)) found.add(c);
            }
            return req.doc().page("conferences", found);
        });
        s.authed("POST", "conference_interests", req -> {
            JsonObject in = req.wrapped("conference_interest");
            if (!in.has("conference_id")) throw ApiError.invalid("conference_id", "can't be blank");
            int conferenceId = req.store.find("conferences", in.get("conference_id").getAsInt()).get("id").getAsInt();
            JsonObject interest = interest(req, conferenceId);
            if (interest == null) {
                interest = new JsonObject();
                interest.addProperty("_user", req.me());
                interest.addProperty("_conference", conferenceId);
                req.store.insert("conference-interests", interest);
            }
            interest.addProperty("interest-level", level(in));
            req.status = 201;
            return req.doc().one("conference-interests", interest);
        });
        s.authed("PUT", "conference_interests/{conferenceId}", req -> {
            JsonObject interest = interest(req, req.id("conferenceId"));
            if (interest == null) throw ApiError.notFound("conference interest for conference", req.id("conferenceId"));
            interest.addProperty("interest-level", level(req.wrapped("conference_interest")));
            return req.doc().one("conference-interests", interest);
        });
        s.authed("DELETE", "conference_interests/{conferenceId}", req -> {
            JsonObject interest = interest(req, req.id("conferenceId"));
            if (interest == null) throw ApiError.notFound("conference interest for conference", req.id("conferenceId"));
            req.store.remove("conference-interests", interest.get("id").getAsInt());
            return null;
        });

        // hashtags
        s.authed("GET", "hashtags/trending", req -> {
            List<JsonObject> tags = hashtags(req);
            tags.sort(Comparator.comparingInt((JsonObject t) -> num(t, "conference-posts-count")).reversed());
            tags.removeIf(t -> num(t, "conference-posts-count") == 0);
            return req.doc().many("hashtags", tags.subList(0, Math.min(10, tags.size())));
        });
        s.authed("GET", "hashtags/search", req -> {
            String name = String.valueOf(req.query("name")).replace("#", "").toLowerCase(Locale.ROOT);
            List<JsonObject> tags = hashtags(req);
            tags.removeIf(t -> !str(t, "name").toLowerCase(Locale.ROOT).startsWith(name));
            return req.doc().many("hashtags", tags.subList(0, Math.min(req.intQuery("limit", 10), tags.size())));
        });
    }

    /** GET conferences/search?invite_code=..., also listed in AttendeeService. */
    private static JsonObject byInviteCode(StubServer.Req req) {
        String code = req.query("invite_code");
        JsonObject conference = code == null ? null
                : req.store.first("conferences", c -> code.trim().equalsIgnoreCase(str(c, "invite-code")));
        if (conference == null) throw ApiError.notFound("conference with invite code", code);
        return req.doc().one("conferences", conference);
    }

    static JsonObject conference(StubServer.Req req) {
        return req.store.find("conferences", req.id("conferenceId"));
    }

    private static List<JsonObject> attendees(StubServer.Req req) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement id : Store.array(conference(req), "_attendees")) {
            JsonObject user = req.store.get("users", id.getAsInt());
            if (user != null) users.add(user);
        }
        return users;
    }

    static List<JsonObject> inSpace(StubServer.Req req) {
        String space = String.valueOf(space(req.store, req.param("spaceId")).get("id").getAsInt());
        return req.store.where("conferences", c -> String.valueOf(num(c, "_space")).equals(space));
    }

    /** The space's quilt shows, less its global conference (ConferenceSettings' default, which holds the global feed's posts). */
    static List<JsonObject> showsInSpace(StubServer.Req req) {
        List<JsonObject> shows = inSpace(req);
        shows.removeIf(c -> c.has("_global"));
        return shows;
    }

    /** A space named by its id or by its api id (its "slug", as the app's R.string.space_api_id names it), or a 404. */
    static JsonObject space(Store store, String idOrSlug) {
        JsonObject space = store.first("conference-spaces", s -> idOrSlug.equals(str(s, "slug")));
        return space != null ? space : store.find("conference-spaces", idOrSlug.matches("\\d+") ? Integer.parseInt(idOrSlug) : -1);
    }

    private static JsonObject interest(StubServer.Req req, int conferenceId) {
        int me = req.me();
        return req.store.first("conference-interests", i -> num(i, "_conference") == conferenceId && num(i, "_user") == me);
    }

    private static String level(JsonObject in) {
        String level = in.has("interest_level") && !in.get("interest_level").isJsonNull() ? in.get("interest_level").getAsString() : null;
        if (!"interested".equals(level) && !"attending".equals(level)) {
            throw ApiError.invalid("interest_level", "is not included in the list (interested, attending)");
        }
        return level;
    }

    /**
     * Hashtags counted from post bodies: posts-count over all posts, conference-posts-count over the
     * conference_id or conference_space_id of the query. Each name keeps one id.
     */
    private static List<JsonObject> hashtags(StubServer.Req req) {
        Set<Integer> scope = new java.util.HashSet<>();
        if (req.query("conference_id") != null) scope.add(req.intQuery("conference_id", 0));
        if (req.query("conference_space_id") != null) {
            for (JsonObject c : req.store.table("conferences").values()) {
                if (String.valueOf(num(c, "_space")).equals(String.valueOf(space(req.store, req.query("conference_space_id")).get("id").getAsInt()))) scope.add(c.get("id").getAsInt());
            }
        }
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject post : req.store.table("posts").values()) {
            Set<String> names = new java.util.LinkedHashSet<>();
            Matcher m = HASHTAG.matcher(String.valueOf(str(post, "body")));
            while (m.find()) names.add(m.group(1));
            for (String name : names) {
                int[] c = counts.computeIfAbsent(name.toLowerCase(Locale.ROOT), k -> new int[2]);
                c[0]++;
                if (scope.contains(num(post, "_conference"))) c[1]++;
            }
        }
        List<JsonObject> tags = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject tag = req.store.first("hashtags", t -> e.getKey().equals(str(t, "name")));
            if (tag == null) {
                tag = new JsonObject();
                tag.addProperty("name", e.getKey());
                req.store.insert("hashtags", tag);
            }
            tag.addProperty("posts-count", e.getValue()[0]);
            tag.addProperty("conference-posts-count", e.getValue()[1]);
            tags.add(tag);
        }
        return tags;
    }
}
