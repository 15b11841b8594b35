/*
 * Wraps the newsfeed API for comments, likers and searches, turning each service call into a
 * Single of one page: a list plus its ResponseWindow. Every request is composed with the API's
 * singleTransformer and mapped by one of its parsers. Contest searches take the conference id from
 * ConferenceSettings when called, while the other calls take their ids from the caller. The
 * remaining methods pass straight through to these under other names.
 */
package app.features;

import app.data.NewsFeedRepository;
import app.model.Attendance;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;
import app.model.User;

import java.util.List;

public final class FeedRepository {

    public final NewsFeedRepository feedApi;
    public final ConferenceSettings conferenceSettings;
    public final UserSession session;
    /**
     * The feed API under the name the upload service uses.
     */
    public final NewsFeedRepository repository;

    public FeedRepository(final NewsFeedRepository feedApi,
                          final ConferenceSettings conferenceSettings,
                          final UserSession session) {
        this.feedApi = feedApi;
        this.conferenceSettings = conferenceSettings;
        this.session = session;
        this.repository = feedApi;
    }

    /**
     * A post body is sent trimmed, like a search term; null passes through unchanged.
     */
    public final String formatBody(final String body) {
        return trimText(body);
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<Attendance>, ResponseWindow>>
    getComments(int newsFeedItemId, int page, int pageSize) {
        // Comments are always requested newest first ("date_desc"); page and pageSize go to the
        // service unchanged.
        return new io.reactivex.internal.operators.single.SingleMap<>(
                this.feedApi.service.comments(newsFeedItemId, page, pageSize, "date_desc")
                        .compose(this.feedApi.singleTransformer),
                this.feedApi.mapper::parseCommentPage);
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<User>, ResponseWindow>>
    getFeedItemLikers(int feedItemId, int conferenceId, int pageNumber) {
        // The service takes the conference id before the feed item id, so the two arguments are
        // swapped when forwarded.
        return new io.reactivex.internal.operators.single.SingleMap<>(
                feedApi.service.feedItemLikers(conferenceId, feedItemId, pageNumber)
                        .compose(feedApi.singleTransformer),
                new app.data.PaginatedResultMapper(feedApi.converter, 3));
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>>
    searchContestEntries(final String contestName, int pageNumber) {
        // The id is -1 when no conference is stored, and it is sent as is.
        int conferenceId = this.conferenceSettings.getConferenceId();
        return new io.reactivex.internal.operators.single.SingleMap<>(
                feedApi.service.contestEntriesSearch(conferenceId, contestName, pageNumber)
                        .compose(feedApi.singleTransformer),
                new CollectionsPageMapper(feedApi.converter, 7));
    }

    /**
     * A page of the choice-award entries matching the search text (searchContestEntries).
     */
    public final io.reactivex.Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>>
    getChoiceAwards(final String query, int pageNumber) {
        return searchContestEntries(query, pageNumber);
    }

    /**
     * The same search under the name the search box's handler uses.
     */
    public final io.reactivex.Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>>
    fetchPage(final String query, int pageNumber) {
        return searchContestEntries(query, pageNumber);
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>>
    searchFeedItems(int pageNumber, Integer boothId, String searchTerm, String searchString) {
        // Every "#" is removed before trimming, so " #design " becomes "design". searchTerm must
        // not be null, because replaceAll would throw. searchString goes first to the service and
        // boothId goes last, passed as given.
        String hashTagWithoutSymbol = searchTerm.replaceAll("#", "");
        return new io.reactivex.internal.operators.single.SingleMap<>(
                feedApi.service.searchFeedItems(searchString, pageNumber, hashTagWithoutSymbol.trim(), boothId)
                        .compose(feedApi.singleTransformer),
                feedApi.feedMapper::parseNewsfeedPage);
    }

    public final String trimText(final String searchTerm) {
        // Null is returned as null; "  hi " becomes "hi".
        return searchTerm != null ? searchTerm.trim() : searchTerm;
    }
    /**
     * One page of a post's likers: the feed item id first, then the conference id and the page
     * number (the order getFeedItemLikers takes them in).
     */
    public final io.reactivex.Single<androidx.core.util.Pair<List<User>, ResponseWindow>>
    getLikers(int feedItemId, int conferenceId, int page) {
        return getFeedItemLikers(feedItemId, conferenceId, page);
    }

}
