package app.feed.presenter;

import android.content.res.Resources;

import be.u_2;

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
import app.features.PollManager;
import app.features.UserSession;
import app.mapping.ConferenceMapper;
import app.mapping.PostMapper;
import app.model.IntPair;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;
import app.model.User;

/**
 * Presenter for the news feed. Each action keeps its own subscription slot, so starting a new
 * request of the same kind replaces the slot.
 */
public final class FeedPresenter extends BaseDisposable {
    public FeedView view;
    public User user;
    /**
     * items and lastFeed are both set by setFeedState; appendPage updates only lastFeed, and the
     * merge in ResultMergeConsumer updates only items.
     */
    public k0.b_2<List<NewsFeedItem>, ResponseWindow> items;
    public k0.b_2<List<NewsFeedItem>, ResponseWindow> lastFeed;
    public String feedKind;
    public HomeFragment.FeedType feedMode;
    public AtomicReference fetchDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference refreshDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference likeDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference bookmarkDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference deleteDisposable = (AtomicReference) b3.d_2.d();
    public AtomicReference flagDisposable = (AtomicReference) b3.d_2.d();
    public ee.b_2 pendingDisposable = b3.d_2.d();
    /**
     * Chooses the conference space feed over the news feed when no feedKind filter is set.
     */
    public boolean conferenceFeed = true;
    public final FeedRepository postRepo;
    public final UserSession conferenceRepo;
    public final PollManager pollRepo;
    public final ConferenceSpacesRepositoryModule conferenceFeedRepo;
    public final Resources resources;
    public final AnalyticsTracker eventTracker;
    public final String spaceId;

    public FeedPresenter(FeedRepository postRepo, UserSession conferenceRepo, ConferenceSettings conferenceSettings, PollManager pollRepo, ConferenceSpacesRepositoryModule conferenceFeedRepo, Resources resources, AnalyticsTracker eventTracker) {
        this.postRepo = postRepo;
        this.conferenceRepo = conferenceRepo;
        this.pollRepo = pollRepo;
        this.conferenceFeedRepo = conferenceFeedRepo;
        this.resources = resources;
        this.eventTracker = eventTracker;
        this.spaceId = resources.getString(R.string.space_api_id);
    }

    public static void reportError(FeedPresenter presenter, Throwable error) {
        Objects.requireNonNull(presenter);
        vg.a_2.b(error);
        presenter.view.showLoadError(error);
    }

    /**
     * Does nothing until setFeedState has stored a first feed; after that it keeps the old items,
     * adds the new page, and takes the new page's window.
     */
    public static void appendPage(FeedPresenter presenter, k0.b_2 state) {
        k0.b_2 current = presenter.lastFeed;
        if (current != null) {
            List list = z2.m_2.l((Iterable) current.a);
            list.addAll((Collection) state.a);
            ResponseWindow window = (ResponseWindow) state.b;
            presenter.lastFeed = new k0.b_2<>(list, window);
            presenter.view.onPageAppended(state);
        }
    }

    public static void onFeedError(FeedPresenter presenter, Throwable error) {
        Objects.requireNonNull(presenter);
        vg.a_2.b(error);
        presenter.view.showFeedError(error);
    }

    /**
     * Replaces both lists with the same state object, so they start out identical until later
     * appends or merges change one of them.
     */
    public static void setFeedState(FeedPresenter presenter, k0.b_2 state) {
        presenter.lastFeed = state;
        presenter.items = state;
        presenter.view.showFeed(state);
    }

    /**
     * Disposes every slot, including those still holding their initial b3.d_2.d() value.
     */
    @Override
    public final void dispose() {
        ((ee.b_2) this.deleteDisposable).dispose();
        ((ee.b_2) this.fetchDisposable).dispose();
        ((ee.b_2) this.refreshDisposable).dispose();
        ((ee.b_2) this.likeDisposable).dispose();
        ((ee.b_2) this.bookmarkDisposable).dispose();
        ((ee.b_2) this.flagDisposable).dispose();
        this.pendingDisposable.dispose();
    }

    /**
     * A post is deleted through the post API; any other item is treated as a poll, and getPoll is
     * expected to be non-null for it.
     */
    public final void deletePost(NewsFeedItem feedItem, int page) {
        be.d_2 completable;
        if (feedItem.hasPost()) {
            FeedRepository repo = this.postRepo;
            int postId = feedItem.getPost().getId();
            NewsFeedRepository feedRepo = repo.feedApi;
            completable = feedRepo.newsFeedService.deletePostItem(page, postId).c(feedRepo.serviceCallTransformer);
        } else {
            int pollId = feedItem.getPoll().getId();
            PollRepository pollData = this.pollRepo.api;
            completable = pollData.pollService.deletePoll(page, pollId).c(pollData.serviceCallTransformer);
        }
        // The result is observed on the scheduler returned by de.a_2.a(), the same one the other
        // actions use for results.
        be.t_2 scheduler = de.a_2.a();
        DeleteItemAction action = new DeleteItemAction(this, feedItem, 1);
        FeedRefreshConsumer errorConsumer = new FeedRefreshConsumer(this, 1);
        je.i observer = new je.i(errorConsumer, action);
        Objects.requireNonNull(observer, "s is null");
        try {
            completable.a(new ke.d_2.a_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw androidx.fragment.app.m_2.b(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        // The observer is stored as the delete subscription so that dispose can cancel it.
        this.deleteDisposable = observer;
    }

    public final u_2<k0.b_2<List<NewsFeedItem>, ResponseWindow>> fetchFeedPage(int page, Integer cursor) {
        // Contest mode takes priority and ignores both cursor and feedKind.
        if (this.feedMode == HomeFragment.FeedType.CHOICE_AWARD) {
            FeedRepository repo = this.postRepo;
            NewsFeedRepository feedRepo = repo.feedApi;
            int conferenceId = repo.conferenceSettings.getConferenceId();
            u_2 contest = feedRepo.newsFeedService.contestEntries(conferenceId, page).e(feedRepo.subscribeOnTransformer);
            PostMapper converter2 = feedRepo.converter;
            Objects.requireNonNull(converter2);
            return new pe.k_2<>(contest, new CollectionsPageMapper(converter2, 7));
        }
        // If h3.m_2.r reports feedKind as unset, the plain feed is loaded; otherwise the request
        // becomes a search using feedKind.
        if (h3.m_2.r(this.feedKind)) {
            if (this.conferenceFeed) {
                ConferenceSpacesRepositoryModule repo = this.conferenceFeedRepo;
                String string = this.resources.getString(R.string.space_api_id);
                u_2 spaceItems = repo.spacesService.conferenceSpaceFeedItems(string, page, cursor).e(repo.subscribeOnTransformer);
                ConferenceMapper source = repo.source;
                Objects.requireNonNull(source);
                return new pe.k_2<>(spaceItems, new IdMapper(source, 1));
            }
            FeedRepository repo2 = this.postRepo;
            NewsFeedRepository feedRepo2 = repo2.feedApi;
            int conferenceId2 = repo2.conferenceSettings.getConferenceId();
            u_2 newsItems = feedRepo2.newsFeedService.newsFeedItems(conferenceId2, page, cursor).e(feedRepo2.subscribeOnTransformer);
            PostMapper converter3 = feedRepo2.converter;
            Objects.requireNonNull(converter3);
            return new pe.k_2<>(newsItems, new CompositeMapper(converter3, 5));
        }
        return this.postRepo.searchFeedItems(page, cursor, this.feedKind, this.resources.getString(R.string.space_api_id));
    }

    public final void flagFeedItem(int feedItemId, int reasonId) {
        NewsFeedRepository feedRepo = this.postRepo.feedApi;
        u_2 observable = feedRepo.newsFeedService.flagFeedItem(reasonId, feedItemId).e(feedRepo.subscribeOnTransformer);
        PostMapper converter = feedRepo.converter;
        Objects.requireNonNull(converter);
        pe.k_2 mappedObservable = new pe.k_2(observable, new FeedFlagMapper(converter, 0));
        be.t_2 mainThread = de.a_2.a();
        // Success shows the IntPair result; failure shows a like error, because ItemActionConsumer
        // with kind 1 calls showLikeError.
        this.flagDisposable = (AtomicReference) mappedObservable.h(mainThread).j(new FeedUpdateConsumer(this, 1), new ItemActionConsumer(this, 1));
    }

    /**
     * Throws NullPointerException if called before setFeedState has stored a first feed.
     */
    public final List<NewsFeedItem> getFeedItems() {
        return this.lastFeed.a;
    }

    public final void toggleBookmark(NewsFeedItem feedItem, int page) {
        // The current bookmark state decides the request, so a stale item state can send the same
        // request twice.
        if (feedItem.getCollection().isBookmarked()) {
            FeedRepository repo = this.postRepo;
            int itemId = feedItem.getId();
            NewsFeedRepository feedRepo = repo.feedApi;
            u_2 observable = feedRepo.newsFeedService.unbookmarkFeedItem(page, itemId).e(feedRepo.subscribeOnTransformer);
            ConferenceMapper mapper = feedRepo.feedMapper;
            Objects.requireNonNull(mapper);
            pe.k_2 mappedObservable = new pe.k_2(observable, new ConferenceListMapper(mapper, 2));
            be.t_2 mainThread = de.a_2.a();
            this.bookmarkDisposable = (AtomicReference) mappedObservable.h(mainThread).j(new LikeActionConsumer(this, 1), new FeedPageRetryConsumer(this, 1));
            return;
        }
        FeedRepository repo2 = this.postRepo;
        int itemId2 = feedItem.getId();
        NewsFeedRepository feedRepo2 = repo2.feedApi;
        u_2 observable2 = feedRepo2.newsFeedService.bookmarkFeedItem(page, itemId2).e(feedRepo2.subscribeOnTransformer);
        ConferenceMapper mapper2 = feedRepo2.feedMapper;
        Objects.requireNonNull(mapper2);
        pe.k_2 mappedObservable2 = new pe.k_2(observable2, new ConferenceDetailMapper(mapper2, 1));
        be.t_2 mainThread2 = de.a_2.a();
        this.bookmarkDisposable = (AtomicReference) mappedObservable2.h(mainThread2).j(new BookmarkConsumer(this, 1), new FeedPageConsumer(this, 1));
    }

    public final void toggleLike(NewsFeedItem feedItem, int page) {
        // Unlike goes straight to the handlers; like first passes through ErrorHandler kind 4 and
        // then reports failures with showError.
        if (feedItem.getCollection().isLiked()) {
            FeedRepository repo = this.postRepo;
            int itemId = feedItem.getId();
            NewsFeedRepository feedRepo = repo.feedApi;
            u_2 observable = feedRepo.newsFeedService.unlikeFeedItem(page, itemId).e(feedRepo.subscribeOnTransformer);
            ConferenceMapper mapper = feedRepo.feedMapper;
            Objects.requireNonNull(mapper);
            pe.k_2 mappedObservable = new pe.k_2(observable, new ConferenceSpaceMapper(mapper, 1));
            be.t_2 mainThread = de.a_2.a();
            this.likeDisposable = (AtomicReference) mappedObservable.h(mainThread).j(new ResultMergeConsumer(this, 2), new FeedUpdateConsumer(this, 2));
            return;
        }
        FeedRepository repo2 = this.postRepo;
        int itemId2 = feedItem.getId();
        NewsFeedRepository feedRepo2 = repo2.feedApi;
        u_2 observable2 = feedRepo2.newsFeedService.likeFeedItem(page, itemId2).e(feedRepo2.subscribeOnTransformer);
        ConferenceMapper mapper2 = feedRepo2.feedMapper;
        Objects.requireNonNull(mapper2);
        pe.k_2 mappedObservable2 = new pe.k_2(observable2, new ConferenceDetailMapper2(mapper2, 2));
        ErrorHandler errorHandler = new ErrorHandler(repo2, 4);
        pe.f_2 chained = new pe.f_2(mappedObservable2, errorHandler);
        be.t_2 mainThread2 = de.a_2.a();
        this.likeDisposable = (AtomicReference) chained.h(mainThread2).j(new ItemActionConsumer(this, 2), new LoadFailureConsumer(this, 1));
    }

    /**
     * Requires user to be set beforehand. The page is loaded for this user within spaceId, which
     * is read from resources in the constructor.
     */
    public final u_2<k0.b_2<List<NewsFeedItem>, ResponseWindow>> loadUserFeed(int page) {
        UserSession session = this.conferenceRepo;
        int userId = this.user.getId();
        UserRepository userRepo = session.client;
        u_2 observable = userRepo.userService.userFeedItemsForConferenceSpace(userId, this.spaceId, page).e(userRepo.subscribeOnTransformer);
        ConferenceMapper conferenceMapper = userRepo.conferenceMapper;
        Objects.requireNonNull(conferenceMapper);
        pe.k_2 mappedObservable = new pe.k_2(observable, new IdMapper(conferenceMapper, 3));
        be.t_2 mainThread = de.a_2.a();
        return mappedObservable.h(mainThread);
    }

    public interface FeedView {
        void onItemChanged(NewsFeedItem feedItem);

        void showLoadError(Throwable e);

        void showItem(IntPair intPair);

        void showActionError(Throwable e);

        void onItemBookmarked(NewsFeedItem feedItem);

        void showFlagError(Throwable e);

        void onPageAppended(k0.b_2<List<NewsFeedItem>, ResponseWindow> state);

        void showFeedError(Throwable e);

        void onFeedCleared();

        void showError(Throwable e);

        void onItemDeleted(NewsFeedItem feedItem);

        void showLikeError(Throwable e);

        void showFeed(k0.b_2<List<NewsFeedItem>, ResponseWindow> state);
    }
}
