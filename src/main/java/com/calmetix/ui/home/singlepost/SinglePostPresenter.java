/*
 * Presents one post screen, showing either a feed post or a collection item together with its
 * likers summary and its comment thread. onViewAttached chooses the source: a collection item
 * fetched by id, a collection item already set, or a feed item loaded with its first page of
 * likers. The Rx chains hand their results to the wiring callback classes, which come back into
 * methods such as addCollectionItem, setCommentsResult and appendComments. The items list mirrors
 * the view's rows, with the post at index 0 and comments after it, so each insert or removal is
 * made in both places at the same index. Likes, bookmarks, flags and deletes of a feed post run
 * through the FeedPresenter and PostActionsPresenter that the constructor points back at this
 * presenter. setPostIds has to run before loading, and each subscription is kept in a field so
 * onViewDetached can dispose it.
 */
package com.calmetix.ui.home.singlepost;

import android.text.Editable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmetix.R;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.PollFeedOptionView;
import com.calmetix.ui.widget.TagEditText;
import com.calmetix.ui.widget.TagTextView;

import actions.CommentActionCallback;
import app.feed.presenter.FeedPresenter;
import app.feed.presenter.PostActionsPresenter;
import app.analytics.AnalyticsEvents;
import callbacks.PresenterCallbacks;
import app.comment.CommentPresenter;
import app.comment.nonowner.CommentNonOwnerPresenter;
import conferences.ErrorHandlers;
import app.data.NewsFeedRepository;
import app.data.CollectionsRepository;
import data.CommentResponseFunction;
import data.FeedItemResponseFunction;
import data.LikeResponseFunction;
import data.UnlikeResponseFunction;
import app.deletepost.DeletePostReasonPresenter;
import app.ui.editcomment.EditCommentPresenter;
import errors.Tracker;
import app.injection2.ResultMapFunction;
import app.mapping.CollectionItemMapper;
import app.mapping.CommentMapper;
import app.mapping.ConferenceMapper;
import mapper.ForwardingConsumer;
import app.model.Attendance;
import app.model.Metadata;
import app.model.CollectionItemImpl;
import app.model.Conversation;
import app.model.IntPair;
import app.model.NewsFeedItem;
import app.model.PollOptionBase;
import app.model.NewsFeedItemValue;
import app.model.PollBase;
import app.model.PostMetaValue;
import app.model.PollValue;
import app.model.FirebaseMessage;
import app.model.ResponseWindow;
import app.model.User;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.notification.FcmMessageParser;
import app.garsavel.GarsaVelActionsPresenter;
import owneractions.PostOwnerActionsPresenter;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.FeedRepository;
import app.features.PollRepository;
import app.features.ReviewPromptPolicy;
import app.features.SpaceSearchRepository;
import app.features.UserSession;
import app.features.AnalyticsTracker;
import app.text.ShareLinks;
import app.singlepost.wiring.SinglePostErrorCallback;
import app.singlepost.wiring.SinglePostEventCallback;
import app.singlepost.wiring.SinglePostFailureCallback;
import singlepost.SinglePostHandler;
import app.singlepost.wiring.SinglePostLoadCallback;
import singlepost.SinglePostMatcher;
import singlepost.SinglePostSubscribeCallback;
import app.singlepost.wiring.SinglePostUpdateCallback;
import app.singlepost.wiring.SinglePostView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A single presenter takes the callbacks of the item rows, the dialogs, the sheets, the tag input
 * and the two helper presenters, so every path on the screen ends in the state held here.
 */
public final class SinglePostPresenter extends Presenter<SinglePostView> implements SinglePostItem.ActionListener,
        PostOwnerActionsPresenter.Listener, GarsaVelActionsPresenter.ConfirmListener,
        ProgressWithErrorItem.ProgressRetryListener, SwipeRefreshLayout.OnRefreshListener, SimpleMessageDialog.Listener,
        PostActionsPresenter.PostActionsView, FeedPresenter.FeedView, TagEditText.TagEditActionListener,
        TagTextView.TagClickListener, DeletePostReasonPresenter.Listener, PollFeedOptionView.OnActionListener,
        ShareLinks.ShareCallback, CommentPresenter.Router, CommentNonOwnerPresenter.View2,
        EditCommentPresenter.EditCommentScreen, PresenterCallbacks.Listener {
    /**
     * onViewAttached treats Integer.MIN_VALUE as "no post" and shows an error. The field itself
     * starts at 0, so that check fires only when setPostIds was given Integer.MIN_VALUE.
     */
    public int feedItemId;
    /**
     * Stored by setPostIds together with the ids.
     */
    public FirebaseMessage.Type postOrigin;
    /**
     * The loaded feed post. When currentCollectionItem is null, getStats, updateCommentCount and
     * the share and like paths read their data from this item.
     */
    public NewsFeedItem currentNewsfeedItem;
    /**
     * When this is non-null, hasCollectionItem is true and every comment, like and delete request
     * goes to the collections repository instead of the feed.
     */
    public Conversation currentCollectionItem;
    /**
     * A value above 0 makes onViewAttached fetch the collection item by collectionId and this id,
     * even when currentCollectionItem is already set.
     */
    public int collectionItemId;
    public int collectionId;
    /**
     * Set by any like, bookmark, vote or comment change. closeScreen then returns
     * currentNewsfeedItem through finishWithFeedItem so the calling feed can update its copy.
     */
    public boolean edited;
    /**
     * First page of likers and its window. onItemChanged copies the list, adds or removes the
     * current user and rebuilds the summary row from it, so the list must be set before the first
     * like toggle.
     */
    public androidx.core.util.Pair<List<User>, ResponseWindow> likersState;
    /**
     * Every comment loaded so far plus the latest page window. appendComments concatenates the
     * lists, and loadMoreComments reads the window's next page for collection items.
     */
    public androidx.core.util.Pair<List<Attendance>, ResponseWindow> commentsState;
    /**
     * Handed unchanged to the navigator with every mention click.
     */
    public boolean mentionMapState;
    /**
     * The comment whose sheet was opened last (onCommentActionClick). Edit, delete and flag act on
     * it, so those actions need a sheet opened first.
     */
    public Attendance currentComment;
    /**
     * Each request field starts as an empty disposable and is replaced by the subscription of its
     * latest request. onViewDetached disposes them, so a result arriving after detach is not
     * delivered.
     */
    public AtomicReference loadDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference userSearchDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference tagSearchDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference voteDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference moreCommentsDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference deleteCommentDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference collectionItemDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    public AtomicReference likeCommentDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();
    /**
     * Stays Integer.MIN_VALUE until setPostIds stores the real feed id that every feed request
     * uses.
     */
    public int feedId = Integer.MIN_VALUE;
    /**
     * Row models in the same order as the view's list. Index 0 is the post row that
     * updateCommentCount overwrites, and comments are inserted before the first footer row.
     */
    public final ArrayList items = new ArrayList<>();
    public final FeedRepository feedRepository;
    public final UserSession userRepository;
    public final ActivityNavigator navigator;
    public final Tracker errorFormatter;
    public final PostActionsPresenter commentManager;
    public final FeedPresenter collectionManager;
    public final FcmMessageParser messageParser;
    public final ConferenceSettings conferenceSettings;
    public final SpaceSearchRepository spaceSearchRepository;
    public final PollRepository pollRepository;
    public final CollectionsRepository collectionsRepository;
    public final ReviewPromptPolicy reviewPromptPolicy;
    public final FeatureFlags featureFlags;
    public final AnalyticsTracker accountStore;
    /**
     * userRepository, errorFormatter, accountStore and commentManager under the names the wiring
     * callbacks use.
     */
    public final UserSession session;
    public final Tracker tracker;
    public final Tracker errorHandler;
    public final AnalyticsTracker analytics;
    public final PostActionsPresenter postActions;
    /**
     * Posts comments on a feed post; its ids are kept with this presenter's in setPostIds.
     */
    public final comments.CommentSender commentSender;
    /**
     * The pending comment post on a collection item.
     */
    public AtomicReference commentDisposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();

    /**
     * The repositories come in, and the helper presenters are bound to this presenter before any
     * request can start.
     */
    public SinglePostPresenter(FeedRepository feedRepository, UserSession userRepository, ActivityNavigator navigator,
            Tracker errorFormatter, PostActionsPresenter commentManager, FeedPresenter collectionManager,
            FcmMessageParser messageParser, ConferenceSettings conferenceSettings,
            SpaceSearchRepository spaceSearchRepository, PollRepository pollRepository,
            CollectionsRepository collectionsRepository, ReviewPromptPolicy reviewPromptPolicy,
            FeatureFlags featureFlags, AnalyticsTracker accountStore) {
        this.feedRepository = feedRepository;
        this.userRepository = userRepository;
        this.navigator = navigator;
        this.errorFormatter = errorFormatter;
        this.commentManager = commentManager;
        this.collectionManager = collectionManager;
        this.messageParser = messageParser;
        this.conferenceSettings = conferenceSettings;
        this.spaceSearchRepository = spaceSearchRepository;
        this.pollRepository = pollRepository;
        this.collectionsRepository = collectionsRepository;
        this.reviewPromptPolicy = reviewPromptPolicy;
        this.featureFlags = featureFlags;
        this.accountStore = accountStore;
        // The same objects under the names the wiring callbacks use.
        this.session = userRepository;
        this.tracker = errorFormatter;
        this.errorHandler = errorFormatter;
        this.analytics = accountStore;
        this.postActions = commentManager;
        // The sender gets the feed API and this presenter. Its ids stay unset until setPostIds
        // copies them in.
        this.commentSender = new comments.CommentSender(new feed.CommentRepository(feedRepository.feedApi), this);
        // Each helper is registered as a callback and then given this presenter as its view, so
        // its results (like toggled, bookmark, flag, delete) come back through this presenter's
        // FeedView and PostActionsView methods.
        registerCallback(commentManager);
        commentManager.view = this;
        registerCallback(collectionManager);
        collectionManager.view = this;
    }

    /**
     * Needs currentComment, which is set when the comment's sheet opens. A collection item passes
     * its collection id and item id, a feed post passes feedId and the post id.
     */
    @Override
    public final void onEditCommentClicked() {
        if (hasCollectionItem()) {
            view.showEditCollectionCommentDialog(currentComment, currentCollectionItem.getCollectionId(),
                    currentCollectionItem.getId());
        } else {
            view.showEditCommentForPosition(currentComment, feedId, currentNewsfeedItem.getId());
        }
    }

    @Override
    public final void toggleBookmark() {
        NewsFeedItem newsFeedItem = currentNewsfeedItem;
        if (newsFeedItem != null) {
            collectionManager.toggleBookmark(newsFeedItem, feedId);
        }
    }

    @Override
    public final void onItemChanged(NewsFeedItem changedItem) {
        ArrayList list = new ArrayList<>(likersState.first);
        if (changedItem.getStats().isLiked()) {
            list.add(userRepository.getCurrentUser());
        } else {
            // Guava indexOf returns -1 when no liker matches, and then the list is left as it was.
            int index = com.google.common.collect.Iterables.indexOf(likersState.first, new SinglePostUpdateCallback(this, 3));
            if (index >= 0) {
                list.remove(index);
            }
        }
        ResponseWindow window = likersState.second;
        likersState = new androidx.core.util.Pair<>(list, window);
        if (view != null) {
            edited = true;
            currentNewsfeedItem = currentNewsfeedItem.toBuilder().stats(changedItem.getStats()).build();
            view.updateFeedItem(currentNewsfeedItem);
            // The like count is sent to the view as text, such as "5".
            view.updateStatusMessage(currentNewsfeedItem.getStats().isLiked(),
                    String.valueOf(currentNewsfeedItem.getStats().getLikeCount()));
            String summary = buildLikesSummary(likersState);
            SinglePostView singlePostView = view;
            // The summary row is rebuilt with the new likers and put in place of the view's row 1.
            singlePostView.replaceItem(new SinglePostItem(singlePostView.getActivity2(), summary, this), 1);
            // The policy is asked after each like change while the view is attached.
            if (reviewPromptPolicy.shouldShowPrompt()) {
                view.showRateAppDialog();
            }
        }
    }

    @Override
    public final void onUrlClick(String url) {
        navigator.openUrl(view, url);
    }

    @Override
    public final void onUserClick(int userId) {
        navigator.openProfile(view, userId);
    }

    @Override
    public final void onPositiveClick(String tag) {
        if (SinglePostActivity.CONFIRM_LOSE_COMMENT_TAG.equals(tag)) {
            closeScreen();
        }
    }

    @Override
    public final void onCommentFlagged(IntPair result) {
        if (view != null) {
            view.showMessage(resources.getString(R.string.successfully_flagged));
            if (result.getFlagCount() >= 3) {
                view.finishWithFeedItemId(result.getItemId());
            }
        }
    }

    @Override
    public final void onConfirmClicked() {
        PostActionsPresenter presenter = commentManager;
        int commentId = currentComment.getId();
        FeedRepository repository = presenter.feedRepository;
        int presenterFeedId = presenter.feedId;
        int presenterFeedItemId = presenter.feedItemId;
        NewsFeedRepository api = repository.feedApi;
        io.reactivex.Single request = api.service.flagComment(presenterFeedId, presenterFeedItemId, commentId)
                .compose(api.singleScheduler);
        CommentMapper mapper = api.commentMapper;
        Objects.requireNonNull(mapper);
        CommentResponseFunction mapFunction = new CommentResponseFunction(mapper, 1);
        presenter.flagDisposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleMap<>(request, mapFunction).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommentActionCallback(presenter, 0), this::showFlagError);
    }

    /**
     * Pull to refresh: the swipe spinner stops at once because the LOADING state takes over. A
     * collection item puts its post row back at index 0 before the comments reload, while a feed
     * post rebuilds every row through loadFeedItem.
     */
    @Override
    public final void onRefresh() {
        view.stopRefreshing();
        view.setState(MvpView.ViewState.LOADING);
        items.clear();
        if (hasCollectionItem()) {
            items.add(new SinglePostItem(view.getActivity2(), currentCollectionItem, this));
            loadCollectionComments();
        } else {
            loadFeedItem();
        }
    }

    @Override
    public final void onHashTagClick(String hashTag) {
        navigator.openHashTag(view, hashTag);
    }

    @Override
    public final void showFlagError(Throwable throwable) {
        if (view != null) {
            view.showMessage(errorFormatter.describe(throwable).toString());
        }
    }

    @Override
    public final void onViewAttached() {
        MvpView.ViewState loading = MvpView.ViewState.LOADING;
        if (collectionItemId > 0) {
            view.setState(loading);
            CollectionsRepository repository = collectionsRepository;
            int listId = collectionId;
            int itemId = collectionItemId;
            io.reactivex.Single request = repository.service.collectionItem(listId, itemId).compose(repository.singleScheduler);
            CollectionItemMapper mapper = repository.collectionItemMapper;
            Objects.requireNonNull(mapper);
            io.reactivex.functions.Function<com.google.gson.JsonObject, Conversation> mapFunction = mapper::parseCollectionItem;
            // The fetched item goes to SinglePostEventCallback mode 0 and failures go to mode 0 of
            // the failure callback. The subscription is kept so detach can cancel it.
            collectionItemDisposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleMap<>(request, mapFunction).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SinglePostEventCallback(this, 0), new SinglePostFailureCallback(this, 0));
        } else if (hasCollectionItem()) {
            view.setState(loading);
            addCollectionItem(currentCollectionItem);
        } else if (feedItemId == Integer.MIN_VALUE) {
            view.setState(MvpView.ViewState.ERROR);
            view.showErrorMessage(resources.getString(R.string.feed_item_could_not_be_found));
        } else {
            view.setState(loading);
            loadFeedItem();
        }
    }

    @Override
    public final void onViewDetached() {
        ((io.reactivex.disposables.Disposable) loadDisposable).dispose();
        ((io.reactivex.disposables.Disposable) userSearchDisposable).dispose();
        ((io.reactivex.disposables.Disposable) tagSearchDisposable).dispose();
        ((io.reactivex.disposables.Disposable) voteDisposable).dispose();
        ((io.reactivex.disposables.Disposable) moreCommentsDisposable).dispose();
        ((io.reactivex.disposables.Disposable) deleteCommentDisposable).dispose();
        ((io.reactivex.disposables.Disposable) collectionItemDisposable).dispose();
        ((io.reactivex.disposables.Disposable) likeCommentDisposable).dispose();
        collectionManager.dispose();
        commentManager.dispose();
    }

    public final void onLikerClicked(User user) {
        navigator.openUserProfile(view, user);
    }

    /**
     * The post's menu (onPostMenuClicked), under the name the shared click handlers use.
     */
    public final void onMoreClicked() {
        onPostMenuClicked();
    }

    @Override
    public final void onPostMenuClicked() {
        NewsFeedItem newsFeedItem = currentNewsfeedItem;
        if (newsFeedItem != null) {
            navigator.openEditPost(view, newsFeedItem);
        }
    }

    @Override
    public final void onItemBookmarked(NewsFeedItem changedItem) {
        if (view != null) {
            edited = true;
            currentNewsfeedItem = currentNewsfeedItem.toBuilder().stats(changedItem.getStats()).build();
            view.updateFeedItem(currentNewsfeedItem);
            view.setBookmarked(currentNewsfeedItem.getStats().isBookmarked());
        }
    }

    @Override
    public final void showError(Throwable throwable) {
        if (view != null) {
            view.showMessage(errorFormatter.describe(throwable).toString());
        }
    }

    /**
     * The result is set before close so the caller receives the changed post. Nothing is returned
     * when nothing changed.
     */
    public final void closeScreen() {
        if (edited) {
            view.finishWithFeedItem(currentNewsfeedItem);
        }
        view.close();
        view.hideKeyboard();
    }

    /**
     * Likers and comments of the collection item, page 1 of each, are requested together. The
     * handler in mode 0 combines them, and the finally callback runs on success and on error. The
     * subscriber's success consumer is empty because the combine step stores the results, and
     * errors are only logged.
     */
    public final void loadCollectionComments() {
        io.reactivex.Single request = io.reactivex.Single.zip(
                collectionsRepository.getLikers(currentCollectionItem.getCollectionId(), currentCollectionItem.getId(), 1),
                collectionsRepository.getComments(currentCollectionItem.getCollectionId(), currentCollectionItem.getId(), 1),
                new SinglePostHandler(this, 0)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SinglePostLoadCallback callback = new SinglePostLoadCallback(this, 0);
        loadDisposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleDoFinally<>(request, callback).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), throwable -> timber.log.Timber.d((Throwable) throwable));
    }

    /**
     * The feed item, mapped by FeedItemResponseFunction, is zipped with page 1 of its likers. A
     * likers error is turned into a value by ErrorHandlers.INSTANCE, so only a failure of the post
     * itself fails the load. Mode 1 callbacks then handle success, the final step, and the result
     * or failure.
     */
    public final void loadFeedItem() {
        FeedRepository repository = feedRepository;
        int itemId = feedItemId;
        int currentFeedId = feedId;
        NewsFeedRepository api = repository.feedApi;
        io.reactivex.Single feedItemRequest = api.service.feedItem(currentFeedId, itemId).compose(api.singleScheduler);
        ConferenceMapper mapper = api.feedItemMapper;
        Objects.requireNonNull(mapper);
        FeedItemResponseFunction mapFunction = new FeedItemResponseFunction(mapper, 1);
        io.reactivex.internal.operators.single.SingleMap feedItemSingle = new io.reactivex.internal.operators.single.SingleMap<>(feedItemRequest, mapFunction);
        io.reactivex.Single likersRequest = feedRepository.getLikers(feedItemId, feedId, 1);
        ErrorHandlers fallback = ErrorHandlers.INSTANCE;
        // The feed item and the first page of likers are loaded together
        io.reactivex.Single zipped = io.reactivex.Single.zip(feedItemSingle, new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(likersRequest, fallback, null), (feedItem, likers) -> new androidx.core.util.Pair<>(feedItem, likers)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SinglePostSubscribeCallback subscribeCallback = new SinglePostSubscribeCallback(this, 1);
        io.reactivex.internal.operators.single.SingleDoOnSuccess subscribed = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(zipped, subscribeCallback);
        SinglePostUpdateCallback updateCallback = new SinglePostUpdateCallback(this, 1);
        loadDisposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleDoFinally<>(subscribed, updateCallback)
                .subscribe(new SinglePostEventCallback(this, 1), new SinglePostFailureCallback(this, 1));
    }

    @Override
    public final void onDeleteCommentConfirmed() {
        if (hasCollectionItem()) {
            CollectionsRepository repository = collectionsRepository;
            int listId = currentCollectionItem.getCollectionId();
            int itemId = currentCollectionItem.getId();
            int commentId = currentComment.getId();
            io.reactivex.CompletableSource request = repository.service.deleteCollectionComment(listId, itemId, commentId)
                    .compose(repository.completableScheduler);
            io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            SinglePostHandler onComplete = new SinglePostHandler(this, 1);
            SinglePostLoadCallback onError = new SinglePostLoadCallback(this, 1);
            io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(onError, onComplete);
            Objects.requireNonNull(observer, "s is null");
            new io.reactivex.internal.operators.completable.CompletableObserveOn(request, scheduler).subscribe(observer);
            deleteCommentDisposable = observer;
        } else {
            PostActionsPresenter presenter = commentManager;
            int commentId = currentComment.getId();
            FeedRepository repository = presenter.feedRepository;
            int presenterFeedId = presenter.feedId;
            int presenterFeedItemId = presenter.feedItemId;
            NewsFeedRepository api = repository.feedApi;
            io.reactivex.CompletableSource request = api.service.deleteComment(presenterFeedId, presenterFeedItemId, commentId)
                    .compose(api.completableScheduler);
            io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            PostActionsPresenter.PostActionsView presenterView = presenter.view;
            // The comment manager's view was set to this presenter in the constructor, so this
            // check fails only if it was cleared later.
            Objects.requireNonNull(presenterView);
            io.reactivex.functions.Action onComplete = this::onCommentDeleted;
            io.reactivex.functions.Consumer<Throwable> onError = this::showActionError;
            io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(onError, onComplete);
            Objects.requireNonNull(observer, "s is null");
            new io.reactivex.internal.operators.completable.CompletableObserveOn(request, scheduler).subscribe(observer);
            presenter.deleteDisposable = observer;
        }
    }

    /**
     * Builds the text shown for the likers of the post, such as "You and X" or "X and N others".
     */
    public final String buildLikesSummary(androidx.core.util.Pair<List<User>, ResponseWindow> likers) {
        // Worked cases, with "others" computed as likeCount - 1 - (1 if liked): liked with
        // filtered likers [Ann] gives "You and Ann". Not liked with [Ann, Bo] gives "Ann and Bo".
        // Liked with three filtered likers and likeCount 10 gives "You, Ann" and the others string
        // with 8. Not liked with none gives "", and liked with none gives "You".
        String str = "";
        if (likers == null) {
            return "";
        }
        // Likers are filtered by the predicate before counting. Only the first page decides the
        // wording, while the others count comes from the post's total like count.
        List list = com.google.common.collect.FluentIterable.from(likers.first).filter(new SinglePostUpdateCallback(this, 2)).toList();
        if (getStats().isLiked()) {
            str = str + resources.getString(R.string.you);
        }
        if (list.size() == 1) {
            if (!str.isEmpty()) {
                str = str + " " + resources.getString(R.string.and) + " ";
            }
            str = str + ((User) list.get(0)).getName();
        } else if (list.size() > 1) {
            if (!str.isEmpty()) {
                str = str + ", ";
            }
            if (list.size() == 2) {
                str = str + ((User) list.get(0)).getName() + " " + resources.getString(R.string.and) + " "
                        + ((User) list.get(1)).getName();
            } else {
                // The first named liker is taken away, and so is the current user when they liked.
                // For example, likeCount 10 and liked gives 10 - 1 - 1 = 8.
                int others = getStats().getLikeCount() - 1 - (getStats().isLiked() ? 1 : 0);
                str = str + ((User) list.get(0)).getName() + " "
                        + resources.getString(R.string.and_number_others, Integer.valueOf(others));
            }
        }
        return str;
    }

    /**
     * Copies the ids into the comment manager and the comment sender too, so flags, deletes,
     * further comment pages and new comments all target the same post. Call before the view
     * attaches.
     */
    public final void setPostIds(int feedItemId, int feedId, FirebaseMessage.Type origin) {
        PostActionsPresenter presenter = commentManager;
        presenter.feedItemId = feedItemId;
        presenter.feedId = feedId;
        commentSender.feedItemId = feedItemId;
        commentSender.conferenceId = feedId;
        this.feedItemId = feedItemId;
        this.feedId = feedId;
        postOrigin = origin;
    }

    public final void onBackPressed(String commentText) {
        // A comment of only spaces counts as empty, so the screen closes without asking.
        if (commentText.trim().isEmpty()) {
            closeScreen();
        } else {
            view.showConfirmLoseCommentDialog();
        }
    }

    @Override
    public final void onMentionQuery(String query) {
        SinglePostLoadCallback onSuccess = new SinglePostLoadCallback(this, 2);
        io.reactivex.functions.Consumer<Throwable> onError = throwable -> timber.log.Timber.d(throwable);
        userSearchDisposable = (AtomicReference) userRepository.searchUsers(query, 20).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Every row is replaced by the collection item's own row, and then its likers and comments are
     * requested. The title is set last.
     */
    public final void addCollectionItem(Conversation collectionItem) {
        items.clear();
        items.add(new SinglePostItem(view.getActivity2(), collectionItem, this));
        currentCollectionItem = collectionItem;
        loadCollectionComments();
        if (view != null) {
            view.setTitle(currentCollectionItem.getTitle());
        }
    }

    @Override
    public final void onHashTagQuery(String query) {
        SinglePostView singlePostView = view;
        Objects.requireNonNull(singlePostView);
        ForwardingConsumer onSuccess = new ForwardingConsumer(singlePostView, 21);
        SinglePostErrorCallback onError = new SinglePostErrorCallback(this, 1);
        io.reactivex.Single request = spaceSearchRepository.search(query, 6);
        ResultMapFunction mapFunction = ResultMapFunction.TO_LIST;
        tagSearchDisposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleMap<>(request, mapFunction).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    @Override
    public final void submitVote(NewsFeedItem newsFeedItem, int pollId, PollOptionBase option) {
        // The vote is sent with this presenter's feedId, the poll id and the option's id. The
        // newsFeedItem argument is not used for the request.
        io.reactivex.CompletableSource request = pollRepository.vote(feedId, pollId, option.getId());
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.functions.Action onComplete = () -> {
            // As in the home feed: the chosen option's count and the poll total go up by one, the
            // option is marked as voted, and the rebuilt post is shown.
            if (view != null) {
                edited = true;
                PollBase poll = currentNewsfeedItem.getPoll();
                PollOptionBase.Builder optionBuilder = option.toBuilder();
                // For example, an option at 4 responses becomes 5, and a poll total of 10 becomes
                // 11.
                optionBuilder.setPollResponsesCount(option.getPollResponsesCount() + 1);
                ArrayList options = new ArrayList<>(poll.getPollOptions());
                // The option must equal one of the poll's options. Otherwise indexOf gives -1 and
                // set throws inside the completion action.
                options.set(poll.getPollOptions().indexOf(option), optionBuilder.build());
                PollValue.Builder pollBuilder = (PollValue.Builder) poll.toBuilder();
                pollBuilder.setPollResponsesCount(poll.getPollResponsesCount() + 1);
                pollBuilder.pollOptions = options;
                PostMetaValue.Builder metaBuilder = (PostMetaValue.Builder) poll.getMeta().toBuilder();
                // The chosen option's id is written as the poll's response status.
                metaBuilder.pollResponseStatus = option.getId();
                pollBuilder.meta = metaBuilder.build();
                NewsFeedItemValue.NewsFeedItemValueBuilder itemBuilder = (NewsFeedItemValue.NewsFeedItemValueBuilder) currentNewsfeedItem.toBuilder();
                itemBuilder.poll = pollBuilder.build();
                currentNewsfeedItem = itemBuilder.build();
                view.updateFeedItem(currentNewsfeedItem);
            }
        };
        SinglePostErrorCallback onError = new SinglePostErrorCallback(this, 0);
        io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(onError, onComplete);
        Objects.requireNonNull(observer, "s is null");
        new io.reactivex.internal.operators.completable.CompletableObserveOn(request, scheduler).subscribe(observer);
        voteDisposable = observer;
    }

    /**
     * The comment progress indicator is turned off before the error message is shown, so the input
     * can be used again.
     */
    public final void onCommentError(Throwable throwable) {
        if (view != null) {
            view.setCommentProgress(false);
            view.showMessage(errorFormatter.describe(throwable).toString());
        }
    }

    /**
     * The comment that was just posted is shown. Progress stops and the input clears first. The
     * comment row is then placed before any footer, the post's comment count goes up by one, and
     * the list scrolls down.
     */
    public final void addComment(Attendance comment) {
        if (view != null) {
            edited = true;
            SinglePostView singlePostView = view;
            int index = 0;
            singlePostView.setCommentProgress(false);
            view.clearCommentInput();
            SinglePostItem item = new SinglePostItem(view.getActivity2(), comment, this,
                    featureFlags.isCommentFeatureEnabled());
            // The new comment goes before the first footer item, or at the end if there is none
            Iterator iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = items.size();
                    break;
                }
                if (((SinglePostItem) iterator.next()).isFooter()) {
                    break;
                }
                index++;
            }
            items.add(index, item);
            view.insertItem(item, index);
            updateCommentCount(true);
            view.scrollToBottom();
        }
    }

    @Override
    public final void onTextChanged(Editable editable) {
        // Send is enabled only when the input holds text other than whitespace.
        view.setSendEnabled(!editable.toString().trim().isEmpty());
    }

    @Override
    public final void onCommentEdited(Attendance comment) {
        if (view != null) {
            int index = com.google.common.collect.Iterables.indexOf(items, new SinglePostMatcher(comment, 0));
            if (index >= 0) {
                SinglePostView singlePostView = view;
                singlePostView.replaceItem(new SinglePostItem(singlePostView.getActivity2(), comment, this,
                        featureFlags.isCommentFeatureEnabled()), index);
            }
        }
    }

    /**
     * The row is found with a predicate built from this presenter, and it is removed from both
     * items and the view at the same index so the two stay aligned. After that the count drops by
     * one. If there is no match, nothing changes.
     */
    public final void onCommentDeleted() {
        if (view != null) {
            edited = true;
            int index = com.google.common.collect.Iterables.indexOf(items, new SinglePostHandler(this, 2));
            if (index >= 0) {
                items.remove(index);
                view.removeItemAt(index);
                updateCommentCount(false);
            }
        }
    }

    @Override
    public final void showActionError(Throwable throwable) {
        if (view != null) {
            view.showMessage(errorFormatter.describe(throwable).toString());
        }
    }

    /**
     * The stored comments become old plus new, and the window is replaced by the page's window.
     * Only the new rows are passed to the view. For example, with 12 rows and a page of 5
     * comments, the view receives subList(12, 17). commentsState must already hold a list.
     */
    public final void appendComments(androidx.core.util.Pair<List<Attendance>, ResponseWindow> page) {
        ArrayList list = new ArrayList<>(commentsState.first);
        list.addAll(page.first);
        ResponseWindow window = page.second;
        commentsState = new androidx.core.util.Pair<>(list, window);
        if (view != null) {
            view.showLoadingMore(false);
            int size = items.size();
            for (Attendance comment : page.first) {
                items.add(new SinglePostItem(view.getActivity2(), comment, this,
                        featureFlags.isCommentFeatureEnabled()));
            }
            SinglePostView singlePostView = view;
            ArrayList allItems = items;
            singlePostView.addItems(allItems.subList(size, allItems.size()));
        }
    }

    /**
     * Chooses one of four requests: collection or feed, unlike when already liked and like
     * otherwise. Each response is mapped to the changed comment and forwarded to this presenter
     * through ForwardingConsumer mode 22. Errors go to the error callback in mode 2.
     */
    public final void toggleCommentLike(Attendance comment) {
        io.reactivex.Single request;
        if (hasCollectionItem()) {
            if (comment.isLiked()) {
                CollectionsRepository repository = collectionsRepository;
                int listId = currentCollectionItem.getCollectionId();
                int itemId = currentCollectionItem.getId();
                int commentId = comment.getId();
                io.reactivex.Single unlikeRequest = repository.service.unlikeCollectionComment(listId, itemId, commentId)
                        .compose(repository.singleScheduler);
                CommentMapper mapper = repository.commentMapper;
                Objects.requireNonNull(mapper);
                UnlikeResponseFunction mapFunction = new UnlikeResponseFunction(mapper, 1);
                request = new io.reactivex.internal.operators.single.SingleMap<>(unlikeRequest, mapFunction);
            } else {
                CollectionsRepository repository = collectionsRepository;
                int listId = currentCollectionItem.getCollectionId();
                int itemId = currentCollectionItem.getId();
                int commentId = comment.getId();
                io.reactivex.Single likeRequest = repository.service.likeCollectionComment(listId, itemId, commentId)
                        .compose(repository.singleScheduler);
                CommentMapper mapper = repository.commentMapper;
                Objects.requireNonNull(mapper);
                CommentResponseFunction mapFunction = new CommentResponseFunction(mapper, 0);
                request = new io.reactivex.internal.operators.single.SingleMap<>(likeRequest, mapFunction);
            }
        } else if (comment.isLiked()) {
            FeedRepository repository = feedRepository;
            int currentFeedId = feedId;
            int itemId = feedItemId;
            int commentId = comment.getId();
            NewsFeedRepository api = repository.feedApi;
            io.reactivex.Single unlikeRequest = api.service.unlikeComment(currentFeedId, itemId, commentId).compose(api.singleScheduler);
            CommentMapper mapper = api.commentMapper;
            Objects.requireNonNull(mapper);
            UnlikeResponseFunction mapFunction = new UnlikeResponseFunction(mapper, 2);
            request = new io.reactivex.internal.operators.single.SingleMap<>(unlikeRequest, mapFunction);
        } else {
            FeedRepository repository = feedRepository;
            int currentFeedId = feedId;
            int itemId = feedItemId;
            int commentId = comment.getId();
            NewsFeedRepository api = repository.feedApi;
            io.reactivex.Single likeRequest = api.service.likeComment(currentFeedId, itemId, commentId).compose(api.singleScheduler);
            CommentMapper mapper = api.commentMapper;
            Objects.requireNonNull(mapper);
            LikeResponseFunction mapFunction = new LikeResponseFunction(mapper, 5);
            request = new io.reactivex.internal.operators.single.SingleMap<>(likeRequest, mapFunction);
        }
        likeCommentDisposable = (AtomicReference) request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ForwardingConsumer(this, 22), new SinglePostErrorCallback(this, 2));
    }

    /**
     * A collection item opens its likers by collection id and item id, and a feed post by post id
     * and feed id.
     */
    public final void onLikesClicked() {
        if (hasCollectionItem()) {
            navigator.openCollectionItemLikers(view, currentCollectionItem.getCollectionId(),
                    currentCollectionItem.getId());
        } else {
            navigator.openLikers(view, feedItemId, feedId);
        }
    }

    @Override
    public final void onLinkClick(String link) {
        navigator.openLink(view, link);
    }

    /**
     * Asks for the next page only when the current window reports one. A collection item reads
     * commentsState, while a feed post reads the comment manager's postsState and requests through
     * it.
     */
    public final void loadMoreComments() {
        if (hasCollectionItem()) {
            ResponseWindow window = commentsState.second;
            if (window != null && window.hasNext()) {
                view.showLoadingMore(true);
                moreCommentsDisposable = (AtomicReference) collectionsRepository
                        .getComments(currentCollectionItem.getCollectionId(), currentCollectionItem.getId(),
                                commentsState.second.getNextPage())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SinglePostEventCallback(this, 2), new SinglePostFailureCallback(this, 2));
            }
        } else {
            androidx.core.util.Pair state = commentManager.postsState;
            boolean hasMore = state != null && state.second != null && ((ResponseWindow) state.second).hasNext();
            if (hasMore) {
                view.showLoadingMore(true);
                PostActionsPresenter presenter = commentManager;
                presenter.loadDisposable = (AtomicReference) presenter.feedRepository
                        .getComments(presenter.feedId, presenter.feedItemId, presenter.postsState.second.getNextPage())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(page -> {
                            // the comment manager keeps the page, so the next request asks for the one after it
                            presenter.postsState = (androidx.core.util.Pair) page;
                            appendComments((androidx.core.util.Pair) page);
                        }, new CommentActionCallback(presenter, 1));
            }
        }
    }

    public final void onRepliesClicked(int position) {
        // A collection item opens its own replies screen, and a feed post opens its replies at the
        // given position.
        if (hasCollectionItem()) {
            view.openCollectionItemReplies(currentCollectionItem);
        } else if (currentNewsfeedItem.getAuthor() != null
                && currentNewsfeedItem.getAuthor().getId() == userRepository.getCurrentUserId()) {
            view.openPostReplies(currentNewsfeedItem, position);
        } else {
            view.openPostReplies(currentNewsfeedItem, position);
        }
    }

    @Override
    public final void onMentionClick(String mentionName) {
        navigator.openMention(view, mentionName, mentionMapState);
    }

    /**
     * Rebuilds the post's stats with the count moved by one, for example 4 becomes 5 on an add.
     * Row 0 in items is replaced and the view is updated. The view must be attached because it is
     * used without a null check.
     */
    public final void updateCommentCount(boolean increment) {
        int count = getStats().getCommentCount() + (increment ? 1 : -1);
        if (hasCollectionItem()) {
            Conversation.Builder builder = currentCollectionItem.toBuilder();
            Metadata.Builder statsBuilder = getStats().toBuilder();
            statsBuilder.commentCount(count);
            Metadata stats = statsBuilder.build();
            // The collection item builder is cast to its implementation so its meta field can be
            // set directly.
            CollectionItemImpl.CollectionItemImplBuilder itemBuilder = (CollectionItemImpl.CollectionItemImplBuilder) builder;
            itemBuilder.meta = stats;
            currentCollectionItem = itemBuilder.build();
            items.set(0, new SinglePostItem(view.getActivity2(), currentCollectionItem, this));
            view.updateCollectionItem(currentCollectionItem);
        } else {
            NewsFeedItem.NewsFeedItemBuilder builder = currentNewsfeedItem.toBuilder();
            Metadata.Builder statsBuilder = getStats().toBuilder();
            statsBuilder.commentCount(count);
            currentNewsfeedItem = builder.stats(statsBuilder.build()).build();
            items.set(0, new SinglePostItem(view.getActivity2(), currentNewsfeedItem, this,
                    featureFlags.isPostFeatureEnabled()));
            view.updateFeedItem(currentNewsfeedItem);
        }
        view.setCommentCount(String.valueOf(count));
    }

    @Override
    public final void onPostDeleted(NewsFeedItem newsFeedItem) {
        if (view != null) {
            view.finishWithFeedItemId(newsFeedItem.getId());
        }
    }

    @Override
    public final void onAuthorClicked(NewsFeedItem newsFeedItem) {
        navigator.openAuthorProfile(view, newsFeedItem.getPost().getAuthor().getId());
    }

    @Override
    public final void onFeedItemRemoved(int feedItemId) {
        navigator.setFeedChangedResult(view);
        view.finishWithFeedItemId(feedItemId);
    }

    @Override
    public final void showLikeError(Throwable throwable) {
        if (view != null) {
            view.showMessage(errorFormatter.describeLikeError(throwable).toString());
        }
    }

    @Override
    public final void onLinkCreated(com.google.android.gms.tasks.Task<com.google.firebase.dynamiclinks.ShortDynamicLink> task) {
        // A task without a result shows nothing. Otherwise the short link is put in a toast and
        // the view is told that it was copied.
        if (view != null && task.getResult() != null) {
            navigator.showToast(view, resources.getString(R.string.share_link_copy, task.getResult().getShortLink().toString()));
            view.onLinkCopied();
        }
    }

    /**
     * FeedView callbacks about feed lists, paging and load errors are received here and ignored.
     */
    @Override
    public final void showFeedError(Throwable throwable) {}

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.SINGLE_POST;
    }

    @Override
    public final void onRetryClicked() {}

    @Override
    public final void onPageAppended(androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow> page) {}

    @Override
    public final void showLoadError(Throwable throwable) {}

    /**
     * Stats come from the collection item if one is set and from the feed post otherwise. One of
     * the two must have loaded.
     */
    public final Metadata getStats() {
        return hasCollectionItem() ? currentCollectionItem.getStats() : currentNewsfeedItem.getStats();
    }

    @Override
    public final void onLoadMore() {
        loadMoreComments();
    }

    public final boolean hasCollectionItem() {
        return currentCollectionItem != null;
    }

    @Override
    public final void onFeedReset() {}

    @Override
    public final void onPostChanged(NewsFeedItem newsFeedItem) {}

    @Override
    public final void onConfirmed() {
        collectionManager.flagFeedItem(feedItemId, feedId);
    }

    @Override
    public final void onPostLoaded(NewsFeedItem newsFeedItem) {}

    @Override
    public final void onCollectionItemChanged(Conversation collectionItem) {}

    @Override
    public final void showFeed(androidx.core.util.Pair<List<NewsFeedItem>, ResponseWindow> feed) {}

    @Override
    public final void onItemRemoved(int position) {}

    // region Members under the names the screen's item, activity, sheets and callbacks call

    /**
     * The zip step of the collection item load stores the first comments page here.
     */
    public final void setCommentsResult(androidx.core.util.Pair<List<Attendance>, ResponseWindow> page) {
        commentsState = page;
    }

    /**
     * The likers summary row text (buildLikesSummary).
     */
    public final String buildHeaderText(androidx.core.util.Pair<List<User>, ResponseWindow> likers) {
        return buildLikesSummary(likers);
    }

    /**
     * A collection item fetched by id: it becomes the screen's item and its comments load.
     */
    public final void onFeedItemUpdated(Conversation collectionItem) {
        addCollectionItem(collectionItem);
    }

    /**
     * A further page of comments (appendComments).
     */
    public final void onCommentsPage(androidx.core.util.Pair<List<Attendance>, ResponseWindow> page) {
        appendComments(page);
    }

    /**
     * A comment that changed on the server (liked, unliked or edited) replaces its row.
     */
    public final void onCommentUpdated(Attendance comment) {
        onCommentEdited(comment);
    }

    /**
     * The comment's like button.
     */
    public final void onCommentClicked(Attendance comment) {
        toggleCommentLike(comment);
    }

    /**
     * A profile opened from a user object, such as a collection item's sender or a comment's
     * author.
     */
    public final void openUserProfile(User user) {
        onLikerClicked(user);
    }

    /**
     * True until the post or collection item has loaded.
     */
    public final boolean isLoading() {
        return currentNewsfeedItem == null && currentCollectionItem == null;
    }

    public final boolean isCollectionItem() {
        return hasCollectionItem();
    }

    /**
     * Whether a user is signed in (a user id is stored); the like button's click listener sends
     * signed-out users to sign in.
     */
    public final boolean isSignedIn() {
        return session.hasUserId();
    }

    /**
     * A comment row's menu click: the comment becomes the current one and its action sheet opens,
     * as with its "more" button.
     */
    public final void onCommentSelected(Attendance comment) {
        onCommentActionClick(comment);
    }

    /**
     * The post ids from the intent, a notification or a push; the origin is the push type, or null
     * when the post was opened from a feed.
     */
    public final void initFeedItem(int feedItemId, int feedId, FirebaseMessage.Type origin) {
        setPostIds(feedItemId, feedId, origin);
    }

    /**
     * Back with the comment draft: closes at once, or asks first when a comment is typed.
     */
    public final void handleBackPressed(String commentText) {
        onBackPressed(commentText);
    }

    /**
     * The activity got a new intent and read its ids (or item) again: the rows are dropped and the
     * screen loads as on attach.
     */
    public final void reload() {
        items.clear();
        onViewAttached();
    }

    /**
     * The post's long press or "more" button: a collection item opens the TorveNix sheet, the
     * owner of a post gets the owner sheet, anybody else the GarsaVel sheet for the first media.
     */
    public final void showPostLongPress() {
        onGalleryLongPress(0);
    }

    /**
     * A long press on the media at the given gallery position; the GarsaVel sheet saves that one.
     */
    public final void onGalleryLongPress(int position) {
        // The collection check comes first, so a collection item shows its own sheet whoever owns
        // it. A post whose author is missing is treated as someone else's.
        if (hasCollectionItem()) {
            view.showTorveNix(currentCollectionItem);
        } else if (currentNewsfeedItem != null) {
            User author = currentNewsfeedItem.getAuthor();
            if (author != null && author.getId() == userRepository.getCurrentUserId()) {
                // The owner sheet gets only whether the post has a poll.
                view.showPostOwnerActions(currentNewsfeedItem.hasPoll());
            } else {
                view.showGarsaVelActions(currentNewsfeedItem, position);
            }
        }
    }

    /**
     * The owner confirmed Delete in the owner sheet; FeedPresenter reports back through
     * onItemDeleted.
     */
    @Override
    public final void onPostDeleteConfirmed() {
        collectionManager.deletePost(currentNewsfeedItem, feedId);
    }

    @Override
    public final void onItemDeleted(NewsFeedItem newsFeedItem) {
        onPostDeleted(newsFeedItem);
    }

    /**
     * The flag result of the post: FeedPresenter reports the flagged item and its flag count.
     */
    @Override
    public final void showItem(IntPair result) {
        onCommentFlagged(result);
    }

    @Override
    public final void onFeedCleared() {
        onFeedReset();
    }

    /**
     * The comments footer's retry after a failed page.
     */
    @Override
    public final void onRetry() {
        loadMoreComments();
    }

    /**
     * OK on the comment owner sheet's delete confirmation.
     */
    @Override
    public final void onFinish() {
        onDeleteCommentConfirmed();
    }

    /**
     * An admin's Delete in the sheet for another user's comment.
     */
    @Override
    public final void onCancelClicked() {
        onDeleteCommentConfirmed();
    }

    /**
     * Cancel on this screen's dialogs: nothing is lost and the screen stays as it is.
     */
    @Override
    public final void onNegativeClick() {
        timber.log.Timber.d("Dialog cancelled");
    }

    /**
     * A hashtag being typed starts the same tag search as onHashTagQuery.
     */
    @Override
    public final void onHashTagSelected(String hashtag) {
        onHashTagQuery(hashtag);
    }

    @Override
    public final void onTextEdited(Editable text) {
        onTextChanged(text);
    }

    /**
     * A name being typed after @ starts the user search of onMentionQuery.
     */
    @Override
    public final void onUserSelected(String username) {
        onMentionQuery(username);
    }

    /**
     * A @name in a post or comment text.
     */
    @Override
    public final void onUserClick(String username) {
        onMentionClick(username);
    }

    /**
     * A click on the post's own text: the post is already open on this screen, so like the other
     * feed-only callbacks below it has nothing to do here.
     */
    @Override
    public final void onNewsFeedItemClick(NewsFeedItem item) {}

    /**
     * A [mention:id:name] span carries the mentioned user's id.
     */
    @Override
    public final void onPositionClick(int userId) {
        onUserClick(userId);
    }

    // SinglePostItem.ActionListener

    /**
     * The like count of a comment toggles the like, as its heart does.
     */
    @Override
    public final void onLikersClick(Attendance comment) {
        toggleCommentLike(comment);
    }

    /**
     * Avatar and name of the post both open the author.
     */
    @Override
    public final void onUserAvatarClick(Conversation collection) {
        openAuthor();
    }

    @Override
    public final void onUserNameClick(Conversation collection) {
        openAuthor();
    }

    /**
     * The author of the post or collection item shown here.
     */
    public final void openAuthor() {
        // A collection item opens its sender's profile. A feed post opens its author through
        // onAuthorClicked, which needs the post's author to be set.
        if (hasCollectionItem()) {
            openUserProfile(currentCollectionItem.getSender());
        } else if (currentNewsfeedItem != null) {
            onAuthorClicked(currentNewsfeedItem);
        }
    }

    /**
     * The heart of the post: a feed post goes through FeedPresenter (onItemChanged reports back);
     * a collection item is liked or unliked here and SinglePostEventCallback mode 3 applies it.
     */
    @Override
    public final void onLikeClick(Conversation collection) {
        if (hasCollectionItem()) {
            // Unlikes when the current stats say liked and likes otherwise. The subscription
            // replaces collectionItemDisposable, so detach can still cancel it.
            io.reactivex.Single request = getStats().isLiked()
                    ? collectionsRepository.unlikeCollectionItem(currentCollectionItem.getCollectionId(), currentCollectionItem.getId())
                    : collectionsRepository.likeCollectionItem(currentCollectionItem.getCollectionId(), currentCollectionItem.getId());
            collectionItemDisposable = (AtomicReference) request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SinglePostEventCallback(this, 3), new SinglePostFailureCallback(this, 3));
        } else if (currentNewsfeedItem != null) {
            collectionManager.toggleLike(currentNewsfeedItem, feedId);
        }
    }

    /**
     * The comment button of the post focuses the comment input.
     */
    @Override
    public final void onCommentClick(Conversation collection) {
        view.focusCommentInput();
    }

    /**
     * The post row's action button opens the same sheet as a long press on the first media.
     */
    @Override
    public final void onActionClick(Conversation collection, SinglePostItem.ViewHolder vh, android.view.View.OnClickListener listener) {
        showPostLongPress();
    }

    /**
     * A comment's name and avatar both open the comment author's profile.
     */
    @Override
    public final void onUserNameClick(Attendance comment) {
        openUserProfile(comment.getUser());
    }

    @Override
    public final void onUserAvatarClick(Attendance comment) {
        openUserProfile(comment.getUser());
    }

    /**
     * A comment's "more" button: the user's own comment gets the owner sheet (edit, delete),
     * anybody else's the non-owner sheet (flag, and delete for admins).
     */
    @Override
    public final void onCommentActionClick(Attendance comment) {
        currentComment = comment;
        // Ownership is decided by comparing the comment author's id with the current user id. A
        // comment without a user gets the non-owner sheet.
        if (comment.getUser() != null && comment.getUser().getId() == userRepository.getCurrentUserId()) {
            view.showOwnerCommentSheet();
        } else {
            view.showNonOwnerCommentSheet();
        }
    }

    /**
     * Reply: the comment's author is mentioned in the input, which takes the focus.
     */
    @Override
    public final void onCommentReplyClick(Attendance comment) {
        User author = comment.getUser();
        if (author != null) {
            // For example, an author with id 7 named Ann adds "[mention:7:Ann] ", and the trailing
            // space separates it from the text typed next.
            view.appendToComment("[mention:" + author.getId() + ":" + author.getName() + "] ");
        }
        view.focusCommentInput();
    }

    /**
     * The heart of a comment sends the same like or unlike request as its like count.
     */
    @Override
    public final void onCommentLikeClick(Attendance comment) {
        toggleCommentLike(comment);
    }

    /**
     * The likers summary row opens the likers list.
     */
    @Override
    public final void onCloseClick() {
        onLikesClicked();
    }

    @Override
    public final void onBookmarkClick(Conversation collection) {
        toggleBookmark();
    }

    /**
     * Share: a Dynamic Links short link to the post or collection item is made, then the share
     * sheet opens (onLinkCreated). The button stays disabled until the link is ready.
     */
    @Override
    public final void onShareClick(Conversation collection, SinglePostItem.ViewHolder vh) {
        // The button is disabled before the link request starts, so a second tap can't start
        // another.
        vh.mShare.setEnabled(false);
        if (hasCollectionItem()) {
            view.showShareOptions(ShareLinks.buildCollectionLink(currentCollectionItem), currentCollectionItem.getTitle(), "");
        } else {
            // Only feed posts record a share event, carrying the post id as text. Collection
            // shares are not tracked.
            accountStore.track(new AnalyticsTracker.Event.ShareEvent(1, String.valueOf(currentNewsfeedItem.getId())));
            view.showShareOptions(ShareLinks.buildConferenceLink(currentNewsfeedItem.getId(), feedId),
                    currentNewsfeedItem.getSummary(), "");
        }
    }

    // endregion

    /**
     * A tap on a gallery page: a video post plays its video; photos have no larger view.
     */
    @Override
    public final void onGalleryImageClicked(int position) {
        // Needs a loaded feed post with a post part, a video and a non-empty video URL. Any other
        // tap does nothing.
        if (currentNewsfeedItem != null && currentNewsfeedItem.hasPost() && currentNewsfeedItem.getPost().getVideo() != null
                && !com.google.common.base.Strings.isNullOrEmpty(currentNewsfeedItem.getPost().getVideo().getUrl())) {
            navigator.playVideo(view, currentNewsfeedItem.getPost().getVideo().getUrl());
        }
    }

    /**
     * The zip step's Action (SinglePostDataCallback.run): the next page of comments.
     */
    public final void loadCommentPage() {
        loadMoreComments();
    }

    /**
     * showFlagError for callers that hold the error as a plain Object (raw Rx consumers).
     */
    public final void showFlagError(Object throwable) {
        // The raw object is cast, so a value that isn't a Throwable throws ClassCastException
        // here.
        showFlagError((Throwable) throwable);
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
     * A long press on the post's like count opens its likers.
     */
    public final void onPostLongClicked() {
        onLikesClicked();
    }

    /**
     * An upload finished while the screen was open (an edit of this post): the post loads again.
     */
    public final void onUploadEvent() {
        // Runs the same reload as pull to refresh, so every row is rebuilt.
        onRefresh();
    }

    /**
     * A post action run through PostActionsPresenter finished on the server: the post changed, so
     * closing the screen hands it back to the feed.
     */
    public final void onActionCompleted() {
        // Only the flag changes here. No row is redrawn, and closeScreen hands back
        // currentNewsfeedItem as it stands.
        edited = true;
    }

    /**
     * A post action run through PostActionsPresenter failed; its message is shown.
     */
    public final void onActionFailed(Throwable throwable) {
        showActionError(throwable);
    }
}
