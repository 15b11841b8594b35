/*
 * Deserializes a JSON response into HashTagData records and maps each to a ConferenceSummary
 * through ModelMapper with kind 1.
 */
package app.mapping;

import base.MapperSource;

import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.HashTagData;

import java.util.ArrayList;
import java.util.List;

import app.model.ConferenceSummary;

public final class HashTagMapper extends MapperSource {
  public final Gson gson;

  public HashTagMapper(Gson gson) {
    this.gson = gson;
  }

  public final List<ConferenceSummary> toHashTags(JsonObject json) {
    // An empty response gives a new mutable empty list; otherwise the result is an immutable list.
    if (isEmptyResponse(json)) {
      return new ArrayList<>();
    }

    List hashTags = (List) new app.parsing.JsonDeserializer(gson).parse(json, HashTagData.class);
    return

        // Map to immutable models
        FluentIterable.from(hashTags).transform(new ModelMapper(this, 1)).toList();
  }
}
