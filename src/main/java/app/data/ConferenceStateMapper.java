/*
 * Maps a JSON response for RxJava chains with the conference mapper: variant 0 derives the contest
 * state of a conference, variant 1 parses an interest entry, and any other variant parses a
 * newsfeed page.
 */
package app.data;

import app.mapping.ConferenceMapper;
import app.model.Event;
import com.google.gson.JsonObject;
import com.calmetix.net.data.ConferenceData;
import com.calmetix.net.data.ConferenceSettingsData;

public final class ConferenceStateMapper implements io.reactivex.functions.Function {
    public final ConferenceMapper conferenceMapper;
    public final int variant;

    public ConferenceStateMapper(ConferenceMapper conferenceMapper, int variant) {
        this.conferenceMapper = conferenceMapper;
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        if (i == 0) {
            ConferenceMapper mapper = this.conferenceMapper;
            JsonObject object = (JsonObject) obj;
            // INACTIVE stays the result when settings are missing, the state string is null or
            // empty, or it is neither live nor ended.
            Event.ContestState contestState = Event.ContestState.INACTIVE;
            ConferenceData data = (ConferenceData) new app.parsing.JsonDeserializer(mapper.gson).parse(object, ConferenceData.class);
            ConferenceSettingsData settings = data.settings;
            if (settings != null && !com.google.common.base.Strings.isNullOrEmpty(settings.contestState)) {
                // Matching ignores case: a state of "Live" becomes "live" and gives LIVE, and
                // "ENDED" gives ENDED.
                String state = data.settings.contestState.toLowerCase();
                if (state.equals("live")) {
                    contestState = Event.ContestState.LIVE;
                } else if (state.equals("ended")) {
                    contestState = Event.ContestState.ENDED;
                }
            }
            return contestState;
        }
        if (i != 1) {
            return this.conferenceMapper.parseNewsfeedPage((JsonObject) obj);
        }
        return this.conferenceMapper.parseInterestEntry((JsonObject) obj);
    }
}
