package polling;

import androidx.core.util.Pair;

import app.feed.presenter.FeedPresenter;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;

import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Each tick of the search feed's poll fetches page 1 again, so posts made since the last load
 * can be merged in. The kind is kept from the call site.
 */
public final class IntervalMapper implements Function<Long, ObservableSource<Pair<List<NewsFeedItem>, ResponseWindow>>> {
    public final FeedPresenter feed;
    public final int kind;

    public IntervalMapper(FeedPresenter feed, int kind) {
        this.feed = feed;
        this.kind = kind;
    }

    @Override
    public final ObservableSource<Pair<List<NewsFeedItem>, ResponseWindow>> apply(Long tick) {
        return this.feed.loadNewsPage(1, null).toObservable();
    }
}
