package lookup;

import app.model.NewsFeedItem;

/**
 * Matches the feed item whose id is the given one. The kind is kept from the call site.
 */
public final class IdPredicate implements com.google.common.base.Predicate {
    public final int id;
    public final int kind;

    public IdPredicate(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        return ((NewsFeedItem) obj).getId() == this.id;
    }
}
