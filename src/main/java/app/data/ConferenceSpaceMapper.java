/*
 * An RxJava Function that parses a JSON reply with the conference mapper. Kind 0 calls
 * parseConferencePage, kind 1 parseNewsfeedItem, and any other kind parseNewsfeedPage;
 * ConferenceSpacesRepositoryModule uses kind 0 for its spaces list.
 */
package app.data;

import app.mapping.ConferenceMapper;

import com.google.gson.JsonObject;

public final class ConferenceSpaceMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final ConferenceMapper source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return this.source.parseConferencePage((JsonObject) value);
            case 1:
                return this.source.parseNewsfeedItem((JsonObject) value);
            default:
                return this.source.parseNewsfeedPage((JsonObject) value);
        }
    }

    public ConferenceSpaceMapper(ConferenceMapper conferenceMapper, int i) {
        this.kind = i;
        this.source = conferenceMapper;
    }
}
