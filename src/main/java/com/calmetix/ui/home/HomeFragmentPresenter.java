/*
 * Drives the home feed screen by turning feed item callbacks into calls on FeedPresenter, the
 * navigator and the poll repository, then rendering the results on HomeView. These callbacks cover
 * likes, bookmarks, shares, votes, flag and delete confirmations, and taps that navigate. The
 * constructor makes this presenter FeedPresenter's view, so loaded pages, errors and item changes
 * come back through showFeed, onPageAppended and the show*Error methods. openItem stores
 * pendingItem for the later confirm callbacks, and onShareClick stores sharedItem for
 * onLinkCreated. loadContent runs on attach and refresh and loadMore on retry and at the list end,
 * while onViewDetached disposes this presenter's own requests and calls FeedPresenter.release.
 */
package com.calmetix.ui.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;

import app.analytics.AnalyticsEvents;
import app.callbacks2.VendorErrorHandler;
import com.google.common.collect.Lists;
import app.data.ConferenceRepositoryModule;
import app.data.ConferenceStateMapper;
import data.SettingsCacheConsumer;
import app.data.UserPreferences;
import app.deletepost.DeletePostReasonPresenter;
import io.reactivex.disposables.Disposable;
import errors.Tracker;
import app.features.AnalyticsTracker;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.PollRepository;
import app.features.ReviewPromptPolicy;
import app.features.UserSession;
import feed.FeedAction;
import feed.FeedCallback;
import feed.FeedConsumer;
import feed.FeedHandler;
import feed.FeedListener;
import feed.FeedObserver;
import app.feed.presenter.FeedPresenter;
import feed.FeedReceiver;
import feed.FeedSink;
import feed.FeedSubscriber;
import filters.SameItemPredicate;
import app.callbacks.ErrorHandler;
import app.home.actions.FeedUpdateTask;
import app.home.actions.HomeView;
import com.google.android.gms.tasks.Task;
import app.logging2.ErrorReporter;
import lookup.IdPredicate;
import app.collection.ui.ItemPredicate;
import app.model.Conversation;
import app.model.IntPair;
import app.model.NewsFeedItem;
import app.model.PollOptionBase;
import app.model.Post;
import app.model.ResponseWindow;
import app.model.User;
import app.mvp.MvpView;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import owneractions.PostOwnerActionsPresenter;
import androidx.core.util.Pair;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import polling.IntervalMapper;
import app.garsavel.GarsaVelActionsPresenter;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import com.google.common.collect.Iterables;
import app.text.ListDefaults;
import app.text.ShareLinks;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;
import storage.ConferenceStore;
import com.google.common.base.Strings;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class HomeFragmentPresenter extends Presenter<HomeView> implements PostOwnerActionsPresenter.Listener, GarsaVelActionsPresenter.ConfirmListener, DeletePostReasonPresenter.Listener, ProgressWithErrorItem.ProgressRetryListener, SwipeRefreshLayout.OnRefreshListener, NewsFeedAdapterItem.FeedActionListener, FeedPresenter.FeedView, ShareLinks.ShareCallback {
    /**
     * Observer of the latest vote started by submitVote; onViewDetached disposes it.
     */
    public AtomicReference actionSubscription = (AtomicReference) Disposables.empty();
    public final ActivityNavigator navigator;
    /**
     * Id of the first item of the last non-empty feed shown, set in showFeed; loadMore passes it
     * to FeedPresenter.loadNewsPage along with the next page number.
     */
    public int currentPosition;
    /**
     * This presenter's own feed kind, which picks empty-state text, scroll-to-top visibility and
     * the CHOICE_AWARD flag passed to the view; loadContent and loadMore branch on FeedPresenter's
     * feedType instead.
     */
    public HomeFragment.FeedType feedType;
    /**
     * User whose profile opens when a tapped item has no author. For an empty PROFILE feed its id
     * and name are read, so it must be set for that feed type.
     */
    public User fallbackItem;
    public final PollRepository interactor;
    public final Tracker errorMapper;
    public final ReviewPromptPolicy networkMonitor;
    /**
     * Item whose menu was last opened through openItem. The delete, edit and flag confirmations
     * act on it and each does nothing while it is null; it is not cleared after use.
     */
    public NewsFeedItem pendingItem;
    public final UserSession session;
    /**
     * Item last shared, read again when the short link arrives in onLinkCreated.
     */
    public NewsFeedItem sharedItem;
    /**
     * Conference settings request started by loadContent; disposed on detach.
     */
    public AtomicReference settingsSubscription = (AtomicReference) Disposables.empty();
    public Disposable subscriptions = Disposables.empty();
    public final AnalyticsTracker analytics;
    public final FeatureFlags connectionChecker;
    /**
     * Passed to the single-post and hash tag navigations; in loadContent, when set, only the
     * refresh indicator is stopped and the settings fetch is skipped.
     */
    public boolean forceRefresh;
    public final ConferenceSettings userSession;
    public final FeedPresenter viewModel;
    /**
     * Screen hosting this feed, set by bindActivity; null until then, so loadMore and showFeed
     * check it before use.
     */
    public HomeHost hostView;
    /**
     * The review prompt policy under the name the fragment and the vote task read it by.
     */
    public final ReviewPromptPolicy reviewPromptPolicy;
    /**
     * The conference settings under the name the fragment resolves the conference through.
     */
    public final ConferenceSettings conferenceResolver;
    /**
     * The feed presenter under the name the vote task reads the feed items through.
     */
    public final FeedPresenter feedPresenter;
    /**
     * Whether the feed was opened from the global (space) home; new posts then go to the fallback
     * conference.
     */
    public boolean fromGlobalFeed;

    public HomeFragmentPresenter(ActivityNavigator navigator, UserSession session, Tracker errorMapper, FeedPresenter viewModel, PollRepository interactor, ConferenceSettings userSession, FeatureFlags connectionChecker, AnalyticsTracker analytics, ReviewPromptPolicy networkMonitor) {
        this.navigator = navigator;
        this.session = session;
        this.errorMapper = errorMapper;
        this.viewModel = viewModel;
        this.interactor = interactor;
        this.userSession = userSession;
        this.networkMonitor = networkMonitor;
        this.analytics = analytics;
        this.connectionChecker = connectionChecker;
        this.reviewPromptPolicy = networkMonitor;
        this.conferenceResolver = userSession;
        this.feedPresenter = viewModel;
        // Registering and then setting viewModel.view makes FeedPresenter's FeedView callbacks
        // reach this presenter.
        registerCallback(viewModel);
        viewModel.view = this;
    }

    @Override
    public final void onPostDeleteConfirmed() {
        // Deletes the item from openItem in its own conference (resolveItemId); nothing happens if
        // no item menu was opened.
        if (this.pendingItem != null) {
            this.viewModel.deletePost(this.pendingItem, resolveItemId(this.pendingItem));
        }
    }

    @Override
    public final void onItemChanged(NewsFeedItem item) {
        if (this.view != null) {
            // SameItemPredicate locates the changed item in the current list; an index of -1 means
            // it is not shown, and the change is dropped.
            int index = Iterables.indexOf(this.viewModel.getFeedItems(), new SameItemPredicate(item, 24));
            if (index > -1) {
                // Edits a new ArrayList rather than the list FeedPresenter returned, then stores
                // it back in lastFeed with the same ResponseWindow, so paging continues from the
                // same page.
                List<NewsFeedItem> items = Lists.newArrayList(this.viewModel.getFeedItems());
                items.set(index, item);
                FeedPresenter feed = this.viewModel;
                ResponseWindow window = feed.lastFeed.second;
                feed.lastFeed = new Pair<>(items, window);
                this.view.updateLikeCount(item, 1);
                // After the like count is updated, a liked item hides the progress view only when
                // shouldShowLikedItemsPrompt returns true.
                if (item.getStats().isLiked() && this.networkMonitor.shouldShowLikedItemsPrompt()) {
                    this.view.hideProgress();
                }
            }
        }
    }

    @Override
    public final void onBookmarkButtonBound(View anchor) {
        UserPreferences preferences = this.session.preferences;
        Object showcased = Boolean.FALSE;
        try {
            // The flag defaults to false; a value stored under another type throws
            // ClassCastException, which is logged and leaves the flag false.
            showcased = preferences.preferences.get("bookmarks_showcased", Boolean.class, (Boolean) showcased);
        } catch (ClassCastException e) {
            ErrorReporter.error(e, "Unable to get data for key \"%s\"... falling back to default", "bookmarks_showcased");
        }
        // The bookmark showcase appears only while the flag is false and bookmarks are enabled;
        // storing true afterwards stops it from appearing again.
        if (!(Boolean) showcased && this.connectionChecker.isBookmarksEnabled()) {
            this.view.showHeaderView(anchor);
            preferences.put(UserPreferences.PreferenceKey.bookmarksShowcased, Boolean.TRUE);
        }
    }

    @Override
    public final void onShareClick(NewsFeedItem item, int position) {
        // Kept so that onLinkCreated can act on this item once the share link is built.
        this.sharedItem = item;
        this.analytics.track(new AnalyticsTracker.Event.ShareEvent(1, String.valueOf(item.getId())));
        String conferenceSlug = ShareLinks.buildConferenceLink(item.getId(), resolveItemId(item));
        String authorName = item.getSummary();
        boolean hasPreview = item.getPost() != null && item.getPost().getPreview() != null;
        // Without a post, or without a preview, the shared image URL is the empty string.
        String imageUrl = hasPreview ? item.getPost().getPreview().getUrl() : "";
        this.view.showDialog(conferenceSlug, authorName, imageUrl);
    }

    @Override
    public final void onLinkCreated(Task<ShortDynamicLink> linkPayloadBranchResponse) {
        if (this.view != null) {
            // getResult is read without checking the task, so this callback expects a successful
            // link task; the formatted share text goes to the navigator's shareText.
            this.navigator.shareText(this.view, this.resources.getString(R.string.share_link_copy, linkPayloadBranchResponse.getResult().getShortLink().toString()));
            if (this.sharedItem != null) {
                this.view.setTabIndex(this.sharedItem.getId());
            }
        }
    }

    @Override
    public final void onHashTagClick(String textComment) {
        this.navigator.openWebsite(this.view, textComment);
    }

    @Override
    public final void onCommentClick(NewsFeedItem item) {
        // Same navigation as onNewsFeedItemClick, except that true is passed as the fourth
        // argument.
        this.navigator.openSinglePostForResult(this.view, item.getId(), resolveItemId(item), true, this.forceRefresh, 102);
    }

    @Override
    public final void onPositionClick(int action) {
        this.navigator.openProfile(this.view, action);
    }

    @Override
    public final void showLoadError(Throwable error) {
        // Callbacks like this one do nothing once the view is null, so a result that arrives while
        // detached is dropped.
        if (this.view != null) {
            this.view.hideLoading();
            this.view.render(MvpView2.ViewState.ERROR);
            this.view.setTitleText(this.errorMapper.authErrorMessage(error));
        }
    }

    @Override
    public final void showItem(IntPair item) {
        if (this.view != null) {
            this.view.showLongToast(this.resources.getString(R.string.successfully_flagged));
            // The post leaves the feed only when the second value is at least 3.
            if (item.second() >= 3) {
                this.view.removeFeedItem(item.first());
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Empties the shown list before reloading from page 1; the view is not null-checked, so it
        // must be attached.
        this.view.clearItems();
        loadContent();
    }

    @Override
    public final void onUserClick(String email) {
        this.navigator.composeEmail(this.view, email);
    }

    @Override
    public final void showActionError(Throwable error) {
        if (this.view != null) {
            this.view.showLongToast(this.errorMapper.authErrorMessage(error).toString());
        }
    }

    @Override
    public final Class<? extends MvpView> getViewClass() {
        return HomeHost.class;
    }

    @Override
    public final void bindActivity(MvpView mvpView) {
        this.hostView = (HomeHost) mvpView;
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.HOME;
    }

    @Override
    public final void onViewAttached() {
        // Only the news feed keeps the scroll-to-top control visible.
        if (this.feedType != HomeFragment.FeedType.NEWS_FEED) {
            this.view.setScrollToTopVisible(false);
        }
        loadContent();
    }

    @Override
    public final void onViewDetached() {
        // Disposes the three requests this presenter owns and releases FeedPresenter; a later
        // onViewAttached starts loading again through loadContent.
        this.subscriptions.dispose();
        ((Disposable) this.actionSubscription).dispose();
        ((Disposable) this.settingsSubscription).dispose();
        this.viewModel.release();
    }

    @Override
    public final void onMoreClick(NewsFeedItem item, int option) {
        openItem(item, option);
    }

    @Override
    public final void onNewsFeedItemClick(NewsFeedItem item) {
        this.navigator.openSinglePostForResult(this.view, item.getId(), resolveItemId(item), false, this.forceRefresh, 102);
    }

    @Override
    public final void onPostMenuClicked() {
        if (this.pendingItem != null) {
            this.navigator.openCreatePostWithDraft(this.view, this.pendingItem);
        }
    }

    @Override
    public final void onItemBookmarked(NewsFeedItem item) {
        if (this.view != null) {
            // Same replacement as onItemChanged, but matched with SameItemPredicate(item, 15) and
            // passed to updateLikeCount with 4 instead of 1.
            int index = Iterables.indexOf(this.viewModel.getFeedItems(), new SameItemPredicate(item, 15));
            if (index > -1) {
                List<NewsFeedItem> items = Lists.newArrayList(this.viewModel.getFeedItems());
                items.set(index, item);
                FeedPresenter feed = this.viewModel;
                ResponseWindow window = feed.lastFeed.second;
                feed.lastFeed = new Pair<>(items, window);
                this.view.updateLikeCount(item, 4);
            }
        }
    }

    @Override
    public final void showFlagError(Throwable error) {
        if (this.view != null) {
            this.view.showLongToast(this.errorMapper.authErrorMessage(error).toString());
        }
    }

    @Override
    public final void onBookmarkClick(NewsFeedItem item) {
        // The event is tracked before FeedPresenter's toggle is called, so it is recorded whatever
        // the toggle's outcome.
        this.analytics.track(new AnalyticsTracker.Event.ItemOpenedEvent(item.getId()));
        this.viewModel.toggleBookmark(item, resolveItemId(item));
    }

    @Override
    public final void onLikeClick(NewsFeedItem item) {
        this.analytics.track(new AnalyticsTracker.Event.LikeEvent(item.getId()));
        this.viewModel.toggleLike(item, resolveItemId(item));
    }

    @Override
    public final void submitVote(NewsFeedItem feedItem, int pollId, PollOptionBase option) {
        // The vote is sent for the item's conference, which falls back to the session's conference
        // through resolveItemId.
        int conferenceId = resolveItemId(feedItem);
        Completable action = this.interactor.submitPollResponse(conferenceId, pollId, option.getId());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // On completion FeedUpdateTask receives this presenter, the poll id and the chosen option;
        // errors go to VendorErrorHandler with this presenter.
        FeedUpdateTask onComplete = new FeedUpdateTask(this, pollId, option);
        VendorErrorHandler onError = new VendorErrorHandler(this, 17);
        CallbackCompletableObserver actionDisposable = new CallbackCompletableObserver(onError, onComplete);
        Objects.requireNonNull(actionDisposable, "s is null");
        // results are delivered on the main thread; the observer is kept so it can be disposed
        action.observeOn(mainScheduler).subscribe(actionDisposable);
        this.actionSubscription = actionDisposable;
    }

    @Override
    public final void onUserClick(NewsFeedItem feedItem) {
        // Inside a PROFILE feed, tapping an author does nothing.
        if (this.feedType == HomeFragment.FeedType.PROFILE) {
            return;
        }
        if (feedItem.hasPost()) {
            Post post = feedItem.getPost();
            // A post whose source type equals "facebook" in any letter case, such as "Facebook",
            // opens the post itself instead of a profile; a null or empty source type does not
            // match.
            boolean isFacebook = !Strings.isNullOrEmpty(post.getSourceType()) && "facebook".equalsIgnoreCase(post.getSourceType());
            if (isFacebook) {
                this.navigator.openSinglePostForResult(this.view, feedItem.getId(), resolveItemId(feedItem), false, this.forceRefresh, 102);
                return;
            }
        }
        // Items without an author open fallbackItem's profile.
        User selectedItem = feedItem.getAuthor() == null ? this.fallbackItem : feedItem.getAuthor();
        this.navigator.openProfileForUser(this.view, selectedItem);
    }

    @Override
    public final void onItemClick(NewsFeedItem feedItem) {
        this.navigator.openSinglePostForResult(this.view, feedItem.getId(), resolveItemId(feedItem), false, this.forceRefresh, 102);
    }

    @Override
    public final void onLinkClick(String feedItem) {
        this.navigator.dialPhone(this.view, feedItem);
    }

    @Override
    public final void onMentionClick(String username) {
        this.navigator.openHashTag(this.view, username, this.forceRefresh);
    }

    @Override
    public final void onItemDeleted(NewsFeedItem item) {
        if (this.view != null) {
            this.view.removeFeedItem(item.getId());
        }
    }

    @Override
    public final void onConfirmed() {
        if (this.pendingItem != null) {
            this.viewModel.flagFeedItem(this.pendingItem.getId(), resolveItemId(this.pendingItem));
        }
    }

    public final void onMapClicked(NewsFeedItem feedItem) {
        // Expects the item to carry a post with a video; the post, the video and its URL are read
        // without null checks.
        this.navigator.playVideo(this.view, feedItem.getPost().getVideo().getUrl());
    }

    /**
     * A tap on a video post's thumbnail in the feed plays the video.
     */
    @Override
    public final void onVideoClicked(NewsFeedItem feedItem) {
        onMapClicked(feedItem);
    }

    @Override
    public final void onFeedItemRemoved(int index) {
        // Unlike onItemDeleted, this callback does not check the view, so the view must be
        // attached.
        this.view.removeFeedItem(index);
    }

    @Override
    public final boolean onItemLongClick(NewsFeedItem item) {
        // Only an item with at least one like opens the likes list and returns true; otherwise
        // nothing opens and false is returned.
        if (item.getStats().getLikeCount() > 0) {
            ActivityNavigator activityNavigator = this.navigator;
            HomeView homeView = this.view;
            int id = item.getId();
            // Uses the same conference fallback as resolveItemId.
            int conferenceId = item.getConference() == null ? this.userSession.getConferenceId() : item.getConference().getId();
            activityNavigator.openLikes(homeView, id, conferenceId);
            return true;
        }
        return false;
    }

    @Override
    public final void showLikeError(Throwable error) {
        if (this.view != null) {
            // Uses flaggedErrorMessage, while the other error callbacks use authErrorMessage.
            this.view.showLongToast(this.errorMapper.flaggedErrorMessage(error).toString());
        }
    }

    @Override
    public final void showError(Throwable error) {
        if (this.view != null) {
            this.view.showLongToast(this.errorMapper.authErrorMessage(error).toString());
        }
    }

    @Override
    public final void onGalleryImageLongClicked(NewsFeedItem feedItem, int position) {
        openItem(feedItem, position);
    }

    @Override
    public final void onGalleryImageClicked(NewsFeedItem feedItem, int position) {
        this.navigator.openSinglePostForResult(this.view, feedItem.getId(), resolveItemId(feedItem), false, this.forceRefresh, 102);
    }

    public final void onMediaClicked(Conversation conversation) {
        this.navigator.openSinglePostWithItem(this.view, conversation, 102);
    }

    public final void onRemovePosition(int position) {
        NewsFeedItem item = (NewsFeedItem) Iterables.find(this.viewModel.getFeedItems(), new IdPredicate(position, 1), null);
        // When no feed item matches, find returns null and nothing opens.
        if (item != null) {
            this.navigator.openSinglePostForResult(this.view, item.getId(), resolveItemId(item), false, this.forceRefresh, 102);
        }
    }

    @Override
    public final void onRetry() {
        loadMore();
    }

    /**
     * Returns the conference id for an item, taken from its own conference or otherwise from the
     * session. For example, an item with no conference while the session holds conference 42
     * resolves to 42.
     */
    public final int resolveItemId(NewsFeedItem item) {
        if (item.getConference() == null) {
            return this.userSession.getConferenceId();
        }
        return item.getConference().getId();
    }

    public final void loadContent() {
        // The view stays in LOADING until showFeed or showLoadError renders another state.
        this.view.render(MvpView2.ViewState.LOADING);
        FeedPresenter feed = this.viewModel;
        // Branches on FeedPresenter's feedType, not this presenter's. NEWS_FEED and CHOICE_AWARD
        // load news page 1 with no anchor, while LIKES, BOOKMARK, PROFILE and TOP_ITEMS load page
        // 1 from their own source. Any other value, including null, starts no request, so the view
        // stays in LOADING.
        HomeFragment.FeedType type = feed.feedType;
        if (type != HomeFragment.FeedType.NEWS_FEED && type != HomeFragment.FeedType.CHOICE_AWARD) {
            if (type == HomeFragment.FeedType.LIKES) {
                // Each source's request is kept in pageSubscription, while the news feed uses
                // feedSubscription; the callbacks receive FeedPresenter itself.
                feed.pageSubscription = (AtomicReference) feed.feedRepository.loadLikedPage(feed.currentUser.getId(), 1).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedReceiver(feed, 3), new FeedListener(feed, 3));
            } else if (type == HomeFragment.FeedType.BOOKMARK) {
                feed.pageSubscription = (AtomicReference) feed.feedRepository.loadBookmarkedPage(feed.currentUser.getId(), 1).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedConsumer(feed, 2), new FeedCallback(feed, 3));
            } else if (type == HomeFragment.FeedType.PROFILE) {
                feed.pageSubscription = (AtomicReference) feed.loadProfilePage(1).subscribe(new FeedObserver(feed, 3), new FeedHandler(feed, 3));
            } else if (type == HomeFragment.FeedType.TOP_ITEMS) {
                feed.pageSubscription = (AtomicReference) feed.topItemsRepository.loadTopItems(feed.topCategory, 1).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedObserver(feed, 2), new FeedHandler(feed, 2));
            }
        } else {
            feed.feedSubscription = (AtomicReference) feed.loadNewsPage(1, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedCallback(feed, 2), new FeedAction(feed, 2));
            // A reload replaces the previous poller rather than running alongside it.
            if (feed.pollSubscription != null) {
                feed.pollSubscription.dispose();
            }
            // refreshes every 15 seconds while a search query is set
            if (!Strings.isNullOrEmpty(feed.feedKind)) {
                feed.pollSubscription = Observable.interval(15L, TimeUnit.SECONDS, Schedulers.computation()).flatMap(new IntervalMapper(feed, 0)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FeedSubscriber(feed, 3), ListDefaults.defaultLayout);
            }
        }
        // With forceRefresh set, only the refresh indicator is stopped; otherwise the conference's
        // "settings" data is also fetched.
        if (this.forceRefresh) {
            this.view.showRefreshing(false);
        } else {
            ConferenceSettings settings = this.userSession;
            ConferenceRepositoryModule repository = settings.conferenceApi;
            // The conference id comes from resolveConferenceId with fromGlobalFeed, so a
            // global-feed screen may read a different conference than a regular one.
            int conferenceId = settings.resolveConferenceId(this.fromGlobalFeed);
            // The chain runs the request on the repository's IO scheduler, parses the result with
            // ConferenceStateMapper and writes it to the ConferenceStore on success. It then hands
            // the result to ErrorHandler on the main thread, and errors go to
            // ListDefaults.defaultLayout.
            Single request = repository.service.conferenceData(conferenceId, "settings").subscribeOn(repository.ioScheduler);
            ConferenceStateMapper mapper = new ConferenceStateMapper(repository.parser, 0);
            SingleMap mapped = new SingleMap<>(request, mapper);
            ConferenceStore store = repository.stateStore;
            Objects.requireNonNull(store);
            SettingsCacheConsumer cacheWriter = new SettingsCacheConsumer(store, 0);
            this.settingsSubscription = (AtomicReference) new SingleDoOnSuccess<>(mapped, cacheWriter).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandler(this, 16), ListDefaults.defaultLayout);
        }
    }

    public final void loadMore() {
        // A CHOICE_AWARD feed whose host still has more content passes the end of the list to the
        // host's scrollToTop instead of fetching feed items; a FeedDelegate host loads its next
        // awards page there.
        if (this.feedType == HomeFragment.FeedType.CHOICE_AWARD && this.hostView != null && this.hostView.hasMoreContent()) {
            this.hostView.scrollToTop();
        } else if (this.viewModel.lastFeed != null && this.viewModel.lastFeed.second != null && this.viewModel.lastFeed.second.hasMore()) {
            this.analytics.track(AnalyticsTracker.Event.PaginationEvents.LOAD_MORE);
            this.view.setBusy(true);
            FeedPresenter feed = this.viewModel;
            // The news feed sends currentPosition, the id of the first shown item, together with
            // the next page number; the other sources send only the page number.
            int position = this.currentPosition;
            HomeFragment.FeedType type = feed.feedType;
            if (type != HomeFragment.FeedType.NEWS_FEED && type != HomeFragment.FeedType.CHOICE_AWARD) {
                if (type == HomeFragment.FeedType.LIKES) {
                    feed.pageSubscription = (AtomicReference) feed.feedRepository.loadLikedPage(feed.currentUser.getId(), feed.lastFeed.second.nextPage()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FeedListener(feed, 0), new FeedConsumer(feed, 0));
                } else if (type == HomeFragment.FeedType.BOOKMARK) {
                    feed.pageSubscription = (AtomicReference) feed.feedRepository.loadBookmarkedPage(feed.currentUser.getId(), feed.lastFeed.second.nextPage()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FeedCallback(feed, 0), new FeedObserver(feed, 0));
                } else if (type == HomeFragment.FeedType.PROFILE) {
                    feed.pageSubscription = (AtomicReference) feed.loadProfilePage(feed.lastFeed.second.nextPage()).subscribe(new FeedHandler(feed, 0), new FeedAction(feed, 0));
                } else if (type == HomeFragment.FeedType.TOP_ITEMS) {
                    feed.pageSubscription = (AtomicReference) feed.topItemsRepository.loadTopItems(feed.topCategory, feed.lastFeed.second.nextPage()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FeedSink(feed, 0), new FeedSubscriber(feed, 1));
                }
            } else {
                feed.feedSubscription = (AtomicReference) feed.loadNewsPage(feed.lastFeed.second.nextPage(), position).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedSubscriber(feed, 0), new FeedReceiver(feed, 0));
            }
        }
    }

    public final void openItem(NewsFeedItem item, int option) {
        this.pendingItem = item;
        // An item the session user wrote (author id equals the session user id) gets
        // showEmptyState with whether it has a poll; any other item, including one with no author,
        // gets updateCommentCount with the option.
        if (item.getAuthor() != null && item.getAuthor().getId() == this.session.getUserId()) {
            this.view.showEmptyState(this.pendingItem.hasPoll());
        } else {
            this.view.updateCommentCount(item, option);
        }
    }

    @Override
    public final void showFeedError(Throwable error) {
        if (this.view != null) {
            this.view.setBodyText(this.errorMapper.authErrorMessage(error));
        }
    }

    @Override
    public final void onFeedCleared() {
        if (this.view != null) {
            this.view.setPullEnabled(true);
        }
    }

    @Override
    public final void onPageAppended(Pair<List<NewsFeedItem>, ResponseWindow> state) {
        if (this.view != null) {
            // Clears the busy indicator that loadMore set before the appended items are shown.
            this.view.setBusy(false);
            this.view.showItems(state.first, this.feedType == HomeFragment.FeedType.CHOICE_AWARD, this.connectionChecker.isBookmarksEnabled());
        }
    }

    @Override
    public final void showFeed(Pair<List<NewsFeedItem>, ResponseWindow> state) {
        if (this.hostView != null) {
            ResponseWindow window = state.second;
            // Count reported to the host is the list size when there is no ResponseWindow, the
            // window's count when it has one, and 0 when that count is null. For example, 3 items
            // with no window give 3, and a window counting 120 gives 120.
            int count = window == null ? state.first.size() : window.getCount() != null ? state.second.getCount().intValue() : 0;
            this.hostView.onItemCountChanged(count, this.feedType);
        }
        if (this.view != null) {
            this.view.hideLoading();
            // An empty list gets its own title, action and icon for LIKES, BOOKMARK, PROFILE and
            // null or NEWS_FEED; any other type renders EMPTY with none of these set here.
            if (state.first.isEmpty()) {
                this.view.render(MvpView2.ViewState.EMPTY);
                HomeFragment.FeedType type = this.feedType;
                if (type == HomeFragment.FeedType.LIKES) {
                    this.view.setEmptyIcon(new IconDrawable(this.view.getContext(), FontAwesomeIcons.fa_heart_o).colorRes(R.color.dark_gray)
                            .sizeRes(R.dimen.empty_state_text));
                    this.view.setEmptyTitle(this.resources.getString(R.string.you_havent_liked_anything_yet));
                    this.view.setEmptyAction(this.resources.getString(R.string.start_exploring));
                } else if (type == HomeFragment.FeedType.BOOKMARK) {
                    this.view.setEmptyIcon(new IconDrawable(this.view.getContext(), FontAwesomeIcons.fa_bookmark_o).colorRes(R.color.dark_gray)
                            .sizeRes(R.dimen.empty_state_text));
                    this.view.setEmptyTitle(this.resources.getString(R.string.you_havent_bookmarked_anything_yet));
                    this.view.setEmptyAction(this.resources.getString(R.string.start_exploring));
                } else if (type == HomeFragment.FeedType.PROFILE) {
                    // On the session user's own profile the title is personal and the action is
                    // shown; for another user the title uses their name and the action is hidden.
                    this.view.setEmptyTitle(this.session.getUserId() == this.fallbackItem.getId() ? this.resources.getString(R.string.you_havent_posted_anything_yet)
                            : this.resources.getString(R.string.user_doesnt_have_posts_yet, this.fallbackItem.getName()));
                    this.view.setEmptyIcon(new IconDrawable(this.view.getContext(), FontAwesomeIcons.fa_pencil).colorRes(R.color.dark_gray)
                            .sizeRes(R.dimen.empty_state_text));
                    this.view.setEmptyActionVisible(this.session.getUserId() == this.fallbackItem.getId());
                    this.view.setEmptyAction(this.resources.getString(R.string.share_something));
                } else if (type == null || type == HomeFragment.FeedType.NEWS_FEED) {
                    this.view.setEmptyTitle(this.resources.getString(R.string.no_posts_yet));
                    this.view.setEmptyAction(this.resources.getString(R.string.be_the_first));
                    this.view.setEmptyIcon(new IconDrawable(this.view.getContext(), FontAwesomeIcons.fa_pencil).colorRes(R.color.dark_gray)
                            .sizeRes(R.dimen.empty_state_text));
                }
            } else {
                this.view.render(MvpView2.ViewState.CONTENT);
                this.view.displayItems(state.first, this.feedType == HomeFragment.FeedType.CHOICE_AWARD, this.connectionChecker.isBookmarksEnabled());
                // The first item's id becomes the anchor that loadMore sends with the next news
                // page; the list is known to be non-empty in this branch.
                this.currentPosition = state.first.get(0).getId();
            }
        }
    }

    public interface HomeHost extends MvpView {
        /**
         * Read only by loadMore, and only for a CHOICE_AWARD feed; true makes loadMore call
         * scrollToTop instead of fetching the next feed page.
         */
        boolean hasMoreContent();

        void scrollToTop();

        /**
         * Called by showFeed before it renders, with the count from the ResponseWindow or the list
         * size, and with this presenter's feedType.
         */
        void onItemCountChanged(int count, HomeFragment.FeedType feedType);
    }

    /**
     * The feed list reached its end: the next page loads (loadMore).
     */
    public final void loadNextPage() {
        loadMore();
    }

    /**
     * The interval that blinks the live dot on the news feed's contest banner while voting is
     * open; it starts disposed and is replaced each time the contest state comes in LIVE.
     */
    public Disposable blinkDisposable = Disposables.disposed();

    /**
     * Set once the user closed the contest banner; it stays hidden on this screen afterwards.
     */
    public boolean bannerDismissed;

    /**
     * A long press on the like count opens the people who liked the item, when there are any.
     */
    @Override
    public final void onLikeLongClick(NewsFeedItem item) {
        onItemLongClick(item);
    }

    /**
     * A tap on an option of a poll the user already answered: a vote cannot be taken back (the
     * server has no endpoint for it), so the click is only logged.
     */
    @Override
    public final void removeVote(int voteId) {
        timber.log.Timber.d("Poll already answered (%d); the vote stays", voteId);
    }

    /**
     * An upload finished or the "new posts" pill was tapped: the feed reloads from page 1.
     */
    public final void refreshFeed() {
        onRefresh();
    }

    /**
     * The hash tag screen as the host of its feed: it never holds more content of its own
     * (isEmpty), has nothing to scroll (onStop) and ignores the item count (onItemSelected).
     */
    public interface OnItemSelectedListener extends HomeHost {
        void onStop();

        boolean isEmpty();

        void onItemSelected(int position, HomeFragment.FeedType type);

        @Override
        default boolean hasMoreContent() {
            return isEmpty();
        }

        @Override
        default void scrollToTop() {
            onStop();
        }

        @Override
        default void onItemCountChanged(int count, HomeFragment.FeedType feedType) {
            onItemSelected(count, feedType);
        }
    }

    /**
     * The choice award screen as the host of the contest feed: while it has more awards, reaching
     * the end of the feed loads the next awards page instead of more feed items.
     */
    public interface FeedDelegate extends HomeHost {
        void loadAwards();

        boolean hasMore();

        void onFeedItemUpdated(int position, HomeFragment.FeedType feedType);

        @Override
        default boolean hasMoreContent() {
            return hasMore();
        }

        @Override
        default void scrollToTop() {
            loadAwards();
        }

        @Override
        default void onItemCountChanged(int count, HomeFragment.FeedType feedType) {
            // Receives showFeed's item count and feed type unchanged.
            onFeedItemUpdated(count, feedType);
        }
    }

    /**
     * The profile screen as the host of its activity, likes and bookmarks feeds: it never holds
     * more content of its own (isLocked), does not scroll for the feed (onRefresh), and shows each
     * feed's item count on its tab (onCountChanged). onDataReset is its hook for a feed whose data
     * was thrown away.
     */
    public interface Callback extends HomeHost {
        boolean isLocked();

        void onRefresh();

        void onCountChanged(int count, HomeFragment.FeedType type);

        void onDataReset();

        @Override
        default boolean hasMoreContent() {
            return isLocked();
        }

        @Override
        default void scrollToTop() {
            onRefresh();
        }

        @Override
        default void onItemCountChanged(int count, HomeFragment.FeedType feedType) {
            onCountChanged(count, feedType);
        }
    }
}
