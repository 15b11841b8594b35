/*
 * Shows one post, either a news feed item or a collection item, with its comment rows, a paging
 * footer and a comment input, and hands results back to the screen that opened it. The presenter
 * makes all the decisions and calls the view methods here to show dialogs, change list rows,
 * switch between loading, content and error frames, and set result codes. onUnbindViews reads the
 * launch extras into presenter state, and onNewIntent runs it again before calling reload.
 * onSubmitCommentClick sends the comment through the collection or feed repository and delivers
 * the outcome on the main thread. Upload status broadcasts reach the presenter only between
 * onResume and onPause.
 */
package com.calmetix.ui.home.singlepost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.calmetix.R;
import com.calmetix.service.UploadService;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.dialog.commentnonownerbottomsheet.CommentNonOwnerBottomSheetDialogFragment;
import com.calmetix.ui.dialog.commentownerbottomsheet.CommentOwnerBottomSheetDialogFragment;
import com.calmetix.ui.dialog.editcomment.EditCommentDialogFragment;
import com.calmetix.ui.dialog.rateappdialog.RateAppDialogFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.home.collectionitemactionsbottomsheetdialog.TorveNixBottomSheetDialogFragment;
import com.calmetix.ui.home.postnonowneractionsbottomsheet.GarsaVelActionsBottomSheetDialogFragment;
import com.calmetix.ui.home.postowneractionsbottomsheet.PostOwnerActionsBottomSheetDialogFragment;
import com.calmetix.ui.util.BottomSpacingDecoration;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.TagEditText;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import callbacks.SuccessCallback;
import comments.CommentSender;
import app.data.CollectionsRepository;
import data.ErrorMappingFunction;
import app.data.NewsFeedRepository;
import app.di.factory.AppComponent;
import feed.CommentRepository;
import feed.ErrorResumeFunction;
import app.features.NotificationHelper;
import handlers.FailureHandler;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.AttendeeFilter;
import com.google.common.collect.Iterables;
import app.model.Conversation;
import app.model.Attendance;
import app.model.FirebaseMessage;
import app.model.FirebaseMessageBase;
import app.model.NewsFeedItem;
import app.model.User;
import modules.AppModule;
import app.mvp.Component;
import app.mvp.MvpView2;
import io.reactivex.internal.operators.single.SingleResumeNext;
import com.mikepenz.fastadapter.adapters.FooterAdapter;
import io.reactivex.Single;
import runnables.ViewRunnable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import tasks.PostDelayedRunnable;
import tasks.PostRunnable;
import app.text.KeyboardUtils;
import app.text.ShareLinks;
import typeadapter.ClassNameUtils;
import wiring.CommentErrorConsumer;
import wiring.CommentPostedConsumer;
import app.singlepost.wiring.SinglePostStarter;
import app.singlepost.wiring.SinglePostView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class SinglePostActivity extends BaseActivity<SinglePostPresenter, Object> implements SinglePostView {
    /**
     * Each key comes from ClassNameUtils.build with this class and its own suffix. createIntent,
     * onUnbindViews and the result methods must use these same constants, or the extras they look
     * up will not match.
     */
    public static final String FEED_ITEM_ID_EXTRA = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), "feedItemIdExtra");
    public static final String CONFERENCE_ID_EXTRA = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), "conferenceIdExtra");
    public static final String COMMENT_FOCUS_EXTRA = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), "commentFocusExtra");
    public static final String FROM_GLOBAL_FEED_EXTRA = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), "fromGlobalFeedExtra");
    public static final String COLLECTION_ITEM_EXTRA = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), "collectionItemExtra");
    public static final String COLLECTION_ID_EXTRA = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), "collectionIdExtra");
    public static final String COLLECTION_ITEM_ID_EXTRA = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), "collectionItemIdExtra");
    public static final String CONFIRM_LOSE_COMMENT_TAG = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), "confirmLoseCommentTag");
    /**
     * Every action bottom sheet in this class is shown under this single tag, and none of them
     * looks for an existing fragment first.
     */
    public static final String ACTIONS_BOTTOM_SHEET_TAG = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), ".actionsBottomSheetTag");
    public static final String FEED_ITEM_RESULT = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), ".feedItemResult");
    public static final String FEED_ITEM_ID_RESULT = ClassNameUtils.build(SinglePostActivity.class, new StringBuilder(), ".feedItemIdResult");
    /**
     * The result extras under the names the feed reads them by.
     */
    public static final String feedItemResult = FEED_ITEM_RESULT;
    /**
     * This holds the same string as FEED_ITEM_ID_RESULT, so code using either name reads the extra
     * that finishWithFeedItemId sets.
     */
    public static final String feedItemIdResult = FEED_ITEM_ID_RESULT;
    /**
     * The delay focusCommentInput passes to postDelayed, which counts in milliseconds.
     */
    @BindInt(R.integer.show_comment_input_delay)
    public int mCommentInputDelay;
    /**
     * setViewState swaps which child is visible among the loading, content and error frames.
     */
    @BindView(R.id.single_post_view_animator)
    public BetterViewAnimator mViewAnimator;
    @BindView(R.id.items)
    public RecyclerView mItems;
    @BindView(R.id.error_message)
    public TextView mErrorMessage;
    @BindView(R.id.comment_text)
    public TagEditText mCommentText;
    @BindView(R.id.submit_comment)
    public ImageView mSubmitCommentButton;
    @BindView(R.id.comment_progress)
    public ProgressBar mCommentProgress;
    @BindView(R.id.content)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts sent while the screen is
     * paused never reach the presenter.
     */
    public final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Every broadcast matching the filter triggers a presenter update; no extras are read
            // here.
            SinglePostActivity.this.presenter.onUploadEvent();
        }
    };
    /**
     * Holds the post row at position 0 and comment rows after it. updateFeedItem,
     * updateCollectionItem and the payload updates all write to index 0.
     */
    public ItemAdapter<SinglePostItem> itemAdapter;
    /**
     * Footer adapter holding at most the single progress or error row used while paging.
     */
    public FooterAdapter<ProgressWithErrorItem> progressAdapter;
    /**
     * Kept so setLoadingMore and showLoadMoreError change the same footer row instead of adding a
     * new one each time.
     */
    public ProgressWithErrorItem progressItem;
    /**
     * Scroll listener that pages the list; resetPagination resets its page count.
     */
    public SinglePostStarter paginationListener;

    /**
     * Builds a launch intent with extras that the FEED_ITEM_ID_EXTRA branch of onUnbindViews reads
     * back. For example, feed item 42 in conference 7 with focus true gives an intent where that
     * branch passes 42 and 7 to initFeedItem.
     */
    public static Intent createIntent(Context context, int feedItemId, int conferenceId, boolean shouldFocusComment, boolean fromGlobalFeed) {
        return new Intent(context, SinglePostActivity.class).putExtra(FEED_ITEM_ID_EXTRA, feedItemId)
                .putExtra(CONFERENCE_ID_EXTRA, conferenceId).putExtra(COMMENT_FOCUS_EXTRA, shouldFocusComment)
                .putExtra(FROM_GLOBAL_FEED_EXTRA, fromGlobalFeed);
    }

    /**
     * Assumes the post item is already at position 0; with an empty adapter getAdapterItem(0) has nothing
     * to return.
     */
    @Override
    public final void updateFeedItem(NewsFeedItem feedItem) {
        itemAdapter.getAdapterItem(0).feedItem = feedItem;
    }

    /**
     * Hands the collection item to the sheet as a parcelable argument and shows it under the
     * shared actions tag.
     */
    @Override
    public final void showTorveNix(Conversation collectionItem) {
        String collectionItemArg = TorveNixBottomSheetDialogFragment.COLLECTION_ITEM_ARG;
        Bundle arguments = new Bundle();
        arguments.putParcelable(TorveNixBottomSheetDialogFragment.COLLECTION_ITEM_ARG, collectionItem);

        FragmentManager manager = getSupportFragmentManager();
        TorveNixBottomSheetDialogFragment dialogFragment = new TorveNixBottomSheetDialogFragment();
        dialogFragment.setArguments(arguments);
        dialogFragment.show(manager, ACTIONS_BOTTOM_SHEET_TAG);
    }

    /**
     * Creates a new owner actions sheet on each call, with only the poll flag as an argument.
     */
    @Override
    public final void showPostOwnerActions(boolean isPoll) {
        String isPollArg = PostOwnerActionsBottomSheetDialogFragment.TAG;
        Bundle arguments = new Bundle();
        arguments.putBoolean(PostOwnerActionsBottomSheetDialogFragment.IS_POLL_ARG_KEY, isPoll);

        FragmentManager manager = getSupportFragmentManager();
        PostOwnerActionsBottomSheetDialogFragment dialogFragment = new PostOwnerActionsBottomSheetDialogFragment();
        dialogFragment.setArguments(arguments);
        dialogFragment.show(manager, ACTIONS_BOTTOM_SHEET_TAG);
    }

    /**
     * Find-or-create: when a fragment already exists under the edit dialog tag it is reused and
     * the new bundle is dropped, so an open dialog keeps its first comment and ids.
     */
    @Override
    public final void showEditCommentDialog(Attendance comment, int collectionId, int collectionItemId) {
        String commentArg = EditCommentDialogFragment.TAG;
        Bundle bundle = new Bundle();
        String tag = EditCommentDialogFragment.TAG;
        bundle.putParcelable(EditCommentDialogFragment.COMMENT_ARG, comment);
        bundle.putInt(EditCommentDialogFragment.COLLECTION_ID_ARG, collectionId);
        bundle.putInt(EditCommentDialogFragment.COLLECTION_ITEM_ID_ARG, collectionItemId);
        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        final androidx.fragment.app.Fragment search = manager.findFragmentByTag(tag);
        final EditCommentDialogFragment fragment;
        // An existing fragment is only cast here and not shown again, because it is already
        // attached.
        if (search != null) {
            fragment = EditCommentDialogFragment.class.cast(search);
        } else {
            // newInstance works through reflection and needs a public no-argument constructor.
            // Failures are rethrown unchecked, which crashes the call.
            try {
                fragment = EditCommentDialogFragment.class.newInstance();
                fragment.setArguments(bundle);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            fragment.show(manager, tag);
        }
    }

    /**
     * The non-owner comment sheet gets an empty bundle; it receives no comment data from here.
     */
    @Override
    public final void showNonOwnerCommentSheet() {
        String string = CommentNonOwnerBottomSheetDialogFragment.TAG;
        Bundle arguments = new Bundle();

        FragmentManager manager = getSupportFragmentManager();
        CommentNonOwnerBottomSheetDialogFragment dialogFragment = new CommentNonOwnerBottomSheetDialogFragment();
        dialogFragment.setArguments(arguments);
        dialogFragment.show(manager, ACTIONS_BOTTOM_SHEET_TAG);
    }

    @Override
    public final void refreshComment(Attendance comment) {
        // Finds the comment row by id; if none matches, -1 is passed to notifyAdapterItemChanged.
        SinglePostItem item = (SinglePostItem) Iterables.find(itemAdapter.getAdapterItems(), new AttendeeFilter(comment.getId(), 2), null);
        // The CommentRefresh payload lets the row rebind only the changed comment instead of doing
        // a full rebind.
        itemAdapter.getFastAdapter().notifyAdapterItemChanged(item == null ? -1 : itemAdapter.getAdapterPosition(item), new SinglePostItem.CommentRefresh(comment));
    }

    /**
     * Uses the same find-or-create by tag as the edit dialog, so repeated calls show at most one
     * rate dialog.
     */
    @Override
    public final void showRateAppDialog() {
        String rateAppArg = RateAppDialogFragment.TAG;
        Bundle arguments = new Bundle();
        String string = RateAppDialogFragment.TAG;

        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        final androidx.fragment.app.Fragment search = manager.findFragmentByTag(string);
        final RateAppDialogFragment fragment;
        if (search != null) {
            fragment = RateAppDialogFragment.class.cast(search);
        } else {
            try {
                fragment = RateAppDialogFragment.class.newInstance();
                fragment.setArguments(arguments);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            fragment.show(manager, string);
        }
    }

    /**
     * Result code 102 carries only the item id, while finishWithFeedItem uses 101 with the full
     * item. The caller tells the two cases apart by the code.
     */
    @Override
    public final void finishWithFeedItemId(int id) {
        setResult(102, new Intent().putExtra(FEED_ITEM_ID_RESULT, id));
        finish();
    }

    /**
     * INVISIBLE, not GONE, keeps the submit button's space in the layout while the spinner shows.
     * Disabling the field stops edits to text already being sent.
     */
    @Override
    public final void setCommentLoading(boolean loading) {
        mCommentProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mSubmitCommentButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        mCommentText.setEnabled(!loading);
    }

    /**
     * Same find-or-create as showEditCommentDialog, but it passes the post and comment list
     * positions instead of collection ids.
     */
    @Override
    public final void showEditCommentForPosition(Attendance comment, int postPosition, int commentPosition) {
        String commentArg = EditCommentDialogFragment.TAG;
        Bundle bundle = new Bundle();
        String tag = EditCommentDialogFragment.TAG;
        bundle.putParcelable(EditCommentDialogFragment.COMMENT_ARG, comment);
        bundle.putInt(EditCommentDialogFragment.POST_POSITION_ARG, postPosition);
        bundle.putInt(EditCommentDialogFragment.COMMENT_POSITION_ARG, commentPosition);

        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        final androidx.fragment.app.Fragment search = manager.findFragmentByTag(tag);
        final EditCommentDialogFragment fragment;
        if (search != null) {
            fragment = EditCommentDialogFragment.class.cast(search);
        } else {
            try {
                fragment = EditCommentDialogFragment.class.newInstance();
                fragment.setArguments(bundle);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            fragment.show(manager, tag);
        }
    }

    @Override
    public final void showOwnerCommentSheet() {
        String string = CommentOwnerBottomSheetDialogFragment.TAG;
        Bundle arguments = new Bundle();

        FragmentManager fragmentManager = getSupportFragmentManager();
        CommentOwnerBottomSheetDialogFragment dialogFragment = new CommentOwnerBottomSheetDialogFragment();
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, ACTIONS_BOTTOM_SHEET_TAG);
    }

    /**
     * The request tag is put in the arguments so the listener can tell this dialog's answer apart
     * from other SimpleMessageDialog uses.
     */
    @Override
    public final void showLoseCommentConfirm() {
        String tag = SimpleMessageDialog.TAG;
        Bundle bundle = new Bundle();
        String string = SimpleMessageDialog.TAG;
        bundle.putInt(SimpleMessageDialog.TITLE_ARG, R.string.are_you_sure);
        bundle.putInt(SimpleMessageDialog.MESSAGE_ARG, R.string.you_will_lose_comment);
        bundle.putInt(SimpleMessageDialog.POSITIVE_BUTTON_ARG, android.R.string.ok);
        bundle.putInt(SimpleMessageDialog.NEGATIVE_BUTTON_ARG, android.R.string.cancel);
        bundle.putBoolean(SimpleMessageDialog.CANCELABLE_ARG, true);

        String dialogTag = CONFIRM_LOSE_COMMENT_TAG;
        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.REQUEST_TAG_ARG, dialogTag);
        final SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(manager, dialogTag);
        // The listener is a plain field set after show, not part of the arguments bundle, so only
        // this instance has it.
        dialog.listener = presenter;
    }

    /**
     * Submit starts disabled and stays disabled until the presenter calls setSubmitEnabled.
     */
    @Override
    public final void initViews(Bundle savedState) {
        mSubmitCommentButton.setEnabled(false);
        mCommentText.setAnchorAbove(true);
        itemAdapter = new ItemAdapter<>();
        progressAdapter = new FooterAdapter<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mItems.setLayoutManager(layoutManager);
        // Both adapters wrap one FastAdapter, so item rows come first and the footer row last.
        // scrollToBottom takes progressAdapter.getItemCount() as the whole list size.
        progressAdapter.wrap(itemAdapter.wrap(new FastAdapter<>()));
        mItems.setAdapter(progressAdapter);
        mItems.addItemDecoration(new BottomSpacingDecoration(0));
        // The pagination listener gets the footer adapter, so paging is tied to the footer row.
        paginationListener = new SinglePostStarter(this, progressAdapter);
        mItems.addOnScrollListener(paginationListener);
        toastHelper.setActionClickListener(new ActionClickListener(this, 3));
        KeyboardUtils.setRefreshColors(mSwipeRefreshLayout);
        // The presenter handles both pull-to-refresh and the comment field's action callbacks.
        mSwipeRefreshLayout.setOnRefreshListener(presenter);
        mCommentText.setOnActionListener(presenter);
    }

    /**
     * Choosing by ordinal ties this switch to the declaration order of ViewState. A new state, or
     * a change in that order, reaches the default throw or shows the wrong frame.
     */
    @Override
    public final void setViewState(MvpView2.ViewState state) {
        // states by declaration order: content, progress, error
        switch (state.ordinal()) {
            // Ordinal 1, the progress state, shows the loading frame.
            case 1:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            case 0:
                mViewAnimator.setDisplayedChildId(R.id.content);
                break;
            case 2:
                mViewAnimator.setDisplayedChildId(R.id.error_frame);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + state);
        }
    }

    /**
     * When isLoading is true and the footer already holds progressItem, for example after an
     * error, that row goes back to loading in place. Otherwise a new item is created and adding it
     * is deferred to a runnable posted on the list.
     */
    @Override
    public final void setLoadingMore(boolean isLoading) {
        if (isLoading) {
            // The count check runs first, so getAdapterItem(0) is never called on an empty footer.
            if (progressAdapter.getAdapterItemCount() > 0 && progressAdapter.getAdapterItem(0).equals(progressItem)) {
                progressItem.loading = true;
                // Setting the same object again makes the adapter rebind the row with the changed
                // loading flag.
                progressAdapter.set(0, progressItem);
            } else {
                progressItem = new ProgressWithErrorItem(presenter);
                mItems.post(new PostRunnable(this, 3));
            }
        } else {
            // Clearing removes the footer row completely, including any error text shown in it.
            progressAdapter.clear();
        }
    }

    /**
     * Needs progressItem to be set and present at footer index 0, which setLoadingMore(true)
     * arranges beforehand.
     */
    @Override
    public final void showLoadMoreError(SpannableStringBuilder error) {
        // Turning loading off lets the row show the error text in place of the spinner.
        progressItem.loading = false;
        progressItem.errorText = error;
        progressAdapter.set(0, progressItem);
    }

    @Override
    public final void showToast4(String text) {
        toastHelper.show(text);
    }

    /**
     * Builds the screen's dependency component from the app component and a new AppModule.
     */
    @Override
    public final Component createComponent(AppComponent appComponent) {
        SinglePostComponent.Builder newBuilder = new SinglePostComponent.Builder();
        // Calling getClass() throws NullPointerException right away when appComponent is null,
        // before the builder is used.
        appComponent.getClass();
        newBuilder.component = appComponent;
        newBuilder.appModule = new AppModule();
        return new SinglePostComponent(newBuilder);
    }

    @Override
    public final void showGarsaVelActions(NewsFeedItem feedItem, int requestCode) {
        String string = GarsaVelActionsBottomSheetDialogFragment.FEED_ITEM_ARG;
        Bundle arguments = new Bundle();
        // The request code is passed under MEDIA_POSITION_ARG, next to the feed item parcelable.
        arguments.putParcelable(GarsaVelActionsBottomSheetDialogFragment.FEED_ITEM_ARG, feedItem);
        arguments.putInt(GarsaVelActionsBottomSheetDialogFragment.MEDIA_POSITION_ARG, requestCode);

        FragmentManager fragmentManager = getSupportFragmentManager();
        GarsaVelActionsBottomSheetDialogFragment dialogFragment = new GarsaVelActionsBottomSheetDialogFragment();
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, ACTIONS_BOTTOM_SHEET_TAG);
    }

    /**
     * super is not called, so Back does not close the screen by itself. The presenter gets the
     * current formatted comment text and decides whether to confirm, close or do nothing.
     */
    @Override
    public final void onBackPressed() {
        presenter.handleBackPressed(mCommentText.getFormattedText());
    }

    /**
     * setIntent must come before onUnbindViews, which reads getIntent(). In the other order the
     * old extras would seed the presenter before reload.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onUnbindViews();
        presenter.reload();
    }

    /**
     * Paired with registration in onResume. Unregistering a receiver that is not registered
     * throws, so the two must stay balanced.
     */
    @Override
    public final void onPause() {
        unregisterReceiver(uploadReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UploadService.ACTION_UPLOAD_STATUS);
        registerReceiver(uploadReceiver, intentFilter);
    }

    /**
     * Sends the typed comment by one of two request paths, chosen by whether the presenter holds a
     * collection item. Both paths end in consumers that get the result on the main thread.
     */
    @OnClick(R.id.submit_comment)
    public void onSubmitCommentClick() {
        final SinglePostPresenter presenter = this.presenter;
        final String formattedCommentText = mCommentText.getFormattedText();
        // The input shows loading before the request starts; the posted and error consumers are
        // what end that state.
        presenter.view.setCommentLoading(true);
        // Collection items post through the collections API with the ids of the current collection
        // item.
        if (presenter.isCollectionItem()) {
            CollectionsRepository repository = presenter.collectionsRepository;
            int collectionId = presenter.currentCollectionItem.getCollectionId();
            int collectionItemId = presenter.currentCollectionItem.getId();
            // The request is subscribed on the repository's IO scheduler, so the network call runs
            // off the main thread.
            Single request = repository.api.addCollectionComment(collectionId, collectionItemId,
                    repository.commentBodyMapper.map(formattedCommentText)).subscribeOn(repository.ioScheduler);
            ErrorMappingFunction errorFunction = new ErrorMappingFunction(repository.errorMapper, 0);
            // SingleResumeNext hands any error to the mapping function, which supplies the
            // follow-up single. observeOn moves the result to the main thread so the consumers can
            // touch views.
            presenter.commentDisposable = (AtomicReference) new SingleResumeNext<>(request, errorFunction)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommentPostedConsumer(presenter, 0), new CommentErrorConsumer(presenter, 0));
        } else {
            // Feed posts go through the comment sender's repository, using the conference and feed
            // item ids that the sender holds.
            CommentSender sender = presenter.commentSender;
            CommentRepository commentRepository = sender.commentRepository;
            int conferenceId = sender.conferenceId;
            int feedItemId = sender.feedItemId;
            NewsFeedRepository newsFeedRepository = commentRepository.newsFeedRepository;
            // Unlike the collection path, the text passes through formatText before it is mapped
            // into the request body.
            String text = commentRepository.formatText(formattedCommentText);
            Single request = newsFeedRepository.api.createComment(conferenceId, feedItemId,
                    newsFeedRepository.commentBodyMapper.map(text)).subscribeOn(newsFeedRepository.ioScheduler);
            ErrorResumeFunction errorFunction = new ErrorResumeFunction(newsFeedRepository.errorMapper, 8);
            // The subscription is stored on the sender, not on the presenter as in the collection
            // path.
            sender.disposable = (AtomicReference) new SingleResumeNext<>(request, errorFunction)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessCallback(sender, 3), new FailureHandler(sender, 3));
        }
    }

    @Override
    public final void showShareOptions(String string, String photo, String author) {
        // The presenter is passed as the last argument, along with the link text, photo and
        // author.
        ShareLinks.shareLink(this, string, photo, author, presenter);
    }

    @Override
    public final void updateCollectionItem(Conversation item) {
        itemAdapter.getAdapterItem(0).collection = item;
    }

    /**
     * Reads launch data by trying the extras in a fixed order, so an intent with several of these
     * keys takes the first branch that matches. Missing int extras come back as Integer.MIN_VALUE.
     */
    @Override
    public final void onUnbindViews() {
        // data can be passed in various ways, check all possibilities
        if (getIntent().hasExtra(COLLECTION_ITEM_EXTRA)) { // passing a whole collection item
            // A full collection item is taken from the intent, so no ids need to be stored.
            presenter.currentCollectionItem = getIntent().getParcelableExtra(COLLECTION_ITEM_EXTRA);
        } else if (getIntent().hasExtra(COLLECTION_ITEM_ID_EXTRA)) { // passing a collection item id
            final SinglePostPresenter presenter = this.presenter;
            // If only COLLECTION_ITEM_ID_EXTRA was set, collectionId is Integer.MIN_VALUE.
            presenter.collectionId = getIntent().getIntExtra(COLLECTION_ID_EXTRA, Integer.MIN_VALUE);
            presenter.collectionItemId = getIntent().getIntExtra(COLLECTION_ITEM_ID_EXTRA, Integer.MIN_VALUE);
        } else if (getIntent().hasExtra(FEED_ITEM_ID_EXTRA)) { // passing a feed item id
            final SinglePostPresenter presenter = this.presenter;
            presenter.initFeedItem(getIntent().getIntExtra(FEED_ITEM_ID_EXTRA, Integer.MIN_VALUE),
                    getIntent().getIntExtra(CONFERENCE_ID_EXTRA, Integer.MIN_VALUE), null);
            // Defaults to false when the caller did not say the post came from the global feed.
            presenter.mentionMapState = getIntent().getBooleanExtra(FROM_GLOBAL_FEED_EXTRA, false);
            // Only this branch starts UploadService with the resume flag set.
            startService(new Intent(this, UploadService.class)
                    .putExtra(UploadService.EXTRA_RESUME_UPLOADS, true));
        } else if (getIntent().hasExtra(NotificationHelper.EXTRA_FEED_ITEM_ID)) { // from notification
            final SinglePostPresenter presenter = this.presenter;
            // The notification type is read as a serialized FirebaseMessage.Type and may be null
            // if the extra is missing.
            presenter.initFeedItem(getIntent().getIntExtra(NotificationHelper.EXTRA_FEED_ITEM_ID, Integer.MIN_VALUE),
                    getIntent().getIntExtra(NotificationHelper.EXTRA_CONFERENCE_ID, Integer.MIN_VALUE),
                    (FirebaseMessage.Type) getIntent().getSerializableExtra(NotificationHelper.EXTRA_MESSAGE_TYPE));
        } else { // raw push message extras
            final SinglePostPresenter presenter = this.presenter;
            // Parses the raw extras bundle; the result is used right away, so it must be non-null.
            final FirebaseMessageBase message = (FirebaseMessageBase) presenter.messageParser.parse(getIntent().getExtras());
            // These two collection message types take collection ids from the meta data; every
            // other type is treated as a feed item.
            if (message.type == FirebaseMessage.Type.COLLECTION_ITEM_COMMENT_LIKE
                    || message.type == FirebaseMessage.Type.COLLECTION_ITEM_PUBLISHED) {
                presenter.collectionId = presenter.messageParser.parseCollectionId(message.meta);
                presenter.collectionItemId = message.itemId;
            } else {
                // The same "meta" string is read again for the feed item id and the conference id,
                // and "type" gives the message type.
                presenter.initFeedItem(presenter.messageParser.parseFeedItemId(getIntent().getExtras()
                        .getString("meta")), presenter.messageParser.parseConferenceId(getIntent().getExtras()
                        .getString("meta")), presenter.messageParser.parseType(getIntent().getExtras()
                        .getString("type")));
            }
        }
    }

    @Override
    public final void finishWithFeedItem(NewsFeedItem feedItem) {
        // Result code 101 returns the full item, so the caller can update its copy without
        // reloading it.
        setResult(101, new Intent().putExtra(FEED_ITEM_RESULT, feedItem));
        finish();
    }

    @Override
    public final void replaceItem(SinglePostItem item, int position) {
        // Positions here count in itemAdapter only, where 0 is the post row; the footer is not
        // counted.
        itemAdapter.set(position, item);
    }

    @Override
    public final void showErrorMessage(String message) {
        mErrorMessage.setText(message);
    }

    @Override
    public final void updateLikeState(boolean liked) {
        // Sends a BookmarkUpdate payload to the post row at index 0 so that only that part
        // rebinds.
        itemAdapter.getFastAdapter().notifyAdapterItemChanged(0, new SinglePostItem.BookmarkUpdate(liked));
    }

    @Override
    public final void updateHeaderText(String s) {
        // Sends the new header text to row 0 as a CommentCountUpdate payload.
        itemAdapter.getFastAdapter().notifyAdapterItemChanged(0, new SinglePostItem.CommentCountUpdate(s));
    }

    @Override
    public final void insertItem(SinglePostItem item, int position) {
        itemAdapter.add(position, item);
    }

    @Override
    public final void setMentionNames(List<String> mentionNames) {
        mCommentText.setMentionNames(mentionNames);
    }

    @Override
    public final void clearCommentText() {
        mCommentText.setText("");
    }

    @Override
    public final void setItems(List<SinglePostItem> items) {
        itemAdapter.set(items);
    }

    @Override
    public final void scrollToTop() {
        // Scrolling is posted so it runs after the pending adapter changes have been laid out.
        mItems.post(new ViewRunnable(this, 4));
    }

    @Override
    public final void resetPagination() {
        paginationListener.resetPageCount();
    }

    @Override
    public final void close() {
        finish();
    }

    @Override
    public final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public final void removeItemAt(int position) {
        itemAdapter.remove(position);
    }

    @Override
    public final void setTagSuggestions(List<User> list) {
        mCommentText.setTagSuggestions(list);
    }

    @Override
    public final void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void setCommentText(String text) {
        // The EDITABLE buffer type keeps the restored text editable in the field.
        mCommentText.setText(SpannableStringBuilder.valueOf(text), TextView.BufferType.EDITABLE);
    }

    @Override
    public final void showFormattedError(SpannableStringBuilder error) {
        mErrorMessage.setText(error);
    }

    @Override
    public final void replaceItems(List<SinglePostItem> items) {
        // Swaps in a whole new list; setItems uses set instead.
        itemAdapter.setNewList(items);
    }

    @Override
    public final void clearMentions() {
        mCommentText.clearMentions();
    }

    @Override
    public final void setSubmitEnabled(boolean isEnabled) {
        mSubmitCommentButton.setEnabled(isEnabled);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_single_post;
    }

    @Override
    public final void updateStatusMessage(boolean isOwner, String statusMessage) {
        // Owner flag and status message go to row 0 as a LikeUpdate payload.
        itemAdapter.getFastAdapter().notifyAdapterItemChanged(0, new SinglePostItem.LikeUpdate(isOwner, statusMessage));
    }

    @Override
    public final void focusCommentInput() {
        // Delayed by mCommentInputDelay so the runnable runs after that pause instead of right
        // away.
        mItems.postDelayed(new PostDelayedRunnable(this, 2), mCommentInputDelay);
    }

    @Override
    public final void refreshHeader() {
        // Payload 100 asks row 0 to refresh its header.
        itemAdapter.getFastAdapter().notifyAdapterItemChanged(0, 100);
    }

    @Override
    public final void scrollToBottom() {
        // The max with 0 avoids position -1: 5 rows scroll to 4, and an empty list scrolls to 0.
        mItems.scrollToPosition(Math.max(progressAdapter.getItemCount() - 1, 0));
    }

    @Override
    public final void addItems(List<SinglePostItem> items) {
        itemAdapter.add(items);
    }

    @Override
    public final void appendToComment(String text) {
        mCommentText.append(text);
    }

    @Override
    public final void onActionFailed() {
        // On a failed action only the field's suggestion popup is dismissed; the typed text stays.
        mCommentText.dismissPopup();
    }
}
