package app.data;

import app.model.MediaSource;

import java.util.List;
import java.util.Objects;

/**
 * Stores the width of the first item of page one under the last-collection-fetched preference key.
 */
public final class LastCollectionIdConsumer implements fe.f_2 {
    public final CollectionsRepository repository;
    public final int page;

    public LastCollectionIdConsumer(CollectionsRepository collectionsRepository, int page) {
        this.repository = collectionsRepository;
        this.page = page;
    }

    @Override
    public final void c(Object obj) {
        CollectionsRepository collectionsRepository = this.repository;
        int page = this.page;
        k0.b_2 paginationState = (k0.b_2) obj;
        Objects.requireNonNull(collectionsRepository);
        // Only page one with a non-empty list updates the stored value; later pages and empty
        // results leave it unchanged.
        if (page == 1 && !((List) paginationState.a).isEmpty()) {
            collectionsRepository.preferenceStore.put(UserPreferences.PreferenceKey.lastCollectionFetchedId, ((MediaSource) ((List) paginationState.a).get(0)).getWidth());
        }
    }
}
