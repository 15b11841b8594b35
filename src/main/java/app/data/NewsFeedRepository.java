package app.data;

import android.content.Context;

import app.mapping.CommentMapper;
import app.mapping.ConferenceMapper;
import app.mapping.PostMapper;
import app.request.PostBody;

import com.calmetix.net.service.NewsFeedService;

/**
 * Newsfeed data access. It combines the remote service, a local PostBody store and the post,
 * comment and conference mappers, and inherits the shared call transformers from BaseService.
 */
public final class NewsFeedRepository extends BaseService {
    public final NewsFeedService newsFeedService;
    /**
     * The same service under the name the feature code calls it by.
     */
    public final NewsFeedService service;
    public final PostBody cacheStore;
    public final PostMapper converter;
    public final CommentMapper mapper;
    public final ConferenceMapper feedMapper;
    /**
     * The comment and feed item mappers under the names the feature code uses.
     */
    public final CommentMapper commentMapper;
    public final ConferenceMapper feedItemMapper;
    /**
     * The service and the comment body builder under the names the single post screen uses.
     */
    public final NewsFeedService api;
    public final PostBody commentBodyMapper;
    /**
     * The service, the request body builder, the Single transformer and the post mapper under the
     * names the upload service uses.
     */
    public final NewsFeedService postService;
    public final PostBody postMapper;
    public final SubscribeOnTransformer scheduler;
    public final PostMapper errorHandler;

    public NewsFeedRepository(Context context, NewsFeedService newsFeedService, PostBody cacheStore, PostMapper converter, CommentMapper mapper, ConferenceMapper feedMapper) {
        super(context);
        this.newsFeedService = newsFeedService;
        this.service = newsFeedService;
        this.cacheStore = cacheStore;
        this.converter = converter;
        this.mapper = mapper;
        this.feedMapper = feedMapper;
        this.commentMapper = mapper;
        this.feedItemMapper = feedMapper;
        this.api = newsFeedService;
        this.commentBodyMapper = cacheStore;
        this.postService = newsFeedService;
        this.postMapper = cacheStore;
        this.scheduler = singleTransformer;
        this.errorHandler = converter;
    }
}
