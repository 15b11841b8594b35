package app.data;

import mapping.ConferenceMapper;

import com.google.gson.JsonObject;

import java.util.Objects;

/**
 * Maps a JSON response by kind; every kind other than 0 parses a newsfeed page.
 */
public final class IdMapper implements fe.n_2 {
    public final int kind;
    public final ConferenceMapper source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                ConferenceMapper conferenceMapper = this.source;
                JsonObject jsonObject = (JsonObject) value;
                Objects.requireNonNull(conferenceMapper);
                // Throws if "data" or its "id" is absent, because the chained lookups are not
                // null-checked.
                return jsonObject.x("data").y("id").b();
            case 1:
                return this.source.parseNewsfeedPage((JsonObject) value);
            case 2:
                return this.source.parseNewsfeedPage((JsonObject) value);
            default:
                return this.source.parseNewsfeedPage((JsonObject) value);
        }
    }

    public IdMapper(ConferenceMapper conferenceMapper, int i) {
        this.kind = i;
        this.source = conferenceMapper;
    }
}
