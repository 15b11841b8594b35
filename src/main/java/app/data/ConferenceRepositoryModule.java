package app.data;

import android.content.Context;

import app.mapping.ConferenceMapper;
import app.request.ConferenceCache;

import com.calmetix.net.service.ConferenceService;

/**
 * Holds the conference service, parser, cache and user preferences that conference requests rely
 * on.
 */
public final class ConferenceRepositoryModule extends BaseService {
    public final ConferenceService conferenceService;
    /**
     * The same service under the name the feature code calls it by.
     */
    public final ConferenceService service;
    public final ConferenceMapper parser;
    /**
     * The service, the subscribe-on transformer and the mapper under the names the access code
     * screen uses.
     */
    public final ConferenceService api;
    public final SubscribeOnTransformer scheduler;
    public final ConferenceMapper conferenceMapper;
    public final ConferenceCache cache;
    public final UserPreferences spacesCache;
    /**
     * The contest state from the last conference settings request.
     */
    public final storage.ConferenceStore stateStore = new storage.ConferenceStore();

    public ConferenceRepositoryModule(Context context, ConferenceService conferenceService, ConferenceMapper conferenceMapper, ConferenceCache conferenceCache, UserPreferences spacesCache) {
        super(context);
        this.conferenceService = conferenceService;
        this.service = conferenceService;
        this.parser = conferenceMapper;
        this.api = conferenceService;
        this.scheduler = singleTransformer;
        this.conferenceMapper = conferenceMapper;
        this.cache = conferenceCache;
        this.spacesCache = spacesCache;
    }
}
