/*
 * Wraps the collections web service. Each public method issues one request, applies the inherited
 * subscribeOnTransformer, and maps the JSON result into domain values through a mapper. Each
 * returns a Single that does nothing until subscribed, and lists come paired with a ResponseWindow
 * describing pagination. The same service and comment body instances are also exposed under other
 * field names. The preference store is read by CollectionItemResponseMapper and written by
 * LastCollectionIdConsumer when they are given this repository.
 */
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
     * The constructor assigns the same instance to this field, service and api, so all three refer
     * to one service object.
     */
    public final CollectionsService collectionsService;
    /**
     * The same service under the name the feature code calls it by.
     */
    public final CollectionsService service;
    /**
     * Used by the collections list, likes, single collection and like/unlike calls; the comments
     * call goes through commentMapper instead.
     */
    public final CollectionItemMapper collectionItemMapper;
    public final CommentMapper commentMapper;
    /**
     * Also exposed as commentBodyMapper; both names hold the object passed in as collectionsCache.
     */
    public final CommentBody collectionsCache;
    public final UserPreferences preferenceStore;
    /**
     * The service and the comment body builder under the names the single post screen uses.
     */
    public final CollectionsService api;
    public final CommentBody commentBodyMapper;

    public CollectionsRepository(Context context,
                                 CollectionsService collectionsService,
                                 CollectionItemMapper collectionItemMapper,
                                 CommentMapper commentMapper,
                                 CommentBody collectionsCache,
                                 UserPreferences preferenceStore) {
        super(context);
        this.collectionsService = collectionsService;
        this.service = collectionsService;
        this.collectionItemMapper = collectionItemMapper;
        this.commentMapper = commentMapper;
        this.collectionsCache = collectionsCache;
        this.preferenceStore = preferenceStore;
        this.api = collectionsService;
        this.commentBodyMapper = collectionsCache;
    }

    public io.reactivex.Single<androidx.core.util.Pair<List<MediaSource>, ResponseWindow>> getCollections(String query, int page, int limit) {
        // Request parameters pass straight to the service; the subscribe-on transformer is applied
        // before mapping, and CollectionsPageMapper variant 3 converts the JSON.
        io.reactivex.Single observable = collectionsService.collections(query, page, limit)
                .compose(subscribeOnTransformer);
        // requireNonNull makes a missing mapper fail here, when the Single is built, instead of
        // later inside the mapping step.
        Objects.requireNonNull(collectionItemMapper);
        return new io.reactivex.internal.operators.single.SingleMap<>(observable, new CollectionsPageMapper(collectionItemMapper, 3));
    }


    public io.reactivex.Single<androidx.core.util.Pair<List<User>, ResponseWindow>> getCollectionItemLikes(final int collectionId, int collectionItemId, int page) {
        io.reactivex.Single observable = collectionsService.collectionItemLikes(collectionId, collectionItemId, page)
                .compose(subscribeOnTransformer);
        Objects.requireNonNull(collectionItemMapper);
        // Variant 0 of CollectionItemLikesMapper yields the likers paired with the pagination
        // window, or an empty list with an empty window for an empty response.
        return new io.reactivex.internal.operators.single.SingleMap<>(observable, new CollectionItemLikesMapper(collectionItemMapper, 0));
    }

    public io.reactivex.Single<androidx.core.util.Pair<List<Conversation>, ResponseWindow>> getCollection(final int collectionId, int page) {
        io.reactivex.Single<JsonObject> observable = collectionsService.collection(collectionId, page)
                .compose(subscribeOnTransformer);
        // A bound method reference evaluates collectionItemMapper right here, so a null mapper
        // throws at build time just as the requireNonNull checks do elsewhere.
        return new io.reactivex.internal.operators.single.SingleMap<>(observable, collectionItemMapper::parseCollectionPage);
    }

    public io.reactivex.Single<Conversation> likeCollectionItem(final int collectionItemId, final int userId) {
        io.reactivex.Single observable = collectionsService.likeCollectionItem(collectionItemId, userId)
                .compose(subscribeOnTransformer);
        Objects.requireNonNull(collectionItemMapper);
        // Variant 1 parses the whole response as one collection item.
        return new io.reactivex.internal.operators.single.SingleMap<>(observable, new CollectionItemLikesMapper(collectionItemMapper, 1));
    }

    public io.reactivex.Single<androidx.core.util.Pair<List<Attendance>, ResponseWindow>> getCollectionComments(int collectionId, int collectionItemId, int page) {
        // Comments are always requested sorted by date_desc; callers cannot choose another order.
        io.reactivex.Single<JsonObject> observable = collectionsService.collectionComments(collectionId, collectionItemId, page, "date_desc")
                .compose(subscribeOnTransformer);
        return new io.reactivex.internal.operators.single.SingleMap<>(observable, commentMapper::parseCommentPage);

    }

    public io.reactivex.Single<Conversation> unlikeCollectionItem(final int collectionItemId, final int userId) {
        io.reactivex.Single observable = collectionsService.unlikeCollectionItem(collectionItemId, userId)
                .compose(subscribeOnTransformer);
        Objects.requireNonNull(collectionItemMapper);
        // CollectionItemResponseMapper variant 1 also calls parseCollectionItem, so liking and
        // unliking map their responses the same way.
        return new io.reactivex.internal.operators.single.SingleMap<>(observable, new CollectionItemResponseMapper(collectionItemMapper, 1));
    }


    /**
     * One page of a collection item's likers (getCollectionItemLikes: collection id, item id,
     * page number).
     */
    public io.reactivex.Single<androidx.core.util.Pair<List<User>, ResponseWindow>> getLikers(int collectionId, int collectionItemId, int page) {
        return getCollectionItemLikes(collectionId, collectionItemId, page);
    }

    /**
     * One page of a collection item's comments, newest first (getCollectionComments: collection
     * id, item id, page number).
     */
    public io.reactivex.Single<androidx.core.util.Pair<List<Attendance>, ResponseWindow>> getComments(int collectionId, int collectionItemId, int page) {
        return getCollectionComments(collectionId, collectionItemId, page);
    }

}
