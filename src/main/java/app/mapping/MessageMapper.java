/*
 * Converts a network message record into the app's Message2 model, parsing the two timestamp
 * strings through DateFormats and requiring an id. A null record yields null rather than an
 * exception.
 */
package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;
import com.calmetix.net.data.MessageData;

import app.text.DateFormats;
import app.model.ParcelableMessageValue;
import app.model.Message2;
import org.threeten.bp.LocalDateTime;

public final class MessageMapper extends MapperSource {
  public final Gson gson;
  public final PaginationMapper paginationMapper;

  public MessageMapper(Gson gson, PaginationMapper paginationMapper) {
    this.gson = gson;
    this.paginationMapper = paginationMapper;
  }

  public final Message2 toMessage(MessageData messageData) {
    if (messageData == null) {
      return null;
    }
    final Integer id = messageData.id;
    // Each timestamp is parsed only when present, so an absent createdAt or updatedAt stays null
    // instead of reaching the parser.
    final LocalDateTime createdAt = messageData.createdAt == null
        ? null
        : DateFormats.parseDate(messageData.createdAt);
    final LocalDateTime updatedAt = messageData.updatedAt == null
        ? null
        : DateFormats.parseDate(messageData.updatedAt);

    // Only the id is checked here; a null id throws IllegalStateException with the message
    // "Missing required properties: id".
    String missing = id == null ? " id" : "";
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new ParcelableMessageValue(
        id,
        messageData.body,
        messageData.senderId,
        messageData.read,
        createdAt,
        updatedAt);
  }

}
