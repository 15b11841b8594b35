// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): the in-memory state behind
// StubServer, loaded from seed.json. Nothing is written to disk.
package com.calmetix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables of records keyed by id. A record is a JsonObject: keys starting with "_" are the server's
 * own links (owner, conference, ...) and secrets (password) and are never sent; the other keys are
 * sent as JSON:API attributes.
 */
final class Store {
    private final Map<String, LinkedHashMap<Integer, JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    /** Session tokens handed out at sign-in or sign-up, each to one user id. */
    private final Map<String, Integer> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed.json", e);
        }
    }

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            if (table.getKey().startsWith("_")) continue;
            for (JsonElement rec : table.getValue().getAsJsonArray()) insert(table.getKey(), shiftDates(rec.getAsJsonObject().deepCopy()));
        }
    }

    /**
     * The seed's dates are written as seen on its own day, SEED_DAY; they move by whole days so
     * that this day is today, and the conferences, sessions and posts stay as near as written.
     */
    static final LocalDate SEED_DAY = LocalDate.of(2026, 12, 13);
    static final long SHIFT_DAYS = ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now(ZoneOffset.UTC));

    /** A seed date (yyyy-MM-dd, with or without a time after it) moved to today's timeline. */
    static String shifted(String date) {
        return LocalDate.parse(date.substring(0, 10)).plusDays(SHIFT_DAYS) + date.substring(10);
    }

    /** The record with each of its seed dates moved to today's timeline. */
    static JsonObject shiftDates(JsonObject rec) {
        for (Map.Entry<String, JsonElement> field : rec.entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().matches("\\d{4}-\\d{2}-\\d{2}(T.*)?")) {
                field.setValue(new com.google.gson.JsonPrimitive(shifted(value.getAsString())));
            }
        }
        return rec;
    }

    LinkedHashMap<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores the record under its own id, or under the next free id when it has none. */
    JsonObject insert(String name, JsonObject rec) {
        int next = nextIds.getOrDefault(name, 1);
        int id = rec.has("id") ? rec.get("id").getAsInt() : next;
        rec.addProperty("id", id);
        nextIds.put(name, Math.max(next, id + 1));
        table(name).put(id, rec);
        return rec;
    }

    JsonObject get(String name, int id) {
        return table(name).get(id);
    }

    /** The record, or a 404 naming what was looked for. */
    JsonObject find(String name, int id) {
        JsonObject rec = get(name, id);
        if (rec == null) throw ApiError.notFound(name, id);
        return rec;
    }

    JsonObject remove(String name, int id) {
        return table(name).remove(id);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : table(name).values()) if (test.test(rec)) out.add(rec);
        return out;
    }

    JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonObject rec : table(name).values()) if (test.test(rec)) return rec;
        return null;
    }

    // ---- per-user marks (likes, bookmarks, flags) on "type:id" targets ----

    static String on(String type, int id) {
        return type + ":" + id;
    }

    int count(String marks, String target) {
        return where(marks, r -> target.equals(str(r, "_on"))).size();
    }

    JsonObject mark(String marks, String target, Integer userId) {
        return userId == null ? null : first(marks, r -> target.equals(str(r, "_on")) && userId == num(r, "_user"));
    }

    /** Adds the user's mark once; marking twice keeps one mark. */
    void setMark(String marks, String target, int userId, boolean on) {
        JsonObject existing = mark(marks, target, userId);
        if (on && existing == null) {
            JsonObject rec = new JsonObject();
            rec.addProperty("_on", target);
            rec.addProperty("_user", userId);
            rec.addProperty("created-at", now());
            insert(marks, rec);
        } else if (!on && existing != null) {
            remove(marks, existing.get("id").getAsInt());
        }
    }

    // ---- sessions ----

    String openSession(int userId) {
        byte[] bytes = new byte[15];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        sessions.put(token.toString(), userId);
        return token.toString();
    }

    /** The signed-in user for these headers, or null when the token is unknown or the email differs. */
    JsonObject userFor(String email, String token) {
        if (email == null || token == null) return null;
        Integer id = sessions.get(token);
        JsonObject user = id == null ? null : get("users", id);
        return user != null && email.equalsIgnoreCase(str(user, "email")) ? user : null;
    }

    boolean closeSession(String token) {
        return token != null && sessions.remove(token) != null;
    }

    // ---- small readers ----

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    static int num(JsonObject rec, String key) {
        JsonElement e = rec.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject rec, String key) {
        JsonElement e = rec.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean contains(JsonObject rec, String key, int id) {
        JsonElement e = rec.get(key);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement x : e.getAsJsonArray()) if (x.getAsInt() == id) return true;
        return false;
    }

    static JsonArray array(JsonObject rec, String key) {
        if (!rec.has(key) || !rec.get(key).isJsonArray()) rec.add(key, new JsonArray());
        return rec.getAsJsonArray(key);
    }
}
