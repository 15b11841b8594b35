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
    public k0.b_2<List<Attendance>, ResponseWindow> postsState;
    /**
     * Each slot starts with the value from b3.d_2.d() so dispose can run before any action has
     * stored a real subscription.
     */
    public AtomicReference flagDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference likeDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference bookmarkDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference deleteDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference loadDisposable = (AtomicReference) b3.d_2.d();
    public final FeedRepository useCase;
    public final AnalyticsTracker navigator;

    public PostActionsPresenter(FeedRepository useCase, AnalyticsTracker navigator) {
        this.useCase = useCase;
        this.navigator = navigator;
    }

    /**
     * Every slot is disposed, including those that were never replaced after construction.
     */
    @Override
    public final void dispose() {
        ((ee.b_2) this.flagDisposable).dispose();
        ((ee.b_2) this.likeDisposable).dispose();
        ((ee.b_2) this.bookmarkDisposable).dispose();
        ((ee.b_2) this.deleteDisposable).dispose();
        ((ee.b_2) this.loadDisposable).dispose();
    }

    public interface PostActionsView {
    }
}
