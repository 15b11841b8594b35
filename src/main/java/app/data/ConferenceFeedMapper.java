package app.data;

import app.mapping.ConferenceMapper;

import com.google.gson.JsonObject;

/**
 * Parses a newsfeed page, the shape of the user's liked feed items (kind 1); the kind only selects
 * among the merged mappings, and every kind lands on the newsfeed page.
 */
public final class ConferenceFeedMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final ConferenceMapper source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            default:
                return this.source.parseNewsfeedPage((JsonObject) value);
        }
    }

    public ConferenceFeedMapper(ConferenceMapper conferenceMapper, int i) {
        this.kind = i;
        this.source = conferenceMapper;
    }
}
