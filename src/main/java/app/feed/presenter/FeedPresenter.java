/*
 * Drives the home feed screen: it builds feed page requests from repository services, runs like,
 * bookmark, flag and delete requests, and reports their results to a FeedView. Each action builds
 * an RxJava Single or Completable, maps the response, observes it on the main thread and
 * subscribes two small Consumer objects, one for success and one for failure, whose kind number
 * selects a branch that calls back into this class's static helpers or the view. Shown feed state
 * lives in lastFeed and items: setFeedState sets both to one pair, appendPage extends lastFeed,
 * and ResultMergeConsumer extends items.
 */
package app.feed.presenter;

import android.content.res.Resources;

import io.reactivex.Single;

import com.calmetix.R;
import com.calmetix.ui.home.HomeFragment;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.callbacks.ErrorHandler;
import app.data.CompositeMapper;
import app.data.ConferenceDetailMapper;
import app.data.ConferenceDetailMapper2;
import app.data.ConferenceListMapper;
import app.data.ConferenceSpaceMapper;
import app.data.ConferenceSpacesRepositoryModule;
import app.data.FeedFlagMapper;
import app.data.IdMapper;
import app.data.NewsFeedRepository;
import app.data.PollRepository;
import app.data.UserRepository;
import app.dispatch.DeleteItemAction;
import app.features.AnalyticsTracker;
import app.features.CollectionsPageMapper;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.features.UserSession;
import app.mapping.ConferenceMapper;
import app.mapping.PostMapper;
import app.model.IntPair;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;
import app.model.User;

public final class FeedPresenter extends BaseDisposable {
    /**
     * Must be set before any request completes: the static helpers and the feed consumers call it
     * without a null check.
     */
    public FeedView view;
    /**
     * Must be set before loadUserFeed or loadProfilePage, which read its id without a null check.
     */
    public User currentUser;
    /**
     * Base list that ResultMergeConsumer merges new items into; setFeedState sets it together with
     * lastFeed.
     */
    public androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow> items;
    /**
     * Base list that appendPage grows; while it is null, appended pages are dropped and
     * getFeedItems throws NullPointerException.
     */
    public androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow> lastFeed;
    /**
     * Null or empty loads the plain feed; any other value turns fetchFeedPage into a search with
     * it, unless feedType is CHOICE_AWARD.
     */
    public String feedKind;
    /**
     * CHOICE_AWARD makes fetchFeedPage load contest entries before feedKind or conferenceFeed are
     * looked at.
     */
    public HomeFragment.FeedType feedType;
    /**
     * Each slot starts as the Disposables.empty() value so dispose works before any request; an
     * action call overwrites its slot with the new subscription, so dispose reaches the latest one
     * stored per slot.
     */
    public AtomicReference pageSubscription = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference feedSubscription = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference likeDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference bookmarkDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference deleteDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference flagDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public io.reactivex.disposables.Disposable pollSubscription = io.reactivex.disposables.Disposables.empty();
    /**
     * True by default, so the plain feed comes from the conference space service; false switches
     * it to the news feed service.
     */
    public boolean conferenceFeed = true;
    public final FeedRepository postRepo;
    public final UserSession conferenceRepo;
    public final app.features.PollRepository pollRepo;
    public final ConferenceSpacesRepositoryModule conferenceFeedRepo;
    public final Resources resources;
    public final AnalyticsTracker eventTracker;
    /**
     * Read once from the space_api_id resource; loadUserFeed and topCategory use it, while
     * fetchFeedPage reads the same resource again on each call.
     */
    public final String spaceId;
    /**
     * The session under the name the home feed loads liked and bookmarked pages through.
     */
    public final UserSession feedRepository;
    /**
     * The conference space repository under the name the home feed loads top items through.
     */
    public final ConferenceSpacesRepositoryModule topItemsRepository;
    /**
     * Top items are ranked within the conference space, so their category is the space id.
     */
    public final String topCategory;

    public FeedPresenter(FeedRepository postRepo, UserSession conferenceRepo, ConferenceSettings conferenceSettings, app.features.PollRepository pollRepo, ConferenceSpacesRepositoryModule conferenceFeedRepo, Resources resources, AnalyticsTracker eventTracker) {
        this.postRepo = postRepo;
        this.conferenceRepo = conferenceRepo;
        this.pollRepo = pollRepo;
        this.conferenceFeedRepo = conferenceFeedRepo;
        this.resources = resources;
        this.eventTracker = eventTracker;
        this.spaceId = resources.getString(R.string.space_api_id);
        this.feedRepository = conferenceRepo;
        this.topItemsRepository = conferenceFeedRepo;
        this.topCategory = this.spaceId;
    }

    /**
     * Cancels every request in flight when the home screen lets go of the feed.
     */
    public final void release() {
        dispose();
    }

    /**
     * A news feed page (the contest, the space feed, the conference feed or a hashtag search, as
     * fetchFeedPage picks); cursor is the id of the first item of page 1, or null for page 1.
     */
    public final Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>> loadNewsPage(int page, Integer cursor) {
        return fetchFeedPage(page, cursor);
    }

    /**
     * A page of currentUser's own posts, delivered on the main thread.
     */
    public final Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>> loadProfilePage(int page) {
        return loadUserFeed(page);
    }

    /**
     * Static so the consumer classes can call it with their presenter; requireNonNull throws
     * NullPointerException for a null presenter before anything is logged.
     */
    public static void reportError(FeedPresenter presenter, Throwable error) {
        Objects.requireNonNull(presenter);
        timber.log.Timber.d(error);
        presenter.view.showLoadError(error);
    }

    /**
     * A copy of the shown list gets the page's items, the page's ResponseWindow replaces the old
     * one, and only the page itself goes to onPageAppended. For a 20-item feed and a 10-item page,
     * lastFeed ends with 30 items and the view receives the 10.
     */
    public static void appendPage(FeedPresenter presenter, androidx.core.util.Pair state) {
        androidx.core.util.Pair current = presenter.lastFeed;
        // With no feed shown yet the page is dropped and the view is not told.
        if (current != null) {
            // Copying leaves the old pair's list unchanged, so items, which may share that list
            // after setFeedState, does not grow.
            List list = com.google.common.collect.Lists.newArrayList((Iterable) current.first);
            list.addAll((Collection) state.first);
            ResponseWindow window = (ResponseWindow) state.second;
            presenter.lastFeed = new androidx.core.util.Pair<>(list, window);
            presenter.view.onPageAppended(state);
        }
    }

    public static void onFeedError(FeedPresenter presenter, Throwable error) {
        Objects.requireNonNull(presenter);
        timber.log.Timber.d(error);
        presenter.view.showFeedError(error);
    }

    /**
     * Makes one pair the base for both appendPage and ResultMergeConsumer; after one appendPage,
     * lastFeed holds a new pair while items keeps this one.
     */
    public static void setFeedState(FeedPresenter presenter, androidx.core.util.Pair state) {
        presenter.lastFeed = state;
        presenter.items = state;
        presenter.view.showFeed(state);
    }

    /**
     * Disposes every slot, including those still holding their initial Disposables.empty() value.
     */
    @Override
    public final void dispose() {
        ((io.reactivex.disposables.Disposable) this.deleteDisposable).dispose();
        ((io.reactivex.disposables.Disposable) this.pageSubscription).dispose();
        ((io.reactivex.disposables.Disposable) this.feedSubscription).dispose();
        ((io.reactivex.disposables.Disposable) this.likeDisposable).dispose();
        ((io.reactivex.disposables.Disposable) this.bookmarkDisposable).dispose();
        ((io.reactivex.disposables.Disposable) this.flagDisposable).dispose();
        this.pollSubscription.dispose();
    }

    /**
     * Deletes the post when the item has one, otherwise its poll, sending page first and the id
     * second; when hasPost is false, getPoll's result is dereferenced, so the item must hold a
     * poll.
     */
    public final void deletePost(NewsFeedItem feedItem, int page) {
        io.reactivex.CompletableSource completable;
        if (feedItem.hasPost()) {
            FeedRepository repo = this.postRepo;
            int postId = feedItem.getPost().getId();
            NewsFeedRepository feedRepo = repo.feedApi;
            completable = feedRepo.newsFeedService.deletePostItem(page, postId).compose(feedRepo.serviceCallTransformer);
        } else {
            int pollId = feedItem.getPoll().getPollId();
            PollRepository pollData = this.pollRepo.api;
            completable = pollData.pollService.deletePoll(page, pollId).compose(pollData.serviceCallTransformer);
        }
        // The result is observed on the scheduler returned by AndroidSchedulers.mainThread(), the same
        // one the other actions use for results.
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // On completion DeleteItemAction runs with this presenter and the item; a failure goes to
        // FeedRefreshConsumer kind 1, which logs it and calls showFlagError.
        DeleteItemAction action = new DeleteItemAction(this, feedItem, 1);
        FeedRefreshConsumer errorConsumer = new FeedRefreshConsumer(this, 1);
        // This constructor takes the error consumer first and the completion action second.
        io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(errorConsumer, action);
        Objects.requireNonNull(observer, "s is null");
        // The observer is subscribed and then stored, since it is also the Disposable that dispose
        // cancels through deleteDisposable.
        new io.reactivex.internal.operators.completable.CompletableObserveOn(completable, scheduler).subscribe(observer);
        this.deleteDisposable = observer;
    }

    /**
     * Picks the source in order: contest entries for CHOICE_AWARD, then the plain feed when
     * feedKind is null or empty, then a search. Unlike loadUserFeed, no observeOn is added, so the
     * subscriber decides where results arrive.
     */
    public final Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>> fetchFeedPage(int page, Integer cursor) {
        if (this.feedType == HomeFragment.FeedType.CHOICE_AWARD) {
            FeedRepository repo = this.postRepo;
            NewsFeedRepository feedRepo = repo.feedApi;
            int conferenceId = repo.conferenceSettings.getConferenceId();
            // The contest request takes the conference id and page only; cursor is not sent.
            Single contest = feedRepo.newsFeedService.contestEntries(conferenceId, page).compose(feedRepo.subscribeOnTransformer);
            PostMapper converter2 = feedRepo.converter;
            Objects.requireNonNull(converter2);
            return new io.reactivex.internal.operators.single.SingleMap<>(contest, new CollectionsPageMapper(converter2, 7));
        }
        // If Strings.isNullOrEmpty reports feedKind as unset, the plain feed is loaded; otherwise the request
        // becomes a search using feedKind.
        if (com.google.common.base.Strings.isNullOrEmpty(this.feedKind)) {
            if (this.conferenceFeed) {
                ConferenceSpacesRepositoryModule repo = this.conferenceFeedRepo;
                String string = this.resources.getString(R.string.space_api_id);
                // Space id, page and cursor go to the space service, and IdMapper with the space
                // repository's mapper turns the response into the page pair.
                Single spaceItems = repo.spacesService.conferenceSpaceFeedItems(string, page, cursor).compose(repo.subscribeOnTransformer);
                ConferenceMapper source = repo.source;
                Objects.requireNonNull(source);
                return new io.reactivex.internal.operators.single.SingleMap<>(spaceItems, new IdMapper(source, 1));
            }
            FeedRepository repo2 = this.postRepo;
            NewsFeedRepository feedRepo2 = repo2.feedApi;
            int conferenceId2 = repo2.conferenceSettings.getConferenceId();
            Single newsItems = feedRepo2.newsFeedService.newsFeedItems(conferenceId2, page, cursor).compose(feedRepo2.subscribeOnTransformer);
            PostMapper converter3 = feedRepo2.converter;
            Objects.requireNonNull(converter3);
            return new io.reactivex.internal.operators.single.SingleMap<>(newsItems, new CompositeMapper(converter3, 5));
        }
        // Search passes page, cursor, feedKind and the space id in that order.
        return this.postRepo.searchFeedItems(page, cursor, this.feedKind, this.resources.getString(R.string.space_api_id));
    }

    /**
     * Sends reasonId before feedItemId to the service, the reverse of this method's order. On
     * success FeedUpdateConsumer kind 1 hands the mapped IntPair to showItem; on failure
     * ItemActionConsumer kind 1 logs it and calls showLikeError.
     */
    public final void flagFeedItem(int feedItemId, int reasonId) {
        NewsFeedRepository feedRepo = this.postRepo.feedApi;
        Single observable = feedRepo.newsFeedService.flagFeedItem(reasonId, feedItemId).compose(feedRepo.subscribeOnTransformer);
        PostMapper converter = feedRepo.converter;
        Objects.requireNonNull(converter);
        io.reactivex.internal.operators.single.SingleMap mappedObservable = new io.reactivex.internal.operators.single.SingleMap(observable, new FeedFlagMapper(converter, 0));
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        this.flagDisposable = (AtomicReference) mappedObservable.observeOn(mainThread).subscribe(new FeedUpdateConsumer(this, 1), new ItemActionConsumer(this, 1));
    }

    /**
     * Reads lastFeed, so it throws NullPointerException before the first setFeedState; the list
     * returned is the one appendPage last built.
     */
    public final List<NewsFeedItem> getFeedItems() {
        return this.lastFeed.first;
    }

    /**
     * The item's current bookmarked flag picks the request: unbookmark when set, bookmark
     * otherwise, both storing their subscription in bookmarkDisposable. Either success tracks
     * ItemBookmarked and calls onItemBookmarked with the mapped item; either failure is logged and
     * sent to showActionError.
     */
    public final void toggleBookmark(NewsFeedItem feedItem, int page) {
        if (feedItem.getCollection().isBookmarked()) {
            FeedRepository repo = this.postRepo;
            int itemId = feedItem.getId();
            NewsFeedRepository feedRepo = repo.feedApi;
            Single observable = feedRepo.newsFeedService.unbookmarkFeedItem(page, itemId).compose(feedRepo.subscribeOnTransformer);
            ConferenceMapper mapper = feedRepo.feedMapper;
            Objects.requireNonNull(mapper);
            io.reactivex.internal.operators.single.SingleMap mappedObservable = new io.reactivex.internal.operators.single.SingleMap(observable, new ConferenceListMapper(mapper, 2));
            io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            this.bookmarkDisposable = (AtomicReference) mappedObservable.observeOn(mainThread).subscribe(new LikeActionConsumer(this, 1), new FeedPageRetryConsumer(this, 1));
            return;
        }
        FeedRepository repo2 = this.postRepo;
        int itemId2 = feedItem.getId();
        NewsFeedRepository feedRepo2 = repo2.feedApi;
        Single observable2 = feedRepo2.newsFeedService.bookmarkFeedItem(page, itemId2).compose(feedRepo2.subscribeOnTransformer);
        ConferenceMapper mapper2 = feedRepo2.feedMapper;
        Objects.requireNonNull(mapper2);
        io.reactivex.internal.operators.single.SingleMap mappedObservable2 = new io.reactivex.internal.operators.single.SingleMap(observable2, new ConferenceDetailMapper(mapper2, 1));
        io.reactivex.Scheduler mainThread2 = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        this.bookmarkDisposable = (AtomicReference) mappedObservable2.observeOn(mainThread2).subscribe(new BookmarkConsumer(this, 1), new FeedPageConsumer(this, 1));
    }

    /**
     * The liked flag picks unlike or like. Unlike success goes to ResultMergeConsumer kind 2 and
     * like success to ItemActionConsumer kind 2, both tracking ItemViewed and calling
     * onItemChanged; failures from either are logged and sent to showError.
     */
    public final void toggleLike(NewsFeedItem feedItem, int page) {
        if (feedItem.getCollection().isLiked()) {
            FeedRepository repo = this.postRepo;
            int itemId = feedItem.getId();
            NewsFeedRepository feedRepo = repo.feedApi;
            Single observable = feedRepo.newsFeedService.unlikeFeedItem(page, itemId).compose(feedRepo.subscribeOnTransformer);
            ConferenceMapper mapper = feedRepo.feedMapper;
            Objects.requireNonNull(mapper);
            io.reactivex.internal.operators.single.SingleMap mappedObservable = new io.reactivex.internal.operators.single.SingleMap(observable, new ConferenceSpaceMapper(mapper, 1));
            io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            this.likeDisposable = (AtomicReference) mappedObservable.observeOn(mainThread).subscribe(new ResultMergeConsumer(this, 2), new FeedUpdateConsumer(this, 2));
            return;
        }
        FeedRepository repo2 = this.postRepo;
        int itemId2 = feedItem.getId();
        NewsFeedRepository feedRepo2 = repo2.feedApi;
        Single observable2 = feedRepo2.newsFeedService.likeFeedItem(page, itemId2).compose(feedRepo2.subscribeOnTransformer);
        ConferenceMapper mapper2 = feedRepo2.feedMapper;
        Objects.requireNonNull(mapper2);
        io.reactivex.internal.operators.single.SingleMap mappedObservable2 = new io.reactivex.internal.operators.single.SingleMap(observable2, new ConferenceDetailMapper2(mapper2, 2));
        ErrorHandler errorHandler = new ErrorHandler(repo2, 4);
        // doOnSuccess runs ErrorHandler on the mapped item before observeOn, so it runs on the
        // thread the response arrives on rather than the main thread; if it throws, the error goes
        // to LoadFailureConsumer instead of the success consumer.
        io.reactivex.internal.operators.single.SingleDoOnSuccess chained = new io.reactivex.internal.operators.single.SingleDoOnSuccess(mappedObservable2, errorHandler);
        io.reactivex.Scheduler mainThread2 = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        this.likeDisposable = (AtomicReference) chained.observeOn(mainThread2).subscribe(new ItemActionConsumer(this, 2), new LoadFailureConsumer(this, 1));
    }

    /**
     * Requests currentUser's items in the space for one page, with no cursor, and observes results
     * on the main thread.
     */
    public final Single<androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow>> loadUserFeed(int page) {
        UserSession session = this.conferenceRepo;
        int userId = this.currentUser.getId();
        UserRepository userRepo = session.client;
        Single observable = userRepo.userService.userFeedItemsForConferenceSpace(userId, this.spaceId, page).compose(userRepo.subscribeOnTransformer);
        ConferenceMapper conferenceMapper = userRepo.conferenceMapper;
        Objects.requireNonNull(conferenceMapper);
        io.reactivex.internal.operators.single.SingleMap mappedObservable = new io.reactivex.internal.operators.single.SingleMap(observable, new IdMapper(conferenceMapper, 3));
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        return mappedObservable.observeOn(mainThread);
    }

    /**
     * setFeedState drives showFeed, appendPage drives onPageAppended with only the new page, and
     * ResultMergeConsumer drives onFeedCleared without passing the merged list.
     */
    public interface FeedView {
        void onItemChanged(NewsFeedItem feedItem);

        void showLoadError(Throwable e);

        void showItem(IntPair intPair);

        void showActionError(Throwable e);

        void onItemBookmarked(NewsFeedItem feedItem);

        void showFlagError(Throwable e);

        void onPageAppended(androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow> state);

        void showFeedError(Throwable e);

        void onFeedCleared();

        void showError(Throwable e);

        void onItemDeleted(NewsFeedItem feedItem);

        void showLikeError(Throwable e);

        void showFeed(androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow> state);
    }
}
