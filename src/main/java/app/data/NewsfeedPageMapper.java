/*
 * An RxJava Function that parses any JSON reply with the conference mapper's parseNewsfeedPage.
 * The switch has only a default branch, so kind does not change the result.
 */
package app.data;

import app.mapping.ConferenceMapper;

import com.google.gson.JsonObject;

public final class NewsfeedPageMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final ConferenceMapper source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            default:
                return this.source.parseNewsfeedPage((JsonObject) value);
        }
    }

    public NewsfeedPageMapper(ConferenceMapper conferenceMapper, int i) {
        this.kind = i;
        this.source = conferenceMapper;
    }
}
