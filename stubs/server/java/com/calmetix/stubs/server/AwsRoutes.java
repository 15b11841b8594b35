// Stands in for the two AWS services the app's uploads use (app.di.factory.S3ClientFactory), under
// the stand-in's "/aws" path, which the app reaches with the system property "calmetix.aws.url":
// Cognito Identity (guest identities and their temporary credentials, AWS's JSON protocol) and S3
// (objects put into buckets, kept in memory, and bucket listings: ListObjects, with the seed's
// "s3-objects", such as the curated videos, as well).
package com.calmetix.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class AwsRoutes {
    static final String PREFIX = "/aws";

    /** The objects put into S3, by "bucket/key". */
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    /** The server's state, whose "s3-objects" (key, size, last-modified, _buckets) S3 holds from the start. */
    java.util.function.Supplier<Store> store;

    void handle(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String target = ex.getRequestHeaders().getFirst("X-Amz-Target");
        if ("POST".equals(ex.getRequestMethod()) && target != null) {
            cognito(ex, target, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        } else if ("PUT".equals(ex.getRequestMethod())) {
            String content = String.valueOf(ex.getRequestHeaders().getFirst("x-amz-content-sha256"));
            byte[] data = content.startsWith("STREAMING-") ? unchunk(body) : body;
            String path = StubServer.decode(ex.getRequestURI().getRawPath().substring(PREFIX.length() + 1));
            objects.put(path, data);
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            ex.sendResponseHeaders(200, -1);
            ex.close();
        } else if ("GET".equals(ex.getRequestMethod()) && ex.getRequestURI().getRawPath().matches(PREFIX + "/[^/]+/?")) {
            list(ex, ex.getRequestURI().getRawPath().substring(PREFIX.length() + 1).replace("/", ""));
        } else {
            send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>");
        }
    }

    /**
     * ListObjects of a bucket (path-style GET /bucket?prefix=...): S3's ListBucketResult, keys in
     * order, up to max-keys; a bucket that holds nothing is S3's NoSuchBucket.
     */
    private void list(HttpExchange ex, String bucket) throws IOException {
        Map<String, String> query = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
        String prefix = query.getOrDefault("prefix", "");
        int maxKeys = Integer.parseInt(query.getOrDefault("max-keys", "1000"));
        // key -> size and last-modified
        java.util.TreeMap<String, String[]> found = new java.util.TreeMap<>();
        Store state = store.get();
        synchronized (state) {
            for (JsonObject o : state.where("s3-objects", o -> Store.array(o, "_buckets").contains(new com.google.gson.JsonPrimitive(bucket)))) {
                found.put(Store.str(o, "key"), new String[] {o.get("size").getAsString(), Store.str(o, "last-modified")});
            }
        }
        for (Map.Entry<String, byte[]> o : objects.entrySet()) {
            if (o.getKey().startsWith(bucket + "/")) {
                found.put(o.getKey().substring(bucket.length() + 1), new String[] {String.valueOf(o.getValue().length), "2026-12-01T00:00:00.000Z"});
            }
        }
        if (found.isEmpty()) {
            send(ex, 404, "application/xml", "<Error><Code>NoSuchBucket</Code><BucketName>" + xml(bucket) + "</BucketName></Error>");
            return;
        }
        found.keySet().removeIf(key -> !key.startsWith(prefix));
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">")
                .append("<Name>").append(xml(bucket)).append("</Name><Prefix>").append(xml(prefix)).append("</Prefix><Marker></Marker><MaxKeys>")
                .append(maxKeys).append("</MaxKeys><IsTruncated>").append(found.size() > maxKeys).append("</IsTruncated>");
        int n = 0;
        for (Map.Entry<String, String[]> o : found.entrySet()) {
            if (n++ == maxKeys) break;
            out.append("<Contents><Key>").append(xml(o.getKey())).append("</Key><LastModified>").append(o.getValue()[1])
                    .append("</LastModified><ETag>&quot;").append(Integer.toHexString(o.getKey().hashCode())).append("&quot;</ETag><Size>")
                    .append(o.getValue()[0]).append("</Size><StorageClass>STANDARD</StorageClass></Contents>");
        }
        send(ex, 200, "application/xml", out.append("</ListBucketResult>").toString());
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** GetId gives a new guest identity; GetCredentialsForIdentity an hour's session credentials for it. */
    private static void cognito(HttpExchange ex, String target, JsonObject in) throws IOException {
        JsonObject out = new JsonObject();
        if (target.endsWith(".GetId")) {
            out.addProperty("IdentityId", "us-east-1:" + UUID.randomUUID());
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            out.addProperty("IdentityId", in.get("IdentityId").getAsString());
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            out.add("Credentials", credentials);
        } else {
            send(ex, 400, "application/x-amz-json-1.1", "{\"__type\":\"UnknownOperationException\"}");
            return;
        }
        send(ex, 200, "application/x-amz-json-1.1", out.toString());
    }

    /** The payload of an "aws-chunked" body: chunks of "size-in-hex;chunk-signature=...\r\n" data "\r\n", up to a 0-size one. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (body[lineEnd] != '\r') lineEnd++;
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
