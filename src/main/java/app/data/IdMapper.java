/*
 * An RxJava Function over the conference mapper. Kind 0 reads the numeric id of the reply's data
 * object, and every other kind parses the reply with parseNewsfeedPage.
 */
package app.data;

import app.mapping.ConferenceMapper;

import com.google.gson.JsonObject;

import java.util.Objects;

public final class IdMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final ConferenceMapper source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                ConferenceMapper conferenceMapper = this.source;
                JsonObject jsonObject = (JsonObject) value;
                Objects.requireNonNull(conferenceMapper);
                // Throws if data or its id is missing or the id is not numeric; the mapper is only
                // null-checked here, not used.
                return jsonObject.getAsJsonObject("data").get("id").getAsInt();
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
