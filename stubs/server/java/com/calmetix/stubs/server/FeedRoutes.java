// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): news feeds, posts, polls,
// comments, likes, bookmarks, flags and contest entries (com.calmetix.net.service.NewsFeedService,
// PollService, the feed calls of ConferenceSpacesService and UserService.*FeedItems*).
package com.calmetix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static com.calmetix.stubs.server.Store.num;
import static com.calmetix.stubs.server.Store.on;
import static com.calmetix.stubs.server.Store.str;

/**
 * A feed page lists "feed-items" (NewsFeedItemData / ConferenceSpaceFeedItemData: created-at,
 * sticky, relationships feed-content and conference), sticky ones first, then newest first. The
 * feed content is a "posts" or "polls" resource (ConferenceMapper tells them apart by type) with
 * meta like-count, like-status, comment-count, bookmark-status and poll-response-status. The
 * optional cursor keeps pages stable while new items arrive: only items with an id up to the
 * cursor are listed.
 */
final class FeedRoutes {
    private static final String ITEM = "conferences/{conferenceId}/feed_items/{feedItemId}";
    private static final String COMMENT = ITEM + "/comments/{commentId}";

    private FeedRoutes() {
    }

    static void register(StubServer s) {
        s.authed("GET", "conferences/{conferenceId}/feed_items", req -> {
            int conferenceId = ConferenceRoutes.conference(req).get("id").getAsInt();
            return feed(req, i -> num(i, "_conference") == conferenceId);
        });
        s.authed("GET", ITEM, req -> req.doc().one("feed-items", item(req)));
        s.authed("POST", ITEM + "/deactivate", req -> {
            JsonObject item = item(req);
            mayChange(req, content(req.store, item));
            item.addProperty("_inactive", true);
            return null;
        });
        s.authed("GET", ITEM + "/likes", req -> req.doc().page("likes",
                req.store.where("likes", l -> on("feed-items", item(req).get("id").getAsInt()).equals(str(l, "_on")))));
        s.authed("POST", ITEM + "/like", req -> mark(req, "likes", true));
        s.authed("POST", ITEM + "/unlike", req -> mark(req, "likes", false));
        s.authed("POST", ITEM + "/bookmark", req -> mark(req, "bookmarks", true));
        s.authed("POST", ITEM + "/unbookmark", req -> mark(req, "bookmarks", false));
        s.authed("POST", ITEM + "/flag", req -> {
            JsonObject item = item(req);
            String target = on("feed-items", item.get("id").getAsInt());
            // a repeat is refused with 422, which the app tells as already flagged
            if (req.store.mark("flags", target, req.me()) != null) throw ApiError.invalid("flag", "has already been taken");
            req.store.setMark("flags", target, req.me(), true);
            return req.doc().one("feed-items", item);
        });

        // comments
        s.authed("GET", ITEM + "/comments", req -> {
            int itemId = item(req).get("id").getAsInt();
            return req.doc().page("comments", sortComments(req, req.store.where("comments",
                    c -> num(c, "_feed-item") == itemId && !c.has("_inactive"))));
        });
        s.authed("POST", ITEM + "/comments", req -> {
            JsonObject item = item(req);
            JsonObject comment = new JsonObject();
            comment.addProperty("_feed-item", item.get("id").getAsInt());
            comment.addProperty("_user", req.me());
            comment.addProperty("created-at", Store.now());
            comment.addProperty("comment", commentText(req));
            req.store.insert("comments", comment);
            JsonObject content = content(req.store, item);
            SocialRoutes.notify(req.store, num(content, "_user"), req.me(), "post_commented", "comments",
                    comment.get("id").getAsInt(), str(item, "_content-type"), content.get("id").getAsInt(), num(item, "_conference"));
            req.status = 201;
            return req.doc().one("comments", comment);
        });
        s.authed("PATCH", COMMENT, req -> {
            JsonObject comment = comment(req);
            if (num(comment, "_user") != req.me()) throw ApiError.forbidden("Only the author can edit a comment.");
            comment.addProperty("comment", commentText(req));
            return req.doc().one("comments", comment);
        });
        s.authed("DELETE", COMMENT, req -> {
            JsonObject comment = comment(req);
            mayChange(req, comment);
            req.store.remove("comments", comment.get("id").getAsInt());
            return null;
        });
        s.authed("POST", COMMENT + "/deactivate", req -> {
            JsonObject comment = comment(req);
            mayChange(req, comment);
            comment.addProperty("_inactive", true);
            return req.doc().one("comments", comment);
        });
        s.authed("POST", COMMENT + "/like", req -> commentMark(req, "likes", true));
        s.authed("POST", COMMENT + "/unlike", req -> commentMark(req, "likes", false));
        s.authed("POST", COMMENT + "/flag", req -> commentMark(req, "flags", true));

        // posts and polls
        s.authed("POST", "conferences/{conferenceId}/posts", FeedRoutes::createPost);
        s.authed("PATCH", "conferences/{conferenceId}/posts/{postId}", req -> {
            JsonObject post = owned(req, "posts", req.id("postId"));
            if (num(post, "_user") != req.me()) throw ApiError.forbidden("Only the author can edit a post.");
            JsonObject in = req.wrapped("post");
            if (in.has("body")) {
                if (in.get("body").isJsonNull() || in.get("body").getAsString().isBlank()) throw ApiError.invalid("body", "can't be blank");
                post.addProperty("body", in.get("body").getAsString());
            }
            return req.doc().one("posts", post);
        });
        s.authed("DELETE", "conferences/{conferenceId}/posts/{postId}", req -> removeContent(req, "posts", req.id("postId")));
        s.authed("POST", "conferences/{conferenceId}/polls", FeedRoutes::createPoll);
        s.authed("DELETE", "conferences/{conferenceId}/polls/{pollId}", req -> removeContent(req, "polls", req.id("pollId")));
        s.authed("POST", "conferences/{conferenceId}/polls/{pollId}/poll_responses", req -> {
            JsonObject poll = owned(req, "polls", req.id("pollId"));
            JsonObject in = req.wrapped("poll_response");
            int optionId = in.has("poll_option_id") ? in.get("poll_option_id").getAsInt() : 0;
            JsonObject option = req.store.get("poll-options", optionId);
            if (option == null || num(option, "_poll") != poll.get("id").getAsInt()) throw ApiError.invalid("poll_option_id", "is not an option of this poll");
            if (!poll.get("active").getAsBoolean()) throw ApiError.invalid("poll", "is closed");
            int me = req.me();
            if (req.store.first("poll-responses", r -> num(r, "_poll") == poll.get("id").getAsInt() && num(r, "_user") == me) != null) {
                throw ApiError.invalid("user", "has already answered this poll");
            }
            JsonObject response = new JsonObject();
            response.addProperty("_poll", poll.get("id").getAsInt());
            response.addProperty("_option", optionId);
            response.addProperty("_user", me);
            req.store.insert("poll-responses", response);
            return null;
        });

        // contest entries
        s.authed("GET", "conferences/{conferenceId}/contest_entries", req -> contest(req, ""));
        s.authed("GET", "conferences/{conferenceId}/contest_entries/search", req -> contest(req, req.query("q")));

        // conference space feeds
        s.authed("GET", "conference_spaces/{spaceId}/feed_items", req -> feed(req, inSpace(req)));
        s.authed("GET", "conference_spaces/{spaceId}/feed_items/top", req -> {
            List<JsonObject> items = req.store.where("feed-items", inSpace(req).and(i -> !i.has("_inactive")));
            items.sort(Comparator.comparingInt((JsonObject i) -> req.store.count("likes", on("feed-items", i.get("id").getAsInt()))).reversed());
            return req.doc().page("feed-items", items.subList(0, Math.min(req.intQuery("limit", items.size()), items.size())));
        });
        s.authed("GET", "conference_spaces/{space_id}/feed_items/search", req -> {
            String tag = "#" + String.valueOf(req.query("hashtag")).replace("#", "").toLowerCase(Locale.ROOT);
            req.params.put("spaceId", req.param("space_id"));
            return feed(req, inSpace(req).and(i -> {
                JsonObject content = content(req.store, i);
                String text = String.valueOf(str(content, "body")) + " " + str(content, "question");
                return (text.toLowerCase(Locale.ROOT) + " ").matches("(?s).*" + java.util.regex.Pattern.quote(tag) + "\\W.*");
            }));
        });

        // a user's feed items: written, or liked, or bookmarked by them
        s.authed("GET", "users/{userId}/feed_items", req -> {
            int userId = req.store.find("users", req.id("userId")).get("id").getAsInt();
            Predicate<JsonObject> test;
            if ("true".equals(req.query("liked"))) {
                test = i -> req.store.mark("likes", on("feed-items", i.get("id").getAsInt()), userId) != null;
            } else if ("true".equals(req.query("bookmarked"))) {
                test = i -> req.store.mark("bookmarks", on("feed-items", i.get("id").getAsInt()), userId) != null;
            } else {
                test = i -> num(content(req.store, i), "_user") == userId;
                if (req.query("conference_id") != null) {
                    int conferenceId = req.intQuery("conference_id", 0);
                    test = test.and(i -> num(i, "_conference") == conferenceId);
                }
                if (req.query("conference_space_id") != null) {
                    req.params.put("spaceId", req.query("conference_space_id"));
                    test = test.and(inSpace(req));
                }
            }
            return feed(req, test);
        });
    }

    /**
     * A page of active feed items passing test, sticky first, then newest first, up to the cursor:
     * the app sends the id of the first item it was shown, so when that item is a sticky one (shown
     * first whatever its age) the cursor bounds nothing.
     */
    private static JsonObject feed(StubServer.Req req, Predicate<JsonObject> test) {
        int given = req.intQuery("cursor", Integer.MAX_VALUE);
        JsonObject first = req.store.get("feed-items", given);
        int cursor = first != null && first.get("sticky").getAsBoolean() ? Integer.MAX_VALUE : given;
        List<JsonObject> items = req.store.where("feed-items", test.and(i -> !i.has("_inactive") && i.get("id").getAsInt() <= cursor));
        items.sort(Comparator.comparing((JsonObject i) -> !i.get("sticky").getAsBoolean())
                .thenComparing(i -> str(i, "created-at"), Comparator.reverseOrder())
                .thenComparing(i -> i.get("id").getAsInt(), Comparator.reverseOrder()));
        return req.doc().page("feed-items", items);
    }

    private static Predicate<JsonObject> inSpace(StubServer.Req req) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject c : ConferenceRoutes.inSpace(req)) ids.add(c.get("id").getAsInt());
        return i -> ids.contains(num(i, "_conference"));
    }

    private static JsonObject contest(StubServer.Req req, String query) {
        int conferenceId = ConferenceRoutes.conference(req).get("id").getAsInt();
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        return feed(req, i -> {
            JsonObject content = content(req.store, i);
            return num(i, "_conference") == conferenceId && content.has("_contest-entry")
                    && String.valueOf(str(content, "body")).toLowerCase(Locale.ROOT).contains(q);
        });
    }

    /** Body {"post": {body, media_attachments_attributes: [{tmp_attachment_name}], video_attachment_attributes}}. */
    private static JsonObject createPost(StubServer.Req req) {
        int conferenceId = mayPost(req);
        JsonObject in = req.wrapped("post");
        String body = in.has("body") && !in.get("body").isJsonNull() ? in.get("body").getAsString() : "";
        JsonArray media = in.has("media_attachments_attributes") && in.get("media_attachments_attributes").isJsonArray()
                ? in.getAsJsonArray("media_attachments_attributes") : new JsonArray();
        JsonObject video = in.has("video_attachment_attributes") && in.get("video_attachment_attributes").isJsonObject()
                ? in.getAsJsonObject("video_attachment_attributes") : null;
        if (body.isBlank() && media.isEmpty() && video == null) throw ApiError.invalid("body", "can't be blank");
        JsonObject post = new JsonObject();
        post.addProperty("_user", req.me());
        post.addProperty("_conference", conferenceId);
        post.addProperty("created-at", Store.now());
        post.addProperty("body", body);
        req.store.insert("posts", post);
        int postId = post.get("id").getAsInt();
        for (JsonElement m : media) {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("_post", postId);
            attachment.add("attachment", upload(req, m.getAsJsonObject().get("tmp_attachment_name").getAsString()));
            req.store.insert("media-attachments", attachment);
        }
        if (!media.isEmpty()) post.add("attachment", upload(req, media.get(0).getAsJsonObject().get("tmp_attachment_name").getAsString()));
        if (video != null) {
            JsonObject v = new JsonObject();
            v.addProperty("id", postId);
            v.addProperty("postId", postId);
            v.addProperty("video_url", req.baseUrl + "uploads/" + video.get("tmp_video_name").getAsString());
            v.add("thumbnail", upload(req, video.get("tmp_thumbnail_name").getAsString()));
            post.add("video-attachment", v);
        }
        addFeedItem(req.store, conferenceId, "posts", postId, str(post, "created-at"));
        req.status = 201;
        return req.doc().one("posts", post);
    }

    /** Body {"poll": {question, poll_options_attributes: [{option_text}]}}. */
    private static JsonObject createPoll(StubServer.Req req) {
        int conferenceId = mayPost(req);
        JsonObject in = req.wrapped("poll");
        String question = in.has("question") && !in.get("question").isJsonNull() ? in.get("question").getAsString() : "";
        List<String> options = new ArrayList<>();
        if (in.has("poll_options_attributes") && in.get("poll_options_attributes").isJsonArray()) {
            for (JsonElement o : in.getAsJsonArray("poll_options_attributes")) {
                JsonElement text = o.getAsJsonObject().get("option_text");
                if (text != null && !text.isJsonNull() && !text.getAsString().isBlank()) options.add(text.getAsString());
            }
        }
        java.util.Map<String, String> problems = new java.util.LinkedHashMap<>();
        if (question.isBlank()) problems.put("question", "can't be blank");
        if (options.size() < 2) problems.put("poll_options", "needs at least two options");
        ApiError.check(problems);
        JsonObject poll = new JsonObject();
        poll.addProperty("_user", req.me());
        poll.addProperty("_conference", conferenceId);
        poll.addProperty("created-at", Store.now());
        poll.addProperty("question", question);
        poll.addProperty("active", true);
        req.store.insert("polls", poll);
        for (String text : options) {
            JsonObject option = new JsonObject();
            option.addProperty("_poll", poll.get("id").getAsInt());
            option.addProperty("option-text", text);
            req.store.insert("poll-options", option);
        }
        addFeedItem(req.store, conferenceId, "polls", poll.get("id").getAsInt(), str(poll, "created-at"));
        req.status = 201;
        return req.doc().one("polls", poll);
    }

    private static void addFeedItem(Store store, int conferenceId, String type, int contentId, String createdAt) {
        JsonObject item = new JsonObject();
        item.addProperty("_conference", conferenceId);
        item.addProperty("_content-type", type);
        item.addProperty("_content-id", contentId);
        item.addProperty("created-at", createdAt);
        item.addProperty("sticky", false);
        store.insert("feed-items", item);
    }

    /** An uploaded file's PostAttachmentData: its url and both thumbnails the app reads. */
    static JsonObject upload(StubServer.Req req, String name) {
        JsonObject attachment = new JsonObject();
        attachment.addProperty("url", req.baseUrl + "uploads/" + name);
        for (String size : new String[] {"thumb_1400", "thumb_1400_sq"}) {
            JsonObject thumb = new JsonObject();
            thumb.addProperty("url", req.baseUrl + "uploads/" + size + "/" + name);
            attachment.add(size, thumb);
        }
        return attachment;
    }

    /** The conference id; a locked newsfeed takes posts from admins only. */
    private static int mayPost(StubServer.Req req) {
        JsonObject conference = ConferenceRoutes.conference(req);
        if (conference.has("newsfeed-locked") && conference.get("newsfeed-locked").getAsBoolean()
                && !Store.contains(conference, "_admins", req.me())) {
            throw ApiError.forbidden("The newsfeed of this conference is locked.");
        }
        return conference.get("id").getAsInt();
    }

    private static JsonObject removeContent(StubServer.Req req, String type, int id) {
        JsonObject content = owned(req, type, id);
        mayChange(req, content);
        req.store.remove(type, id);
        JsonObject item = req.store.first("feed-items", i -> type.equals(str(i, "_content-type")) && num(i, "_content-id") == id);
        if (item != null) {
            req.store.remove("feed-items", item.get("id").getAsInt());
            for (JsonObject c : req.store.where("comments", c -> num(c, "_feed-item") == item.get("id").getAsInt())) {
                req.store.remove("comments", c.get("id").getAsInt());
            }
        }
        return null;
    }

    /** A post or poll of the conference in the path. */
    private static JsonObject owned(StubServer.Req req, String type, int id) {
        JsonObject content = req.store.find(type, id);
        if (num(content, "_conference") != req.id("conferenceId")) throw ApiError.notFound(type, id);
        return content;
    }

    /** The author or an admin of the conference in the path may remove or deactivate. */
    private static void mayChange(StubServer.Req req, JsonObject authored) {
        if (num(authored, "_user") != req.me() && !Store.contains(ConferenceRoutes.conference(req), "_admins", req.me())) {
            throw ApiError.forbidden("Only the author or an admin can do this.");
        }
    }

    static JsonObject content(Store store, JsonObject item) {
        JsonObject content = store.get(str(item, "_content-type"), num(item, "_content-id"));
        return content == null ? new JsonObject() : content;
    }

    private static JsonObject item(StubServer.Req req) {
        JsonObject item = req.store.find("feed-items", req.id("feedItemId"));
        if (num(item, "_conference") != req.id("conferenceId") || item.has("_inactive")) throw ApiError.notFound("feed-items", req.id("feedItemId"));
        return item;
    }

    private static JsonObject comment(StubServer.Req req) {
        JsonObject comment = req.store.find("comments", req.id("commentId"));
        if (num(comment, "_feed-item") != item(req).get("id").getAsInt()) throw ApiError.notFound("comments", req.id("commentId"));
        return comment;
    }

    private static String commentText(StubServer.Req req) {
        JsonObject in = req.wrapped("comment");
        JsonElement text = in.get("comment");
        if (text == null || text.isJsonNull() || text.getAsString().isBlank()) throw ApiError.invalid("comment", "can't be blank");
        return text.getAsString();
    }

    /** Like/unlike or bookmark/unbookmark a feed item; answers the feed item. */
    private static JsonObject mark(StubServer.Req req, String marks, boolean on) {
        JsonObject item = item(req);
        String target = on("feed-items", item.get("id").getAsInt());
        boolean isNew = on && req.store.mark(marks, target, req.me()) == null;
        req.store.setMark(marks, target, req.me(), on);
        if (isNew && marks.equals("likes")) {
            JsonObject content = content(req.store, item);
            // the like is the notifiable and the post its parent, as a comment's notification has it
            SocialRoutes.notify(req.store, num(content, "_user"), req.me(), "post_liked", "likes",
                    req.store.mark(marks, target, req.me()).get("id").getAsInt(), str(item, "_content-type"),
                    content.get("id").getAsInt(), num(item, "_conference"));
        }
        return req.doc().one("feed-items", item);
    }

    private static JsonObject commentMark(StubServer.Req req, String marks, boolean on) {
        JsonObject comment = comment(req);
        String target = on("comments", comment.get("id").getAsInt());
        boolean isNew = on && req.store.mark(marks, target, req.me()) == null;
        req.store.setMark(marks, target, req.me(), on);
        if (isNew && marks.equals("likes")) {
            SocialRoutes.notify(req.store, num(comment, "_user"), req.me(), "comment_liked", "comments",
                    comment.get("id").getAsInt(), null, 0, req.id("conferenceId"));
        }
        return req.doc().one("comments", comment);
    }

    /** Oldest first; sort "newest"/"desc"/"-created_at" gives newest first, "top"/"likes" most liked first. */
    static List<JsonObject> sortComments(StubServer.Req req, List<JsonObject> comments) {
        String sort = req.query("sort") == null ? "" : req.query("sort").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> oldest = Comparator.comparing((JsonObject c) -> str(c, "created-at")).thenComparing(c -> c.get("id").getAsInt());
        if (sort.contains("new") || sort.contains("desc") || sort.startsWith("-")) comments.sort(oldest.reversed());
        else if (sort.contains("top") || sort.contains("like")) {
            comments.sort(Comparator.comparingInt((JsonObject c) -> -req.store.count("likes", on("comments", c.get("id").getAsInt()))).thenComparing(oldest));
        } else comments.sort(oldest);
        return comments;
    }
}
