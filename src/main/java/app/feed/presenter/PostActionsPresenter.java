package app.feed.presenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.features.AnalyticsTracker;
import app.features.FeedRepository;
import app.model.Attendance;
import app.model.ResponseWindow;

/**
 * Holds one subscription reference per post action so that each can be released separately in
 * dispose.
 */
public final class PostActionsPresenter extends BaseDisposable {
    public PostActionsView view;
    public int pageIndex;
    public int pageCount;
    public androidx.core.util.Pair<List<Attendance>, ResponseWindow> postsState;
    /**
     * Each slot starts with the value from Disposables.empty() so dispose can run before any action has
     * stored a real subscription.
     */
    public AtomicReference flagDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference likeDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference bookmarkDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference deleteDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference loadDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public final FeedRepository useCase;
    public final AnalyticsTracker navigator;
    /**
     * useCase under the name the single post screen uses.
     */
    public final FeedRepository feedRepository;
    /**
     * The conference and the post whose comments this presenter flags, deletes and pages; the
     * single post presenter sets both together with its own copies.
     */
    public int feedId;
    public int feedItemId;

    public PostActionsPresenter(FeedRepository useCase, AnalyticsTracker navigator) {
        this.useCase = useCase;
        this.navigator = navigator;
        this.feedRepository = useCase;
    }

    /**
     * Every slot is disposed, including those that were never replaced after construction.
     */
    @Override
    public final void dispose() {
        ((io.reactivex.disposables.Disposable) this.flagDisposable).dispose();
        ((io.reactivex.disposables.Disposable) this.likeDisposable).dispose();
        ((io.reactivex.disposables.Disposable) this.bookmarkDisposable).dispose();
        ((io.reactivex.disposables.Disposable) this.deleteDisposable).dispose();
        ((io.reactivex.disposables.Disposable) this.loadDisposable).dispose();
    }

    public interface PostActionsView {
    }
}
