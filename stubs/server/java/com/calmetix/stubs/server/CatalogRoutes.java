// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): vendors and content
// collections with their items, comments and likes (com.calmetix.net.service.VendorService and
// CollectionsService).
package com.calmetix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.calmetix.stubs.server.Store.num;
import static com.calmetix.stubs.server.Store.on;
import static com.calmetix.stubs.server.Store.str;

/**
 * Vendors answer as "vendors" (VendorData, meta like-status), collections as
 * "content-collections" (CollectionData), their items as "collection-items" (CollectionItemData:
 * relationships content-collection and user, post meta), item comments as "comments" like feed
 * comments, and likers as "likes" with a "voter" relationship (LikeData).
 */
final class CatalogRoutes {
    private static final String ITEMS = "content_collections/{collectionId}/collection_items";
    private static final String ITEM = ITEMS + "/{collectionItemId}";
    private static final String COMMENT = ITEM + "/comments/{commentId}";

    private CatalogRoutes() {
    }

    static void register(StubServer s) {
        // vendors
        s.authed("GET", "conferences/{conferenceId}/vendors", req -> req.doc().page("vendors", vendors(req, "")));
        s.authed("GET", "conferences/{conferenceId}/vendors/search", req -> req.doc().page("vendors", vendors(req, req.query("query"))));
        s.authed("GET", "conferences/{conferenceId}/vendors/{vendorId}", req -> {
            JsonObject vendor = req.store.find("vendors", req.id("vendorId"));
            if (num(vendor, "_conference") != req.id("conferenceId")) throw ApiError.notFound("vendors", req.id("vendorId"));
            return req.doc().one("vendors", vendor);
        });
        s.authed("POST", "vendors/{vendorId}/like", req -> likeVendor(req, true));
        s.authed("POST", "vendors/{vendorId}/unlike", req -> likeVendor(req, false));

        // collections and their items
        s.authed("GET", "content_collections", req -> {
            String space = req.query("conference_space_id") == null ? null
                    : String.valueOf(ConferenceRoutes.space(req.store, req.query("conference_space_id")).get("id").getAsInt());
            return req.doc().page("content-collections", req.store.where("content-collections",
                    c -> space == null || String.valueOf(num(c, "_space")).equals(space)));
        });
        s.authed("GET", ITEMS, req -> {
            int collectionId = req.store.find("content-collections", req.id("collectionId")).get("id").getAsInt();
            List<JsonObject> items = req.store.where("collection-items", i -> num(i, "_collection") == collectionId);
            items.sort(Comparator.comparing((JsonObject i) -> str(i, "created-at")).reversed());
            return req.doc().page("collection-items", items);
        });
        s.authed("GET", ITEM, req -> req.doc().one("collection-items", item(req)));
        s.authed("GET", ITEM + "/likes", req -> req.doc().page("likes",
                req.store.where("likes", l -> on("collection-items", item(req).get("id").getAsInt()).equals(str(l, "_on")))));
        s.authed("POST", ITEM + "/like", req -> likeItem(req, true));
        s.authed("POST", ITEM + "/unlike", req -> likeItem(req, false));
        s.authed("GET", ITEM + "/comments", req -> {
            int itemId = item(req).get("id").getAsInt();
            return req.doc().page("comments", FeedRoutes.sortComments(req, req.store.where("comments", c -> num(c, "_collection-item") == itemId)));
        });
        s.authed("POST", ITEM + "/comments", req -> {
            JsonObject item = item(req);
            JsonObject comment = new JsonObject();
            comment.addProperty("_collection-item", item.get("id").getAsInt());
            comment.addProperty("_user", req.me());
            comment.addProperty("created-at", Store.now());
            comment.addProperty("comment", commentText(req));
            req.store.insert("comments", comment);
            req.status = 201;
            return req.doc().one("comments", comment);
        });
        s.authed("PUT", COMMENT, req -> {
            JsonObject comment = comment(req);
            if (num(comment, "_user") != req.me()) throw ApiError.forbidden("Only the author can edit a comment.");
            comment.addProperty("comment", commentText(req));
            return req.doc().one("comments", comment);
        });
        s.authed("DELETE", COMMENT, req -> {
            JsonObject comment = comment(req);
            if (num(comment, "_user") != req.me()) throw ApiError.forbidden("Only the author can delete a comment.");
            req.store.remove("comments", comment.get("id").getAsInt());
            return null;
        });
        s.authed("POST", COMMENT + "/like", req -> likeComment(req, true));
        s.authed("POST", COMMENT + "/unlike", req -> likeComment(req, false));

        // a submitted item waits, outside any collection, for the editors
        s.authed("POST", "collection_items", req -> {
            Map<String, String> parts = req.parts();
            String title = parts.get("collection_item[title]");
            if (title == null || title.isBlank()) throw ApiError.invalid("title", "can't be blank");
            JsonObject item = new JsonObject();
            item.addProperty("_collection", 0);
            item.addProperty("_user", req.me());
            item.addProperty("title", title);
            item.addProperty("body", parts.get("collection_item[body]"));
            item.addProperty("_year-completed", parts.get("collection_item[year_completed]"));
            item.addProperty("_contributor-names", parts.get("collection_item[contributor_names]"));
            item.addProperty("_tags", parts.get("collection_item[tags]"));
            item.addProperty("created-at", Store.now());
            // the photo, with the sizes that a post's upload gets
            String photo = parts.get("collection_item[attachment]");
            if (photo != null && !photo.isEmpty()) item.add("attachment", FeedRoutes.upload(req, photo));
            req.store.insert("collection-items", item);
            return null;
        });
    }

    private static List<JsonObject> vendors(StubServer.Req req, String query) {
        int conferenceId = ConferenceRoutes.conference(req).get("id").getAsInt();
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        List<JsonObject> vendors = req.store.where("vendors", v -> num(v, "_conference") == conferenceId
                && (str(v, "name") + " " + str(v, "booth")).toLowerCase(Locale.ROOT).contains(q));
        vendors.sort(Comparator.comparing((JsonObject v) -> str(v, "name")));
        return vendors;
    }

    private static JsonObject likeVendor(StubServer.Req req, boolean on) {
        JsonObject vendor = req.store.find("vendors", req.id("vendorId"));
        req.store.setMark("likes", on("vendors", vendor.get("id").getAsInt()), req.me(), on);
        return req.doc().one("vendors", vendor);
    }

    private static JsonObject item(StubServer.Req req) {
        JsonObject item = req.store.find("collection-items", req.id("collectionItemId"));
        if (num(item, "_collection") != req.id("collectionId")) throw ApiError.notFound("collection-items", req.id("collectionItemId"));
        return item;
    }

    private static JsonObject likeItem(StubServer.Req req, boolean on) {
        JsonObject item = item(req);
        req.store.setMark("likes", on("collection-items", item.get("id").getAsInt()), req.me(), on);
        return req.doc().one("collection-items", item);
    }

    private static JsonObject comment(StubServer.Req req) {
        JsonObject comment = req.store.find("comments", req.id("commentId"));
        if (num(comment, "_collection-item") != item(req).get("id").getAsInt()) throw ApiError.notFound("comments", req.id("commentId"));
        return comment;
    }

    private static JsonObject likeComment(StubServer.Req req, boolean on) {
        JsonObject comment = comment(req);
        String target = on("comments", comment.get("id").getAsInt());
        boolean isNew = on && req.store.mark("likes", target, req.me()) == null;
        req.store.setMark("likes", target, req.me(), on);
        if (isNew) {
            SocialRoutes.notify(req.store, num(comment, "_user"), req.me(), "collection_item_comment_liked", "comments",
                    comment.get("id").getAsInt(), "collection-items", num(comment, "_collection-item"), 0);
            JsonObject n = req.store.first("notifications", x -> "collection_item_comment_liked".equals(str(x, "notification-type"))
                    && num(x, "notifiable-id") == comment.get("id").getAsInt() && !x.has("collectionId"));
            if (n != null) n.addProperty("collectionId", req.id("collectionId"));
        }
        return req.doc().one("comments", comment);
    }

    private static String commentText(StubServer.Req req) {
        JsonElement text = req.wrapped("comment").get("comment");
        if (text == null || text.isJsonNull() || text.getAsString().isBlank()) throw ApiError.invalid("comment", "can't be blank");
        return text.getAsString();
    }
}
