// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): sign-in, sign-up, sessions
// and user accounts (com.calmetix.net.service.AuthService and UserService).
package com.calmetix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.calmetix.stubs.server.Store.num;
import static com.calmetix.stubs.server.Store.str;

/**
 * Users answer as "users" resources (UserData); the session token goes out as the
 * "authentication-token" attribute of the signed-in user only, and comes back in the X-User-Token
 * header with X-User-Email (app.api.AuthHeaderInterceptor).
 */
final class AuthRoutes {
    /** Snake-case request fields a user may change, with the attribute each one sets. */
    private static final Map<String, String> EDITABLE = new LinkedHashMap<>();

    static {
        for (String f : List.of("email", "first_name", "last_name", "organization", "website", "user_name", "city",
                "state", "zip_code", "school_name", "school_year", "firebase_registration_token",
                "post_liked_notification", "post_commented_notification", "comment_liked_notification",
                "collection_item_comment_liked_notification", "message_sent_notification",
                "konnection_request_notification", "konnection_accepted_notification")) {
            EDITABLE.put(f, f.replace('_', '-'));
        }
        EDITABLE.put("location", "city");
        EDITABLE.put("firebase_installation_id", "firebase-install-id");
    }

    private AuthRoutes() {
    }

    static void register(StubServer s) {
        s.open("POST", "users/sign_in", AuthRoutes::signIn);
        s.open("POST", "users", AuthRoutes::signUp);
        s.open("GET", "users/password/reset", req -> {
            String email = req.query("email");
            if (email == null || email.isBlank()) throw ApiError.invalid("email", "can't be blank");
            if (byEmail(req.store, email) == null) throw ApiError.notFound("account with email", email);
            return null;
        });
        s.open("DELETE", "users/sign_out", req -> {
            if (req.user == null || !req.store.closeSession(req.header("X-User-Token"))) {
                throw ApiError.unauthorized("No session for this token.");
            }
            return null;
        });
        s.open("POST", "registration_tokens/unpack", req -> {
            String token = req.query("token");
            JsonObject rec = req.store.first("registration-tokens", t -> t.get("token").getAsString().equals(token));
            if (rec == null) throw ApiError.notFound("registration token", token);
            // "data" is [the user with a new session's token, the conference the link invites to]
            int userId = rec.get("_user").getAsInt();
            JsonObject user = withToken(req.doc().one("users", req.store.first("users", u -> u.get("id").getAsInt() == userId)),
                    req.store.openSession(userId));
            JsonObject conference = req.doc().one("conferences",
                    req.store.first("conferences", c -> c.get("id").getAsInt() == rec.get("_conference").getAsInt()));
            JsonObject doc = new JsonObject();
            JsonArray data = new JsonArray();
            data.add(user.get("data"));
            data.add(conference.get("data"));
            doc.add("data", data);
            return doc;
        });
        s.open("POST", "users/facebook", req -> social(req, "facebook", req.query("access_token"), null, null));
        s.open("POST", "users/apple", req -> social(req, "apple", req.query("identity_token"),
                req.query("first_name"), req.query("last_name")));
        s.open("POST", "users/auth/google_oauth2/callback", req -> social(req, "google", req.query("code"), null, null));

        s.authed("GET", "user", req -> withToken(req.doc().one("users", req.user), req.header("X-User-Token")));
        s.authed("GET", "user/conferences", req -> req.doc().many("conferences",
                req.store.where("conferences", c -> Store.contains(c, "_attendees", req.me()))));
        s.authed("POST", "user/request_deletion", req -> {
            req.user.addProperty("_deletion-requested", Store.now());
            return null;
        });
        s.authed("PATCH", "users", AuthRoutes::update);
        s.authed("GET", "users/search", req -> {
            String name = req.query("name") == null ? "" : req.query("name").toLowerCase(Locale.ROOT);
            List<JsonObject> found = req.store.where("users", u -> fullName(u).toLowerCase(Locale.ROOT).contains(name)
                    || String.valueOf(str(u, "user-name")).toLowerCase(Locale.ROOT).contains(name));
            return req.doc().many("users", found.subList(0, Math.min(found.size(), req.intQuery("limit", found.size()))));
        });
        s.authed("GET", "users/top", req -> {
            // sort=MOST_LIKES ranks by likes received on posts, anything else by posts written.
            boolean likes = String.valueOf(req.query("sort")).toLowerCase(Locale.ROOT).contains("likes");
            List<JsonObject> users = new ArrayList<>(req.store.table("users").values());
            users.sort(Comparator.comparingInt((JsonObject u) -> likes ? likesReceived(req.store, u) : postCount(req.store, u)).reversed());
            return req.doc().many("users", users.subList(0, Math.min(10, users.size())));
        });
        s.authed("GET", "users/{userId}", req -> req.doc().one("users", req.store.find("users", req.id("userId"))));
        s.authed("POST", "users/{userId}/lock", req -> {
            int me = req.me();
            if (req.store.where("conferences", c -> Store.contains(c, "_admins", me)).isEmpty()) {
                throw ApiError.forbidden("Only conference admins can lock accounts.");
            }
            JsonObject target = req.store.find("users", req.id("userId"));
            target.addProperty("_locked", true);
            return req.doc().one("users", target);
        });
    }

    private static JsonObject signIn(StubServer.Req req) {
        Map<String, String> form = req.form();
        JsonObject user = byEmail(req.store, form.get("user[email]"));
        if (user == null || !String.valueOf(form.get("user[password]")).equals(str(user, "_password"))) {
            throw ApiError.unauthorized("Invalid email or password.");
        }
        if (user.has("_locked")) throw ApiError.unauthorized("Your account is locked.");
        return withToken(req.doc().one("users", user), req.store.openSession(user.get("id").getAsInt()));
    }

    /** Body {"user": {email, password, password_confirmation, first_name, last_name, ...}}. */
    private static JsonObject signUp(StubServer.Req req) {
        JsonObject in = req.wrapped("user");
        Map<String, String> problems = new LinkedHashMap<>();
        String email = text(in, "email");
        String password = text(in, "password");
        if (email == null) problems.put("email", "can't be blank");
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) problems.put("email", "is invalid");
        else if (byEmail(req.store, email) != null) problems.put("email", "has already been taken");
        if (password == null) problems.put("password", "can't be blank");
        else if (password.length() < 6) problems.put("password", "is too short (minimum is 6 characters)");
        else if (in.has("password_confirmation") && !password.equals(text(in, "password_confirmation"))) {
            problems.put("password_confirmation", "doesn't match Password");
        }
        if (text(in, "first_name") == null) problems.put("first_name", "can't be blank");
        if (text(in, "last_name") == null) problems.put("last_name", "can't be blank");
        ApiError.check(problems);
        JsonObject user = new JsonObject();
        user.addProperty("_password", password);
        for (String n : List.of("post-liked-notification", "post-commented-notification", "comment-liked-notification",
                "konnection-request-notification", "konnection-accepted-notification")) {
            user.addProperty(n, true);
        }
        apply(in, user, Set.of("email", "first_name", "last_name", "firebase_registration_token"));
        req.store.insert("users", user);
        req.status = 201;
        return withToken(req.doc().one("users", user), req.store.openSession(user.get("id").getAsInt()));
    }

    /** PATCH users: a {"user": {...}} JSON body, or the multipart form with user[...] parts. */
    private static JsonObject update(StubServer.Req req) {
        String type = req.header("Content-Type");
        JsonObject in;
        if (type != null && type.startsWith("multipart/")) {
            in = new JsonObject();
            for (Map.Entry<String, String> part : req.parts().entrySet()) {
                if (part.getKey().startsWith("user[") && !part.getKey().equals("user[avatar]")) {
                    in.addProperty(part.getKey().substring(5, part.getKey().length() - 1), part.getValue());
                } else if (!part.getValue().isEmpty()) {
                    // the avatar file part: only its name is kept
                    JsonObject avatar = new JsonObject();
                    avatar.addProperty("url", req.baseUrl + "uploads/" + part.getValue());
                    req.user.add("avatar", avatar);
                }
            }
        } else {
            in = req.wrapped("user");
        }
        Map<String, String> problems = new LinkedHashMap<>();
        if (in.has("email")) {
            String email = text(in, "email");
            JsonObject owner = email == null ? null : byEmail(req.store, email);
            if (email == null) problems.put("email", "can't be blank");
            else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) problems.put("email", "is invalid");
            else if (owner != null && owner != req.user) problems.put("email", "has already been taken");
        }
        for (String required : List.of("first_name", "last_name")) {
            if (in.has(required) && text(in, required) == null) problems.put(required, "can't be blank");
        }
        if (in.has("school_year") && text(in, "school_year") != null && !text(in, "school_year").matches("\\d{1,4}")) {
            problems.put("school_year", "is not a number");
        }
        ApiError.check(problems);
        apply(in, req.user, EDITABLE.keySet());
        return withToken(req.doc().one("users", req.user), req.header("X-User-Token"));
    }

    /**
     * Third-party sign-in. The provider can't be asked here, so its token stands for the account:
     * the same token finds the same user, a new one makes a user.
     */
    private static JsonObject social(StubServer.Req req, String provider, String token, String first, String last) {
        if (token == null || token.isBlank()) throw ApiError.invalid("token", "can't be blank");
        String key = provider + ":" + token;
        JsonObject user = req.store.first("users", u -> key.equals(str(u, "_provider")));
        if (user == null) {
            user = new JsonObject();
            user.addProperty("_provider", key);
            user.addProperty("email", provider + "-" + Integer.toHexString(key.hashCode()) + "@users.example.com");
            user.addProperty("first-name", first == null ? provider : first);
            user.addProperty("last-name", last == null ? "user" : last);
            req.store.insert("users", user);
        }
        return withToken(req.doc().one("users", user), req.store.openSession(user.get("id").getAsInt()));
    }

    private static void apply(JsonObject in, JsonObject user, Set<String> allowed) {
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String attribute = EDITABLE.get(e.getKey());
            if (attribute == null || !allowed.contains(e.getKey())) continue;
            JsonElement value = e.getValue();
            if (attribute.equals("school-year") && value.isJsonPrimitive()) {
                String year = value.getAsString();
                user.addProperty(attribute, year.isEmpty() ? 0 : Integer.parseInt(year));
            } else if (attribute.endsWith("-notification") && value.isJsonPrimitive()) {
                user.addProperty(attribute, Boolean.parseBoolean(value.getAsString()));
            } else {
                user.add(attribute, value.deepCopy());
            }
        }
    }

    private static JsonObject withToken(JsonObject doc, String token) {
        if (token != null) doc.getAsJsonObject("data").getAsJsonObject("attributes").addProperty("authentication-token", token);
        return doc;
    }

    static JsonObject byEmail(Store store, String email) {
        return email == null ? null : store.first("users", u -> email.trim().equalsIgnoreCase(str(u, "email")));
    }

    private static String text(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isBlank() ? null : e.getAsString().trim();
    }

    static String fullName(JsonObject user) {
        return str(user, "first-name") + " " + str(user, "last-name");
    }

    private static int postCount(Store store, JsonObject user) {
        int id = user.get("id").getAsInt();
        return store.where("posts", p -> num(p, "_user") == id).size();
    }

    private static int likesReceived(Store store, JsonObject user) {
        int id = user.get("id").getAsInt();
        int likes = 0;
        for (JsonObject item : store.table("feed-items").values()) {
            JsonObject content = store.get(str(item, "_content-type"), num(item, "_content-id"));
            if (content != null && num(content, "_user") == id) likes += store.count("likes", Store.on("feed-items", item.get("id").getAsInt()));
        }
        return likes;
    }
}
