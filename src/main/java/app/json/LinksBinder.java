package app.json;

import app.annotations.SettingKey;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

/**
 * Copies the entries of a JSON:API "links" object into the String fields of one target object
 * that are marked with SettingKey, matched by the key's value.
 */
public final class LinksBinder<T> {
    public final T target;

    public LinksBinder(T target) {
        this.target = target;
    }

    /**
     * A link may be a plain string or an object carrying "href"; other entries and unmarked
     * fields are left as they are.
     */
    public final T bind(JsonElement links) {
        if (links == null || !links.isJsonObject()) return target;
        JsonObject object = links.getAsJsonObject();
        for (Field field : target.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(SettingKey.class)) continue;
            JsonElement link = object.get(field.getAnnotation(SettingKey.class).value());
            if (link == null || link.isJsonNull()) continue;
            String url = null;
            if (link.isJsonPrimitive()) {
                url = link.getAsString();
            } else if (link.isJsonObject() && link.getAsJsonObject().has("href")) {
                url = link.getAsJsonObject().get("href").getAsString();
            }
            if (url == null) continue;
            try {
                field.setAccessible(true);
                field.set(target, url);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return target;
    }
}
