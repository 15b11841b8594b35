/*
 * Maps a JSON response for RxJava chains with the conference mapper: variant 0 parses a
 * conference, and variant 1 or any other value parses a single newsfeed item.
 */
package app.data;

import app.mapping.ConferenceMapper;
import com.google.gson.JsonObject;

public final class ConferenceDetailMapper2 implements io.reactivex.functions.Function {
    public final ConferenceMapper conferenceMapper;
    public final int variant;

    public ConferenceDetailMapper2(ConferenceMapper conferenceMapper, int variant) {
        this.variant = variant;
        this.conferenceMapper = conferenceMapper;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        if (i == 0) {
            return this.conferenceMapper.parseConference((JsonObject) obj);
        }
        if (i != 1) {
            return this.conferenceMapper.parseNewsfeedItem((JsonObject) obj);
        }
        return this.conferenceMapper.parseNewsfeedItem((JsonObject) obj);
    }
}
