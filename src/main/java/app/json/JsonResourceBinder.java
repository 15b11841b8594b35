/*
 * Fills annotated fields of one target object from a JSON object whose members each carry a "data"
 * element and optionally a "links" element. The constructor scans the target class's own declared
 * fields once and indexes those marked with FieldMarker. bind then walks the JSON members, looks
 * each name up in that index, parses the member's data through JsonApiHelper with the shared
 * context and Gson, and writes the result into the matching field. Links go to a LinksBinder on
 * the same target, and the same instance is changed and returned on every call.
 */
package app.json;

import app.annotations.FieldMarker;
import app.annotations.PreferenceKey;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonResourceBinder<T> {

    public interface BindingContext {
    }

    // Fields marked with FieldMarker, keyed by their PreferenceKey value or else by field name
    public final LinkedHashMap annotatedFields;
    public final T target;
    public final BindingContext context;
    public final Gson gson;

    public JsonResourceBinder(T target, BindingContext context, Gson gson) {
        this.target = target;
        this.context = context;
        this.gson = gson;
        Class<?> clazz = target.getClass();
        LinkedHashMap<String, Field> fields = new LinkedHashMap<String, Field>();
        // getDeclaredFields excludes inherited fields, so fields declared in a superclass are
        // never indexed.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(FieldMarker.class)) {
                if (field.isAnnotationPresent(PreferenceKey.class)) {
                    String key = field.getAnnotation(PreferenceKey.class).value();
                    // A later field with the same key replaces the earlier entry, so only the last
                    // field scanned with a given key is bound. This includes a PreferenceKey value
                    // equal to another field's name.
                    fields.put(key, field);
                } else {
                    String key = field.getName();
                    fields.put(key, field);
                }
            }
        }
        this.annotatedFields = fields;
    }

    public final T bind(JsonElement element) {
        // A null or JSON-null element leaves the target unchanged. Any other non-object element
        // makes getAsJsonObject throw IllegalStateException.
        if (element == null || element instanceof JsonNull) return target;
        JsonObject object = element.getAsJsonObject();

        // JSON members whose names have no indexed field are skipped.
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            try {
                if (annotatedFields.containsKey(entry.getKey())) {
                    String key = entry.getKey();
                    Field field = (Field) annotatedFields.get(key);
                    // This lets the set calls below write private fields.
                    field.setAccessible(true);
                    // The member itself is read as an object. A primitive or array member throws
                    // ClassCastException, which the IllegalAccessException handler does not catch.
                    JsonElement data = object.getAsJsonObject(key).get("data");
                    JsonElement links = object.getAsJsonObject(key).get("links");
                    // A missing "data" leaves the field untouched, while an explicit JSON null
                    // reaches the null branches below.
                    if (data != null) {
                        if (data instanceof JsonArray) {
                            // The element class comes from the field's first generic type
                            // argument. For example, a field declared List<Session> parses each
                            // array item as Session, so the field must be declared with a type
                            // argument.
                            Class cls = (Class) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                            field.set(target, app.jsonapi.JsonApiHelper.parseResourceList(
                                    data.getAsJsonArray(), cls, context, gson));
                        } else {
                            Class<?> clazz = field.getType();
                            // This is true when the field type is JsonObject or a supertype such
                            // as JsonElement or Object. Such fields get an empty JsonObject for
                            // null data, and the raw object when parseResource returns null.
                            if (clazz.isAssignableFrom(JsonObject.class)) {
                                if (data instanceof JsonNull) {
                                    JsonObject empty = new JsonObject();
                                    field.set(target, empty);
                                } else {
                                    Object parsed = app.jsonapi.JsonApiHelper.parseResource(
                                            data.getAsJsonObject(), clazz, context, gson);
                                    field.set(target, parsed != null ? parsed : data.getAsJsonObject());
                                }
                            } else {
                                // Other field types receive null for JSON-null data.
                                if (data instanceof JsonNull) {
                                    field.set(target, null);
                                } else {
                                    field.set(target, app.jsonapi.JsonApiHelper.parseResource(
                                            data.getAsJsonObject(), clazz, context, gson));
                                }
                            }
                        }
                    }
                    // Links are bound whether or not data was present, with a new LinksBinder for
                    // each member.
                    if (links != null) {
                        new LinksBinder<>(target).bind(links);
                    }
                }
            } catch (IllegalAccessException e) {
                // Only access failures are caught, so the loop logs them and continues with the
                // next member.
                e.printStackTrace();
            }
        }
        // The same instance passed to the constructor is returned, for chaining.
        return target;
    }
}
