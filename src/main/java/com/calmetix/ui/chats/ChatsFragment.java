/*
 * Shows the user's chat conversations with swipe-to-refresh, a progress or error footer, and a
 * view animator that switches between the content, loading, error and empty frames. The presenter
 * drives the screen through the ChatsView methods: showConversations replaces the list,
 * showMoreConversations appends to it, and setRefreshing and showSubtitle manage the footer item.
 * The views are wired in onViewInflated, which BaseFragment calls right after binding and before
 * the presenter gets the view. The floating button and the empty-state button both track the same
 * analytics event and open a new chat discussion.
 */
package com.calmetix.ui.chats;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.features.AnalyticsTracker;
import app.di.factory.AppComponent;
import app.model.Conversation2;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.text.KeyboardUtils;

import butterknife.BindView;
import butterknife.OnClick;

import chats.ui.ChatsPresenter;
import chats.ui.ChatsScrollListener;
import chats.ui.ChatsView;
import chats.ui.ConversationClickListener;
import chats.ui.ConversationMoveFunction;
import chats.ui.InsertConversationRunnable;
import chats.ui.MoveConversationRunnable;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.util.ListDividerDecoration;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import modules.AppModule;
import com.mikepenz.fastadapter.adapters.FooterAdapter;


import java.util.List;
import java.util.Objects;

public class ChatsFragment extends BaseFragment<ChatsPresenter, Component> implements ChatsView {
	/**
	 * Argument key read in onUnbindViews into the presenter's refreshPending flag; it defaults to
	 * false when absent.
	 */
	public static final String FROM_GLOBAL_FEED_KEY = ChatsFragment.class.getName() + ".fromGlobalFeed";
	@BindView(R.id.avatar) public CircleImageView mAvatar;
	@BindView(R.id.avatar_circle) public CircleImageView mAvatarCircle;
	@BindView(R.id.chats_view_animator) public BetterViewAnimator mViewAnimator;
	@BindView(R.id.conversations) public RecyclerView mConversations;
	@BindView(R.id.create_conversation) public FloatingActionButton mCreateConversation;
	@BindView(R.id.empty_state_button) public Button mEmptyStateButton;
	@BindView(R.id.empty_state_text) public TextView mEmptyStateText;
	@BindView(R.id.error_message) public TextView mErrorMessage;
	@BindView(R.id.overlay) public CircleImageView mOverlay;
	@BindView(R.id.swipe_refresh) public SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.toolbar) public Toolbar mToolbar;
	@BindView(R.id.toolbar_icon) public IconTextView mToolbarIcon;
	@BindView(R.id.toolbar_shadow) public View mToolbarShadow;
	@BindView(R.id.toolbar_title) public TextView mToolbarTitle;
	/**
	 * Footer adapter that wraps conversationItems; its only footer item is the progress and error
	 * row.
	 */
	public FooterAdapter<ProgressWithErrorItem> adapter;
	public ChatsScrollListener scrollListener;
	public ProgressWithErrorItem progressItem;

	public final FastItemAdapter<ConversationItem> conversationItems = new FastItemAdapter<>();

	@Override public final Component createComponent(AppComponent appComponent) {
		ChatsFragmentComponent.Builder builder = new ChatsFragmentComponent.Builder();
		// Fails fast with a NullPointerException on a null app component, before the builder is
		// used.
		Objects.requireNonNull(appComponent);
		builder.appComponent = appComponent;
		builder.module = new AppModule();
		return new ChatsFragmentComponent(builder);
	}

	@Override public final void clearConversations() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override public final void hideLoading() {
		scrollListener.resetPageCount();
	}

	/**
	 * The footer adapter must wrap conversationItems before it is set on the RecyclerView, so the
	 * footer shows after the conversation rows. The scroll listener is kept in a field so that
	 * onDestroy can remove it.
	 */
	@Override public final void onViewInflated(Bundle savedInstanceState) {
		adapter = new FooterAdapter<>();

		conversationItems.withOnClickListener(new ConversationClickListener(this));

		LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
		mConversations.setLayoutManager(layoutManager);
		mConversations.addItemDecoration(new ListDividerDecoration(requireActivity(), R.drawable.divider));
		adapter.wrap(conversationItems);
		mConversations.setAdapter(adapter);

		mConversations.addOnScrollListener(scrollListener = new ChatsScrollListener(this, adapter, layoutManager));

		KeyboardUtils.setRefreshColors(mSwipeRefreshLayout);
		// The presenter itself is the refresh listener, so it must already be set when the view is
		// inflated.
		mSwipeRefreshLayout.setOnRefreshListener(presenter);

		mAvatar.setVisibility(View.VISIBLE);
		mAvatarCircle.setVisibility(View.VISIBLE);
		mOverlay.setVisibility(View.VISIBLE);
		mEmptyStateText.setText(R.string.looks_like_youre_the_only_one_here);
		mEmptyStateButton.setText(R.string.start_a_conversation);
	}

	@Override public final void insertConversationAt(int position, Conversation2 conversation, int unreadCount) {
		// Posted to the UI thread, so presenters may call this from a background thread.
		requireActivity().runOnUiThread(new MoveConversationRunnable(this, position, conversation, unreadCount));
	}

	@Override public final void moveConversation(int backgroundColor, int textColor) {
		mToolbar.setBackgroundColor(backgroundColor);
		mToolbarTitle.setText(R.string.chats);
		mToolbarTitle.setTextColor(textColor);
		mToolbarIcon.setVisibility(View.VISIBLE);
		mToolbarIcon.setText(R.string.fa_arrow_left);
		mToolbarIcon.setTextColor(textColor);
	}

	@Override public final void onDestroy() {
		// The null check covers a view that was never created. Removing the listener before super
		// keeps it from outliving the screen.
		if (mConversations != null) mConversations.removeOnScrollListener(scrollListener);

		super.onDestroy();
	}

	@Override public final void onUnbindViews() {
		if (getArguments() != null) {
			ChatsPresenter presenter = (ChatsPresenter) this.presenter;
			// Copies the flag on each unbind; when there are no arguments, refreshPending keeps
			// its current value.
			presenter.refreshPending = getArguments().getBoolean(FROM_GLOBAL_FEED_KEY, false);
		}
	}

	@OnClick(R.id.create_conversation)
	public void onCreateConversationClick() {
		presenter.analytics.track(AnalyticsTracker.Event.Chats.CREATE_CONVERSATION);
		presenter.resourceHelper.openChatDiscussion(presenter.view, null);
	}

	@OnClick(R.id.toolbar_icon)
	public void onToolbarIconClick() {
		presenter.router.onLoadMore();
	}

	/**
	 * The toolbar height becomes the action bar size plus the status bar height, for example 147 +
	 * 63 = 210 px. The status bar height is also used as top padding, so the toolbar content sits
	 * below the status bar.
	 */
	@Override public final void refreshView() {
		TypedArray ta = requireContext().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
		// If the theme lacks actionBarSize, this yields -1, and the height comes out one pixel
		// short of the status bar height.
		int dimension = ta.getDimensionPixelSize(0, -1);
		ta.recycle();

		dimension += KeyboardUtils.getStatusBarHeight(requireContext());

		ViewGroup.LayoutParams params = mToolbar.getLayoutParams();
		params.height = dimension;
		mToolbar.setLayoutParams(params);
		mToolbar.setPaddingRelative(mToolbar.getPaddingStart(), KeyboardUtils.getStatusBarHeight(requireContext()), mToolbar.getPaddingEnd(), mToolbar.getPaddingBottom());

		mSwipeRefreshLayout.setTranslationY(KeyboardUtils.getStatusBarHeight(requireContext()));
		// The list is moved down by the status bar height and the button up by the same amount.
		mCreateConversation.setTranslationY(-KeyboardUtils.getStatusBarHeight(requireContext()));

		FrameLayout.LayoutParams shadowParams = (FrameLayout.LayoutParams) mToolbarShadow.getLayoutParams();
		// The shadow's top margin equals the full toolbar height, so the shadow starts just under
		// the toolbar.
		shadowParams.setMargins(shadowParams.leftMargin, dimension, shadowParams.rightMargin, shadowParams.bottomMargin);
		mToolbarShadow.setLayoutParams(shadowParams);
	}

	@Override public final void setRefreshing(boolean isRefreshing) {
		if (isRefreshing) {
			// If footer row 0 is already the progress item, it is reused and switched back to
			// loading. Otherwise, including when progressItem is still null, a new item is added
			// on a later UI pass via post. Passing false removes every footer item.
			if (adapter.getAdapterItemCount() > 0 && adapter.getAdapterItem(0).equals(progressItem)) {
				progressItem.loading = true;
				adapter.set(0, progressItem);
			} else {
				progressItem = new ProgressWithErrorItem(presenter);
				mConversations.post(() -> adapter.add(progressItem));
			}
		} else adapter.clear();
	}

	@Override public final void showConversations(List<Conversation2> conversations, int unreadCount) {
		ImmutableList<ConversationItem> converted = FluentIterable.from(conversations).transform(new ConversationMoveFunction(this, unreadCount)).toList();
		// Replaces the whole list; showMoreConversations below appends to it instead.
		conversationItems.setNewList(converted);
	}

	@Override public final void showError(String error) {
		if (requireActivity() == null) return;

		// Loads the given string into the avatar, and shows a colored user icon when loading
		// fails.
		Glide.with(requireContext())
				.load(error)
				.error(new IconDrawable(requireActivity(), FontAwesomeIcons.fa_user).sizeRes(R.dimen.spacing_xxxxlarge).colorRes(R.color.colorPrimary))
				.into(mAvatar);
	}

	@Override public final void showMoreConversations(List<Conversation2> conversations, int unreadCount) {
		conversationItems.add(FluentIterable.from(conversations).transform(new ConversationMoveFunction(this, unreadCount)).toList());
	}

	@Override public final void showNewConversation(Conversation2 conversation, int unreadCount) {
		requireActivity().runOnUiThread(new InsertConversationRunnable(this, conversation, unreadCount));
	}

	@Override public final void showSubtitle(SpannableStringBuilder subtitle) {
		// Needs progressItem to have been created by setRefreshing(true), and rewrites footer row
		// 0 as an error row showing this text.
		progressItem.loading = false;
		progressItem.errorText = subtitle;
		adapter.set(0, progressItem);
	}

	@Override public final void showState(MvpView2.ViewState state) {
		switch (state) {
			case CONTENT:
				mViewAnimator.setDisplayedChildId(R.id.content);
				break;
			case LOADING:
				mViewAnimator.setDisplayedChildId(R.id.loading_frame);
				break;
			case ERROR:
				mViewAnimator.setDisplayedChildId(R.id.error_frame);
				break;
			case EMPTY:
				mViewAnimator.setDisplayedChildId(R.id.empty_frame);
				break;
			default:
				// Any state outside these four ends in an exception rather than leaving the
				// displayed frame unchanged.
				throw new IllegalArgumentException("Unexpected view state " + state);
		}
	}

	@Override public final int getLayoutId() {
		// A nonzero id, so BaseFragment inflates and binds this layout.
		return R.layout.fragment_chats;
	}

	@Override public final void showTitle(SpannableStringBuilder title) {
		// The base class gives this view LinkMovementMethod, so links inside the title can be
		// tapped.
		mErrorMessage.setText(title);
	}

	public final ConversationItem createConversationItem(Conversation2 conversation, int unreadCount) {
		// Each row is built with the host activity, so this throws if the fragment is detached.
		return new ConversationItem(requireActivity(), conversation, unreadCount);
	}

	@OnClick(R.id.empty_state_button)
	public void onStartConversationClick() {
		presenter.analytics.track(AnalyticsTracker.Event.Chats.CREATE_CONVERSATION);
		presenter.resourceHelper.openChatDiscussion(presenter.view, null);
	}
}
