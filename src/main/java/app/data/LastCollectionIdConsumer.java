/*
 * Runs as a side-effect consumer on a collections page result. Only page 1 with at least one
 * collection writes the preference, so later pages and empty results leave the stored id
 * unchanged.
 */
package app.data;

import app.model.MediaSource;

import java.util.List;
import java.util.Objects;

/**
 * Stores the id of the first collection of page one under the last-collection-fetched preference key.
 */
public final class LastCollectionIdConsumer implements io.reactivex.functions.Consumer {
    public final CollectionsRepository repository;
    public final int page;

    public LastCollectionIdConsumer(CollectionsRepository collectionsRepository, int page) {
        this.repository = collectionsRepository;
        this.page = page;
    }

    @Override
    public final void accept(Object obj) {
        CollectionsRepository collectionsRepository = this.repository;
        int page = this.page;
        androidx.core.util.Pair paginationState = (androidx.core.util.Pair) obj;
        Objects.requireNonNull(collectionsRepository);
        if (page == 1 && !((List) paginationState.first).isEmpty()) {
            // The first item of the list is the one stored; a page starting with id 42 stores 42.
            collectionsRepository.preferenceStore.put(UserPreferences.PreferenceKey.lastCollectionFetchedId, ((MediaSource) ((List) paginationState.first).get(0)).getId());
        }
    }
}
