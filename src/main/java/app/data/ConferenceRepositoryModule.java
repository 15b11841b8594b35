package app.data;

import android.content.Context;

import mapping.ConferenceMapper;
import app.request.ConferenceCache;

import com.calmetix.net.service.ConferenceService;

/**
 * Holds the conference service, parser, cache and user preferences that conference requests rely
 * on.
 */
public final class ConferenceRepositoryModule extends BaseService {
    public final ConferenceService conferenceService;
    public final ConferenceMapper parser;
    public final ConferenceCache cache;
    public final UserPreferences spacesCache;

    public ConferenceRepositoryModule(Context context, ConferenceService conferenceService, ConferenceMapper conferenceMapper, ConferenceCache conferenceCache, UserPreferences spacesCache) {
        super(context);
        this.conferenceService = conferenceService;
        this.parser = conferenceMapper;
        this.cache = conferenceCache;
        this.spacesCache = spacesCache;
    }
}
