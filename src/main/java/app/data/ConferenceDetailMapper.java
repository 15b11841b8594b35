/*
 * An RxJava Function that hands a JSON reply to the conference mapper. Kind 0 parses it with
 * parseInterestEntry, and every other kind parses it with parseNewsfeedItem.
 */
package app.data;

import app.mapping.ConferenceMapper;

import com.google.gson.JsonObject;

public final class ConferenceDetailMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final ConferenceMapper source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return this.source.parseInterestEntry((JsonObject) value);
            default:
                return this.source.parseNewsfeedItem((JsonObject) value);
        }
    }

    public ConferenceDetailMapper(ConferenceMapper conferenceMapper, int i) {
        this.kind = i;
        this.source = conferenceMapper;
    }
}
