package app.data;

import app.mapping.ConferenceMapFunction;
import mapping.ConferenceMapper;
import app.mapping.EventDispatcher;

import com.google.gson.JsonObject;
import com.calmetix.net.data.ConferenceData;
import com.calmetix.net.data.ConferenceMapData;

import java.util.ArrayList;
import java.util.List;

/**
 * One function class for several conference mappings; kind picks the branch and is fixed at
 * construction.
 */
public final class ConferenceListMapper implements fe.n_2 {
    public final int kind;
    public final ConferenceMapper source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                ConferenceMapper conferenceMapper = this.source;
                JsonObject jsonObject = (JsonObject) value;
                // An empty JSON object yields a new empty list instead of parsing, so callers
                // never get null here.
                return conferenceMapper.isEmpty(jsonObject) ? new ArrayList()
                        : com.google.common.collect.d_2.e((List) androidx.fragment.app.m_2.c(conferenceMapper.gson, jsonObject, ConferenceMapData.class)).k(new ConferenceMapFunction(conferenceMapper, 0)).g();
            case 1:
                return this.source.parseConferencePage((JsonObject) value);
            case 2:
                return this.source.parseNewsfeedItem((JsonObject) value);
            // Any kind other than 0, 1 or 2 lands here and parses ConferenceData rather than
            // ConferenceMapData.
            default:
                ConferenceMapper conferenceMapper2 = this.source;
                JsonObject jsonObject2 = (JsonObject) value;
                return conferenceMapper2.isEmpty(jsonObject2) ? new ArrayList()
                        : com.google.common.collect.d_2.e((List) androidx.fragment.app.m_2.c(conferenceMapper2.gson, jsonObject2, ConferenceData.class)).k(new EventDispatcher(conferenceMapper2, 0)).g();
        }
    }

    public ConferenceListMapper(ConferenceMapper conferenceMapper, int i) {
        this.kind = i;
        this.source = conferenceMapper;
    }
}
