// Stands in for the app's REST server (app.api.ApiConstants.BASE_URL): an error answer, sent as a
// JSON:API errors body {"errors":[{"status","title","detail","source":{"pointer"}}]}.
package com.calmetix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {
    final int status;
    final JsonObject body = new JsonObject();

    ApiError(int status, String title, String detail, String attribute) {
        super(status + " " + detail);
        this.status = status;
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("title", title);
        error.addProperty("detail", detail);
        if (attribute != null) {
            JsonObject source = new JsonObject();
            source.addProperty("pointer", "/data/attributes/" + attribute);
            error.add("source", source);
        }
        JsonArray errors = new JsonArray();
        errors.add(error);
        body.add("errors", errors);
    }

    static ApiError unauthorized(String detail) {
        return new ApiError(401, "Unauthorized", detail, null);
    }

    static ApiError forbidden(String detail) {
        return new ApiError(403, "Forbidden", detail, null);
    }

    static ApiError notFound(String type, Object id) {
        return new ApiError(404, "Not found", "No " + type + " with id " + id, null);
    }

    static ApiError badRequest(String detail) {
        return new ApiError(400, "Bad request", detail, null);
    }

    /** 422 for one invalid attribute, e.g. invalid("email", "has already been taken"). */
    static ApiError invalid(String attribute, String detail) {
        return new ApiError(422, "Unprocessable entity", attribute.replace('_', ' ') + " " + detail, attribute.replace('_', '-'));
    }

    /** 422 listing every invalid attribute, or nothing to throw when the map is empty. */
    static void check(java.util.Map<String, String> problems) {
        if (problems.isEmpty()) return;
        ApiError error = null;
        for (java.util.Map.Entry<String, String> p : problems.entrySet()) {
            ApiError one = invalid(p.getKey(), p.getValue());
            if (error == null) error = one;
            else error.body.getAsJsonArray("errors").addAll(one.body.getAsJsonArray("errors"));
        }
        throw error;
    }
}
