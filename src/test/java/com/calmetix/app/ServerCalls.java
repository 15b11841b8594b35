package com.calmetix.app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: what other users' own apps send to the server stand-in while a test drives this one. */
public final class ServerCalls {
  private ServerCalls() {
  }

  /** Asks the server as the given seeded user: a fresh session, then the request. */
  public static JsonObject api(String email, String method, String path, String body) throws IOException {
    return call(email, signIn(email), method, path, body);
  }

  /** Signs a seeded user in (password secret123); returns the session token. */
  public static String signIn(String email) throws IOException {
    return token(call(null, null, "POST", "users/sign_in", "user%5Bemail%5D=" + email.replace("@", "%40")
        + "&user%5Bpassword%5D=secret123"));
  }

  /** The session token of a signed-in or signed-up user's document. */
  public static String token(JsonObject session) {
    return session.getAsJsonObject("data").getAsJsonObject("attributes").get("authentication-token").getAsString();
  }

  /** One request; a body that starts with "{" goes as JSON, any other as a form. Fails on an error status. */
  public static JsonObject call(String email, String token, String method, String path, String body) throws IOException {
    HttpURLConnection http = (HttpURLConnection) new URL(HostApp.server.baseUrl() + path).openConnection();
    http.setRequestMethod(method);
    http.setRequestProperty("Content-Type", body != null && body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
    if (token != null) {
      http.setRequestProperty("X-User-Email", email);
      http.setRequestProperty("X-User-Token", token);
    }
    if (body != null) {
      http.setDoOutput(true);
      try (OutputStream out = http.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    int status = http.getResponseCode();
    try (InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream()) {
      String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
      if (status >= 400) {
        throw new IOException(method + " " + path + ": " + status + " " + text);
      }
      return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }
  }
}
