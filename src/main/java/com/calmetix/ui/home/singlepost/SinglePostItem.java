/*
 * Renders one row of the single post screen in a FastAdapter list. A row is one of four kinds,
 * chosen by which constructor built it: a comment, a news feed post, a collection, or a line of
 * likers text. getType picks the kind by which field is non-null, and getLayoutRes and
 * getIdentifier switch on that type. With no payloads, bindView sets up the whole row: texts,
 * avatar, gallery, poll, counts and the click handlers that call ActionListener. With payloads, it
 * applies only the partial updates carried by the nested payload classes. unbindView undoes the
 * per-bind state that recycling would otherwise leak into the next row.
 */
package com.calmetix.ui.home.singlepost;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.actions.ItemLongClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.collection.ui.CollectionActionClickListener;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.widget.PollFeedOptionView;
import com.calmetix.ui.widget.PollFeedView;
import com.calmetix.ui.widget.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import gallery.FeedGalleryAdapter;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import app.model.Attendance;
import app.model.Metadata;
import app.model.Conversation;
import app.model.NewsFeedItem;
import app.model.User;

import app.text.DateFormats;

import com.google.common.base.Strings;

import app.singlepost.wiring.SinglePostItemGalleryLongClickListener;
import app.singlepost.wiring.SinglePostItemLongClickListener;

@SuppressLint("NonConstantResourceId")
public final class SinglePostItem extends com.mikepenz.fastadapter.items.AbstractItem {
    /**
     * One shared factory serves every instance, since a holder depends only on the inflated view.
     */
    public static final ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
    public final Context context;
    public final ActionListener listener;
    /**
     * Set only by the likers constructor; it is the text of a likers row and the source of its
     * identifier.
     */
    public String likers;
    public Conversation collection;
    public Attendance comment;
    /**
     * Decides whether a comment row shows its like button and count; updateLikeState reads it.
     */
    public boolean showLikeControls;
    /**
     * Created only when a post gallery has several pages, so it stays null for other rows;
     * unbindView passes it to removeOnPageChangeListener either way.
     */
    public PositionChangeListener pageChangeListener;
    public NewsFeedItem feedItem;
    /**
     * Drawn when a post or collection has no author; it is built only by the collection and feed
     * item constructors.
     */
    public IconDrawable defaultAvatar;
    /**
     * Background behind the initials placeholder avatar; set by initResources, so the likers row
     * leaves it null.
     */
    public ColorDrawable primaryColor;
    /**
     * Localized label passed to the feed item's subtitle builder; loaded once per item by
     * initResources.
     */
    public String featuredLabel;
    /**
     * Whether a feed item row shows its bookmark button; collection rows never touch the button's
     * visibility.
     */
    public boolean showBookmark;

    /**
     * Likers row: it sets no avatar and does not call initResources, so the likers branch of
     * bindView is the only code that may run for it.
     */
    public SinglePostItem(Context context, String likers, ActionListener listener) {
        this.context = context;
        this.likers = likers;
        this.listener = listener;
    }

    /**
     * Collection row: builds the user icon used when the collection has no sender, then loads the
     * shared colour and label.
     */
    public SinglePostItem(Context context, Conversation collection, ActionListener listener) {
        this.context = context;
        this.collection = collection;
        this.listener = listener;

        defaultAvatar = new IconDrawable(context, FontAwesomeIcons.fa_user)
                .sizeRes(R.dimen.spacing_xxlarge)
                .colorRes(R.color.colorPrimary);

        initResources();
    }

    public SinglePostItem(Context context, NewsFeedItem feedItem, ActionListener listener, boolean showBookmark) {
        this.context = context;
        this.feedItem = feedItem;
        this.listener = listener;
        this.showBookmark = showBookmark;

        defaultAvatar = new IconDrawable(context, FontAwesomeIcons.fa_user)
                .sizeRes(R.dimen.spacing_xxlarge)
                .colorRes(R.color.colorPrimary);

        initResources();
    }

    /**
     * Comment rows set no default avatar, because their bind path falls back to initials instead.
     */
    public SinglePostItem(Context context, Attendance comment, ActionListener listener, boolean showLikeControls) {
        this.context = context;
        this.comment = comment;
        this.listener = listener;
        this.showLikeControls = showLikeControls;

        initResources();
    }

    public final boolean isComment() {
        return comment != null;
    }

    public final boolean isFeedItem() {
        return feedItem != null;
    }

    public final boolean isCollection() {
        return collection != null;
    }

    @Override
    public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
        return viewHolderFactory;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        final ViewHolder vh = (ViewHolder) holder;

        if (payloads.isEmpty()) {
            if (isComment()) { //comment
                // Comment branch: each click hands the stored comment to the listener, and the
                // comment text forwards tag clicks to the same listener.
                vh.mComment.setOnActionListener(listener);
                vh.mUserAvatar.setOnClickListener(v -> listener.onUserAvatarClick(comment));
                vh.mUserName.setOnClickListener(v -> listener.onUserNameClick(comment));
                vh.mLikeButton.setOnClickListener(v -> listener.onCommentLikeClick(comment));
                vh.mLikeCount.setOnClickListener(v -> listener.onLikersClick(comment));
                vh.mMoreButton.setOnClickListener(v -> listener.onCommentActionClick(comment));
                vh.mReply.setOnClickListener(v -> listener.onCommentReplyClick(comment));

                User author = comment.getSender();
                vh.mUserName.setText(author == null ? "" : author.getName());
                vh.mCommentTime.setText(DateFormats.formatRelative(comment.getDate()));
                vh.mComment.setText(comment.getTitle());

                // Initials replace the image when there is no author, no avatar or an empty URL;
                // showInitialFor tolerates a null author and shows an empty initial.
                if (author == null || author.getAvatar() == null || Strings.isNullOrEmpty(author.getAvatar().getUrl())) {
                    showInitialFor(vh, author);
                } else if (!((Activity) context).isDestroyed() && context != null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(author.getAvatar().getUrl())
                            .into(new ThumbnailCallbackTarget(this, vh.mUserAvatar, vh, author));
                }

                updateLikeState(vh);
            } else if (isFeedItem() || isCollection()) {
                // Like button and like count share one listener instance, so a tap on either goes
                // through the same handler.
                CollectionActionClickListener likeClickListener = new CollectionActionClickListener(this, 5);
                vh.mLikeButton.setOnClickListener(likeClickListener);
                vh.mLikeCount.setOnClickListener(likeClickListener);
                vh.mCommentButton.setOnClickListener(v -> listener.onCommentClick(collection));
                vh.mCommentCount.setOnClickListener(v -> listener.onCommentClick(collection));
                vh.mBookmarkButton.setOnClickListener(v -> listener.onBookmarkClick(collection));
                vh.mMoreButton.setOnClickListener(v -> listener.onActionClick(collection, vh, null));
                vh.mUserAvatar.setOnClickListener(v -> listener.onUserAvatarClick(collection));
                vh.mUserName.setOnClickListener(v -> listener.onUserNameClick(collection));
                vh.mShare.setOnClickListener(v -> listener.onShareClick(collection, vh));
                vh.mBody.setOnActionListener(listener);
                if (isFeedItem()) {
                    vh.mBody.setNewsFeedItem(feedItem);

                    if (feedItem.hasPoll()) {
                        vh.mPoll.setOnActionListener(listener);
                    }
                }

                // Long presses get their own handlers: the like button, the like count, and the
                // whole row, which also receives the holder for the gallery.
                vh.mLikeButton.setOnLongClickListener(new SinglePostItemLongClickListener(this));
                vh.mLikeCount.setOnLongClickListener(new ItemLongClickListener(this, 1));
                vh.itemView.setOnLongClickListener(new SinglePostItemGalleryLongClickListener(this, vh));

                // Like the comment branch, a null author shows an empty name.
                vh.mUserName.setText(getAuthor() == null ? "" : getAuthor().getName());
                // Avatar fallback order: no author shows the default icon and hides the initials,
                // an author without an avatar shows initials, and otherwise the image is loaded.
                if (getAuthor() == null) {
                    vh.mUserAvatar.setImageDrawable(defaultAvatar);
                    vh.mInitial.setVisibility(View.GONE);
                } else if (getAuthor().getAvatar() == null) {
                    showInitialAvatar(vh);
                } else if (!((Activity) context).isDestroyed() && context != null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(getAuthor().getAvatar().getUrl())
                            .into(new ThumbnailErrorTarget(this, vh.mUserAvatar, vh));
                }

                // A poll's question takes the body's place. Otherwise the body shows the feed
                // item's title or the collection's body and is hidden when that is null or empty.
                if (isFeedItem() && feedItem.hasPoll()) {
                    vh.mBody.setVisibility(View.VISIBLE);
                    vh.mBody.setText(feedItem.getPoll().getQuestion());
                } else if (Strings.isNullOrEmpty(isFeedItem() ? feedItem.getTitle() : collection.getBody())) {
                    vh.mBody.setVisibility(View.GONE);
                } else {
                    vh.mBody.setVisibility(View.VISIBLE);
                    vh.mBody.setText(isFeedItem() ? feedItem.getTitle() : collection.getBody());
                }

                // The page counter starts hidden; only the multi-image branch below shows it.
                if (null != vh.mPostCount) vh.mPostCount.setVisibility(View.GONE);

                // Gallery choice: a collection always gets a gallery without indicator. A feed
                // post with images gets one, plus an indicator and a counter when it has more than
                // one image and no featured image. A featured image alone gets a gallery without
                // indicator. Anything else hides both.
                if (isCollection()) {
                    vh.mFeedGallery.setVisibility(View.VISIBLE);
                    vh.mFeedGallery.setAdapter(new FeedGalleryAdapter(context, collection, listener));
                    vh.mIndicator.setVisibility(View.GONE);
                } else if (isFeedItem() && feedItem.hasPost() && feedItem.getPost().getImages() != null && !feedItem.getPost().getImages().isEmpty()) {
                    vh.mFeedGallery.setVisibility(View.VISIBLE);
                    vh.mFeedGallery.setAdapter(new FeedGalleryAdapter(context, feedItem, listener));

                    if (!hasFeaturedImage() && feedItem.getPost().getImages().size() > 1) {
                        vh.mIndicator.setVisibility(View.VISIBLE);
                        vh.mIndicator.setViewPager(vh.mFeedGallery);

                        // Starts the counter at the first page; with three images this shows "1 /
                        // 3".
                        updatePostCount(0, vh);

                        // Stored on the item so that unbindView() can detach this same listener when the
                        // row is recycled.
                        pageChangeListener = new PositionChangeListener(this, vh);
                        vh.mFeedGallery.addOnPageChangeListener(pageChangeListener);

                        vh.mPostCount.setVisibility(View.VISIBLE);
                    } else {
                        vh.mIndicator.setVisibility(View.GONE);
                    }
                } else if (hasFeaturedImage()) {
                    vh.mFeedGallery.setVisibility(View.VISIBLE);
                    vh.mFeedGallery.setAdapter(new FeedGalleryAdapter(context, feedItem, listener));
                    vh.mIndicator.setVisibility(View.GONE);
                } else {
                    vh.mFeedGallery.setVisibility(View.GONE);
                    vh.mIndicator.setVisibility(View.GONE);
                }

                // getCounts reads the feed item's metadata when this is a feed row and the
                // collection's state otherwise.
                vh.mCommentCount.setText(String.valueOf(getCounts().getCommentCount()));
                vh.mLikeCount.setText(String.valueOf(getCounts().getLikeCount()));

                boolean isLiked = getCounts().isLiked();
                vh.mLikeButton.setImageResource(isLiked ? R.drawable.favorite : R.drawable.favorite_outline);

                if (isFeedItem()) {
                    // Bookmark state is drawn only for feed items, and only when the constructor
                    // asked for the button.
                    vh.mBookmarkButton.setVisibility(showBookmark ? View.VISIBLE : View.GONE);
                    if (showBookmark) {
                        boolean isBookmarked = getCounts().isBookmarked();
                        vh.mBookmarkButton.setImageResource(isBookmarked ? R.drawable.bookmark_filled : R.drawable.bookmark_outline);
                    }
                }

                if (isFeedItem()) {
                    // Feed rows build their subtitle from the featured label; collection rows show
                    // a relative time instead.
                    vh.mSubText.setText(feedItem.buildSubtitle(featuredLabel));

                    // A feed item without a post is drawn as a poll: the options go to the poll
                    // view, and the vote total is both the plural quantity and the formatted
                    // number, so a total of 1 selects the singular form.
                    if (feedItem.hasPost()) {
                        vh.mPoll.setVisibility(View.GONE);
                    } else {
                        vh.mPoll.setVisibility(View.VISIBLE);
                        vh.mPoll.setPollOptions(feedItem);
                        vh.mPollInfo.setText(context.getResources().getQuantityString(R.plurals.number_votes, feedItem.getPoll().getTotalVotes(), feedItem.getPoll().getTotalVotes()));
                    }

                } else {
                    vh.mSubText.setText(DateFormats.formatRelative(collection.getTimestamp()));
                }
            } else {
                // likers item
                vh.mLikers.setText(likers);
                // Likers row: tapping anywhere on it asks the listener to close.
                vh.itemView.setOnClickListener(v -> listener.onCloseClick());
            }
        } else {
            // Partial bind: payload types that do not match the row's kind are skipped, and likers
            // rows ignore every payload.
            for (Object object : payloads) {
                if (isComment()) {
                    if (object instanceof CommentRefresh) {
                        // A refresh replaces the stored comment with the payload's copy before
                        // redrawing the like state, so later binds see the new state too.
                        comment = ((CommentRefresh) object).comment;
                        updateLikeState(vh);
                    } else if (object instanceof CommentEdit) {
                        // An edit swaps in its comment only when it carries one, then redraws the
                        // title from whichever comment is now stored.
                        if (((CommentEdit) object).comment != null) comment = ((CommentEdit) object).comment;
                        vh.mComment.setText(comment.getTitle());
                    }
                } else if (isFeedItem() || isCollection()) {

                    if (object instanceof CommentCountUpdate) {
                        vh.mCommentCount.setText(String.valueOf(((CommentCountUpdate) object).commentCount));
                    } else if (object instanceof Integer && ((int) object) == 100) {
                        vh.mShare.setEnabled(true);
                    } else if (object instanceof LikeUpdate) {
                        boolean isLiked = ((LikeUpdate) object).liked;
                        String likeCount = ((LikeUpdate) object).likeCount;

                        // The like count arrives already as a string and is shown as given.
                        vh.mLikeCount.setText(String.valueOf(likeCount));
                        vh.mLikeButton.setImageResource(isLiked ? R.drawable.favorite : R.drawable.favorite_outline);
                    } else if (object instanceof BookmarkUpdate) {
                        boolean isBookmarked = ((BookmarkUpdate) object).bookmarked;
                        vh.mBookmarkButton.setImageResource(isBookmarked ? R.drawable.bookmark_filled : R.drawable.bookmark_outline);
                    }
                }
            }
        }
    }

    public final boolean hasFeaturedImage() {
        // True only for a feed item whose post has a featured image with a non-empty URL;
        // collections and comments never count.
        return feedItem != null && feedItem.hasPost() && feedItem.getPost().getFeaturedImage() != null && !Strings.isNullOrEmpty(feedItem.getPost().getFeaturedImage().getUrl());
    }

    public final void initResources() {
        // Both values come from the context, so the item must be built with a context that can
        // resolve these resources.
        primaryColor = new ColorDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
        featuredLabel = context.getString(R.string.featured);
    }

    public final void updateLikeState(ViewHolder vh) {
        // The comment's read flag is what fills the heart. A count of zero turns the number
        // INVISIBLE, so the heart keeps its place; with controls off, both views are GONE.
        if (showLikeControls) {
            vh.mLikeButton.setVisibility(View.VISIBLE);
            boolean isLiked = comment.isRead();
            vh.mLikeButton.setImageResource(isLiked ? R.drawable.favorite : R.drawable.favorite_outline);

            if (comment.getCount() > 0) {
                vh.mLikeCount.setVisibility(View.VISIBLE);
                vh.mLikeCount.setText(String.valueOf(comment.getCount()));
            } else
                vh.mLikeCount.setVisibility(View.INVISIBLE);

        } else {
            vh.mLikeButton.setVisibility(View.GONE);
            vh.mLikeCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        // Clears what a bind leaves behind so that a recycled holder starts clean: the initials,
        // the page listener registered for multi-image posts, and any pending avatar load.
        final ViewHolder vh = (ViewHolder) holder;

        if (null != vh.mInitial) {
            vh.mInitial.setText("");
            vh.mInitial.setVisibility(View.GONE);
        }

        if (null != vh.mFeedGallery) {
            vh.mFeedGallery.removeOnPageChangeListener(pageChangeListener);
        }

        // Glide.clear cancels a pending avatar request, so a late image cannot land in a row now
        // showing another item; it is skipped once the activity is destroyed.
        if (context != null && vh.mUserAvatar != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed()))
            com.bumptech.glide.Glide.with(context).clear(vh.mUserAvatar);
    }

    @Override
    public long getIdentifier() {
        // Each kind draws its id from a different source: the feed item id, the collection
        // priority, the comment flags, or the hash of the likers text. Two likers rows with equal
        // text therefore share an id.
        switch (getType()) {
            case R.id.single_post_feed_item_type: {
                return feedItem.getId();
            }
            case R.id.single_post_collection_item_type: {
                return collection.getPriority();
            }
            case R.id.single_post_comment_type: {
                return comment.getFlags();
            }
            case R.id.single_post_likers_type: {
                return likers.hashCode();
            }
            default: {
                throw new IllegalArgumentException("Unexpected item type: " + getType());
            }
        }
    }

    @Override
    public int getType() {
        // Order matters: a comment wins over a feed item, which wins over a collection. When
        // comment, feed item and collection are all null, the row counts as likers.
        if (isComment()) {
            return R.id.single_post_comment_type;
        } else if (isFeedItem()) {
            return R.id.single_post_feed_item_type;
        } else if (isCollection()) {
            return R.id.single_post_collection_item_type;
        } else {
            return R.id.single_post_likers_type;
        }
    }

    @Override
    public int getLayoutRes() {
        // Posts and collections share the feed layout, which is why most holder lookups are
        // optional.
        switch (getType()) {
            case R.id.single_post_collection_item_type:
            case R.id.single_post_feed_item_type: {
                return R.layout.item_feed;
            }
            case R.id.single_post_comment_type: {
                return R.layout.item_comment;
            }
            case R.id.single_post_likers_type: {
                return R.layout.item_likers;
            }
            default: {
                throw new IllegalArgumentException("Unexpected item type: " + getType());
            }
        }
    }

    public final User getAuthor() {
        // Only valid for feed and collection rows; on other rows the collection is null and this
        // call throws.
        return isFeedItem() ? feedItem.getAuthor() : collection.getSender();
    }

    public final Metadata getCounts() {
        // Same precondition as getAuthor: the row must be a feed item or a collection.
        return isFeedItem() ? feedItem.getCollection() : collection.getState();
    }

    public final void showInitialAvatar(ViewHolder vh) {
        // The primary colour fills the circle and the initials sit on top of it; the author must
        // be non-null here.
        vh.mUserAvatar.setImageDrawable(primaryColor);
        vh.mInitial.setText(getAuthor().getInitials());
        vh.mInitial.setVisibility(View.VISIBLE);
    }

    public final void showInitialFor(ViewHolder vh, User user) {
        vh.mUserAvatar.setImageDrawable(primaryColor);
        vh.mInitial.setText(user == null ? "" : user.getInitials());
        vh.mInitial.setVisibility(View.VISIBLE);
    }

    public final void updatePostCount(int position, ViewHolder vh) {
        // The pager position is zero-based, so position 1 of a three-image post reads "2 / 3".
        String count = (position + 1) + " / " + feedItem.getPost().getImages().size();
        vh.mPostCount.setText(count);
    }

    /**
     * FastAdapter calls create for each inflated row view.
     */
    public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder create(View view) {
            return new ViewHolder(view);
        }
    }

    /**
     * Fields are public and filled by SinglePostItem$ViewHolder_ViewBinding, so each must match a
     * field name that binding assigns and clears.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        public ConstraintLayout mRootView;
        @BindView(R.id.user_avatar)
        public CircleImageView mUserAvatar;
        @BindView(R.id.user_name)
        public TextView mUserName;
        @BindView(R.id.comment_time)
        public TextView mCommentTime;
        @BindView(R.id.comment)
        public TagTextView mComment;
        @BindView(R.id.initial)
        public TextView mInitial;
        @BindView(R.id.like_button)
        public ImageView mLikeButton;
        @BindView(R.id.like_count)
        public TextView mLikeCount;
        @BindView(R.id.comment_button)
        public ImageView mCommentButton;
        @BindView(R.id.comment_count)
        public TextView mCommentCount;
        @BindView(R.id.more_button)
        public ImageView mMoreButton;
        @BindView(R.id.post_body)
        public TagTextView mBody;
        @BindView(R.id.post_image)
        public SubsamplingScaleImageView mPostImage;
        @BindView(R.id.image_progress)
        public ProgressBar mProgress;
        @BindView(R.id.file_error_icon)
        public IconTextView mFileErrorIcon;
        @BindView(R.id.play_button)
        public ImageView mPlayButton;
        @BindView(R.id.likers)
        public TextView mLikers;
        @BindView(R.id.poll_feed_item)
        public PollFeedView mPoll;
        @BindView(R.id.poll_info)
        public TextView mPollInfo;
        @BindView(R.id.subtext)
        public TextView mSubText;
        @BindView(R.id.post_image_container)
        public androidx.viewpager.widget.ViewPager mFeedGallery;
        @BindView(R.id.share_button)
        public View mShare;
        @BindView(R.id.indicator)
        public CircleIndicator mIndicator;
        @BindView(R.id.reply)
        public TextView mReply;
        @BindView(R.id.post_count)
        public TextView mPostCount;
        @BindView(R.id.bookmark_button)
        public ImageView mBookmarkButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the binding class by this holder's name and fills the
            // fields annotated below.
            ButterKnife.bind(this, itemView);
        }
    }

    //region payload Classes
    public static final class CommentRefresh extends CommentPayload {
        //used to refresh comment like state
        public CommentRefresh(Attendance comment) {
            super(comment);
        }
    }

    /**
     * Base of the comment payloads: bindView reads the carried comment to replace the stored one.
     */
    public static class CommentPayload {
        public final Attendance comment;

        public CommentPayload(Attendance comment) {
            this.comment = comment;
        }
    }

    public static final class CommentEdit extends CommentPayload {
        /**
         * Carries a null comment; applying it keeps the stored comment and shows its title again.
         */
        protected CommentEdit() {
            super(null);
        }
    }

    /**
     * Carries the comment count already formatted as text; bindView shows it unchanged.
     */
    public static final class CommentCountUpdate {
        public String commentCount;

        public CommentCountUpdate(String commentCount) {
            this.commentCount = commentCount;
        }
    }

    public static final class LikeUpdate {
        public boolean liked;
        public String likeCount;

        /**
         * Payload class to update like items
         */
        public LikeUpdate(boolean liked, String likeCount) {
            this.liked = liked;
            this.likeCount = likeCount;
        }
    }

    /**
     * Payload that only redraws the bookmark icon; visibility stays as the full bind left it.
     */
    public static final class BookmarkUpdate {
        public boolean bookmarked;

        public BookmarkUpdate(boolean bookmarked) {
            this.bookmarked = bookmarked;
        }
    }
    //endregion

    public interface ActionListener extends Listener, TagTextView.TagClickListener, FeedGalleryAdapter.GalleryListener, PollFeedOptionView.OnActionListener {
        void onLikersClick(Attendance comment);

        void onUserAvatarClick(Conversation collection);

        void onUserNameClick(Conversation collection);

        void onLikeClick(Conversation collection);

        void onCommentClick(Conversation collection);

        /**
         * The trailing listener argument is passed as null by this item's more button.
         */
        void onActionClick(Conversation collection, ViewHolder vh, View.OnClickListener listener);

        void onUserNameClick(Attendance comment);

        void onUserAvatarClick(Attendance comment);

        void onCommentActionClick(Attendance comment);

        void onCommentReplyClick(Attendance comment);

        void onCommentLikeClick(Attendance comment);

        void onCloseClick();

        void onBookmarkClick(Conversation collection);

        void onShareClick(Conversation collection, ViewHolder vh);
    }

    /**
     * The id of the comment this row shows; comment rows only.
     */
    public final int getCommentId() {
        return comment.getId();
    }

    /**
     * A row that is none of the four kinds (likers, collection item, post, comment). The presenter
     * inserts new comments before the first such row.
     */
    public final boolean isFooter() {
        return likers == null && collection == null && feedItem == null && comment == null;
    }

    /**
     * The listener type the row's click handlers hold it by; the single post presenter behind it
     * implements ActionListener.
     */
    public interface Listener {
    }
}
