// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL), which can't be had: a small
// in-memory HTTP server on 127.0.0.1 answering the endpoints of com.calmetix.net.service.* in the
// JSON:API shapes the app reads. Start it, then point the app at it with the system property
// "calmetix.api.url" set to baseUrl().
package com.calmetix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Usage: {@code StubServer server = StubServer.start(0); System.setProperty("calmetix.api.url",
 * server.baseUrl()); ... server.stop();}. Each server has its own state, freshly seeded.
 */
public final class StubServer {
    static final String PREFIX = "/api/v1/";

    /** Answers one request; null means 204 No Content (the app's Completable calls). */
    interface Handler {
        JsonObject handle(Req req);
    }

    private record Route(String method, Pattern pattern, List<String> names, boolean open, Handler handler) {
    }

    volatile Store store;
    /** Cognito and S3 for the uploads, at awsUrl(). */
    final AwsRoutes aws = new AwsRoutes();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        AuthRoutes.register(this);
        ConferenceRoutes.register(this);
        FeedRoutes.register(this);
        EventRoutes.register(this);
        SocialRoutes.register(this);
        CatalogRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        aws.store = () -> this.store;
        http.createContext(AwsRoutes.PREFIX + "/", ex -> {
            stallIfAsked(ex);
            aws.handle(ex);
        });
        http.start();
    }

    /** Starts a server seeded from seed.json on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Store.seeded());
    }

    /** The base URL, e.g. "http://127.0.0.1:40123/api/v1/", ready for ApiConstants.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    /** The AWS stand-in's endpoint, e.g. "http://127.0.0.1:40123/aws", ready for ApiConstants.AWS_ENDPOINT. */
    public String awsUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + AwsRoutes.PREFIX;
    }

    /** Back to the seed's state, as after a fresh start. */
    public void reset() {
        store = Store.seeded();
        aws.objects.clear();
        stallOn = null;
        stall = new java.util.concurrent.CountDownLatch(1);
        stallsEnded.set(0);
    }

    /** The records of a table as the server holds them now, in id order (for tests to check what a screen changed). */
    public java.util.List<com.google.gson.JsonObject> rows(String table) {
        return store.where(table, rec -> true);
    }

    /** Adds a record under the next free id (for tests that need more than the seed holds); its dates are seed dates. */
    public com.google.gson.JsonObject insert(String table, com.google.gson.JsonObject rec) {
        return store.insert(table, Store.shiftDates(rec));
    }

    /** Where a day of the seed (yyyy-MM-dd) falls today, as the app sees the seeded records. */
    public static java.time.LocalDate seedDay(String date) {
        return java.time.LocalDate.parse(Store.shifted(date));
    }

    /** While not null, a request whose path and query contain this text stalls, as on a slow connection (for tests). */
    public volatile String stallOn;
    /** Counted down to let stalled requests go on; they go on by themselves after ten seconds. */
    public volatile java.util.concurrent.CountDownLatch stall = new java.util.concurrent.CountDownLatch(1);
    /** How many stalled requests have gone on since the last reset. */
    public final java.util.concurrent.atomic.AtomicInteger stallsEnded = new java.util.concurrent.atomic.AtomicInteger();

    void stallIfAsked(HttpExchange ex) {
        String text = stallOn;
        if (text != null && ex.getRequestURI().toString().contains(text)) {
            try {
                stall.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            stallsEnded.incrementAndGet();
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs a server until the process ends: {@code java ... StubServer [port]}. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---- routing ----

    /** A route open to callers without a session (sign-in, sign-up ...). */
    void open(String method, String path, Handler handler) {
        add(method, path, true, handler);
    }

    /** A route for the signed-in user only: the X-User-Email and X-User-Token headers must match a session. */
    void authed(String method, String path, Handler handler) {
        add(method, path, false, handler);
    }

    private void add(String method, String path, boolean open, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            // ids are numbers, so "users/search" never reaches "users/{userId}"; space ids are text
            boolean text = m.group(1).equals("spaceId") || m.group(1).equals("space_id");
            regex.append(Pattern.quote(path.substring(last, m.start()))).append(text ? "([^/]+)" : "(\\d+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, open, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        stallIfAsked(ex);
        int status;
        JsonObject body;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            if (!rawPath.startsWith(PREFIX)) throw ApiError.notFound("path", rawPath);
            String path = rawPath.substring(PREFIX.length()).replaceAll("/+$", "");
            Req req = null;
            Route route = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equalsIgnoreCase(ex.getRequestMethod())) continue;
                route = r;
                req = new Req(this, ex, path);
                for (int i = 0; i < r.names.size(); i++) req.params.put(r.names.get(i), decode(m.group(i + 1)));
                break;
            }
            if (route == null) {
                if (pathKnown) throw new ApiError(405, "Method not allowed", ex.getRequestMethod() + " " + path, null);
                throw ApiError.notFound("route", path);
            }
            synchronized (store) {
                req.user = store.userFor(req.header("X-User-Email"), req.header("X-User-Token"));
                if (!route.open && req.user == null) {
                    throw ApiError.unauthorized("You need to sign in or sign up before continuing.");
                }
                body = route.handler.handle(req);
            }
            status = body == null ? 204 : req.status;
        } catch (ApiError e) {
            status = e.status;
            body = e.body;
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException
                 | UnsupportedOperationException e) {
            ApiError error = ApiError.badRequest("Malformed request: " + e);
            status = error.status;
            body = error.body;
        } catch (RuntimeException e) {
            ApiError error = new ApiError(500, "Internal server error", e.toString(), null);
            status = error.status;
            body = error.body;
        }
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        if (body != null) ex.getResponseHeaders().set("Content-Type", "application/vnd.api+json; charset=utf-8");
        ex.sendResponseHeaders(status, body == null ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    /** One request: path parameters, decoded query, body and the signed-in user (or null). */
    static final class Req {
        final StubServer server;
        final Store store;
        final String path;
        final String baseUrl;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        JsonObject user;
        /** Status for a non-empty answer; handlers set 201 for a creation. */
        int status = 200;

        Req(StubServer server, HttpExchange ex, String path) throws IOException {
            this.server = server;
            this.store = server.store;
            this.path = path;
            this.baseUrl = server.baseUrl();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.headers = ex.getRequestHeaders();
            this.body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        int id(String param) {
            return Integer.parseInt(params.get(param));
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        int intQuery(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        /** The signed-in user's id; only called on authed routes, where a user is present. */
        int me() {
            if (user == null) throw ApiError.unauthorized("You need to sign in or sign up before continuing.");
            return user.get("id").getAsInt();
        }

        Doc doc() {
            return new Doc(store, this);
        }

        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!parsed.isJsonObject()) throw ApiError.badRequest("The body must be a JSON object");
            return parsed.getAsJsonObject();
        }

        /** The object under key in a JSON body such as {"comment": {...}}; 400 when it is missing. */
        JsonObject wrapped(String key) {
            JsonObject json = json();
            if (!json.has(key) || !json.get(key).isJsonObject()) throw ApiError.badRequest("Missing \"" + key + "\" object");
            return json.getAsJsonObject(key);
        }

        /** Fields of an application/x-www-form-urlencoded body (e.g. user[email]). */
        Map<String, String> form() {
            return parseQuery(new String(body, StandardCharsets.UTF_8));
        }

        /**
         * Parts of a multipart/form-data body by name: text parts give their text, file parts their
         * file name.
         */
        Map<String, String> parts() {
            Map<String, String> out = new LinkedHashMap<>();
            String type = headers.getFirst("Content-Type");
            Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b == null || !b.find()) throw ApiError.badRequest("Expected a multipart body");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                out.put(name.group(1), file.find() ? file.group(1) : value);
            }
            return out;
        }
    }
}
