/*
 * Wraps the conference spaces service. Each load method requests one page on the subscribe-on
 * transformer and wraps the reply in a SingleMap that parses it with the conference mapper.
 * loadConferenceSpaces asks for 30 items per request and loadTopFeedItems for 50, while
 * loadTopItems simply forwards to loadTopFeedItems.
 */
package app.data;

import android.content.Context;

import app.mapping.ConferenceMapper;
import app.model.Event;
import app.model.ResponseWindow;
import app.request.ConferenceSpacesCache;

import com.calmetix.net.service.ConferenceSpacesService;

import java.util.List;
import java.util.Objects;

public final class ConferenceSpacesRepositoryModule extends BaseService {
    public final ConferenceSpacesService spacesService;
    /**
     * The same service under the name the feature code calls it by.
     */
    public final ConferenceSpacesService service;
    public final ConferenceMapper source;
    public final ConferenceSpacesCache cache;

    public ConferenceSpacesRepositoryModule(Context context, ConferenceSpacesService conferenceSpacesService, ConferenceMapper conferenceMapper, ConferenceSpacesCache conferenceSpacesCache) {
        super(context);
        this.spacesService = conferenceSpacesService;
        this.service = conferenceSpacesService;
        this.source = conferenceMapper;
        this.cache = conferenceSpacesCache;
    }

    /**
     * Sends the size 30 after the page number i. ConferenceSpaceMapper kind 0 then parses the
     * reply into the declared pair of events and response window.
     */
    public final io.reactivex.Single<androidx.core.util.Pair<List<Event>, ResponseWindow>> loadConferenceSpaces(String str, int i) {
        io.reactivex.Single response = this.spacesService.conferences(str, i, 30).compose(subscribeOnTransformer);
        ConferenceMapper conferenceMapper = this.source;
        Objects.requireNonNull(conferenceMapper);
        ConferenceSpaceMapper mapper = new ConferenceSpaceMapper(conferenceMapper, 0);

        return new io.reactivex.internal.operators.single.SingleMap<>(response, mapper);
    }

    public final io.reactivex.Single loadTopFeedItems(String str, int i) {
        // Here the size 50 comes before the page number i, the reverse of the order used for
        // conferences.
        io.reactivex.Single response = this.spacesService.topFeedItems(str, 50, i).compose(subscribeOnTransformer);
        ConferenceMapper conferenceMapper = this.source;
        Objects.requireNonNull(conferenceMapper);
        // NewsfeedPageMapper parses every kind as a newsfeed page, so the kind passed does not
        // change the result.
        NewsfeedPageMapper mapper = new NewsfeedPageMapper(conferenceMapper, 0);

        return new io.reactivex.internal.operators.single.SingleMap<>(response, mapper);
    }

    /**
     * The top feed items of a conference space (category), a page at a time.
     */
    public final io.reactivex.Single loadTopItems(String category, int page) {
        return loadTopFeedItems(category, page);
    }
}
