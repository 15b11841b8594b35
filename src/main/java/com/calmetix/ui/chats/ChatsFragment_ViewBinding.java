/*
 * Binds the chats fragment's views by id from a root view into its fields, attaches debounced
 * click listeners to three of them, and reverses all of it in unbind. The base binding runs first,
 * then each required view is looked up; a missing id or a wrong type makes ButterKnife's Utils
 * throw with the field's description. The three clickable views are kept in fields so unbind can
 * detach their listeners. unbind works once: it clears the fragment reference first, so a second
 * call throws IllegalStateException, and it calls the base unbind last.
 */
package com.calmetix.ui.chats;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  public ChatsFragment fragment;

  /**
   * Held here because unbind nulls the fragment's mEmptyStateButton before it removes this view's
   * listener.
   */
  public View emptyStateButtonView;

  public View toolbarIconView;

  public View createConversationView;

  public ChatsFragment_ViewBinding(final ChatsFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    View view;
    // Throws with the quoted description if the id is absent from source or the view is not a
    // RecyclerView, so the layout must supply every id below.
    fragment.mConversations = Utils.findRequiredViewAsType(source, R.id.conversations, "field 'mConversations'", RecyclerView.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.chats_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    fragment.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    fragment.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    fragment.mAvatarCircle = Utils.findRequiredViewAsType(source, R.id.avatar_circle, "field 'mAvatarCircle'", CircleImageView.class);
    fragment.mEmptyStateText = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateText'", TextView.class);
    // Clickable views take two steps: find a plain View to keep for the listener, then cast it
    // into the field; the description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.empty_state_button, "field 'mEmptyStateButton' and method 'onStartConversationClick'");
    fragment.mEmptyStateButton = Utils.castView(view, R.id.empty_state_button, "field 'mEmptyStateButton'", Button.class);
    emptyStateButtonView = view;
    // Being a debounced listener, it ignores further clicks until the main thread re-enables
    // clicks.
    view.setOnClickListener(new StartConversationClickListener(fragment));
    fragment.mOverlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'mOverlay'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_icon, "field 'mToolbarIcon' and method 'onToolbarIconClick'");
    fragment.mToolbarIcon = Utils.castView(view, R.id.toolbar_icon, "field 'mToolbarIcon'", IconTextView.class);
    toolbarIconView = view;
    view.setOnClickListener(new ToolbarIconClickListener(fragment));
    fragment.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    fragment.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Kept as a plain View with no type check.
    fragment.mToolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'mToolbarShadow'");
    view = Utils.findRequiredView(source, R.id.create_conversation, "field 'mCreateConversation' and method 'onCreateConversationClick'");
    fragment.mCreateConversation = Utils.castView(view, R.id.create_conversation, "field 'mCreateConversation'", FloatingActionButton.class);
    createConversationView = view;
    view.setOnClickListener(new CreateConversationClickListener(fragment));
  }

  @Override
  public final void unbind() {
    ChatsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before anything else, so a second call fails the guard above even if a later step
    // throws.
    this.fragment = null;

    fragment.mConversations = null;
    fragment.mSwipeRefreshLayout = null;
    fragment.mViewAnimator = null;
    fragment.mErrorMessage = null;
    fragment.mAvatar = null;
    fragment.mAvatarCircle = null;
    fragment.mEmptyStateText = null;
    fragment.mEmptyStateButton = null;
    fragment.mOverlay = null;
    fragment.mToolbarIcon = null;
    fragment.mToolbarTitle = null;
    fragment.mToolbar = null;
    fragment.mToolbarShadow = null;
    fragment.mCreateConversation = null;

    // The listeners hold the fragment; removing them stops clicks from reaching it after unbind.
    emptyStateButtonView.setOnClickListener(null);
    emptyStateButtonView = null;
    toolbarIconView.setOnClickListener(null);
    toolbarIconView = null;
    createConversationView.setOnClickListener(null);
    createConversationView = null;

    // The base unbind runs after this subclass has cleared its own fields.
    super.unbind();
  }
}
