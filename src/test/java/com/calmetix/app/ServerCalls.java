package com.calmetix.app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;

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
    okhttp3.MediaType type = okhttp3.MediaType.parse(body != null && body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
    okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(HostApp.server.baseUrl() + path)
        .method(method, body == null ? null : okhttp3.RequestBody.create(type, body));
    if (token != null) {
      request.header("X-User-Email", email).header("X-User-Token", token);
    }
    try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
      String text = response.body() == null ? "" : response.body().string();
      if (!response.isSuccessful()) {
        throw new IOException(method + " " + path + ": " + response.code() + " " + text);
      }
      return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }
  }
}
