/*
 * One FastAdapter row for a post in a collection: bindView fills the author name, avatar, body,
 * image, counts and date from mPost and wires the row's click handlers, while payload rebinds
 * refresh only counts and the share text. Avatars and post images load through Glide into
 * AvatarTarget and FileImageTarget, which call back into this item and its holder, and unbindView
 * clears the avatar request when the row is recycled. setPost swaps the post while the row keeps
 * its place, and the row's identifier is the post's priority, which is how the activity finds it
 * again.
 */
package com.calmetix.ui.collection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.util.FileImageTarget;
import com.calmetix.ui.widget.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.mikepenz.fastadapter.items.AbstractItem;
import app.social.ClickDispatcher;
import app.collection.ui.CollectionActionClickListener;
import app.collection.ui.CollectionItemClickListener;
import app.collection.ui.CollectionItemLongClickListener;
import app.model.NewsFeedItem;
import app.collection.ui.HideProgressTask;
import app.collection.ui.ItemLongClickListener;
import app.collection.ui.ShowImageErrorTask;
import app.ui.listeners.ItemClickListener;
import handlers.ClickHandler;
import app.model.Conversation;
import sharing.ShareClickListener;
import app.text.DateFormats;

import com.google.common.base.Strings;

import java.util.List;

public final class CollectionAdapterItem extends AbstractItem {

    /**
     * Screen width in pixels, read once per item and used for both sides of the size the post
     * image is loaded at.
     */
    public final int mScreenWidth;
    /**
     * Body line limit from resources; longer bodies are cut at the end of this line and given an
     * ellipsis.
     */
    public final int mMaxBodyLines;
    /**
     * Shown as the avatar when the post has no sender.
     */
    public final IconDrawable mPlaceholderIcon;
    public final int mLikedColor;
    public final int mUnlikedColor;
    /**
     * Set as the avatar image while mInitial shows the sender's initials.
     */
    public final ColorDrawable mInitialBackground;
    /**
     * Read by every bind; replace it through setPost so the alias fields below stay in step.
     */
    public Conversation mPost;
    public final ItemActionListener mListener;
    public final Context mContext;
    /**
     * The row's listener and post under the names the click handlers read: listener is always
     * mListener, and conversation and collectionItem follow mPost through setPost.
     */
    public final Listener listener;
    public final Context context;
    public Conversation conversation;
    public Conversation collectionItem;

    public CollectionAdapterItem(Context context, Conversation post, ItemActionListener listener) {
        mContext = context;
        mPost = post;
        mListener = listener;
        this.listener = listener;
        this.context = context;
        this.conversation = post;
        this.collectionItem = post;
        // Resources are resolved once in the constructor, so binding does no lookups, and every
        // row holds its own copies.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mMaxBodyLines = context.getResources().getInteger(R.integer.post_body_max_lines);
        mPlaceholderIcon = new IconDrawable(context, FontAwesomeIcons.fa_user)
                .sizeRes(R.dimen.spacing_xxlarge)
                .colorRes(R.color.colorPrimary);
        mLikedColor = ContextCompat.getColor(context, R.color.red);
        mUnlikedColor = ContextCompat.getColor(context, android.R.color.black);
        mInitialBackground = new ColorDrawable(ContextCompat.getColor(context, R.color.primary));
    }

    @Override public final int getType() { return R.id.collection_item_type; }
    @Override public final com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }
    @Override public final int getLayoutRes() { return R.layout.item_collection; }
    @Override public final void bindView(final RecyclerView.ViewHolder h, List payloads) {
        final ViewHolder holder = (ViewHolder) h;
        // An empty payload list means a full bind: listeners are attached again and every view is
        // refilled. A non-empty list comes from a notify call with a payload and refreshes only
        // counts and the share text.
        super.bindView(holder, payloads);
        if (payloads.isEmpty()) {
            // Image, comment button, comment count and whole-row taps use
            // CollectionItemClickListener with 0; avatar and name taps use it with 1.
            holder.mImage.setOnClickListener(new CollectionItemClickListener(this, 0));
            holder.mLikeButton.setOnClickListener(new ClickDispatcher(this, 3));
            holder.mLikeCount.setOnClickListener(new ClickHandler(this, 2));
            holder.mMoreButton.setOnClickListener(new CollectionActionClickListener(this, 0));
            holder.mCommentButton.setOnClickListener(new CollectionItemClickListener(this, 0));
            holder.mCommentCount.setOnClickListener(new CollectionItemClickListener(this, 0));
            holder.mUserAvatar.setOnClickListener(new CollectionItemClickListener(this, 1));
            holder.mUserName.setOnClickListener(new CollectionItemClickListener(this, 1));
            holder.mPostBody.setOnActionListener(mListener);
            holder.mShareText.setOnClickListener(new ShareClickListener(this, holder, 1));
            holder.mLikeButton.setOnLongClickListener(new CollectionItemLongClickListener(this, 1));
            holder.mLikeCount.setOnLongClickListener(new ItemLongClickListener(this));
            holder.itemView.setOnClickListener(new CollectionItemClickListener(this, 0));
            holder.itemView.setOnLongClickListener(new CollectionItemLongClickListener(this, 0));

            // Three avatar cases: no sender shows an empty name and the placeholder icon, a sender
            // without an avatar gets the initials avatar, and otherwise the avatar URL is loaded
            // into AvatarTarget, which falls back to initials if the load fails.
            if (mPost.getSender() != null) {
                holder.mUserName.setText(mPost.getSender().getUsername());
            } else {
                holder.mUserName.setText("");
            }
            if (mPost.getSender() == null) {
                holder.mUserAvatar.setImageDrawable(mPlaceholderIcon);
                holder.mInitial.setVisibility(View.GONE);
            } else if (mPost.getSender().getAvatar() == null) {
                bindInitialAvatar(holder);
            } else {
                if (mContext != null)
                    Glide.with(mContext)
                            .load(mPost.getSender().getAvatar().getUrl())
                            .into(new AvatarTarget(this, holder.mUserAvatar, holder));
            }
            if (Strings.isNullOrEmpty(mPost.getBody())) {
                holder.mPostBody.setVisibility(View.GONE);
            } else {
                holder.mPostBody.setVisibility(View.VISIBLE);
                final String body = mPost.getBody();
                final SpannableStringBuilder sb = new SpannableStringBuilder(body);
                holder.mPostBody.setText(sb);
                // Example: with a limit of 3, getLineEnd(2) gives the offset just past the third
                // line, say 120, so characters 117 to 119 become "..." and the text is set again
                // ending inside that line.
                if (holder.mPostBody.getLineCount() > mMaxBodyLines) {
                    int lineEnd = holder.mPostBody.getLayout()
                            .getLineEnd(mMaxBodyLines - 1);
                    sb.replace(lineEnd - 3, lineEnd, "...");
                    holder.mPostBody.setText(sb);
                }
            }

            // Before each load the error icon is hidden and the image and spinner are shown;
            // HideProgressTask and ShowImageErrorTask go to FileImageTarget along with the image
            // view.
            holder.mFileErrorIcon.setVisibility(View.GONE);
            String imagePath = mPost.getKind().getPath();
            holder.mImage.setVisibility(View.VISIBLE);
            holder.mProgress.setVisibility(View.VISIBLE);
            // downloadOnly fetches the file rather than a decoded image, with an override of the
            // screen width on both sides; a 1080-pixel-wide screen asks for 1080 by 1080.
            if (mContext != null)
                Glide.with(mContext)
                        .downloadOnly()
                        .load(imagePath)
                        .apply(new RequestOptions().override(mScreenWidth, mScreenWidth))
                        .into(new FileImageTarget(holder.mImage,
                                new HideProgressTask(holder),
                                new ShowImageErrorTask(this, holder)));

            holder.mCommentCount.setText(String.valueOf(mPost.getState().getCommentCount()));
            bindLikeCount(holder);
            bindLikeButton(holder);
            holder.subtext.setText(DateFormats.formatDate(mPost.getTimestamp()));
        } else {
            // Only the first payload is read and the cases fall through: 1 (sent by
            // showItemRemoved) refreshes likes, comments and share text, 2 refreshes comments and
            // share text, and 3 (sent by showMessageRes) only re-enables the share text. Any other
            // value changes nothing.
            switch ((Integer) payloads.get(0)) {
                case 1:
                    bindLikeCount(holder);
                    bindLikeButton(holder);
                    // Fall through
                case 2:
                    holder.mCommentCount.setText(String.valueOf(mPost.getState().getCommentCount()));
                    // Fall through
                case 3:
                    holder.mShareText.setEnabled(true);
                    break;
            }
        }
    }

    @Override public final void unbindView(final RecyclerView.ViewHolder viewHolder) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Resets the body and initial so a recycled holder shows none of this post's text, and
        // clears the Glide avatar request so a late result cannot land in a holder now bound to
        // another post.
        holder.mPostBody.setText("");
        holder.mInitial.setText("");
        holder.mInitial.setVisibility(View.GONE);
        if (mContext != null)
            Glide.with(mContext).clear(holder.mUserAvatar);
    }

    /**
     * A filled heart in the liked color when the post is liked, an outline heart in black
     * otherwise.
     */
    public final void bindLikeButton(final ViewHolder holder) {
        boolean liked = mPost.getState().isLiked();
        holder.mLikeButton.setText(liked ? R.string.fa_heart : R.string.fa_heart_o);
        holder.mLikeButton.setTextColor(liked ? mLikedColor : mUnlikedColor);
    }

    public final void bindLikeCount(final ViewHolder holder) {
        holder.mLikeCount.setText(String.valueOf(mPost.getState().getLikeCount()));
        boolean liked = mPost.getState().isLiked();
        holder.mLikeCount.setTextColor(liked ? mLikedColor : mUnlikedColor);
    }

    /**
     * Reached only after a non-null sender was seen: from bindView when the sender has no avatar,
     * and from AvatarTarget when the avatar load fails.
     */
    public final void bindInitialAvatar(ViewHolder holder) {
        holder.mUserAvatar.setImageDrawable(mInitialBackground);
        holder.mInitial.setText(mPost.getSender().getInitials());
        holder.mInitial.setVisibility(View.VISIBLE);
    }

    /**
     * The collection item's id, which is also the row's identifier.
     */
    public final int getId() {
        return mPost.getPriority();
    }

    /**
     * FastAdapter uses this as the row's id, and the activity's showItemRemoved looks rows up by
     * the same priority.
     */
    @Override public final long getIdentifier() {
        return mPost.getPriority();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_avatar) public CircleImageView mUserAvatar;
        @BindView(R.id.initial) public TextView mInitial;
        @BindView(R.id.user_name) public TextView mUserName;
        @BindView(R.id.subtext) public TextView subtext;
        @BindView(R.id.post_image) public SubsamplingScaleImageView mImage;
        @BindView(R.id.like_count) public TextView mLikeCount;
        @BindView(R.id.comment_count) public TextView mCommentCount;
        @BindView(R.id.like_button) public IconTextView mLikeButton;
        @BindView(R.id.comment_button) public IconTextView mCommentButton;
        @BindView(R.id.more_button) public ImageView mMoreButton;
        @BindView(R.id.post_body) public TagTextView mPostBody;
        @BindView(R.id.image_progress) public ProgressBar mProgress;
        @BindView(R.id.file_error_icon) public IconTextView mFileErrorIcon;
        @BindView(R.id.share_text) public TextView mShareText;

        public ViewHolder(View view) {
            super(view);
            // Fills the fields through the generated CollectionAdapterItem$ViewHolder_ViewBinding;
            // any missing view throws here.
            ButterKnife.bind(this, view);
        }
    }

    public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
        //This method returns our ViewHolder
        @Override public final RecyclerView.ViewHolder create(View v) { return new ViewHolder(v); }
    }

    /**
     * A single factory serves every item, since it holds no state.
     */
    public static final ViewHolderFactory FACTORY = new ViewHolderFactory();

    /**
     * Adds nothing to Listener; the listener the constructor receives is also given to the body
     * text view for its tag taps.
     */
    public interface ItemActionListener extends Listener {}

    /**
     * Swaps the row's post, keeping the names the click handlers read in step.
     */
    public final void setPost(Conversation post) {
        mPost = post;
        conversation = post;
        collectionItem = post;
    }

    /**
     * The listener a row reports its text taps to (links, e-mail addresses, phone numbers,
     * mentions and hash tags in the body).
     */
    public interface Listener extends TagTextView.TagClickListener {}

    /**
     * The collection screen's handlers for the body's taps. TagTextView's callbacks carry these
     * values: onHashTagClick a web address, onUserClick an e-mail address, onLinkClick a phone
     * number, onPositionClick a mentioned user's id, onMentionClick a hash tag and
     * onNewsFeedItemClick a tap on plain text.
     */
    public interface ItemClickListener extends ItemActionListener {
        void onQueryChanged(String hashTag);

        void showTitle(String url);

        void showSubtitle(String email);

        void showErrorMessage(String phone);

        void showHeader(int userId);

        void onPageEvent(NewsFeedItem item);

        @Override
        default void onHashTagClick(String url) {
            showTitle(url);
        }

        @Override
        default void onUserClick(String email) {
            showSubtitle(email);
        }

        @Override
        default void onLinkClick(String phone) {
            showErrorMessage(phone);
        }

        @Override
        default void onPositionClick(int userId) {
            showHeader(userId);
        }

        @Override
        default void onMentionClick(String hashTag) {
            onQueryChanged(hashTag);
        }

        @Override
        default void onNewsFeedItemClick(NewsFeedItem item) {
            onPageEvent(item);
        }
    }
}
