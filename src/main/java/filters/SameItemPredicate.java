package filters;

import app.model.NewsFeedItem;

/**
 * Matches the feed item with the same id as the given one, so an updated copy (liked, bookmarked,
 * voted) can find its place in the feed list. The kind is kept from the call site.
 */
public final class SameItemPredicate implements com.google.common.base.Predicate {
    public final NewsFeedItem item;
    public final int kind;

    public SameItemPredicate(NewsFeedItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        return ((NewsFeedItem) obj).getId() == this.item.getId();
    }
}
