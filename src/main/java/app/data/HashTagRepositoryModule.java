package app.data;

import android.content.Context;

import app.mapping.HashTagMapper;

import com.calmetix.net.service.HashTagService;

/**
 * Groups the hashtag service with the mapper for its responses.
 */
public final class HashTagRepositoryModule extends BaseService {
    public final HashTagService hashTagService;
    /**
     * The same service under the name the feature code calls it by.
     */
    public final HashTagService service;
    public final HashTagMapper parser;
    /**
     * The service, its mapper and the subscribe-on transformer under the names the search preview
     * uses.
     */
    public final HashTagService api;
    public final HashTagMapper mapper;
    public final SubscribeOnTransformer scheduler;

    public HashTagRepositoryModule(Context context, HashTagService hashTagService, HashTagMapper hashTagMapper) {
        super(context);
        this.hashTagService = hashTagService;
        this.service = hashTagService;
        this.parser = hashTagMapper;
        this.api = hashTagService;
        this.mapper = hashTagMapper;
        this.scheduler = singleTransformer;
    }
}
