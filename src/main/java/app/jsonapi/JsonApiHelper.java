/*
 * Turns resource references into model objects. Each reference's type and numeric id are looked up
 * through the binding context, which must be a JsonDeserializer. The found resource's attributes
 * object gets the id added, Gson parses it, and JsonResourceBinder binds its relationships.
 * parseResourceList does this for an array and skips references that are not found. parseResource
 * does it for one reference and also copies the type and any non-null meta into the attributes. It
 * returns null when the reference lacks a type or id, or when nothing is found.
 */
package app.jsonapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import app.json.JsonResourceBinder;
import app.parsing.JsonDeserializer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public final class JsonApiHelper {

    public static <T> Collection parseResourceList(JsonArray jsonArray, Class<T> cls, JsonResourceBinder.BindingContext bindingContext, Gson gson) {
        Collection linkedList = new LinkedList();
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonObject jsonObject = it.next().getAsJsonObject();
            String type = jsonObject.getAsJsonPrimitive("type").getAsString();
            // Ids are strings in the JSON and must parse as an int; an id such as "a1" throws
            // NumberFormatException.
            int parseInt = Integer.parseInt(jsonObject.getAsJsonPrimitive("id").getAsString());
            JsonDeserializer deserializer = (JsonDeserializer) bindingContext;
            jsonObject = deserializer.findResource(type, parseInt);
            if (jsonObject != null) {
                // addProperty changes the object that findResource returned in place, so Gson then
                // fills the model's id field from it.
                JsonObject jsonObject2 = jsonObject.get("attributes").getAsJsonObject();
                jsonObject2.addProperty("id", parseInt);
                linkedList.add(new JsonResourceBinder(cls.cast(gson.fromJson(jsonObject2, cls)), deserializer, gson).bind(jsonObject.get("relationships")));
            }
        }
        return linkedList;
    }

    public static <T> T parseResource(JsonObject jsonObject, Class<T> cls, JsonResourceBinder.BindingContext bindingContext, Gson gson) {
        // A reference missing its type or id gives null rather than an exception.
        if (jsonObject.getAsJsonPrimitive("type") != null && jsonObject.getAsJsonPrimitive("id") != null) {
            String type = jsonObject.getAsJsonPrimitive("type").getAsString();
            int parseInt = Integer.parseInt(jsonObject.getAsJsonPrimitive("id").getAsString());
            JsonDeserializer deserializer = (JsonDeserializer) bindingContext;
            jsonObject = deserializer.findResource(type, parseInt);
            if (jsonObject != null) {
                JsonObject attributes = jsonObject.get("attributes").getAsJsonObject();
                attributes.addProperty("id", parseInt);
                attributes.addProperty("type", type);
                JsonElement meta = jsonObject.get("meta");
                if (!(meta == null || ((Object) meta instanceof JsonNull))) {
                    attributes.add("meta", meta);
                }
                return new JsonResourceBinder<>(gson.fromJson(attributes, cls), deserializer, gson).bind(jsonObject.get("relationships"));
            }
        }
        return null;
    }

}
