package data;

import app.mapping.ConferenceMapper;

import com.google.gson.JsonObject;

/**
 * Maps the server's answer for one feed item to the NewsFeedItem (ConferenceMapper's
 * parseNewsfeedItem).
 */
public final class FeedItemResponseFunction implements io.reactivex.functions.Function {
  // Kept from the call site; every mode parses a single feed item.
  public final int mode;

  public final ConferenceMapper mapper;

  public FeedItemResponseFunction(ConferenceMapper mapper, int mode) {
    this.mode = mode;
    this.mapper = mapper;
  }

  @Override public final Object apply(Object json) {
    return mapper.parseNewsfeedItem((JsonObject) json);
  }
}
