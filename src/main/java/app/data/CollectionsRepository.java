package app.data;

import android.content.Context;

import app.features.CollectionsPageMapper;
import app.mapping.CollectionItemMapper;
import app.mapping.CommentMapper;
import app.model.Attendance;
import app.model.Conversation;
import app.model.MediaSource;
import app.model.ResponseWindow;
import app.model.User;
import app.request.CommentBody;
import com.google.gson.JsonObject;
import com.calmetix.net.service.CollectionsService;

import java.util.List;
import java.util.Objects;

/**
 * Data manager for collection-specific API calls.
 */
public final class CollectionsRepository extends BaseService {
    /**
     * Each call applies the subscribe transformer and then maps the raw JSON with a collection or
     * comment mapper.
     */
    public final CollectionsService collectionsService;
    public final CollectionItemMapper collectionItemMapper;
    public final CommentMapper commentMapper;
    public final CommentBody collectionsCache;
    public final UserPreferences preferenceStore;

    public CollectionsRepository(Context context,
                                 CollectionsService collectionsService,
                                 CollectionItemMapper collectionItemMapper,
                                 CommentMapper commentMapper,
                                 CommentBody collectionsCache,
                                 UserPreferences preferenceStore) {
        super(context);
        this.collectionsService = collectionsService;
        this.collectionItemMapper = collectionItemMapper;
        this.commentMapper = commentMapper;
        this.collectionsCache = collectionsCache;
        this.preferenceStore = preferenceStore;
    }

    /**
     * Mapper variant 3 turns the response into media sources with a response window.
     */
    public be.u_2<k0.b_2<List<MediaSource>, ResponseWindow>> getCollections(String query, int page, int limit) {
        be.u_2 observable = collectionsService.collections(query, page, limit)
                .e(subscribeOnTransformer);
        Objects.requireNonNull(collectionItemMapper);
        return new pe.k_2<>(observable, new CollectionsPageMapper(collectionItemMapper, 3));
    }


    /**
     * Variant 0 turns the likes response into a user list with a window; the window can be null
     * when the response has no links.
     */
    public be.u_2<k0.b_2<List<User>, ResponseWindow>> getCollectionItemLikes(final int collectionItemId, int page, int limit) {
        be.u_2 observable = collectionsService.collectionItemLikes(collectionItemId, page, limit)
                .e(subscribeOnTransformer);
        Objects.requireNonNull(collectionItemMapper);
        return new pe.k_2<>(observable, new CollectionItemLikesMapper(collectionItemMapper, 0));
    }

    public be.u_2<k0.b_2<List<Conversation>, ResponseWindow>> getCollection(final int collectionId, int page) {
        be.u_2<JsonObject> observable = collectionsService.collection(collectionId, page)
                .e(subscribeOnTransformer);
        // Uses a method reference here rather than one of the variant-switch mapper classes.
        return new pe.k_2<>(observable, collectionItemMapper::parseCollectionPage);
    }

    /**
     * Variant 1 parses the response as a single collection item.
     */
    public be.u_2<Conversation> likeCollectionItem(final int collectionItemId, final int userId) {
        be.u_2 observable = collectionsService.likeCollectionItem(collectionItemId, userId)
                .e(subscribeOnTransformer);
        Objects.requireNonNull(collectionItemMapper);
        return new pe.k_2<>(observable, new CollectionItemLikesMapper(collectionItemMapper, 1));
    }

    public be.u_2<k0.b_2<List<Attendance>, ResponseWindow>> getCollectionComments(int collectionId, int page, int limit) {
        // Comments are always requested with "date_desc" ordering.
        be.u_2<JsonObject> observable = collectionsService.collectionComments(collectionId, page, limit, "date_desc")
                .e(subscribeOnTransformer);
        return new pe.k_2<>(observable, commentMapper::parseCommentList);

    }

    /**
     * Uses a different mapper class from like, but variant 1 parses the same single collection
     * item.
     */
    public be.u_2<Conversation> unlikeCollectionItem(final int collectionItemId, final int userId) {
        be.u_2 observable = collectionsService.unlikeCollectionItem(collectionItemId, userId)
                .e(subscribeOnTransformer);
        Objects.requireNonNull(collectionItemMapper);
        return new pe.k_2<>(observable, new CollectionItemResponseMapper(collectionItemMapper, 1));
    }


}
