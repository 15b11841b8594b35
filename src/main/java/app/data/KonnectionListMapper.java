/*
 * Converts a JSON API response with one of five parsers chosen by the variant: conversation,
 * comment page, note, events, or, for any variant other than 0 to 3, a konnection list. Variants 0
 * to 3 only cast the source and delegate to it; only the default branch builds its result here.
 * The MapperSource passed in must be the mapper type its variant casts to, or apply() throws
 * ClassCastException on first use.
 */
package app.data;

import app.mapping.CommentMapper;
import app.mapping.ConversationMapper;
import app.mapping.EventMapper;
import app.mapping.ItemMapper;
import app.mapping.KonnectionMapper;
import app.mapping.NoteMapper;
import base.MapperSource;
import com.google.common.collect.FluentIterable;
import com.google.gson.JsonObject;
import com.calmetix.net.data.KonnectionData;

import java.util.ArrayList;
import java.util.List;

public final class KonnectionListMapper implements io.reactivex.functions.Function {
    // selects which conversion apply() performs
    public final int variant;
    public final MapperSource converter;

    @Override
    public final Object apply(Object jsonElement) {
        int selected = variant;
        MapperSource mapperSource = converter;
        switch (selected) {
            case 0:
                JsonObject conversationJson = (JsonObject)jsonElement;
                return ((ConversationMapper)mapperSource).parseConversation(conversationJson);
            case 1:
                JsonObject commentJson = (JsonObject)jsonElement;
                return ((CommentMapper)mapperSource).parseCommentPage(commentJson);
            case 2:
                JsonObject noteJson = (JsonObject)jsonElement;
                return ((NoteMapper)mapperSource).parseNote(noteJson);
            case 3:
                JsonObject eventJson = (JsonObject)jsonElement;
                return ((EventMapper)mapperSource).toEvents(eventJson);
            default:
                KonnectionMapper konnectionMapper = (KonnectionMapper) mapperSource;
                JsonObject konnectionJson = (JsonObject)jsonElement;
                // An empty response yields a mutable empty ArrayList, while a non-empty one yields
                // an immutable Guava list from toList(), so consumers must not modify the result.
                return konnectionMapper.isEmptyResponse(konnectionJson) ? new ArrayList<>() : FluentIterable.from((List) new app.parsing.JsonDeserializer(konnectionMapper.gson).parse(konnectionJson, KonnectionData.class)).transform(new ItemMapper(konnectionMapper, 1)).toList();
        }
    }

    public KonnectionListMapper(MapperSource mapperSource, int variant) {
        this.variant = variant;
        this.converter = mapperSource;
    }
}
