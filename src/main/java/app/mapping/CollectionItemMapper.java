/*
 * Turns collection-item JSON from the server into Conversation models, either one item or a page
 * of items with its pagination window. Both paths deserialize with a JsonDeserializer built on the
 * shared Gson. toCollectionItem builds each model: DateFormats handles the date, the post mapper
 * handles meta and attachment, and the user mapper handles the author. Page items reach
 * toCollectionItem through a UiCallbackDispatcher of kind 0, and the links object goes to the
 * pagination mapper.
 */
package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.CollectionItemData;

import app.text.DateFormats;

import app.model.CollectionItemImpl;
import app.model.Conversation;

public final class CollectionItemMapper extends MapperSource {

    public final PaginationMapper contentMapper;
    public final PostMapper attachmentMapper;
    public final UserMapper userMapper;
    public final Gson gson;

    public CollectionItemMapper(
            final Gson gson,
            final PaginationMapper contentMapper,
            final PostMapper attachmentMapper,
            final UserMapper userMapper
    ) {
        this.contentMapper = contentMapper;
        this.attachmentMapper = attachmentMapper;
        this.userMapper = userMapper;
        this.gson = gson;
    }

    /**
     * Returns null when isEmpty reports the JSON as empty; otherwise deserializes one
     * CollectionItemData and maps it.
     */
    public final Conversation parseCollectionItem(final JsonObject json) {
        final boolean empty = isEmpty(json);
        if (empty) {
            return null;
        }
        else {
            return toCollectionItem((CollectionItemData) new app.parsing.JsonDeserializer(gson).parse(json, CollectionItemData.class));
        }
    }

    public final Conversation toCollectionItem(final CollectionItemData raw) {
        final CollectionItemImpl.CollectionItemImplBuilder builder = new CollectionItemImpl.CollectionItemImplBuilder();
        builder.id = raw.id;
        builder.title = raw.title;
        builder.body = raw.body;
        builder.createdAt = DateFormats.parseDate(raw.createdAt);
        builder.meta = attachmentMapper.toPostMeta(raw.meta);
        builder.user = userMapper.toUser(raw.user);
        // The collection id is read as an int from the id member of the nested contentCollection
        // JSON object.
        builder.collectionId = raw.contentCollection.get("id").getAsInt();
        builder.attachment = attachmentMapper.toAttachment(raw.attachment);
        return builder.build();
    }

    /**
     * An empty response gives an empty page whose window is ResponseWindow.empty(); a response
     * without links gives a null window.
     */
    public final androidx.core.util.Pair<java.util.List<Conversation>, app.model.ResponseWindow> parseCollectionPage(final JsonObject json) {
        if (isEmptyResponse(json)) {
            return new androidx.core.util.Pair<>(new java.util.ArrayList<>(), app.model.ResponseWindow.empty());
        }
        final java.util.List<CollectionItemData> items =
                (java.util.List<CollectionItemData>) new app.parsing.JsonDeserializer(gson).parse(json, CollectionItemData.class);
        // If the links object is absent or has no members, there is no pagination data, so the
        // returned window is null rather than empty.
        final JsonObject links = json.getAsJsonObject("links");
        final com.calmetix.net.data.PaginationData paginationData = links != null && links.size() != 0
                ? gson.fromJson(links, com.calmetix.net.data.PaginationData.class) : null;
        // UiCallbackDispatcher kind 0 calls back into this mapper's toCollectionItem for each
        // item; FluentIterable.toList yields an immutable list.
        final java.util.List<Conversation> collectionItems = com.google.common.collect.FluentIterable.from(items)
                .transform(new UiCallbackDispatcher(this, 0)).toList();
        // The pagination mapper receives the whole response JSON as well as the parsed links.
        return new androidx.core.util.Pair<>(collectionItems,
                paginationData != null ? contentMapper.parsePagination(paginationData, json) : null);
    }
}
