// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): builds the JSON:API answers
// the app's mappers read (app/mapping/*, app/jsonapi/JsonApiHelper, app/json/JsonResourceBinder,
// app/mapping/PaginationMapper and the com.calmetix.net.data classes).
package com.calmetix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.calmetix.stubs.server.Store.num;
import static com.calmetix.stubs.server.Store.on;
import static com.calmetix.stubs.server.Store.str;

/**
 * One answer: {"data": resource or [resources], "included": [...], "links": {...}, "meta": {...}}.
 * A resource is {"type", "id" (a numeric string, JsonApiHelper parses it), "attributes" (dashed
 * names as in the net.data @SerializedName values), "relationships": {name: {"data": {"type","id"}
 * or [...] or null}}, "meta"}; a resource's meta is also sent as its attribute "meta", since
 * JsonApiHelper.parseResourceList copies only the attributes. Related resources go once each into
 * "included", never repeating the
 * primary data. Values that depend on who asks (like-status, is-admin, friendship-status ...) are
 * worked out for the signed-in user.
 */
final class Doc {
    static final int DEFAULT_PAGE_SIZE = 5;

    private final Store store;
    private final StubServer.Req req;
    private final Integer me;
    /** Whose side konnections are told from: the signed-in user unless as() names another. */
    private Integer viewer;
    private final JsonArray included = new JsonArray();
    private final Set<String> seen = new HashSet<>();

    Doc(Store store, StubServer.Req req) {
        this.store = store;
        this.req = req;
        this.me = req.user == null ? null : req.user.get("id").getAsInt();
        this.viewer = me;
    }

    /** Tells konnections from userId's side (friend = the other user, status pending/requested). */
    Doc as(int userId) {
        viewer = userId;
        return this;
    }

    /** A single resource; a null record gives "data": null. */
    JsonObject one(String type, JsonObject rec) {
        JsonObject root = new JsonObject();
        if (rec == null) {
            root.add("data", JsonNull.INSTANCE);
        } else {
            seen.add(on(type, rec.get("id").getAsInt()));
            root.add("data", resource(type, rec));
        }
        return finish(root);
    }

    /** A whole list without pagination links. */
    JsonObject many(String type, List<JsonObject> recs) {
        JsonObject root = new JsonObject();
        root.add("data", list(type, recs));
        return finish(root);
    }

    /**
     * One page of recs, chosen by page[number] (from 1) and page[size]. "links" holds self, first,
     * last and, where they exist, prev and next, each with the page as an encoded
     * "page%5Bnumber%5D=N" query parameter (PaginationMapper.parsePageNumber splits on
     * "number%5D="); "meta" holds total-count and total-pages.
     */
    JsonObject page(String type, List<JsonObject> recs) {
        int size = Math.max(1, req.intQuery("page[size]", DEFAULT_PAGE_SIZE));
        int number = Math.max(1, req.intQuery("page[number]", 1));
        int pages = Math.max(1, (recs.size() + size - 1) / size);
        int from = Math.min(recs.size(), (number - 1) * size);
        JsonObject root = new JsonObject();
        root.add("data", list(type, recs.subList(from, Math.min(recs.size(), from + size))));
        JsonObject links = new JsonObject();
        links.addProperty("self", pageLink(number, size));
        links.addProperty("first", pageLink(1, size));
        if (number > 1) links.addProperty("prev", pageLink(Math.min(number - 1, pages), size));
        if (number < pages) links.addProperty("next", pageLink(number + 1, size));
        links.addProperty("last", pageLink(pages, size));
        root.add("links", links);
        JsonObject meta = new JsonObject();
        meta.addProperty("total-count", recs.size());
        meta.addProperty("total-pages", pages);
        root.add("meta", meta);
        return finish(root);
    }

    private String pageLink(int number, int size) {
        StringBuilder url = new StringBuilder(req.baseUrl).append(req.path)
                .append("?page%5Bnumber%5D=").append(number).append("&page%5Bsize%5D=").append(size);
        for (Map.Entry<String, String> q : req.query.entrySet()) {
            if (q.getKey().startsWith("page[")) continue;
            url.append('&').append(enc(q.getKey())).append('=').append(enc(q.getValue()));
        }
        return url.toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private JsonArray list(String type, List<JsonObject> recs) {
        JsonArray data = new JsonArray();
        for (JsonObject rec : recs) seen.add(on(type, rec.get("id").getAsInt()));
        for (JsonObject rec : recs) data.add(resource(type, rec));
        return data;
    }

    private JsonObject finish(JsonObject root) {
        if (included.size() > 0) root.add("included", included);
        return root;
    }

    // ---- relationships ----

    /** {"data": {"type","id"}} with the resource put into "included", or {"data": null}. */
    private JsonObject rel(String type, JsonObject rec) {
        JsonObject rel = new JsonObject();
        rel.add("data", rec == null ? JsonNull.INSTANCE : ref(type, rec));
        return rel;
    }

    private JsonObject rel(String type, int id) {
        return rel(type, id == 0 ? null : store.get(type, id));
    }

    private JsonObject rels(String type, List<JsonObject> recs) {
        JsonArray data = new JsonArray();
        for (JsonObject rec : recs) data.add(ref(type, rec));
        JsonObject rel = new JsonObject();
        rel.add("data", data);
        return rel;
    }

    private JsonObject ref(String type, JsonObject rec) {
        int id = rec.get("id").getAsInt();
        if (seen.add(on(type, id))) {
            // The slot is taken first so a resource comes before the ones it pulls in.
            int slot = included.size();
            included.add(JsonNull.INSTANCE);
            included.set(slot, resource(type, rec));
        }
        JsonObject ref = new JsonObject();
        ref.addProperty("type", type);
        ref.addProperty("id", String.valueOf(id));
        return ref;
    }

    // ---- resources ----

    JsonObject resource(String type, JsonObject rec) {
        int id = rec.get("id").getAsInt();
        JsonObject attrs = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (!e.getKey().startsWith("_") && !e.getKey().equals("id")) attrs.add(e.getKey(), image(e.getValue().deepCopy()));
        }
        JsonObject rels = new JsonObject();
        JsonObject meta = null;
        switch (type) {
            case "users" -> {
                attrs.addProperty("dorlalin-count", store.where("konnections",
                        k -> "accepted".equals(str(k, "status")) && (num(k, "_user") == id || num(k, "_friend") == id)).size());
                attrs.addProperty("unread-notification-count", store.where("notifications",
                        n -> num(n, "_user") == id && !n.get("read").getAsBoolean()).size());
                attrs.addProperty("unread-messages-count", store.where("messages", m -> num(m, "user-id") != id
                        && !m.get("read").getAsBoolean() && involves(store.get("conversations", num(m, "_conversation")), id)).size());
                meta = friendship(id);
            }
            case "conferences" -> {
                meta = new JsonObject();
                meta.addProperty("is-admin", me != null && Store.contains(rec, "_admins", me));
                rels.add("conference-interests", rel("conference-interests", me == null ? null
                        : store.first("conference-interests", i -> num(i, "_conference") == id && num(i, "_user") == me)));
            }
            case "registration-tokens" -> {
                rels.add("user", rel("users", num(rec, "_user")));
                rels.add("conference", rel("conferences", num(rec, "_conference")));
            }
            case "feed-items" -> {
                rels.add("feed-content", rel(str(rec, "_content-type"), num(rec, "_content-id")));
                rels.add("conference", rel("conferences", num(rec, "_conference")));
                attrs.addProperty("flaggings-count", store.count("flags", on("feed-items", id)));
                meta = marks("feed-items", id, store.where("comments", c -> num(c, "_feed-item") == id).size());
            }
            case "posts", "polls" -> {
                JsonObject item = store.first("feed-items", f -> type.equals(str(f, "_content-type")) && num(f, "_content-id") == id);
                int itemId = item == null ? 0 : item.get("id").getAsInt();
                rels.add("user", rel("users", num(rec, "_user")));
                rels.add("feed-item", rel("feed-items", itemId));
                meta = marks("feed-items", itemId, store.where("comments", c -> num(c, "_feed-item") == itemId).size());
                if (type.equals("posts")) {
                    String body = str(rec, "body");
                    attrs.addProperty("short-body", body == null || body.length() <= 140 ? body : body.substring(0, 140) + "…");
                    rels.add("media-attachments", rels("media-attachments", store.where("media-attachments", m -> num(m, "_post") == id)));
                } else {
                    List<JsonObject> responses = store.where("poll-responses", r -> num(r, "_poll") == id);
                    attrs.addProperty("poll-responses-count", responses.size());
                    rels.add("poll-options", rels("poll-options", store.where("poll-options", o -> num(o, "_poll") == id)));
                    JsonObject mine = me == null ? null : store.first("poll-responses", r -> num(r, "_poll") == id && num(r, "_user") == me);
                    meta.add("poll-response-status", mine == null ? JsonNull.INSTANCE : mine.get("_option"));
                }
            }
            case "poll-options" -> attrs.addProperty("poll-responses-count", store.where("poll-responses", r -> num(r, "_option") == id).size());
            case "comments" -> {
                attrs.addProperty("commentable-id", rec.has("_feed-item") ? num(rec, "_feed-item") : num(rec, "_collection-item"));
                rels.add("user", rel("users", num(rec, "_user")));
                meta = new JsonObject();
                meta.addProperty("like-count", store.count("likes", on("comments", id)));
                meta.addProperty("like-status", store.mark("likes", on("comments", id), me) != null);
            }
            case "likes" -> rels.add("voter", rel("users", num(rec, "_user")));
            case "conference-events" -> {
                List<JsonObject> ratings = store.where("ratings", r -> num(r, "_event") == id);
                int sum = 0;
                for (JsonObject r : ratings) sum += num(r, "rating-score");
                attrs.add("average-rating-score", ratings.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(Math.round((float) sum / ratings.size())));
                attrs.addProperty("ratings-count", ratings.size());
                JsonObject scheduled = me == null ? null : store.first("scheduled-events", s -> num(s, "_event") == id && num(s, "_user") == me);
                attrs.addProperty("is-scheduled", scheduled != null);
                attrs.addProperty("scheduled-event-id", scheduled == null ? 0 : scheduled.get("id").getAsInt());
                meta = new JsonObject();
                JsonObject note = me == null ? null : store.first("notes", n -> num(n, "_event") == id && num(n, "_user") == me);
                JsonObject rating = me == null ? null : store.first("ratings", r -> num(r, "_event") == id && num(r, "_user") == me);
                meta.add("my-note", note == null ? JsonNull.INSTANCE : plain(note));
                meta.add("my-rating", rating == null ? JsonNull.INSTANCE : plain(rating));
            }
            case "scheduled-events" -> rels.add("conference-event", rel("conference-events", num(rec, "_event")));
            case "ratings", "notes" -> rels.add("user", rel("users", num(rec, "_user")));
            case "konnections" -> {
                boolean mineSent = viewer != null && num(rec, "_user") == viewer;
                String status = str(rec, "status");
                if ("pending".equals(status) && !mineSent) status = "requested";
                attrs.addProperty("status", status);
                int friend = mineSent ? num(rec, "_friend") : num(rec, "_user");
                // as a notification's notifiable, NotificationsPresenter opens this user's profile
                attrs.addProperty("friend_id", friend);
                rels.add("friend", rel("users", friend));
            }
            case "conversations" -> {
                rels.add("sender", rel("users", num(rec, "_sender")));
                rels.add("recipient", rel("users", num(rec, "_recipient")));
                List<JsonObject> messages = store.where("messages", m -> num(m, "_conversation") == id);
                rels.add("messages", rels("messages", messages));
                meta = new JsonObject();
                meta.add("last-message", messages.isEmpty() ? JsonNull.INSTANCE : plain(messages.get(messages.size() - 1)));
            }
            case "notifications" -> {
                rels.add("acting-user", rel("users", num(rec, "_acting-user")));
                rels.add("notifiable", rel(str(rec, "_notifiable-type"), num(rec, "notifiable-id")));
                // left out when there is none, so NotificationData.parentNotifiable stays null
                if (rec.has("_parent-type")) rels.add("parent-notifiable", rel(str(rec, "_parent-type"), num(rec, "_parent-id")));
            }
            case "vendors" -> {
                meta = new JsonObject();
                meta.addProperty("like-status", store.mark("likes", on("vendors", id), me) != null);
            }
            case "collection-items" -> {
                rels.add("content-collection", rel("content-collections", num(rec, "_collection")));
                rels.add("user", rel("users", num(rec, "_user")));
                meta = marks("collection-items", id, store.where("comments", c -> num(c, "_collection-item") == id).size());
            }
            default -> {
                // conference-spaces, conference-maps, conference-interests, hashtags,
                // media-attachments, content-collections: attributes only
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("type", type);
        res.addProperty("id", String.valueOf(id));
        res.add("attributes", attrs);
        if (rels.size() > 0) res.add("relationships", rels);
        if (meta != null) {
            res.add("meta", meta);
            // also as an attribute: JsonApiHelper.parseResourceList reads only the attributes
            attrs.add("meta", meta.deepCopy());
        }
        return res;
    }

    /** An image {"url"} as the server sends it (ImageData): with its thumbnails, each {"url"}. */
    private static JsonElement image(JsonElement value) {
        if (value.isJsonObject() && value.getAsJsonObject().size() == 1 && value.getAsJsonObject().has("url")) {
            String url = value.getAsJsonObject().get("url").getAsString();
            for (String size : new String[] {"thumb_200_sq", "thumb_400_sq", "thumb_600", "thumb_600_sq", "blurred_600_sq"}) {
                JsonObject thumb = new JsonObject();
                thumb.addProperty("url", url + "?size=" + size);
                value.getAsJsonObject().add(size, thumb);
            }
        }
        return value;
    }

    /** Post meta (PostMetaData) for a liked, bookmarked and commented target. */
    private JsonObject marks(String type, int id, int comments) {
        JsonObject meta = new JsonObject();
        meta.addProperty("like-count", store.count("likes", on(type, id)));
        meta.addProperty("like-status", store.mark("likes", on(type, id), me) != null);
        meta.addProperty("bookmark-status", store.mark("bookmarks", on(type, id), me) != null);
        meta.addProperty("comment-count", comments);
        return meta;
    }

    /** UserMetaData as seen by the signed-in user; no status for oneself or strangers. */
    private JsonObject friendship(int userId) {
        JsonObject meta = new JsonObject();
        meta.addProperty("friendship-blocker-id", 0);
        if (me == null || me == userId) return meta;
        JsonObject k = store.first("konnections", x -> (num(x, "_user") == me && num(x, "_friend") == userId)
                || (num(x, "_user") == userId && num(x, "_friend") == me));
        if (k == null) return meta;
        String status = str(k, "status");
        // a user's friendship-status reads "requested" where the viewer sent the request (UserMapper:
        // "Your request is pending."), "pending" where it waits for the viewer
        if ("pending".equals(status) && num(k, "_user") == me) status = "requested";
        meta.addProperty("friendship-status", status);
        if ("blocked".equals(status)) meta.addProperty("friendship-blocker-id", num(k, "_blocker"));
        return meta;
    }

    static boolean involves(JsonObject conversation, int userId) {
        return conversation != null && (num(conversation, "_sender") == userId || num(conversation, "_recipient") == userId);
    }

    /** A record's sendable fields with its id, for values nested in meta (my-note, last-message). */
    private static JsonObject plain(JsonObject rec) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }
}
