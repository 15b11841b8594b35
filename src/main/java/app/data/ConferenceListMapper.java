/*
 * An RxJava Function that turns a JSON reply into conference data through the conference mapper,
 * by a kind fixed at construction. Kind 1 calls parseConferencePage and kind 2 parseNewsfeedItem;
 * kind 0 and any other kind deserialize the reply themselves into converted lists.
 */
package app.data;

import app.mapping.ConferenceMapFunction;
import app.mapping.ConferenceMapper;
import app.mapping.EventDispatcher;

import com.google.gson.JsonObject;
import com.calmetix.net.data.ConferenceData;
import com.calmetix.net.data.ConferenceMapData;

import java.util.ArrayList;
import java.util.List;

public final class ConferenceListMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final ConferenceMapper source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                ConferenceMapper conferenceMapper = this.source;
                JsonObject jsonObject = (JsonObject) value;
                // An empty reply yields a mutable empty ArrayList, while a filled one yields an
                // immutable Guava list of ConferenceMapData entries converted by
                // ConferenceMapFunction kind 0.
                return conferenceMapper.isEmpty(jsonObject) ? new ArrayList()
                        : com.google.common.collect.FluentIterable.from((List) new app.parsing.JsonDeserializer(conferenceMapper.gson).parse(jsonObject, ConferenceMapData.class)).transform(new ConferenceMapFunction(conferenceMapper, 0)).toList();
            case 1:
                return this.source.parseConferencePage((JsonObject) value);
            case 2:
                return this.source.parseNewsfeedItem((JsonObject) value);
            default:
                ConferenceMapper conferenceMapper2 = this.source;
                JsonObject jsonObject2 = (JsonObject) value;
                // Works like kind 0 but deserializes ConferenceData and converts each entry with
                // EventDispatcher kind 0.
                return conferenceMapper2.isEmpty(jsonObject2) ? new ArrayList()
                        : com.google.common.collect.FluentIterable.from((List) new app.parsing.JsonDeserializer(conferenceMapper2.gson).parse(jsonObject2, ConferenceData.class)).transform(new EventDispatcher(conferenceMapper2, 0)).toList();
        }
    }

    public ConferenceListMapper(ConferenceMapper conferenceMapper, int i) {
        this.kind = i;
        this.source = conferenceMapper;
    }
}
