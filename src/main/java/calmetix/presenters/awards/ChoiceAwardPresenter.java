package calmetix.presenters.awards;

import io.reactivex.disposables.Disposables;
import app.dispatch.EventDispatcher;
import io.reactivex.disposables.Disposable;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.callbacks.ErrorHandler;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;
import app.mvp.Presenter;
import androidx.core.util.Pair;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.calmetix.R;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.home.HomeFragmentPresenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads pages of choice awards and feeds them to the view.
 */
public final class ChoiceAwardPresenter extends Presenter<ChoiceAwardView> implements HomeFragmentPresenter.HomeHost {
    public Pair<List<NewsFeedItem>, ResponseWindow> awardsPage;
    public final FeedRepository awardMapper;
    public String cursor;
    /**
     * Starts as an empty handle, so detaching before any load still has something to dispose.
     */
    public AtomicReference disposable = (AtomicReference) Disposables.empty();
    public boolean hasMore;
    public final ConferenceSettings settings;

    public ChoiceAwardPresenter(ConferenceSettings settings2, FeedRepository feedRepository) {
        this.settings = settings2;
        this.awardMapper = feedRepository;
    }

    @Override
    public final void onViewAttached() {
        // Conference type B uses its own toolbar title string.
        this.view.showTitle(this.resources.getString(this.settings.isConferenceTypeB() ? R.string.chicago_choice_award_toolbar_title : R.string.choice_award_toolbar_title));
        this.view.setToolbarTitle(this.settings.getTextColor());
    }

    @Override
    public final void onViewDetached() {
        ((Disposable) this.disposable).dispose();
        ((Disposable) this.subscription).dispose();
    }

    public final void loadAwards() {
        // Nothing is requested when the page state is null or reports no more pages.
        if (!(this.awardsPage.second == null || !this.awardsPage.second.hasMore())) {
            this.view.showProgress(true);
            // A request still in flight asks for the same page, so it is disposed before its handle
            // is replaced; results are delivered on the main thread.
            ((Disposable) this.disposable).dispose();
            this.disposable = (AtomicReference) this.awardMapper.getChoiceAwards(this.cursor, this.awardsPage.second.getNextPage()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandler(this, 8), new EventDispatcher(this, 12));
        }
    }

    public final boolean hasMore() {
        // Reports the stored flag, which can differ from the page state checked in loadAwards.
        return this.hasMore;
    }

    public final void onFeedItemUpdated(int position, HomeFragment.FeedType feedType) {
    }

    /**
     * Set when a search has run, so closing the search field refreshes the plain feed once.
     */
    public boolean searched;

    /**
     * The running search request; a new search replaces it, and detaching disposes it.
     */
    public AtomicReference subscription = (AtomicReference) Disposables.empty();

    // The feed fragment's host callbacks (HomeFragmentPresenter.HomeHost), under the names above.

    @Override
    public final boolean hasMoreContent() {
        return hasMore();
    }

    @Override
    public final void scrollToTop() {
        loadAwards();
    }

    @Override
    public final void onItemCountChanged(int count, HomeFragment.FeedType feedType) {
        onFeedItemUpdated(count, feedType);
    }
}
