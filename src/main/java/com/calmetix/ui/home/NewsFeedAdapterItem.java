/*
 * Represents one news-feed entry as a FastAdapter item and fills a reusable ViewHolder row from a
 * NewsFeedItem. bindView takes one of three paths: with no payloads it does a full bind (handlers,
 * author, avatar, body, gallery, poll, counters); with an ActivityAndView payload it shows a
 * TapTargetView highlight; with an integer payload it refreshes only the parts that changed. Every
 * user action goes out through FeedActionListener rather than being handled in the row. The
 * gallery page listener added in a full bind is kept in lastGalleryPageListener so unbindView can
 * remove it.
 */
package com.calmetix.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;
import com.calmetix.ui.widget.PollFeedOptionView;
import com.calmetix.ui.widget.PollFeedView;
import com.calmetix.ui.widget.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import gallery.FeedGalleryAdapter;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import app.model.NewsFeedItem;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import com.google.common.base.Strings;

/**
 * Each instance owns one NewsFeedItem plus drawables and strings built once from its Context; the
 * same holder is rebound to different items as rows are recycled.
 */
@SuppressLint("NonConstantResourceId")
public final class NewsFeedAdapterItem extends AbstractItem<NewsFeedAdapterItem, NewsFeedAdapterItem.ViewHolder> {

  public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();

  /**
   * Applied to the body on every full bind, so a recycled row's TagTextView always gets this limit
   * again.
   */
  public final int maxBodyLines;
  public final FeedActionListener actionListener;
  public final ColorDrawable avatarPlaceholderColor;
  public final IconDrawable userPlaceholderIcon;
  public final Context context;
  /**
   * When true, the body shows the summary instead of the title, but the title alone still decides
   * whether the body is shown.
   */
  public final boolean featured;
  /**
   * When false, the bookmark button is hidden on every bind and its icon is never set.
   */
  public final boolean bookmarkable;

  public final String featuredLabel;

  /**
   * The click lambdas read this field when the click happens, so they act on whatever item it
   * holds at that moment.
   */
  public NewsFeedItem feedItem;
  /**
   * Null until a full bind builds a multi-image gallery; unbindView removes whatever listener this
   * holds.
   */
  public NewsFeedPositionCallback lastGalleryPageListener;

  /**
   * Resources are read from context immediately, so context cannot be null here.
   */
  public NewsFeedAdapterItem(Context context, NewsFeedItem feedItem, FeedActionListener actionListener, boolean featured, boolean bookmarkable) {
    this.context = context;
    this.feedItem = feedItem;
    this.actionListener = actionListener;
    this.featured = featured;
    this.bookmarkable = bookmarkable;
    maxBodyLines = context.getResources().getInteger(R.integer.post_body_max_lines);
    userPlaceholderIcon =
        new IconDrawable(context, FontAwesomeIcons.fa_user)
            .sizeRes(R.dimen.spacing_xxlarge)
            .colorRes(R.color.colorPrimary);
    avatarPlaceholderColor = new ColorDrawable(ContextCompat.getColor(context, R.color.primary));
    featuredLabel = context.getString(R.string.featured);
  }

  @Override
  public long getIdentifier() {
    // The post's id doubles as the adapter identifier, so items for the same post share it.
    return feedItem.getId();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_feed;
  }

  @Override
  public int getType() {
    return R.id.feed_item_type;
  }

  @Override
  public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
    return VIEW_HOLDER_FACTORY;
  }

  @Override
  public void bindView(ViewHolder holder, List payloads) {
    super.bindView(holder, payloads);
    // An empty payload list means a full bind: each view state is set again because a recycled row
    // may still show another item's values.
    if (payloads.isEmpty()) { // Regular bind
      // The button and the count both report a like, but only the button gives haptic feedback.
      holder.mLikeButton.setOnClickListener(v -> {
        performLikeHaptic(v);
        actionListener.onLikeClick(feedItem);
      });
      holder.mLikeCount.setOnClickListener(view -> actionListener.onLikeClick(feedItem));
      holder.mBookmarkButton.setOnClickListener(view -> actionListener.onBookmarkClick(feedItem));
      // The photo that the gallery shows is read when the click happens, not at bind time: the
      // sheet's Save takes that one.
      holder.mMoreButton.setOnClickListener(view -> actionListener.onMoreClick(feedItem, holder.mFeedGallery.getCurrentItem()));
      holder.mCommentButton.setOnClickListener(view -> actionListener.onCommentClick(feedItem));
      holder.mCommentCount.setOnClickListener(view -> actionListener.onCommentClick(feedItem));
      holder.mUserAvatar.setOnClickListener(view -> actionListener.onUserClick(feedItem));
      holder.mUserName.setOnClickListener(view -> actionListener.onUserClick(feedItem));
      // Share is disabled after one click until a payload or the next full bind turns it back on;
      // getAdapterPosition is read at click time and is RecyclerView.NO_POSITION when the row has
      // no position.
      holder.mShare.setOnClickListener(
          view -> {
            actionListener.onShareClick(feedItem, holder.getAdapterPosition());
            holder.mShare.setEnabled(false);
          });
      // Turned back on at every full bind because a recycled row may still hold a disabled share
      // button.
      holder.mShare.setEnabled(true);
      holder.itemView.setOnClickListener(view -> actionListener.onItemClick(feedItem));
      // The listener's return value decides whether the long press is consumed.
      holder.itemView.setOnLongClickListener(v -> {
        performLikeHaptic(v);
        return actionListener.onItemLongClick(feedItem);
      });
      holder.mPostBody.setOnActionListener(actionListener);
      holder.mPostBody.setNewsFeedItem(feedItem);
      if (feedItem.hasPoll()) {
        holder.mPoll.setOnActionListener(actionListener);
      }
      // Returning true consumes the long press, so no click follows it.
      holder.mLikeButton.setOnLongClickListener(v -> {
        actionListener.onLikeLongClick(feedItem);
        return true;
      });
      holder.mLikeCount.setOnLongClickListener(v -> {
        actionListener.onLikeLongClick(feedItem);
        return true;
      });

      holder.mUserName.setText(feedItem.getAuthor() != null ? feedItem.getAuthor().getName() : null);
      holder.mSubtext.setText(feedItem.buildSubtitle(featuredLabel));

      // No author shows the user icon with the initial hidden; an author without an avatar gets a
      // colored circle with initials; otherwise Glide loads the avatar URL into a
      // NewsFeedAvatarTarget given this item and holder.
      if (feedItem.getAuthor() == null) {
        holder.mUserAvatar.setImageDrawable(userPlaceholderIcon);
        holder.mInitial.setVisibility(View.GONE);
      } else if (feedItem.getAuthor().getAvatar() == null) {
        updateAvatar(holder);
      } else {
        if (context != null) {
          Glide.with(context)
              .load(feedItem.getAuthor().getAvatar().getUrl())
              .into(new NewsFeedAvatarTarget(this, holder.mUserAvatar, holder));
        }
      }
      holder.mPostBody.setMaxLines(maxBodyLines);
      // A poll's question always shows; otherwise a null or empty title hides the body. Example:
      // featured with title "A" and summary "B" shows "B", while title "" hides the body even when
      // a summary exists.
      if (feedItem.hasPoll()) {
        holder.mPostBody.setVisibility(View.VISIBLE);
        holder.mPostBody.setText(feedItem.getPoll().getQuestion());
      } else {
        if (Strings.isNullOrEmpty(feedItem.getTitle())) {
          holder.mPostBody.setVisibility(View.GONE);
        } else {
          holder.mPostBody.setVisibility(View.VISIBLE);
          String body = featured ? feedItem.getSummary() : feedItem.getTitle();
          holder.mPostBody.setText(body);
        }
      }
      holder.mPostCount.setVisibility(View.GONE);
      // A pager is shown for a post with at least one image, or for a post whose attachment has a
      // non-empty URL (hasGallery).
      boolean imageGallery = feedItem.hasPost() && feedItem.getPost().getImages() != null && !feedItem.getPost().getImages().isEmpty();
      if (imageGallery || hasGallery()) {
        holder.mFeedGallery.setVisibility(View.VISIBLE);
        holder.mFeedGallery.setAdapter(new FeedGalleryAdapter(context, feedItem, actionListener));

        // Indicator and counter appear only with no attachment and two or more images. Example:
        // three images show "1 / 3"; a single image, or any attachment, hides the indicator and
        // leaves the counter hidden.
        if (!hasGallery() && feedItem.getPost().getImages().size() > 1) {
          holder.mIndicator.setVisibility(View.VISIBLE);
          holder.mIndicator.setViewPager(holder.mFeedGallery);
          updatePostCount(0, holder);
          // Stored so unbindView can remove this exact listener; if it were overwritten
          // first, the older listener would stay attached.
          lastGalleryPageListener = new NewsFeedPositionCallback(this, holder);
          holder.mFeedGallery.addOnPageChangeListener(lastGalleryPageListener);
          holder.mPostCount.setVisibility(View.VISIBLE);
        } else {
          holder.mIndicator.setVisibility(View.GONE);
        }
      } else {
        holder.mFeedGallery.setVisibility(View.GONE);
        holder.mIndicator.setVisibility(View.GONE);
      }
      holder.mCommentCount.setText(String.valueOf(feedItem.getCollection().getCommentCount()));
      holder.mLikeCount.setText(String.valueOf(feedItem.getCollection().getLikeCount()));

      updateLikeButton(holder);
      updateBookmarkButton(holder);

      // Items without a post are shown as polls; the response count both picks the plural form of
      // number_votes and is the number formatted into it.
      if (feedItem.hasPost()) {
        holder.mPoll.setVisibility(View.GONE);
      } else {
        // If the poll is visible, show poll feed options
        holder.mPoll.setVisibility(View.VISIBLE);
        holder.mPoll.setPollOptions(feedItem);

        // Set poll details
        holder.mPollInfo.setText(
            context
                .getResources()
                .getQuantityString(
                    R.plurals.number_votes,
                    feedItem.getPoll().getPollResponsesCount(),
                    feedItem.getPoll().getPollResponsesCount()));
      }

      // Pass the bookmark button to the listener
      actionListener.onBookmarkButtonBound(holder.mBookmarkButton);
    } else if (payloads.get(0) instanceof HomeFragment.ActivityAndView) {
      HomeFragment.ActivityAndView activityAndView = (HomeFragment.ActivityAndView) payloads.get(0);
      Activity activity = activityAndView.activity;
      View view = activityAndView.anchorView;
      String text = context.getString(R.string.bookmarks_highlight_title);
      String subtext = context.getString(R.string.bookmarks_highlight_subtitle);
      // Text sizes are passed in sp: the dimension in pixels divided by scaledDensity, truncated
      // to int. Example: 24 px at scaledDensity 2.0 gives 12.
      TapTarget configuration = TapTarget.forView(view, text, subtext)
          .outerCircleColor(R.color.space_color)
          .outerCircleAlpha(0.9F)
          .cancelable(true)
          .titleTextSize((int) (context.getResources().getDimension(R.dimen.text_xsmall)
              / context.getResources().getDisplayMetrics().scaledDensity))
          .descriptionTextSize((int) (context.getResources().getDimension(R.dimen.text_xxsmall)
              / context.getResources().getDisplayMetrics().scaledDensity))
          .titleTextColor(android.R.color.white)
          .descriptionTextColor(android.R.color.white)
          .transparentTarget(true);

      // showFor fails with IllegalArgumentException for a null activity before any view is added.
      TapTargetView.showFor(activity, configuration);
      activityAndView.activity = null; // Remove reference to activity
    } else {
      // Any other payload is read as an Integer code, and only the first payload is used. Codes 1
      // to 4 refresh their parts and then the bookmark icon; any other code returns without
      // changing the row.
      switch ((int) payloads.get(0)) {
        case 1: // like changed
          holder.mLikeCount.setText(String.valueOf(feedItem.getCollection().getLikeCount()));
          updateLikeButton(holder);
          holder.mCommentCount.setText(String.valueOf(feedItem.getCollection().getCommentCount()));
          holder.mShare.setEnabled(true);
          break;
        case 2: // comment count changed
          holder.mCommentCount.setText(String.valueOf(feedItem.getCollection().getCommentCount()));
          holder.mShare.setEnabled(true);
          break;
        case 3: // share finished
          holder.mShare.setEnabled(true);
          break;
        case 4: // bookmark changed
          break;
        default:
          return;
      }
      updateBookmarkButton(holder);
    }
  }

  /**
   * Vibrates only when the post exists and its stats report it as not yet liked, so unliking is
   * silent; FLAG_IGNORE_VIEW_SETTING makes it fire even if the view has haptics turned off.
   */
  public void performLikeHaptic(View v) {
    if (feedItem
        .getPost() != null && !feedItem.getPost().getStats().isLiked()) {
      v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
    }
  }

  @Override
  public void unbindView(ViewHolder holder) {
    // Resets the initials overlay, which the avatar-URL branch of a full bind never touches, so a
    // recycled row does not keep the previous author's initials.
    holder.mInitial.setText("");
    holder.mInitial.setVisibility(View.GONE);
    // The callback holds this item and holder, so removing it stops a recycled pager from calling
    // back into this item.
    holder.mFeedGallery.removeOnPageChangeListener(lastGalleryPageListener);
  }

  /**
   * True only for a post whose attachment has a non-null, non-empty URL; such posts get the pager
   * but never the indicator or counter.
   */
  public boolean hasGallery() {
    return feedItem.hasPost()
        && feedItem.getPost().getAttachment() != null
        && !Strings.isNullOrEmpty(feedItem.getPost().getAttachment().getUrl());
  }

  /**
   * Shows a one-based page counter over the image count; the item must have a post with a non-null
   * image list. Example: position 0 of 3 images gives "1 / 3".
   */
  public void updatePostCount(int position, ViewHolder holder) {
    String postCount = String.valueOf(position + 1) + " / " + String.valueOf(feedItem.getPost().getImages().size());
    holder.mPostCount.setText(postCount);
  }

  /**
   * Called on full binds and on every handled payload code, so the icon follows the collection's
   * bookmarked flag whenever bookmarkable is true.
   */
  public void updateBookmarkButton(ViewHolder holder) {
    holder.mBookmarkButton.setVisibility(bookmarkable ? View.VISIBLE : View.GONE);
    if (bookmarkable) {
      boolean isBookmarked = feedItem.getCollection().isBookmarked();
      holder.mBookmarkButton.setImageResource(isBookmarked ? R.drawable.bookmark_filled : R.drawable.bookmark_outline);
    }
  }

  /**
   * Filled heart when the collection reports a like, outline otherwise; runs on full binds and on
   * payload code 1.
   */
  public void updateLikeButton(ViewHolder holder) {
    boolean isLiked = feedItem.getCollection().isLiked();
    holder.mLikeButton.setImageResource(isLiked ? R.drawable.favorite : R.drawable.favorite_outline);
  }

  /**
   * Author must be non-null; shows a primary-color circle with the author's initials over it.
   */
  public void updateAvatar(ViewHolder holder) {
    holder.mUserAvatar.setImageDrawable(avatarPlaceholderColor);
    holder.mInitial.setText(feedItem.getAuthor().getInitials());
    holder.mInitial.setVisibility(View.VISIBLE);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.user_avatar)
    public CircleImageView mUserAvatar;

    @BindView(R.id.initial)
    public TextView mInitial;

    @BindView(R.id.user_name)
    public TextView mUserName;

    @BindView(R.id.subtext)
    public TextView mSubtext;

    @BindView(R.id.post_image_container)
    public ViewPager mFeedGallery;

    @BindView(R.id.like_count)
    public TextView mLikeCount;

    @BindView(R.id.comment_count)
    public TextView mCommentCount;

    @BindView(R.id.like_button)
    public ImageView mLikeButton;

    @BindView(R.id.comment_button)
    public ImageView mCommentButton;

    @BindView(R.id.more_button)
    public ImageView mMoreButton;

    @BindView(R.id.post_body)
    public TagTextView mPostBody;

    @BindView(R.id.poll_feed_item)
    public PollFeedView mPoll;

    @BindView(R.id.poll_info)
    public TextView mPollInfo;

    @BindView(R.id.share_button)
    public View mShare;

    @BindView(R.id.indicator)
    public CircleIndicator mIndicator;

    @BindView(R.id.post_count)
    public TextView mPostCount;

    @BindView(R.id.bookmark_button)
    public ImageView mBookmarkButton;

    public ViewHolder(View v) {
      super(v);

      ButterKnife.bind(this, v);
    }
  }

  public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory<ViewHolder> {

    @Override
    public ViewHolder create(View v) {
      return new ViewHolder(v);
    }
  }

  /**
   * Also extends the tag, poll-option and gallery listeners, so one object can be handed to
   * TagTextView, PollFeedView and FeedGalleryAdapter.
   */
  public interface FeedActionListener
      extends TagTextView.TagClickListener,
      PollFeedOptionView.OnActionListener,
      FeedGalleryAdapter.Listener {

    void onItemClick(NewsFeedItem feedItem);

    void onLikeClick(NewsFeedItem feedItem);

    void onCommentClick(NewsFeedItem feedItem);

    void onBookmarkClick(NewsFeedItem feedItem);

    void onLikeLongClick(NewsFeedItem feedItem);

    boolean onItemLongClick(NewsFeedItem feedItem);

    /**
     * position is the gallery page showing when the more button was clicked.
     */
    void onMoreClick(NewsFeedItem feedItem, int position);

    void onUserClick(NewsFeedItem feedItem);

    void onShareClick(NewsFeedItem feedItem, int position);

    /**
     * Called at the end of each full bind with the row's bookmark button, whether it is visible or
     * not.
     */
    void onBookmarkButtonBound(View anchorView);

    /**
     * The row's click handlers call the actions by these names.
     */
    default void onItemClicked(NewsFeedItem feedItem) {
      onItemClick(feedItem);
    }

    /**
     * The shared click listeners open the post and toggle the like under these names.
     */
    default void onFeedItemClicked(NewsFeedItem feedItem) {
      onItemClick(feedItem);
    }

    default void onLikeToggled(NewsFeedItem feedItem) {
      onLikeClick(feedItem);
    }

    default void onLikeClicked(NewsFeedItem feedItem) {
      onLikeClick(feedItem);
    }

    /**
     * Opens the post (onItemClick), under the name the shared click handlers use.
     */
    default void openFeedItem(NewsFeedItem feedItem) {
      onItemClick(feedItem);
    }

    default boolean onItemLongClicked(NewsFeedItem feedItem) {
      return onItemLongClick(feedItem);
    }

    /**
     * The share button's click handler calls the share action by this name; it does not know the
     * row's position.
     */
    default void onShareClicked(NewsFeedItem feedItem) {
      // Passes RecyclerView.NO_POSITION (-1), so onShareClick implementations receive no usable
      // row position here.
      onShareClick(feedItem, RecyclerView.NO_POSITION);
    }
  }
}
