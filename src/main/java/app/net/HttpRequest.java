/*
 * Performs a blocking HTTPS GET. buildUrl appends the URL-encoded query parameters to the base
 * URL. execute then opens an HttpsURLConnection with 10-second timeouts and the headers gathered
 * by addHeader, and reads the whole body as UTF-8 text. The stream and connection are released in
 * a finally block even when reading fails, and the status code and body come back as an
 * HttpResponse.
 */
package app.net;

import app.support.EnumUtils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {

    public final String url;
    public final Map<String, String> params;
    public final HashMap headers;

    public HttpRequest(String url, Map<String, String> map) {
        this.url = url;
        params = map;
        headers = new HashMap<>();
    }

    public final String buildUrl(String url, Map<String, String> params)
            throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // params needs at least one entry; the first is taken without a hasNext() check, so an
        // empty map throws NoSuchElementException.
        Map.Entry<String, String> first = iterator.next();
        // Only values are encoded and a null value becomes empty; {a="1 b", c=null} gives
        // "a=1+b&c=".
        sb.append(first.getKey())
                .append("=")
                .append(first.getValue() != null ? URLEncoder.encode(first.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }
        String data = sb.toString();
        if (data.isEmpty()) {
            return url;
        }
        if (!url.contains("?")) {
            return url + "?" + data;
        }
        if (!url.endsWith("&")) {
            data = EnumUtils.concatStrings("&", data);
        }
        return EnumUtils.concatStrings(url, data);
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String body = null;
        int status;
        try {
            String requestUrl = buildUrl(url, params);
            String msg = "GET Request URL: " + requestUrl;
            // Logs the full URL, query included, under the FirebaseCrashlytics tag only when
            // VERBOSE (level 2) is enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", msg, null);
            }
            URL _url = new URL(requestUrl);
            // The cast needs an https URL; an http URL opens a plain HttpURLConnection and this
            // line throws ClassCastException.
            connection = (HttpsURLConnection) _url.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            status = connection.getResponseCode();
            // HttpURLConnection throws IOException here for statuses of 400 and above, so such
            // responses leave through the exception rather than as an HttpResponse.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF-8"));
                // Reads in 8192-char chunks until end of stream, so the whole body is held in
                // memory.
                char[] chars = new char[8192];
                StringBuilder sb = new StringBuilder();
                int n;
                while ((n = reader.read(chars)) != -1) {
                    sb.append(chars, 0, n);
                }
                body = sb.toString();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(status, body);
    }

    /**
     * Returns this for chaining; a repeated key replaces the earlier value.
     */
    public final HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
