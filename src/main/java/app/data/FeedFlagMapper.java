/*
 * Maps a JSON API response for a feed item. Variant 0 builds a FeedFlagItem from the item's id and
 * flaggings count, and any other variant delegates to PostMapper.parsePost. Both paths rely on the
 * same PostMapper, which supplies the Gson instance and the empty-response check.
 */
package app.data;

import app.mapping.PostMapper;
import app.model.FeedFlagItem;
import app.parsing.JsonDeserializer;
import app.support.EnumUtils;
import com.google.gson.JsonObject;
import com.calmetix.net.data.FeedFlagItemData;

public final class FeedFlagMapper implements io.reactivex.functions.Function {
    // selects which conversion apply() performs
    public final int variant;
    public final PostMapper converter;

    @Override
    public final Object apply(Object source) {
        int selected = this.variant;
        PostMapper postMapper = this.converter;
        switch (selected) {
            case 0:
                JsonObject flagJson = (JsonObject)source;
                // Returned unchanged, as null, when the response is empty.
                FeedFlagItem feedFlagItem = null;
                if (!postMapper.isEmptyResponse(flagJson)) {
                    FeedFlagItemData feedFlagItemData = (FeedFlagItemData)new JsonDeserializer(postMapper.gson).parse(flagJson, FeedFlagItemData.class);
                    // Accumulates a marker per absent required field; the exception is thrown only
                    // after both fields are checked, so one message can name both.
                    String missing = "";
                    Integer feedItemId = feedFlagItemData.id;
                    Integer flaggingsCount = feedFlagItemData.flaggingsCount;
                    if (feedItemId == null) {
                        missing = " feedItemId";
                    }
                    if (flaggingsCount == null) {
                        missing = EnumUtils.concatStrings(missing, " flaggingsCount");
                    }
                    // Builds the item only when neither field is missing; otherwise no partial
                    // FeedFlagItem is produced and the chain receives the IllegalStateException.
                    if (missing.isEmpty()) {
                        feedFlagItem = new FeedFlagItem(feedItemId, flaggingsCount);
                    } else {
                        throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", missing));
                    }
                }
                return feedFlagItem;
            default:
                JsonObject postJson = (JsonObject)source;
                return postMapper.parsePost(postJson);
        }
    }

    public FeedFlagMapper(PostMapper postMapper, int variant) {
        this.variant = variant;
        this.converter = postMapper;
    }
}
