/*
 * Searches hashtags within one conference space. The space id comes from a string resource, and
 * the API's parser turns the response into a list of ConferenceSummary. search is the same call
 * under another name.
 */
package app.features;

import android.content.res.Resources;

import com.calmetix.R;

import app.data.HashTagRepositoryModule;
import app.model.ConferenceSummary;

import java.util.List;

public final class SpaceSearchRepository {

    public final HashTagRepositoryModule searchApi;
    public final ConferenceSettings conferenceSettings;
    public final Resources resources;
    /**
     * The hashtag repository under the name the search preview reads it by.
     */
    public final HashTagRepositoryModule hashTagRepository;

    public SpaceSearchRepository(HashTagRepositoryModule hashTagApi,
                                 ConferenceSettings conferenceSettings,
                                 Resources resources) {
        this.searchApi = hashTagApi;
        this.hashTagRepository = hashTagApi;
        this.conferenceSettings = conferenceSettings;
        this.resources = resources;
    }

    public final io.reactivex.Single<List<ConferenceSummary>>
    searchSpaces(final String query, int limit) {
        // Read on each call, so the resource for the current configuration is used.
        String spaceApiId = resources.getString(R.string.space_api_id);
        // The query and limit are sent unchanged, without trimming.
        return new io.reactivex.internal.operators.single.SingleMap<>(
                searchApi.service.searchByConferenceSpace(query, spaceApiId, limit)
                        .compose(searchApi.singleTransformer),
                searchApi.parser::toHashTags);
    }

    /**
     * Hashtags matching the query in this space, at most limit of them (searchSpaces).
     */
    public final io.reactivex.Single<List<ConferenceSummary>> search(final String query, int limit) {
        return searchSpaces(query, limit);
    }
}
