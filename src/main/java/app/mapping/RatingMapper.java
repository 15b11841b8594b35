/*
 * Maps a rating JSON object to a RateSessionResult: parseRating deserializes it into RatingData,
 * and toRating scales the score, parses the update time and builds the user through UserMapper.
 * map simply delegates to parseRating, so both return null for empty input.
 */
package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.RatingData;

import app.text.DateFormats;
import app.model.RatingValue;
import app.model.RateSessionResult;
import app.model.User;
import org.threeten.bp.LocalDateTime;

public final class RatingMapper extends MapperSource {
  public final Gson gson;
  public final UserMapper userMapper;

  public RatingMapper(Gson gson, UserMapper userMapper) {
    this.gson = gson;
    this.userMapper = userMapper;
  }

  public final RateSessionResult parseRating(JsonObject jo) {
    if(isEmpty(jo)) return null;
    // toRating is public and, unlike parseRating, expects non-null RatingData.
    return toRating((RatingData) new app.parsing.JsonDeserializer(gson).parse(jo, RatingData.class));
  }

  public final RateSessionResult toRating(RatingData ratingData) {
    final Integer id = ratingData.id;
    // The stored score is divided by ten, so a ratingScore of 45 becomes 4.5.
    final Float rating = ratingData.ratingScore / 10f;
    final String body = ratingData.body;
    final LocalDateTime updatedTime = DateFormats.parseDate(ratingData.updatedAt);
    final User user = userMapper.toUser(ratingData.user);

    // The required fields are checked together, and every absent one is named in a single
    // IllegalStateException.
    String missing = id == null ? " id" : "";
    if (rating == null) {
      missing = missing + " rating";
    }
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
    return new RatingValue(
        id,
        rating,
        body,
        user,
        updatedTime);
  }

  /**
   * A rating response mapped to the saved rating, under the name the rate session screen uses.
   */
  public final RateSessionResult map(JsonObject jo) {
    return parseRating(jo);
  }

}
