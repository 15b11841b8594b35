/*
 * Maps a JSON API response for a post. Variant 0 delegates to PostMapper.parsePost, and any other
 * variant builds a PollValue from a deserialized PollData. The poll path borrows the PostMapper's
 * Gson and its option, meta, user and feed item converters for the poll's nested fields.
 */
package app.data;

import app.mapping.PostMapper;
import app.model.PollValue;
import app.parsing.JsonDeserializer;
import app.text.DateFormats;
import com.google.gson.JsonObject;
import com.calmetix.net.data.PollData;

public final class PollMapper implements io.reactivex.functions.Function {
    // selects which conversion apply() performs
    public final int variant;
    public final PostMapper converter;

    @Override
    public final Object apply(Object source) {
        int selected = this.variant;
        PostMapper postMapper = this.converter;
        switch (selected) {
            case 0:
                JsonObject postJson = (JsonObject)source;
                return postMapper.parsePost(postJson);
            default:
                JsonObject pollJson = (JsonObject)source;
                // Stays null when the poll data has no endAt string, so the built PollValue
                // carries a null endAt.
                org.threeten.bp.LocalDateTime endDate = null;
                if (!postMapper.isEmptyResponse(pollJson)) {
                    PollData pollData = (PollData)new JsonDeserializer(postMapper.gson).parse(pollJson, PollData.class);
                    PollValue.Builder builder = new PollValue.Builder();
                    builder.setId(pollData.id);
                    builder.question = pollData.question;
                    builder.setActive(pollData.active);
                    builder.setPollResponsesCount(pollData.pollResponsesCount);
                    builder.pollOptions = postMapper.toPollOptions(pollData.pollOptions);
                    builder.meta = postMapper.toPostMeta(pollData.meta);
                    // createdAt is parsed unconditionally, while endAt is parsed only when its
                    // string is non-null.
                    builder.createdAt = DateFormats.parseDate(pollData.createdAt);
                    String endAtString = pollData.endAt;
                    if (endAtString != null) {
                        endDate = DateFormats.parseDate(endAtString);
                    }
                    builder.endAt = endDate;
                    // Nested user and feed item data go through the PostMapper's own converters
                    // rather than being parsed here.
                    builder.user = postMapper.userMapper.toUser(pollData.user);
                    builder.feedItemId = postMapper.parseFeedItemId(pollData.feedItem);
                    // The parameter is reused to hold the result; an empty response makes apply()
                    // return null instead of a PollValue.
                    source = builder.build();
                } else {
                    source = null;
                }
                return source;
        }
    }

    public PollMapper(PostMapper postMapper, int variant) {
        this.variant = variant;
        this.converter = postMapper;
    }
}
