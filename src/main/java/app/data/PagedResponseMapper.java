/*
 * Converts a JSON API response into one of five results chosen by the variant: a conversation, a
 * paged collection, a rating list, a paged user list, or, for any other variant, a comment page.
 * The paged variants deserialize DTOs with the mapper's Gson, map each DTO to a UI model, and pair
 * the list with a ResponseWindow. That window is parsed from the "links" object and is null when
 * links are missing or empty. The MapperSource must be the mapper type its variant casts to; a
 * mismatch throws ClassCastException on the first apply().
 */
package app.data;

import app.mapping.CollectionItemMapper;
import app.mapping.CommentMapper;
import app.mapping.ConversationMapper;
import app.mapping.ItemConverter;
import app.mapping.KonnectionMapper;
import app.mapping.NewsFeedItemMapper;
import app.mapping.RatingMapper;
import app.mapping.UiCallbackDispatcher;
import app.mapping.UserMapper;
import app.model.ResponseWindow;
import androidx.core.util.Pair;
import base.MapperSource;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.CollectionItemData;
import com.calmetix.net.data.PaginationData;
import com.calmetix.net.data.RatingData;
import com.calmetix.net.data.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class PagedResponseMapper implements io.reactivex.functions.Function {
    // selects which conversion apply() performs
    public final int variant;
    public final MapperSource converter;

    @Override
    public final Object apply(Object source) {
        int selected = this.variant;
        // Shared result slot for variants 1 to 3; in variant 3 its null start value becomes the
        // window when the response has no links.
        Object pageResult = null;
        MapperSource objSource = this.converter;
        switch (selected) {
            case 0:
                JsonObject conversationJson = (JsonObject)source;
                return ((ConversationMapper)objSource).parseConversation(conversationJson);
            case 1:
                CollectionItemMapper collectionItemMapper = (CollectionItemMapper)objSource;
                JsonObject collectionJson = (JsonObject)source;
                // An empty collection response returns an empty page whose window is
                // ResponseWindow.empty(), as variant 3 does.
                if (collectionItemMapper.isEmptyResponse(collectionJson)) {
                    return new Pair<>(new ArrayList(), ResponseWindow.empty());
                }
                if (!collectionItemMapper.isEmptyResponse(collectionJson)) {
                    List collectionItems = (List) new app.parsing.JsonDeserializer(collectionItemMapper.gson).parse(collectionJson, CollectionItemData.class);
                    Gson gson = collectionItemMapper.gson;
                    new LinkedHashMap();
                    JsonObject links = collectionJson.getAsJsonObject("links");
                    // For example, a response with "links": {} gives null pagination, so the
                    // pair's window is null rather than ResponseWindow.empty().
                    PaginationData paginationData = (links == null || links.size() == 0) ? null : (PaginationData)gson.fromJson(links, PaginationData.class);
                    // UiCallbackDispatcher variant 0 maps each CollectionItemData, and toList()
                    // materializes the mapped items in input order.
                    ImmutableList convertedItems = FluentIterable.from(collectionItems).transform(new UiCallbackDispatcher(collectionItemMapper, 0)).toList();
                    pageResult = new Pair<>(convertedItems, paginationData != null ? collectionItemMapper.contentMapper.parsePagination(paginationData, collectionJson) : null);
                }
                return pageResult;
            case 2:
                RatingMapper ratingMapper = (RatingMapper)objSource;
                JsonObject ratingJson = (JsonObject)source;
                // An empty rating response yields a mutable ArrayList and a non-empty one an
                // immutable list from ItemConverter variant 2; neither is paired with a window.
                if (ratingMapper.isEmptyResponse(ratingJson)) {
                    pageResult = new ArrayList();
                } else {
                    return FluentIterable.from((List) new app.parsing.JsonDeserializer(ratingMapper.gson).parse(ratingJson, RatingData.class)).transform(new ItemConverter(ratingMapper, 2)).toList();
                }
                return pageResult;
            case 3:
                KonnectionMapper konnectionMapper = (KonnectionMapper)objSource;
                JsonObject userJson = (JsonObject)source;
                if (konnectionMapper.isEmptyResponse(userJson)) {
                    return new Pair<>(new ArrayList(), ResponseWindow.empty());
                }
                List users = (List) new app.parsing.JsonDeserializer(konnectionMapper.gson).parse(userJson, UserData.class);
                Gson konnectionGson = konnectionMapper.gson;
                new LinkedHashMap();
                JsonObject userLinks = userJson.getAsJsonObject("links");
                PaginationData userPagination = (userLinks == null || userLinks.size() == 0) ? null : (PaginationData)konnectionGson.fromJson(userLinks, PaginationData.class);
                // Users are mapped by the konnection mapper's friendMapper; requireNonNull makes a
                // missing one fail with NullPointerException before any item is converted.
                UserMapper userMapper = konnectionMapper.friendMapper;
                Objects.requireNonNull(userMapper);
                ImmutableList convertedUsers = FluentIterable.from(users).transform(new NewsFeedItemMapper(userMapper, 1)).toList();
                if (userPagination != null) {
                    // pageResult is reused here as the window; it is still null when no links were
                    // parsed, since this branch never assigned it before.
                    pageResult = konnectionMapper.helper.parsePagination(userPagination, userJson);
                }
                return new Pair<>(convertedUsers, pageResult);
            default:
                CommentMapper commentMapper = (CommentMapper)objSource;
                JsonObject commentJson = (JsonObject)source;
                return commentMapper.parseCommentPage(commentJson);
        }
    }

    /**
     * Stores the source without checking its type against the variant.
     */
    public PagedResponseMapper(MapperSource objSource, int variant) {
        this.variant = variant;
        this.converter = objSource;
    }
}
