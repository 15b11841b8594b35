// Stands in for Amazon S3's object listing (ListObjects, path-style GET /{bucket}?prefix=...), which
// the app reads for its curated videos (globalpage.CuratedVideosAvailabilityManager,
// com.calraro.lorralio.LorraLioRepository) through the AWS SDK's AmazonS3Client. The app points
// its S3 client here when the system property "calmetix.s3.url" names StubServer.s3Url().
package com.calmetix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.calmetix.stubs.server.Store.str;

/**
 * Objects are the seed's "s3-objects" (key, size, last-modified, and _buckets: the buckets that
 * hold them). The answer is S3's ListBucketResult XML, keys in order, up to max-keys; a bucket
 * that holds no object is unknown: S3's 404 NoSuchBucket.
 */
final class S3Routes {
    static final String PREFIX = "/s3/";

    private S3Routes() {
    }

    static void list(StubServer server, HttpExchange ex) throws IOException {
        String bucket = ex.getRequestURI().getRawPath().substring(PREFIX.length()).replaceAll("/+$", "");
        Map<String, String> query = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
        String prefix = query.getOrDefault("prefix", "");
        int maxKeys = query.containsKey("max-keys") ? Integer.parseInt(query.get("max-keys")) : 1000;
        int status;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        synchronized (server.store) {
            List<JsonObject> inBucket = server.store.where("s3-objects", o -> holds(o, bucket));
            if (!"GET".equals(ex.getRequestMethod()) || bucket.isEmpty() || bucket.contains("/")) {
                status = 405;
                xml.append("<Error><Code>MethodNotAllowed</Code><Message>Only bucket listings are served.</Message></Error>");
            } else if (inBucket.isEmpty()) {
                status = 404;
                xml.append("<Error><Code>NoSuchBucket</Code><Message>The specified bucket does not exist</Message><BucketName>")
                        .append(escape(bucket)).append("</BucketName></Error>");
            } else {
                List<JsonObject> found = new java.util.ArrayList<>(inBucket);
                found.removeIf(o -> !str(o, "key").startsWith(prefix));
                found.sort(Comparator.comparing(o -> str(o, "key")));
                boolean truncated = found.size() > maxKeys;
                status = 200;
                xml.append("<ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Name>").append(escape(bucket))
                        .append("</Name><Prefix>").append(escape(prefix)).append("</Prefix><Marker></Marker><MaxKeys>").append(maxKeys)
                        .append("</MaxKeys><IsTruncated>").append(truncated).append("</IsTruncated>");
                for (JsonObject o : found.subList(0, Math.min(maxKeys, found.size()))) {
                    xml.append("<Contents><Key>").append(escape(str(o, "key"))).append("</Key><LastModified>").append(str(o, "last-modified"))
                            .append("</LastModified><ETag>&quot;").append(Integer.toHexString(str(o, "key").hashCode()))
                            .append("&quot;</ETag><Size>").append(o.get("size").getAsLong()).append("</Size><StorageClass>STANDARD</StorageClass></Contents>");
                }
                xml.append("</ListBucketResult>");
            }
        }
        byte[] bytes = xml.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean holds(JsonObject object, String bucket) {
        for (JsonElement b : Store.array(object, "_buckets")) if (b.getAsString().equals(bucket)) return true;
        return false;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
