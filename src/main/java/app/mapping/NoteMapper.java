/*
 * Builds a feed item from a note JSON object: the object is deserialized into NoteData, its user
 * is converted through the shared UserMapper, and its update time is parsed. Empty input yields
 * null; otherwise id, body, user and update time must all be present.
 */
package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.NoteData;

import app.text.DateFormats;
import app.model.ParcelableNoteValue;
import app.model.FeedItem;
import app.model.User;
import org.threeten.bp.LocalDateTime;

public final class NoteMapper extends MapperSource {
  public final Gson gson;
  public final UserMapper userMapper;

  public NoteMapper(Gson gson, UserMapper userMapper) {
    this.gson = gson;
    this.userMapper = userMapper;
  }

  public final FeedItem parseNote(JsonObject userObj) {
    if(isEmpty(userObj)) return null;

    final NoteData noteData = (NoteData) new app.parsing.JsonDeserializer(gson).parse(userObj, NoteData.class);
    final Integer id = noteData.id;
    final String body = noteData.body;
    final LocalDateTime updatedTime = DateFormats.parseDate(noteData.updatedAt);
    final User user = userMapper.toUser(noteData.user);

    // Names of absent fields are appended one by one, so a note missing body and user fails with
    // "Missing required properties: body user".
    String missing = id == null ? " id" : "";
    if (body == null) {
      missing = missing + " body";
    }
    if (user == null) {
      missing = missing + " user";
    }
    if (updatedTime == null) {
      missing = missing + " updatedTime";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new ParcelableNoteValue(
        id,
        body,
        user,
        updatedTime);
  }
}
