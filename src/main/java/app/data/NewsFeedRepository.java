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

    public NewsFeedRepository(Context context, NewsFeedService newsFeedService, PostBody cacheStore, PostMapper converter, CommentMapper mapper, ConferenceMapper feedMapper) {
        super(context);
        this.newsFeedService = newsFeedService;
        this.service = newsFeedService;
        this.cacheStore = cacheStore;
        this.converter = converter;
        this.mapper = mapper;
        this.feedMapper = feedMapper;
    }
}
