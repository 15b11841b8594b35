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

    public FeedRepository(final NewsFeedRepository feedApi,
                          final ConferenceSettings conferenceSettings,
                          final UserSession session) {
        this.feedApi = feedApi;
        this.conferenceSettings = conferenceSettings;
        this.session = session;
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<Attendance>, ResponseWindow>>
    getComments(int newsFeedItemId, int page, int pageSize) {
        return new io.reactivex.internal.operators.single.SingleMap<>(
                this.feedApi.service.comments(newsFeedItemId, page, pageSize, "date_desc")
                        .compose(this.feedApi.singleTransformer),
                this.feedApi.mapper::parseCommentPage);
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<User>, ResponseWindow>>
    getFeedItemLikers(int pageNumber, int feedItemId, int responseSize) {
        return new io.reactivex.internal.operators.single.SingleMap<>(
                feedApi.service.feedItemLikers(feedItemId, pageNumber, responseSize)
                        .compose(feedApi.singleTransformer),
                new app.data.PaginatedResultMapper(feedApi.converter, 3));
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>>
    searchContestEntries(final String contestName, int pageNumber) {
        int conferenceId = this.conferenceSettings.getConferenceId();
        return new io.reactivex.internal.operators.single.SingleMap<>(
                feedApi.service.contestEntriesSearch(conferenceId, contestName, pageNumber)
                        .compose(feedApi.singleTransformer),
                new CollectionsPageMapper(feedApi.converter, 7));
    }

    public final io.reactivex.Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>>
    searchFeedItems(int pageNumber, Integer boothId, String searchTerm, String searchString) {
        // Every '#' is removed, not only a leading one, and the term is trimmed afterwards; a null
        // searchTerm throws here.
        String hashTagWithoutSymbol = searchTerm.replaceAll("#", "");
        return new io.reactivex.internal.operators.single.SingleMap<>(
                feedApi.service.searchFeedItems(searchString, pageNumber, hashTagWithoutSymbol.trim(), boothId)
                        .compose(feedApi.singleTransformer),
                feedApi.feedMapper::parseNewsfeedPage);
    }

    public final String trimText(final String searchTerm) {
        // Null passes through unchanged.
        return searchTerm != null ? searchTerm.trim() : searchTerm;
    }
}
