package data;

import androidx.core.util.Pair;

import app.data.CollectionsRepository;
import app.data.UserPreferences;
import app.model.MediaSource;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Passes a page of quilt collections through unchanged. The first page also records its newest
 * collection (the first one; getWidth holds its id) as the last one fetched, which is what the
 * global page's unseen-quilts badge compares against.
 */
public final class PageMapper implements Function<Pair, Pair> {

    public final CollectionsRepository repository;
    public final int page;

    public PageMapper(CollectionsRepository repository, int page) {
        this.repository = repository;
        this.page = page;
    }

    @Override
    public final Pair apply(Pair collectionsPage) {
        List collections = (List) collectionsPage.first;
        if (page == 1 && collections != null && !collections.isEmpty()) {
            int newestId = ((MediaSource) collections.get(0)).getWidth();
            repository.preferenceStore.put(UserPreferences.PreferenceKey.lastCollectionFetchedId, newestId);
        }
        return collectionsPage;
    }
}
