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
    public final ConferenceCache cache;
    public final UserPreferences spacesCache;

    public ConferenceRepositoryModule(Context context, ConferenceService conferenceService, ConferenceMapper conferenceMapper, ConferenceCache conferenceCache, UserPreferences spacesCache) {
        super(context);
        this.conferenceService = conferenceService;
        this.service = conferenceService;
        this.parser = conferenceMapper;
        this.cache = conferenceCache;
        this.spacesCache = spacesCache;
    }
}
