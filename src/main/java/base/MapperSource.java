package base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Base of the JSON:API mappers: tells whether a response body carries any primary data before it
 * is handed to the deserializer.
 */
public abstract class MapperSource {

  /**
   * True for a missing or member-less body and for one whose "data" is absent or JSON null.
   */
  public final boolean isEmpty(JsonObject json) {
    if (json == null || json.size() == 0) {
      return true;
    }
    JsonElement data = json.get("data");
    return data == null || data.isJsonNull();
  }

  /**
   * Like isEmpty, but a "data" array without entries also counts as empty.
   */
  public final boolean isEmptyResponse(JsonObject json) {
    if (isEmpty(json)) {
      return true;
    }
    JsonElement data = json.get("data");
    return data.isJsonArray() && data.getAsJsonArray().size() == 0;
  }
}
