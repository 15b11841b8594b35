package app.features;

import app.mapping.CollectionItemMapper;
import app.mapping.ConferenceMapper;
import app.mapping.ModelMapper;
import app.mapping.PostMapper;
import app.model.ResponseWindow;
import base.MapperSource;

import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.CollectionData;
import com.calmetix.net.data.PaginationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Variant 3 maps a collections page, 4 a single conference, and any other value a newsfeed page.
 * The converter has to be the mapper type that its variant casts to.
 */
public final class CollectionsPageMapper implements io.reactivex.functions.Function {
    // selects which conversion apply() performs
    public final int variant;
    public final MapperSource converter;

    public CollectionsPageMapper(MapperSource converter, int variant) {
        this.variant = variant;
        this.converter = converter;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.variant) {
            case 3:
                CollectionItemMapper collectionItemMapper = (CollectionItemMapper) this.converter;
                JsonObject collectionsJson = (JsonObject) value;
                // An empty response gives an empty list with ResponseWindow.empty() instead of
                // null.
                if (collectionItemMapper.isEmptyResponse(collectionsJson)) {
                    return new androidx.core.util.Pair<>(new ArrayList<>(), ResponseWindow.empty());
                }
                List collections = (List) new app.parsing.JsonDeserializer(collectionItemMapper.gson).parse(collectionsJson, CollectionData.class);
                Gson gson = collectionItemMapper.gson;
                JsonObject links = collectionsJson.getAsJsonObject("links");
                // A missing or empty "links" object leaves the window null.
                PaginationData paginationData = links != null && links.size() != 0
                        ? gson.fromJson(links, PaginationData.class) : null;
                // ModelMapper kind 0 turns each collection into its model.
                com.google.common.collect.ImmutableList items = FluentIterable.from(collections).transform(new ModelMapper(collectionItemMapper, 0)).toList();
                ResponseWindow window = paginationData != null ? collectionItemMapper.contentMapper.parsePagination(paginationData, collectionsJson) : null;
                return new androidx.core.util.Pair<>(items, window);
            case 4:
                return ((ConferenceMapper) this.converter).parseConference((JsonObject) value);
            default:
                return ((PostMapper) this.converter).parseNewsFeed((JsonObject) value);
        }
    }
}
