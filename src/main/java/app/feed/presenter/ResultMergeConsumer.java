/*
 * Kind 0 appends a page, kind 1 shows a feed error, kind 2 records ItemViewed and passes the item
 * to onItemChanged, and any other kind merges a page pair into the presenter's items. toggleLike
 * subscribes kind 2 for a successful unlike.
 */
package app.feed.presenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.features.AnalyticsTracker;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;

public final class ResultMergeConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final FeedPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                FeedPresenter.appendPage(this.presenter, (androidx.core.util.Pair) value);
                return;
            case 1:
                FeedPresenter.onFeedError(this.presenter, (Throwable) value);
                return;
            case 2:
                FeedPresenter presenter = this.presenter;
                NewsFeedItem feedItem = (NewsFeedItem) value;
                presenter.eventTracker.track(new AnalyticsTracker.Event.ItemViewed(feedItem.getId()));
                presenter.view.onItemChanged(feedItem);
                return;
            default:
                FeedPresenter presenter2 = this.presenter;
                androidx.core.util.Pair state = (androidx.core.util.Pair) value;
                // items must already be set by setFeedState, or this throws NullPointerException;
                // lastFeed is neither read nor updated here.
                List<NewsFeedItem> currentItems = presenter2.items.first;
                List newItems = (List) state.first;
                // Ids of the items already listed; contains scans it linearly, so the checks cost
                // about the current count times the page size.
                ArrayList list = new ArrayList(currentItems.size());
                for (NewsFeedItem feedItem2 : currentItems) {
                    list.add(Integer.valueOf(feedItem2.getId()));
                }
                Iterator iterator = newItems.iterator();
                int i;
                // i becomes 1 at the first page item whose id is not listed yet, and 0 once the
                // page is exhausted, which includes an empty page.
                while (true) {
                    if (!iterator.hasNext()) {
                        i = 0;
                        break;
                    }
                    // getId is boxed to Integer, so contains compares ids by value.
                    if (!list.contains(((NewsFeedItem) iterator.next()).getId())) {
                        i = 1;
                        break;
                    }
                }
                // Only when the page holds an item not listed yet: clear the view and append its new items.
                if (i != 0) {
                    // The view is only told to clear; the merged list is not passed to it here.
                    presenter2.view.onFeedCleared();
                    List merged = com.google.common.collect.Lists.newArrayList(presenter2.items.first);
                    // Once one item is new, only the items in the page that were not already
                    // listed are appended.
                    for (Object newItem : (Collection) state.first) {
                        // The id list is not extended while appending, so an id repeated within
                        // the page is appended each time: with items [1,2,3] and a page [3,4,4,5]
                        // the result is [1,2,3,4,4,5], while a page [2,3] changes nothing.
                        if (!list.contains(((NewsFeedItem) newItem).getId())) {
                            merged.add(newItem);
                        }
                    }
                    // The page's window replaces the old one only when something was merged; with
                    // no new item, items keeps its old window.
                    ResponseWindow window = (ResponseWindow) state.second;
                    presenter2.items = new androidx.core.util.Pair<>(merged, window);
                }
        }
    }

    public ResultMergeConsumer(FeedPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
