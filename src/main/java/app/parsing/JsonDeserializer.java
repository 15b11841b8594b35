package app.parsing;

import app.json.JsonResourceBinder;
import app.jsonapi.JsonApiHelper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a JSON:API document ("data", "included") into Gson models. Every resource object of the
 * document is indexed by type and id, so relationships bound by JsonResourceBinder can be looked
 * up with findResource.
 */
public final class JsonDeserializer implements JsonResourceBinder.BindingContext {
    public final Gson gson;
    // Resource objects of the document being parsed, keyed by "type:id"
    public final Map<String, JsonObject> resources = new HashMap<>();

    public JsonDeserializer(Gson gson) {
        this.gson = gson;
    }

    /**
     * Parses the primary data of the document as cls: a list when "data" is an array, else a
     * single object (null when "data" is absent or JSON null). Relationships are filled from the
     * resources of "data" and "included".
     */
    public final Object parse(JsonObject document, Class cls) {
        resources.clear();
        JsonElement data = document.get("data");
        index(data);
        index(document.get("included"));
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (data.isJsonArray()) {
            // Each primary resource is read like a single one, so its "meta" is kept too (the
            // relationship list parser drops it).
            List<Object> list = new ArrayList<>();
            for (JsonElement item : data.getAsJsonArray()) {
                Object parsed = JsonApiHelper.parseResource(item.getAsJsonObject(), cls, this, gson);
                if (parsed != null) {
                    list.add(parsed);
                }
            }
            return list;
        }
        return JsonApiHelper.parseResource(data.getAsJsonObject(), cls, this, gson);
    }

    /**
     * Returns the resource object of the document with the given type and id, or null when the
     * document holds none.
     */
    public final JsonObject findResource(String type, int id) {
        return resources.get(type + ":" + id);
    }

    private void index(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                index(item);
            }
            return;
        }
        JsonObject resource = element.getAsJsonObject();
        if (resource.has("type") && resource.has("id")) {
            String type = resource.getAsJsonPrimitive("type").getAsString();
            int id = Integer.parseInt(resource.getAsJsonPrimitive("id").getAsString());
            resources.put(type + ":" + id, resource);
        }
    }
}
