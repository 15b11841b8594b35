// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): konnections, conversations,
// messages and notifications (com.calmetix.net.service.KonnectionService, ChatService and
// NotificationService).
package com.calmetix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.calmetix.stubs.server.Store.num;
import static com.calmetix.stubs.server.Store.str;

/**
 * A konnection (KonnectionData) is stored once, from requester to friend; each side sees the other
 * user as "friend". A pending request reads "pending" for the requester and "requested" for the
 * one asked, who alone can accept it (PATCH); either side can drop it (DELETE). Conversations
 * (ConversationData) carry sender, recipient and messages relationships and meta last-message;
 * messages (MessageData) come newest first. Notifications (NotificationData) carry acting-user,
 * notifiable and parent-notifiable relationships, and are made here when someone likes, comments,
 * asks for or accepts a konnection, or writes a message.
 */
final class SocialRoutes {
    private static final String CONVERSATION = "users/conversations/{conversationId}";

    private SocialRoutes() {
    }

    static void register(StubServer s) {
        // konnections
        s.authed("GET", "users/dorlalin", req -> req.doc().many("konnections", konnections(req, req.me(), req.query("status"))));
        s.authed("GET", "users/{userId}/dorlalin", req -> {
            int userId = req.store.find("users", req.id("userId")).get("id").getAsInt();
            return req.doc().as(userId).many("konnections", konnections(req, userId, req.query("status")));
        });
        s.authed("GET", "users/{userId}/dorlalin/in_common", req -> {
            int userId = req.store.find("users", req.id("userId")).get("id").getAsInt();
            List<Integer> theirs = friends(req.store, userId);
            List<JsonObject> common = new ArrayList<>();
            for (int id : friends(req.store, req.me())) if (theirs.contains(id)) common.add(req.store.get("users", id));
            return req.doc().many("users", common);
        });
        s.authed("POST", "users/dorlalin", req -> {
            JsonObject in = req.wrapped("konnection");
            int me = req.me();
            int friendId = in.has("friend_id") ? in.get("friend_id").getAsInt() : 0;
            if (friendId == me || req.store.get("users", friendId) == null) throw ApiError.invalid("friend_id", "is not a user you can konnect with");
            if (between(req.store, me, friendId) != null) throw ApiError.invalid("friend_id", "has already been taken");
            JsonObject k = new JsonObject();
            k.addProperty("_user", me);
            k.addProperty("_friend", friendId);
            k.addProperty("status", "pending");
            k.add("message", in.has("message") ? in.get("message").deepCopy() : com.google.gson.JsonNull.INSTANCE);
            k.addProperty("created-at", Store.now());
            req.store.insert("konnections", k);
            notify(req.store, friendId, me, "konnection_request", "konnections", k.get("id").getAsInt(), null, 0, 0);
            req.status = 201;
            return req.doc().one("konnections", k);
        });
        s.authed("PATCH", "users/dorlalin/{id}", req -> {
            JsonObject k = konnection(req);
            if (num(k, "_friend") != req.me() || !"pending".equals(str(k, "status"))) {
                throw ApiError.invalid("konnection", "is not a request waiting for you");
            }
            k.addProperty("status", "accepted");
            notify(req.store, num(k, "_user"), req.me(), "konnection_accepted", "konnections", k.get("id").getAsInt(), null, 0, 0);
            return req.doc().one("konnections", k);
        });
        s.authed("DELETE", "users/dorlalin/{id}", req -> {
            req.store.remove("konnections", konnection(req).get("id").getAsInt());
            return null;
        });

        // conversations and messages
        s.authed("GET", "users/conversations", req -> {
            int me = req.me();
            List<JsonObject> mine = req.store.where("conversations", c -> Doc.involves(c, me));
            mine.sort(Comparator.comparing((JsonObject c) -> str(c, "updated-at")).reversed());
            return req.doc().page("conversations", mine);
        });
        s.authed("GET", "users/conversations/search", req -> {
            int me = req.me();
            int other = req.intQuery("user_id", 0);
            JsonObject c = withUser(req.store, me, other);
            if (c == null) throw ApiError.notFound("conversation with user", other);
            return req.doc().one("conversations", c);
        });
        s.authed("POST", "users/conversations", req -> {
            // {"conversation": {"recipient_id": id}}; "user_id" and a bare top-level id are taken too
            JsonObject body = req.json();
            JsonObject in = body.has("conversation") && body.get("conversation").isJsonObject() ? body.getAsJsonObject("conversation") : body;
            JsonElement recipient = in.has("recipient_id") ? in.get("recipient_id") : in.get("user_id");
            int me = req.me();
            int other = recipient == null || recipient.isJsonNull() ? 0 : recipient.getAsInt();
            if (other == me || req.store.get("users", other) == null) throw ApiError.invalid("recipient_id", "is not a user you can write to");
            JsonObject c = withUser(req.store, me, other);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("_sender", me);
                c.addProperty("_recipient", other);
                c.addProperty("created-at", Store.now());
                c.addProperty("updated-at", Store.now());
                req.store.insert("conversations", c);
                req.status = 201;
            }
            return req.doc().one("conversations", c);
        });
        s.authed("GET", CONVERSATION, req -> req.doc().one("conversations", conversation(req)));
        s.authed("GET", CONVERSATION + "/messages", req -> {
            int id = conversation(req).get("id").getAsInt();
            List<JsonObject> messages = req.store.where("messages", m -> num(m, "_conversation") == id);
            messages.sort(Comparator.comparing((JsonObject m) -> str(m, "created-at")).thenComparing(m -> m.get("id").getAsInt()).reversed());
            return req.doc().page("messages", messages);
        });
        s.authed("POST", CONVERSATION + "/messages", req -> {
            JsonObject c = conversation(req);
            String body = messageBody(req.wrapped("message"));
            if (body == null) throw ApiError.invalid("body", "can't be blank");
            JsonObject m = new JsonObject();
            m.addProperty("_conversation", c.get("id").getAsInt());
            m.addProperty("user-id", req.me());
            m.addProperty("body", body);
            m.addProperty("read", false);
            m.addProperty("created-at", Store.now());
            m.addProperty("updated-at", str(m, "created-at"));
            req.store.insert("messages", m);
            c.addProperty("updated-at", str(m, "created-at"));
            int other = num(c, "_sender") == req.me() ? num(c, "_recipient") : num(c, "_sender");
            notify(req.store, other, req.me(), "message_sent", "messages", m.get("id").getAsInt(), "conversations", c.get("id").getAsInt(), 0);
            req.status = 201;
            return req.doc().one("messages", m);
        });
        s.authed("GET", CONVERSATION + "/messages/{messageId}", req -> req.doc().one("messages", message(req)));
        s.authed("PATCH", CONVERSATION + "/messages/{messageId}", req -> {
            // {"message": {"body": ...}} from its writer, or {"message": {"read": true}} from the other side
            JsonObject m = message(req);
            JsonObject in = req.wrapped("message");
            boolean writer = num(m, "user-id") == req.me();
            if (in.has("body")) {
                if (!writer) throw ApiError.forbidden("Only the writer can edit a message.");
                String body = messageBody(in);
                if (body == null) throw ApiError.invalid("body", "can't be blank");
                m.addProperty("body", body);
            }
            if (in.has("read")) {
                if (writer) throw ApiError.forbidden("Only the reader can mark a message read.");
                m.addProperty("read", in.get("read").getAsBoolean());
            }
            m.addProperty("updated-at", Store.now());
            return req.doc().one("messages", m);
        });
        s.authed("DELETE", CONVERSATION + "/messages/{messageId}", req -> {
            JsonObject m = message(req);
            if (num(m, "user-id") != req.me()) throw ApiError.forbidden("Only the writer can delete a message.");
            req.store.remove("messages", m.get("id").getAsInt());
            return null;
        });

        // notifications
        s.authed("GET", "users/notifications", req -> {
            int me = req.me();
            List<JsonObject> mine = req.store.where("notifications", n -> num(n, "_user") == me);
            mine.sort(Comparator.comparing((JsonObject n) -> str(n, "created-at")).thenComparing(n -> n.get("id").getAsInt()).reversed());
            return req.doc().page("notifications", mine);
        });
        s.authed("PUT", "users/notifications/{notificationId}", req -> {
            JsonObject n = notification(req);
            n.addProperty("read", true);
            n.addProperty("updated-at", Store.now());
            return req.doc().one("notifications", n);
        });
        s.authed("DELETE", "users/notifications/{notificationId}", req -> {
            req.store.remove("notifications", notification(req).get("id").getAsInt());
            return null;
        });
    }

    /** Records a notification for userId, unless the actor is that user. */
    static void notify(Store store, int userId, int actorId, String type, String notifiableType, int notifiableId,
            String parentType, int parentId, int conferenceId) {
        if (userId == actorId || userId == 0) return;
        JsonObject n = new JsonObject();
        n.addProperty("_user", userId);
        n.addProperty("_acting-user", actorId);
        n.addProperty("notification-type", type);
        n.addProperty("_notifiable-type", notifiableType);
        n.addProperty("notifiable-id", notifiableId);
        if (parentType != null) {
            n.addProperty("_parent-type", parentType);
            n.addProperty("_parent-id", parentId);
        }
        // NotificationData's conferenceId, which the app's Gson reads as conference_id
        if (conferenceId != 0) n.addProperty("conference_id", conferenceId);
        n.addProperty("read", false);
        n.addProperty("created-at", Store.now());
        n.addProperty("updated-at", str(n, "created-at"));
        store.insert("notifications", n);
    }

    /** userId's konnections; status filters by the status as userId sees it. */
    private static List<JsonObject> konnections(StubServer.Req req, int userId, String status) {
        return req.store.where("konnections", k -> {
            boolean sent = num(k, "_user") == userId;
            if (!sent && num(k, "_friend") != userId) return false;
            String seen = "pending".equals(str(k, "status")) && !sent ? "requested" : str(k, "status");
            return status == null || status.isEmpty() || status.equals(seen);
        });
    }

    private static List<Integer> friends(Store store, int userId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject k : store.where("konnections", k -> "accepted".equals(str(k, "status")))) {
            if (num(k, "_user") == userId) ids.add(num(k, "_friend"));
            else if (num(k, "_friend") == userId) ids.add(num(k, "_user"));
        }
        return ids;
    }

    private static JsonObject between(Store store, int a, int b) {
        return store.first("konnections", k -> (num(k, "_user") == a && num(k, "_friend") == b) || (num(k, "_user") == b && num(k, "_friend") == a));
    }

    private static JsonObject konnection(StubServer.Req req) {
        JsonObject k = req.store.find("konnections", req.id("id"));
        if (num(k, "_user") != req.me() && num(k, "_friend") != req.me()) throw ApiError.notFound("konnections", req.id("id"));
        return k;
    }

    private static JsonObject withUser(Store store, int me, int other) {
        return store.first("conversations", c -> Doc.involves(c, me) && Doc.involves(c, other));
    }

    private static JsonObject conversation(StubServer.Req req) {
        JsonObject c = req.store.find("conversations", req.id("conversationId"));
        if (!Doc.involves(c, req.me())) throw ApiError.notFound("conversations", req.id("conversationId"));
        return c;
    }

    private static JsonObject message(StubServer.Req req) {
        JsonObject m = req.store.find("messages", req.id("messageId"));
        if (num(m, "_conversation") != conversation(req).get("id").getAsInt()) throw ApiError.notFound("messages", req.id("messageId"));
        return m;
    }

    private static String messageBody(JsonObject in) {
        JsonElement body = in.get("body");
        return body == null || body.isJsonNull() || body.getAsString().isBlank() ? null : body.getAsString();
    }

    private static JsonObject notification(StubServer.Req req) {
        JsonObject n = req.store.find("notifications", req.id("notificationId"));
        if (num(n, "_user") != req.me()) throw ApiError.notFound("notifications", req.id("notificationId"));
        return n;
    }
}
