/*
 * Shows a scrolling list of feed cards and acts as the view that its HomeFragmentPresenter drives.
 * onUnbindViews reads arguments from newInstance or from a hash tag screen into the presenter and
 * its FeedPresenter query. initViews builds a FastAdapter wrapped by one item adapter for the
 * cards and a footer adapter for a single progress or error row. The presenter pushes cards
 * through showItems, appendItems and the update methods, which locate cards by id, and switches
 * frames through render. While the fragment is resumed, an upload-finished broadcast refreshes the
 * feed and may offer the rating dialog.
 */
package com.calmetix.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.FooterAdapter;
import app.di.factory.AppComponent;
import app.feed.presenter.FeedPresenter;
import app.features.FeatureFlags;
import app.features.ReviewPromptPolicy;
import app.home.actions.HomeView;
import app.home.actions.IdMatchPredicate;
import app.home.actions.InfiniteScrollListener;
import app.home.actions.NewsFeedItemCreator;
import di.HomeModule;
import app.model.NewsFeedItem;
import app.model.NewsFeedItemValue;
import app.model.User;
import app.mvp.Component;
import app.mvp.MvpSupportFragment;
import app.mvp.MvpView2;
import rateapp.RateAppPresenter;
import app.runnables.FragmentRunnable;
import app.runnables.FragmentTask;
import app.runnables.FragmentViewRunnable;
import app.text.KeyboardUtils;
import app.text.ShareLinks;
import app.ui.listeners.AttendeeFilter;
import com.google.common.collect.Iterables;

import com.google.common.collect.FluentIterable;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.service.UploadService;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.choiceaward.ChoiceAwardActivity;
import com.calmetix.ui.dialog.rateappdialog.RateAppDialogFragment;
import com.calmetix.ui.home.postnonowneractionsbottomsheet.GarsaVelActionsBottomSheetDialogFragment;
import com.calmetix.ui.home.postowneractionsbottomsheet.PostOwnerActionsBottomSheetDialogFragment;
import com.calmetix.ui.home.singlepost.SinglePostActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import typeadapter.ClassNameUtils;

/**
 * Provide the UI for showing the news feed. It shows cards for {@link NewsFeedAdapterItem} adapted through a section
 * adapter.
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter, Object> implements HomeView, views.LoadingView {
    /**
     * Bundle key for the first visible row. onSaveInstanceState writes it, and appendItems reads
     * it back with -1 meaning absent.
     */
    public static final String RECYCLER_VIEW_POSITION = ClassNameUtils.nameWithSuffix(HomeFragment.class, new StringBuilder(), ".recyclerViewPosition");
    /**
     * Child-fragment tag shared by two bottom sheets: the owner sheet from showEmptyState and the
     * other actions sheet from updateCommentCount.
     */
    public static final String OWNER_ACTIONS_BOTTOM_SHEET_TAG = ClassNameUtils.nameWithSuffix(HomeFragment.class, new StringBuilder(), ".ownerActionsBottomSheetTag");
    /**
     * Argument key for a hash tag string. onUnbindViews uses it only when TOOL_EXTRA is absent.
     */
    public static final String HASH_TAG_EXTRA = ClassNameUtils.nameWithSuffix(HomeFragment.class, new StringBuilder(), ".hashTagExtra");
    /**
     * Argument key for the serialized FeedType. When present, it takes priority over
     * HASH_TAG_EXTRA.
     */
    public static final String TOOL_EXTRA = ClassNameUtils.nameWithSuffix(HomeFragment.class, new StringBuilder(), ".toolExtra");
    public static final String USER_EXTRA = ClassNameUtils.nameWithSuffix(HomeFragment.class, new StringBuilder(), ".userExtra");
    /**
     * Boolean argument key, which onUnbindViews reads with a default of true.
     */
    public static final String FROM_GLOBAL_FEED_EXTRA = ClassNameUtils.nameWithSuffix(HomeFragment.class, new StringBuilder(), ".fromGlobalFeedExtra");

    @BindView(R.id.feed_view_animator)
    public BetterViewAnimator mViewAnimator;
    @BindView(R.id.main_swipe)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.avatar_circle)
    public CircleImageView mAvatarCircle;
    @BindView(R.id.avatar)
    public ImageView mAvatar;
    @BindView(R.id.empty_state_image)
    public ImageView mEmptyStateImage;
    @BindView(R.id.empty_state_button)
    public Button mEmptyStateButton;
    @BindView(R.id.empty_state_text)
    public TextView mEmptyStateMessage;
    @BindView(R.id.error_message)
    public TextView mErrorMessage;
    @BindInt(android.R.integer.config_mediumAnimTime)
    public int mShowcaseDelay;
    @BindView(R.id.feed)
    public RecyclerView mFeed;
    @BindView(R.id.vote_text)
    public TextView mVoteText;
    @BindView(R.id.vote_banner)
    public RelativeLayout mVoteBanner;
    @BindView(R.id.vote_live_dot)
    public ImageView mLiveDot;
    @BindView(R.id.new_posts)
    public IconTextView mNewPostsButton;

    /**
     * Created in initViews and detached in onDestroyView. clearItems resets its page count.
     */
    public InfiniteScrollListener scrollListener;
    /**
     * Footer row used for loading and errors. setBusy(true) creates it when it is not already
     * first in the footer, and setBodyText relies on it.
     */
    public ProgressWithErrorItem progressItem;
    public FooterAdapter<ProgressWithErrorItem> progressAdapter;
    /**
     * The bundle handed to initViews. When it is non-null, appendItems restores the adapter state
     * and scroll position from it.
     */
    public Bundle savedState;

    /**
     * Listens only between onResume and onPause, and only for the upload-completed action.
     */
    public final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            HomeFragmentPresenter presenter = HomeFragment.this.presenter;
            presenter.refreshFeed();
            // Ask for a rating once enough posts have been made
            ReviewPromptPolicy policy = presenter.reviewPromptPolicy;
            boolean shouldPrompt;
            // A prompt needs both the policy's own check and a posted-item count at or above the
            // remote-config value under the prefixed min_posts_count key. For example, with a
            // threshold of 5.0, four posts show nothing and five show the dialog. The refresh
            // above runs either way.
            if (policy.shouldShowReviewPrompt()) {
                double postCount = policy.userState.getPostedItemsCount();
                FeatureFlags flags = policy.flags;
                shouldPrompt = postCount >= flags.remoteConfig.getDouble(flags.prefixedKey("min_posts_count"));
            } else {
                shouldPrompt = false;
            }
            if (shouldPrompt) {
                presenter.view.showRateAppDialog();
            }
        }
    };

    /**
     * Holds the card items. initViews wraps it around a FastAdapter and places it under the footer
     * adapter, and all id lookups search only this adapter.
     */
    public final ItemAdapter<NewsFeedAdapterItem> adapter = new ItemAdapter<>();

    /**
     * Plain holder that pairs an activity with an anchor view.
     */
    public static final class ActivityAndView {
        public ActivityAndView(FragmentActivity activity, View anchorView) {
            this.activity = activity;
            this.anchorView = anchorView;
        }

        public FragmentActivity activity;
        public View anchorView;

    }

    /**
     * Within this class, only NEWS_FEED, LIKES and BOOKMARK get their own branches. NEWS_FEED is
     * also the fallback when no type is stored.
     */
    public enum FeedType {
        NEWS_FEED, PROFILE, LIKES, BOOKMARK, CHOICE_AWARD, TOP_ITEMS
    }

    /**
     * Only this overload stores USER_EXTRA. The other leaves it out, so onUnbindViews reads a null
     * user.
     */
    public static HomeFragment newInstance(FeedType feedType, User user, boolean fromGlobalFeed) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TOOL_EXTRA, feedType);
        bundle.putBoolean(FROM_GLOBAL_FEED_EXTRA, fromGlobalFeed);
        bundle.putParcelable(USER_EXTRA, user);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HomeFragment newInstance(FeedType feedType, boolean fromGlobalFeed) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TOOL_EXTRA, feedType);
        bundle.putBoolean(FROM_GLOBAL_FEED_EXTRA, fromGlobalFeed);
        fragment.setArguments(bundle);
        return fragment;
    }

    // == Setup methods ==

    /**
     * Initialise the views, the feed adapters and the scrolling.
     */
    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Kept for appendItems, which replays the saved adapter state and scroll position once
        // items arrive.
        savedState = savedInstanceState;

        mAvatar.setVisibility(View.GONE);
        mAvatarCircle.setVisibility(View.GONE);

        // Card adapters
        progressAdapter = new FooterAdapter<>();
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Section adapters init
        mFeed.setLayoutManager(mLinearLayoutManager);
        // The wrapping order makes the footer the outermost adapter, so its progress row sits
        // after the cards. The footer adapter is what the RecyclerView receives.
        progressAdapter.wrap(adapter.wrap(new FastAdapter<>()));
        mFeed.setAdapter(progressAdapter);

        // Scrolling
        scrollListener = new InfiniteScrollListener(this, progressAdapter, mLinearLayoutManager);
        // Added here and removed in onDestroyView. A new listener is made each time the views are
        // initialised.
        mFeed.addOnScrollListener(scrollListener);

        // Swipe to refresh
        KeyboardUtils.setRefreshColors(mSwipeRefreshLayout);
        // The presenter itself is the refresh listener, so a pull gesture goes straight to it.
        // hideLoading stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(presenter);
    }

    @Override
    public final void onUnbindViews() {
        // Used as the fallback when the stored feed type is null, and as the fixed type for hash
        // tag feeds.
        FeedType mFeedType = FeedType.NEWS_FEED;
        Bundle arguments = getArguments();
        // A feed type argument wins over a hash tag. With neither key, the fragment throws instead
        // of loading.
        if (arguments.containsKey(TOOL_EXTRA)) {
            HomeFragmentPresenter presenter = this.presenter;
            FeedType feedType = (FeedType) arguments.getSerializable(TOOL_EXTRA);
            User user = arguments.getParcelable(USER_EXTRA);
            // A missing flag reads as true here.
            boolean isGlobalFeed = arguments.getBoolean(FROM_GLOBAL_FEED_EXTRA, true);
            FeedPresenter query = presenter.viewModel;
            if (feedType == null) {
                query.feedType = mFeedType;
            } else {
                query.feedType = feedType;
            }
            query.currentUser = user;
            // The query is a conference feed when either the argument or the resolver says so. For
            // example, false from the argument and true from isGlobalNewsfeed gives true.
            query.conferenceFeed = isGlobalFeed || presenter.conferenceResolver.isGlobalNewsfeed();
            presenter.fallbackItem = user;
            presenter.fromGlobalFeed = isGlobalFeed;
            presenter.feedType = feedType;
        } else {
            if (!arguments.containsKey(HASH_TAG_EXTRA)) {
                throw new IllegalStateException("Arguments must be provided when creating HomeFragment");
            }
            HomeFragmentPresenter presenter = this.presenter;
            String hashTag = getArguments().getString(HASH_TAG_EXTRA, null);
            boolean isGlobalFeed = arguments.getBoolean(FROM_GLOBAL_FEED_EXTRA, true);
            FeedPresenter query = presenter.viewModel;
            query.feedType = mFeedType;
            // The tag goes into feedKind, while the type is fixed at NEWS_FEED.
            query.feedKind = hashTag;
            presenter.fromGlobalFeed = isGlobalFeed;
            presenter.feedType = mFeedType;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keep the feed state and scroll position
        if (mFeed != null && mFeed.getLayoutManager() != null) {
            adapter.getFastAdapter().saveInstanceState(outState);
            // findFirstVisibleItemPosition returns -1 when nothing is visible, and appendItems
            // treats -1 as no saved position.
            outState.putInt(RECYCLER_VIEW_POSITION,
                    ((LinearLayoutManager) mFeed.getLayoutManager()).findFirstVisibleItemPosition());
        }

        super.onSaveInstanceState(outState);
    }

    // Returns the adapter position of the item with the given id, or -1
    public final int findItemPosition(int id) {
        // Searches card items only, not the footer. Iterables.find with a null default returns
        // null instead of throwing when no card matches.
        NewsFeedAdapterItem item = (NewsFeedAdapterItem) Iterables.find(adapter.getAdapterItems(), new IdMatchPredicate(id, 0), null);
        if (item == null) {
            return -1;
        } else {
            return adapter.getAdapterPosition(item);
        }
    }

    public final boolean isProgressItemFirst() {
        // True only when the footer is non-empty and its first row equals the current
        // progressItem. An empty footer gives false without reading index 0.
        return progressAdapter.getAdapterItemCount() > 0 && progressAdapter.getAdapterItem(0).equals(progressItem);
    }

    // == Interface methods ==

    @Override
    public final void showEmptyState(boolean isChoiceAward) {
        // Opens the owner actions bottom sheet, passing isChoiceAward under IS_POLL_ARG_KEY.
        String TAG = OWNER_ACTIONS_BOTTOM_SHEET_TAG;
        Bundle args = new Bundle();
        args.putBoolean(PostOwnerActionsBottomSheetDialogFragment.IS_POLL_ARG_KEY, isChoiceAward);
        FragmentManager childFragmentManager = getChildFragmentManager();
        PostOwnerActionsBottomSheetDialogFragment fragment = new PostOwnerActionsBottomSheetDialogFragment();
        fragment.setArguments(args);
        fragment.showWithTag(childFragmentManager, TAG);
    }

    @Override
    public final void showRateAppDialog() {
        String TAG = RateAppDialogFragment.RATE_APP_DIALOG_TAG;
        Bundle args = new Bundle();
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Looking up the tag first stops a second rating dialog from stacking when one is already
        // attached to the child fragment manager.
        Fragment existing = childFragmentManager.findFragmentByTag(TAG);
        // When a fragment is found, nothing is shown again. The cast throws ClassCastException if
        // a different fragment type holds the tag.
        if (existing != null) {
            // Already shown, only its type is checked
            RateAppDialogFragment.class.cast(existing);
        } else {
            MvpSupportFragment<RateAppPresenter, Object> dialog;
            try {
                // Reflective creation needs a public no-argument constructor. Either checked
                // failure is rethrown as a RuntimeException.
                dialog = RateAppDialogFragment.class.newInstance();
                dialog.setArguments(args);
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            dialog.show(childFragmentManager, TAG);
        }
    }

    @Override
    public final void toggleLiveDot() {
        // Only a horizontal scale of exactly zero counts as hidden. Each call animates both axes
        // to 1 or to 0 over 30 milliseconds. For example, a dot caught mid-animation at 0.4 counts
        // as shown and shrinks back to 0.
        boolean hidden = mLiveDot.getScaleX() == 0.0F;
        mLiveDot.animate().scaleX(hidden ? 1.0F : 0.0F).scaleY(hidden ? 1.0F : 0.0F).setDuration(30L);
    }

    @Override
    public final void setTitleText(SpannableStringBuilder titleText) {
        // Writes into the message view of the error frame, the same view showErrorMessage uses.
        mErrorMessage.setText(titleText);
    }

    @Override
    public final void setBackground(Drawable name) {
        mEmptyStateImage.setImageDrawable(name);
    }

    @Override
    public final void showItems(List vib, boolean thisDayBool, boolean isChoiceAward) {
        // NewsFeedItemCreator turns each raw element into a card, using this fragment and both
        // flags. toList returns an immutable snapshot.
        List<NewsFeedAdapterItem> items = FluentIterable.from(vib)
                .transform(new NewsFeedItemCreator(this, thisDayBool, isChoiceAward))
                .toList();
        // add appends after the existing cards, whereas appendItems replaces them all.
        adapter.add(items);
    }

    @Override
    public final void appendItems(List vib, boolean thisDayBool, boolean isChoiceAward) {
        List<NewsFeedAdapterItem> items = FluentIterable.from(vib)
                .transform(new NewsFeedItemCreator(this, thisDayBool, isChoiceAward))
                .toList();
        // set replaces every card with the new list. For example, three cards followed by a list
        // of two leaves two.
        adapter.set(items);
        // Replays the saved adapter state and scrolls to the saved first visible row. A stored -1
        // or a missing key skips the scroll.
        if (savedState != null) {
            adapter.getFastAdapter().withSavedInstanceState(savedState);
            int position = savedState.getInt(RECYCLER_VIEW_POSITION, -1);
            if (position != -1) {
                this.mFeed.scrollToPosition(position);
            }
        }
    }

    @Override
    public final void replaceItem(NewsFeedItem item, boolean thisDayBool) {
        // The cast reads the id field directly, so the item must be a NewsFeedItemValue. An id not
        // in the feed leaves the list unchanged.
        int position = findItemPosition(((NewsFeedItemValue) item).id);
        if (position >= 0) {
            // The card is rebuilt in its slot, unlike updateLikeCount, which only swaps the
            // feedItem of the existing card.
            adapter.set(position, new NewsFeedAdapterItem(requireContext(), item, presenter, false, thisDayBool));
        }
    }

    @Override
    public final void updateItem(NewsFeedItem item, boolean showHours) {
        // Same as replaceItem, but reads the id through getId so no cast is needed.
        // onActivityResult calls this with the bookmarks setting as the flag.
        int position = findItemPosition(item.getId());
        if (position >= 0) {
            adapter.set(position, new NewsFeedAdapterItem(requireContext(), item, presenter, false, showHours));
        }
    }

    @Override
    public final void showHeaderView(View view) {
        // The header work runs later on the RecyclerView's message queue through
        // FragmentViewRunnable, not during this call.
        mFeed.post(new FragmentViewRunnable(this, view, 4));
    }

    @Override
    public final void setIcon(Drawable icon) {
        // Sets the drawable of the live dot, the same view that toggleLiveDot animates.
        mLiveDot.setImageDrawable(icon);
    }

    @Override
    public final void removeFeedItem(int id) {
        // Removes the item with this id; ids not in the feed are ignored.
        int position = findItemPosition(id);
        if (position >= 0) {
            adapter.remove(position);
        }
    }

    @Override
    public final void updateLikeCount(NewsFeedItem item, int position) {
        int itemPosition = findItemPosition(item.getId());
        if (itemPosition >= 0) {
            // The existing card is kept and only its feedItem is replaced. One row is then
            // notified with position as the payload, and a missing id does nothing.
            NewsFeedAdapterItem pos = adapter.getAdapterItem(itemPosition);
            pos.feedItem = item;
            adapter.getFastAdapter().notifyAdapterItemChanged(itemPosition, position);
        }
    }

    @Override
    public final void updateCommentCount(NewsFeedItem item, int position) {
        String TAG = OWNER_ACTIONS_BOTTOM_SHEET_TAG;
        Bundle args = new Bundle();
        // Opens the actions sheet for one feed item at a media position, under the same tag as the
        // owner sheet.
        args.putParcelable(GarsaVelActionsBottomSheetDialogFragment.FEED_ITEM_ARG, item);
        args.putInt(GarsaVelActionsBottomSheetDialogFragment.MEDIA_POSITION_ARG, position);
        FragmentManager childFragmentManager = getChildFragmentManager();
        GarsaVelActionsBottomSheetDialogFragment fragment = new GarsaVelActionsBottomSheetDialogFragment();
        fragment.setArguments(args);
        fragment.showWithTag(childFragmentManager, TAG);
    }

    @Override
    public final void setBusy(boolean busy) {
        if (busy) {
            // If the current progress row already heads the footer, it is switched back to loading
            // in place; otherwise a new row is created. Either way, the footer change is posted to
            // the RecyclerView's queue instead of being done in this call.
            if (isProgressItemFirst()) {
                progressItem.loading = true;
                mFeed.post(new FragmentRunnable(this, 3));
            } else {
                progressItem = new ProgressWithErrorItem(presenter);
                mFeed.post(new FragmentTask(this, 3));
            }
        } else {
            // Not busy empties the footer, while progressItem itself stays set.
            progressAdapter.clear();
        }
    }

    @Override
    public final void setBodyText(SpannableStringBuilder description) {
        // Turns the progress row into an error row. progressItem must exist, which means
        // setBusy(true) ran earlier, or this throws NullPointerException.
        ProgressWithErrorItem item = progressItem;
        item.loading = false;
        item.errorText = description;
        progressAdapter.set(0, item);
    }

    @Override
    public final void hideLoading() {
        // Stops the spinner that a pull-to-refresh started.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void showBadgeCount(int badgeCount) {
        // setText with an int loads a string resource, so badgeCount must be a string resource id,
        // as setBannerText passes.
        mVoteText.setText(badgeCount);
    }

    @Override
    public final void setSwipeEnabled(boolean enable) {
        // Controls the empty-state button, not the swipe layout. setEmptyActionVisible routes
        // here.
        mEmptyStateButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setPullEnabled(boolean enable) {
        // Controls the new-posts button, which onNewFeedItemsClick hides again.
        mNewPostsButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setScrollToTopVisible(boolean enable) {
        // Turns pull-to-refresh on or off for the swipe layout.
        mSwipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public final void showError(String retryText) {
        // Sets the text of the empty-state button. setEmptyAction routes here.
        mEmptyStateButton.setText(retryText);
    }

    @Override
    public final void setEmptyStateMessage(String message) {
        mEmptyStateMessage.setText(message);
    }

    @Override
    public final void render(MvpView2.ViewState viewState) {
        // Each of the four states selects one child frame of the animator. Any other value throws
        // IllegalArgumentException.
        switch (viewState) {
            case LOADING:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            case CONTENT:
                mViewAnimator.setDisplayedChildId(R.id.content_frame);
                break;
            case ERROR:
                mViewAnimator.setDisplayedChildId(R.id.error_frame);
                break;
            case EMPTY:
                mViewAnimator.setDisplayedChildId(R.id.empty_frame);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + viewState);
        }
    }

    /**
     * Scroll the recycler view back to the top.
     */
    @Override
    public final void showNoItems() {
        this.mFeed.scrollToPosition(0);
    }

    @Override
    public final void showRefreshing(boolean enabled) {
        // Shows or hides the vote banner. showBanner routes here, and onBannerClick handles taps
        // on it.
        mVoteBanner.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void clearItems() {
        // Only resets the infinite scroll page count and leaves the card adapter untouched.
        scrollListener.resetPageCount();
    }

    @Override
    public final void setTabIndex(final int tabIndex) {
        // Finds the first card matching AttendeeFilter for this tab index and refreshes that
        // single row with payload 3. No match does nothing.
        final int position = Iterables.indexOf(adapter.getAdapterItems(), new AttendeeFilter(tabIndex, 1));
        if (position >= 0) {
            adapter.getFastAdapter().notifyAdapterItemRangeChanged(position, 1, 3);
        }
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        HomeComponent.HomeComponentBuilder builder = new HomeComponent.HomeComponentBuilder();
        // A null app component fails here, before it is stored. Every component gets a fresh
        // HomeModule.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.module = new HomeModule();
        return new HomeComponent(builder);
    }

    @Override
    public final void showDialog(String vendorName, String imageSrc, String bodyText) {
        // Hands the host activity, the three strings and the presenter to ShareLinks.
        // requireActivity throws if the fragment is detached.
        ShareLinks.shareLink(requireActivity(), vendorName, imageSrc, bodyText, presenter);
    }

    // == View listeners ==

    // Opens the choice award screen, only from the news feed.
    @OnClick(R.id.vote_banner)
    public void onBannerClick() {
        HomeFragmentPresenter presenter = this.presenter;
        if (presenter.feedType == FeedType.NEWS_FEED) {
            ActivityNavigator navigator = presenter.navigator;
            // The intent for the choice award screen is built from the navigator's context.
            presenter.view.startActivity(new Intent(navigator.context, ChoiceAwardActivity.class));
        }
    }

    /**
     * Open the main screen for likes and bookmarks, else the page for creating a new post.
     */
    @OnClick(R.id.empty_state_button)
    public void onEmptyStateButtonClick() {
        HomeFragmentPresenter presenter = this.presenter;
        FeedType feedType = presenter.feedType;
        if (feedType == FeedType.LIKES || feedType == FeedType.BOOKMARK) {
            presenter.navigator.openMainCleared(presenter.view);
        } else {
            // The target conference id comes from the resolver, based on whether this feed was
            // opened from the global feed.
            presenter.navigator.openCreatePostById(presenter.view, presenter.conferenceResolver.resolveConferenceId(presenter.fromGlobalFeed));
        }
    }

    @OnClick(R.id.new_posts)
    public void onNewFeedItemsClick() {
        HomeFragmentPresenter presenter = this.presenter;
        // Order matters: the new-posts button is hidden and the list jumps to the top before the
        // reload, so the refreshed items are seen from the first row.
        presenter.view.setPullEnabled(false);
        presenter.view.showNoItems();
        presenter.refreshFeed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume and removed on every pause, so uploads that finish while
        // paused trigger no refresh here.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UploadService.UPLOAD_COMPLETED_ACTION);
        getActivity().registerReceiver(uploadReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        // Must mirror onResume, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        getActivity().unregisterReceiver(uploadReceiver);
        super.onPause();
    }

    /**
     * Clean memory and views when the user is leaving the screen.
     */
    @Override
    public final void onDestroyView() {
        // Detaches the listener made in initViews. initViews adds a new one when the views are
        // created again.
        mFeed.removeOnScrollListener(scrollListener);
        super.onDestroyView();
    }

    // If the user has checked out an item in the details screen we may need to change or remove it.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 102 is handled. Result 101 carries an updated item, result 102 carries
        // the id of an item to remove, and other results are ignored.
        if (requestCode == 102) {
            if (resultCode == 101) {
                HomeFragmentPresenter presenter = this.presenter;
                MvpView2 view = presenter.view;
                // The update is skipped when the presenter has no attached view.
                if (view != null) {
                    NewsFeedItem itemResult = data.getParcelableExtra(SinglePostActivity.feedItemResult);
                    ((HomeView) view).updateItem(itemResult, presenter.connectionChecker.isBookmarksEnabled());
                }
            } else if (resultCode == 102) {
                HomeFragmentPresenter presenter = this.presenter;
                int itemId = data.getIntExtra(SinglePostActivity.feedItemIdResult, -1);
                // A missing id extra reads as -1 and is skipped. An id such as 42 removes card 42
                // if it is present.
                if (itemId > -1) {
                    ((HomeView) presenter.view).removeFeedItem(itemId);
                }
            }
        }

    }

    // == Members under the names HomeView and the presenter use ==

    /**
     * A locked item was liked and the review prompt policy allows it: the rating dialog shows.
     */
    @Override
    public final void hideProgress() {
        showRateAppDialog();
    }

    /**
     * The choice award screen's search: the progress row as setBusy shows it, and the error
     * screen with the given text.
     */
    @Override
    public final void showProgress(boolean show) {
        setBusy(show);
    }

    @Override
    public final void showErrorMessage(CharSequence message) {
        // The error frame is shown first and its message set second. mErrorMessage is the same
        // view setTitleText writes.
        render(MvpView2.ViewState.ERROR);
        mErrorMessage.setText(message);
    }

    @Override
    public final void scrollToTop() {
        showNoItems();
    }

    @Override
    public final void showToast3(String message) {
        showLongToast(message);
    }

    @Override
    public final void displayItems(List<NewsFeedItem> list, boolean featured, boolean bookmarkable) {
        // Routes to appendItems, so the list replaces all cards and any saved state is replayed.
        appendItems(list, featured, bookmarkable);
    }

    @Override
    public final void setEmptyIcon(Drawable icon) {
        setBackground(icon);
    }

    @Override
    public final void setEmptyTitle(String title) {
        setEmptyStateMessage(title);
    }

    /**
     * The empty state's button text.
     */
    @Override
    public final void setEmptyAction(String action) {
        showError(action);
    }

    @Override
    public final void setEmptyActionVisible(boolean visible) {
        setSwipeEnabled(visible);
    }

    @Override
    public final void showBanner(boolean show) {
        showRefreshing(show);
    }

    @Override
    public final void setBannerIcon(Drawable icon) {
        setIcon(icon);
    }

    @Override
    public final void setBannerText(int textRes) {
        // textRes is passed on as a string resource id for the vote text.
        showBadgeCount(textRes);
    }

    @Override
    public final void updateTime() {
        // Notifies every card with no payload, so each one is rebound in full. The count covers
        // cards only, starting from position 0.
        adapter.getFastAdapter().notifyAdapterItemRangeChanged(0, adapter.getAdapterItemCount());
    }
}
