package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.RatingData;

import app.text.DateFormats;
import model.AutoValue_RatingValue;
import model.RateSessionResult;
import model.User;
import time.DateTime;
import util.Strings;

public final class RatingMapper extends MapperSource {
  public final Gson gson;
  public final UserMapper userMapper;

  public RatingMapper(Gson gson, UserMapper userMapper) {
    this.gson = gson;
    this.userMapper = userMapper;
  }

  /**
   * Returns null for an empty object instead of mapping it.
   */
  public final RateSessionResult parseRating(JsonObject jo) {
    if(isEmpty(jo)) return null;
    return toRating((RatingData) androidx.fragment.app.m_2.c(gson, jo, RatingData.class));
  }

  public final RateSessionResult toRating(RatingData ratingData) {
    final Integer id = ratingData.id;
    // The stored score is divided by ten, so 45 becomes 4.5. Being derived from a primitive
    // division, rating is never null, so its check below never fires.
    final Float rating = ratingData.ratingScore / 10f;
    final String body = ratingData.body;
    final DateTime updatedTime = DateFormats.parseDate(ratingData.updatedAt);
    final User user = userMapper.toUser(ratingData.user);

    // All missing required fields are collected first so one exception names every absent
    // property.
    String missing = id == null ? " id" : "";
    if (rating == null) {
      missing = Strings.concat(missing, " rating");
    }
    if (body == null) {
      missing = Strings.concat(missing, " body");
    }
    if (user == null) {
      missing = Strings.concat(missing, " user");
    }
    if (updatedTime == null) {
      missing = Strings.concat(missing, " updatedTime");
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
    }
    return new AutoValue_RatingValue(
        id,
        rating,
        body,
        user,
        updatedTime);
  }

}
