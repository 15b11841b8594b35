/*
 * Maps a raw JSON response from the collections API into domain values, with the branch chosen by
 * the variant number given at construction. Variant 0 turns a page of likes into a pair: the users
 * who liked, and the page's pagination window. Every other variant parses the object as a single
 * collection item. CollectionsRepository builds one instance per request with the variant it
 * needs.
 */
package app.data;

import app.mapping.CollectionItemMapper;
import app.mapping.ValueExtractor;
import app.mapping.ContentMapper;
import app.mapping.UserMapper;
import app.model.ResponseWindow;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.LikeData;
import com.calmetix.net.data.PaginationData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class CollectionItemLikesMapper implements io.reactivex.functions.Function {
    public final CollectionItemMapper collectionItemMapper;
    /**
     * Selects the branch in apply: 0 for a likes page, any other value for one collection item.
     */
    public final int variant;

    public CollectionItemLikesMapper(CollectionItemMapper collectionItemMapper, int variant) {
        this.collectionItemMapper = collectionItemMapper;
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        if (i == 0) {
            CollectionItemMapper mapper = this.collectionItemMapper;
            JsonObject object = (JsonObject) obj;
            androidx.core.util.Pair paginationState;
            // An empty response short-circuits to an empty list with ResponseWindow.empty(), so
            // callers still get a window when there is nothing to page.
            if (mapper.isEmptyResponse(object)) {
                paginationState = new androidx.core.util.Pair<>(new ArrayList<>(), ResponseWindow.empty());
            } else {
                List likes = (List) new app.parsing.JsonDeserializer(mapper.gson).parse(object, LikeData.class);
                Gson gson = mapper.gson;
                new LinkedHashMap<>();
                JsonObject links = object.getAsJsonObject("links");
                // Pagination is read only from a non-empty links object; missing or empty links
                // leave it null, and the response window built below is then null as well.
                PaginationData paginationData = links != null && links.size() != 0
                        ? gson.fromJson(links, PaginationData.class) : null;
                // Each like is reduced to its voter and each voter mapped through the user mapper,
                // giving an immutable list in the same order as the likes.
                com.google.common.collect.FluentIterable users = com.google.common.collect.FluentIterable.from(likes).transform(ValueExtractor.voterExtractor);
                UserMapper userMapper = mapper.userMapper;
                Objects.requireNonNull(userMapper);
                com.google.common.collect.ImmutableList mappedUsers = users.transform(new ContentMapper(userMapper, 0)).toList();
                ResponseWindow responseWindow = paginationData != null
                        ? mapper.contentMapper.parsePagination(paginationData, object) : null;
                paginationState = new androidx.core.util.Pair<>(mappedUsers, responseWindow);
            }
            return paginationState;
        }
        if (i != 1) {
            return this.collectionItemMapper.parseCollectionItem((JsonObject) obj);
        }
        return this.collectionItemMapper.parseCollectionItem((JsonObject) obj);
    }
}
