/*
 * Models one FastAdapter row whose kind getType derives from which fields are set: a konnection (a
 * request, or accepted when its status is 2), a plain user, a text header, or a see-all link.
 * getLayoutRes picks the layout for that kind, and the shared VIEW_HOLDER_CREATOR makes a
 * ViewHolder that ButterKnife binds. bindView then fills only the views that kind uses, loads the
 * avatar with Glide (falling back to initials), and attaches click listeners that carry numeric
 * action codes. The mutable loading flag is set by the fragment's setLoading and read when request
 * rows are rebound.
 */
package com.calmetix.ui.dorlalin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import calmetix.presenters.awards.ActionClickListener;
import app.social.ClickDispatcher;
import androidx.core.content.ContextCompat;
import app.ui.listeners.ItemClickListener;
import app.home.actions.GalleryClickListener;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import app.dorlalin.inject.KonnectionItemClickListener;
import app.dorlalin.inject.KonnectionItemClickAltListener;
import app.model.Konnection;
import app.model.User;
import app.model.UserNames;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

import android.text.TextUtils;

import com.google.common.base.Strings;

import java.util.List;

public final class KonnectionItem extends AbstractItem {
  /**
   * One stateless factory is shared by all rows, since creating a holder needs only the inflated
   * view.
   */
  public static final ViewHolderCreator VIEW_HOLDER_CREATOR = new ViewHolderCreator();
  public final User user;
  public final Konnection konnection;
  public final Context context;
  public final Listener listener;
  /**
   * Formatted once in the constructor from konnectionCount, so a later count change needs a new
   * item.
   */
  public final String seeAllText;
  public final ColorDrawable noAvatarBackground;
  public final IconDrawable socialIcon;
  public final String text;
  /**
   * The only mutable field; when true, a request row shows the progress bar instead of the accept
   * and decline buttons.
   */
  public boolean loading;

  /**
   * isAttendee only picks the social icon (a comment icon when true, a check otherwise); the row
   * type still comes from konnection status or the other fields in getType.
   */
  public KonnectionItem(Context context, Konnection konnection, Listener listener,
                 boolean isAttendee, String text, int konnectionCount, User user) {
    this.context = context;
    this.konnection = konnection;
    this.listener = listener;
    this.text = text;
    this.user = user;
    this.seeAllText =
        context.getString(R.string.see_all_count, konnectionCount);
    int color = ContextCompat.getColor(context, R.color.primary);
    this.noAvatarBackground = new ColorDrawable(color);
    FontAwesomeIcons socialIconRes = isAttendee ? FontAwesomeIcons.fa_comment_o : FontAwesomeIcons.fa_check;
    this.socialIcon = new IconDrawable(this.context, socialIconRes)
            .actionBarSize()
            .colorRes(R.color.colorPrimary);
  }

  /**
   * Rows without a konnection (user, text and see-all rows) report -1.
   */
  public int getKonnectionId() {
    if (this.konnection == null) {
      return -1;
    }

    return this.konnection.getId();
  }

  /**
   * Adds the type resource id, the konnection id and the hash of the text (null counts as empty)
   * in int arithmetic, so an overflowing sum wraps before it is widened to long.
   */
  @Override
  public long getIdentifier() {
    int type = getType();
    int id = getKonnectionId();
    return type + id + Strings.nullToEmpty(text).hashCode();
  }

  /**
   * getType returns only these four ids, so the default branch is not reached.
   */
  @Override
  public int getLayoutRes() {
    switch (getType()) {
      case R.id.konnection_text_item:
        return R.layout.text_cell_gray_bg;
      case R.id.konnection_see_all_item:
        return R.layout.text_cell_see_all;
      case R.id.konnection_item:
        return R.layout.item_attendee;
      case R.id.konnection_request_item:
        return R.layout.item_invite;
      default:
        throw new IllegalArgumentException("Unsupported type " + getType());
    }
  }

  /**
   * Fills the avatar with the primary color and shows initials on top: the friend's when the
   * konnection has a friend, otherwise the user's, otherwise an empty string.
   */
  public void showNoAvatar(@NonNull ViewHolder holder) {
    holder.mAvatar.setImageDrawable(noAvatarBackground);

    String name = "";
    if (konnection != null && konnection.getFriend() != null) {
      name = konnection.getFriend().getInitials();
    } else if (user != null) {
      name = user.getInitials();
    }

    holder.mNoAvatar.setText(name);
    holder.mNoAvatar.setVisibility(View.VISIBLE);
  }

  /**
   * A null list of URLs or an empty URL shows initials instead. With a null context, the holder's
   * views are left as they were. Otherwise Glide loads into the avatar view, showing the image on
   * success, initials on failure, and the placeholder when the request is cleared.
   */
  public void loadAvatar(@NonNull final ViewHolder holder, UserNames avatarURLs) {
    if (avatarURLs == null || TextUtils.isEmpty(avatarURLs.getUrl())) {
      showNoAvatar(holder);
      return;
    }
    if (context == null) {
      return;
    }
    Glide.with(context)
        .load(avatarURLs.getUrl())
        .into(new com.bumptech.glide.request.target.CustomViewTarget<CircleImageView, Drawable>(holder.mAvatar) {
          @Override public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
            holder.mAvatar.setImageDrawable(resource);
            // Hides initials that showNoAvatar may have made visible earlier on this recycled
            // holder.
            holder.mNoAvatar.setVisibility(View.GONE);
          }

          @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
            showNoAvatar(holder);
          }

          @Override public void onResourceCleared(@Nullable Drawable placeholder) {
            holder.mAvatar.setImageDrawable(placeholder);
          }
        });
  }

  /**
   * Avatar and name get the same action code 1; extra info and location get their own listener
   * classes. New listeners on every bind replace those left from a row previously shown in this
   * holder.
   */
  public void bindClickListeners(@NonNull ViewHolder holder, User friend) {
    holder.mAvatar.setOnClickListener(new app.home.actions.ActionClickListener(this, friend, 1));
    holder.mFullName.setOnClickListener(new app.home.actions.ActionClickListener(this, friend, 1));
    holder.mExtraInfo.setOnClickListener(new KonnectionItemClickListener(this, friend));
    holder.mLocation.setOnClickListener(new KonnectionItemClickAltListener(this, friend));
  }

  @Override public void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
    ViewHolder holder = (ViewHolder) viewHolder;
    super.bindView(holder, payloads);
    int type = getType();
    switch (type) {
      case R.id.konnection_item:
      case R.id.konnection_request_item:
        // A konnection without a friend falls through to the user branch; with no user either,
        // none of the holder's views are touched.
        if (konnection != null && konnection.getFriend() != null) {
          loadAvatar(holder, konnection.getFriend().getAvatarUrls());
          holder.mFullName.setText(Strings.nullToEmpty(konnection.getFriend().getFullName()));
          holder.mExtraInfo.setText(Strings.nullToEmpty(konnection.getFriend().getExtraInfo(context.getResources())));
          holder.mLocation.setText(konnection.getFriend().getLocation());
          // Applies the same status 2 test as getType, so an accepted konnection is bound the same
          // way as an item_attendee row.
          boolean isAttendee = false;
          if (konnection != null) {
            isAttendee = konnection.getStatus() == 2;
          }
          if (isAttendee) {
            User friend = konnection.getFriend();
            holder.mSocialButton.setImageDrawable(socialIcon);
            holder.mSocialButton.setOnClickListener(new GalleryClickListener(this, friend, 2));
          } else {
            // For example, loading true shows the progress bar and hides both buttons; false does
            // the reverse.
            holder.mInviteLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            holder.mAcceptInvite.setVisibility(loading ? View.GONE : View.VISIBLE);
            holder.mDeclineInvite.setVisibility(loading ? View.GONE : View.VISIBLE);
            holder.mAcceptInvite.setOnClickListener(new ClickDispatcher(this, 7));
            holder.mDeclineInvite.setOnClickListener(new ActionClickListener(this, 5));

            // The message view is hidden for a null or empty message, so a recycled holder never
            // shows another row's text.
            if (TextUtils.isEmpty(konnection.getMessage())) {
              holder.mKonnectionMessage.setVisibility(View.GONE);
            } else {
              holder.mKonnectionMessage.setVisibility(View.VISIBLE);
              holder.mKonnectionMessage.setText(konnection.getMessage());
            }
          }
          bindClickListeners(holder, konnection.getFriend());
        } else if (user != null) {
          User friend = user;
          loadAvatar(holder, friend.getAvatarUrls());
          holder.mFullName.setText(Strings.nullToEmpty(friend.getFullName()));
          holder.mExtraInfo.setText(Strings.nullToEmpty(friend.getExtraInfo(context.getResources())));
          holder.mLocation.setText(friend.getLocation());
          holder.mSocialButton.setImageDrawable(socialIcon);
          holder.mSocialButton.setOnClickListener(new GalleryClickListener(this, friend, 2));
          bindClickListeners(holder, friend);
        }

        break;
      case R.id.konnection_text_item:
        holder.mText.setText(text);
        break;
      case R.id.konnection_see_all_item:
        holder.mSeeAll.setText(seeAllText);
        // Action code 3 identifies the see-all tap to the listener.
        holder.mSeeAll.setOnClickListener(new ItemClickListener(this, 3));
        break;
      default:
        throw new IllegalArgumentException("Unsupported type " + type);
    }
  }

  @Override public ViewHolderFactory<? extends ViewHolder> getFactory() {
    return VIEW_HOLDER_CREATOR;
  }

  /**
   * Checks in priority order: a konnection wins, then a user, then non-empty text, and see-all is
   * the fallback. For example, an item with a konnection of status 1 and a user is a request row,
   * and one with nothing but empty text is a see-all row.
   */
  @Override
  public int getType() {
    if (konnection != null) {
      boolean isAttendee = false;
      if (konnection.getStatus() == 2) {
        isAttendee = true;
      }

      if (!isAttendee) {
        return R.id.konnection_request_item;
      } else {
        return R.id.konnection_item;
      }
    }

    if (user != null) {
      return R.id.konnection_item;
    }

    if (!TextUtils.isEmpty(text)) {
      return R.id.konnection_text_item;
    }

    return R.id.konnection_see_all_item;
  }

  /**
   * Declares no methods; the click listeners receive the item itself.
   */
  public interface Listener {}

  public static final class ViewHolderCreator implements ViewHolderFactory {
    public ViewHolderCreator() {
    }

    @Override public RecyclerView.ViewHolder create(View v) {
      return new ViewHolder(v);
    }
  }

  /**
   * Every field is nullable because each of the four layouts contains only some of these ids; the
   * optional lookups in the generated binding leave the rest null.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Nullable @BindView(R.id.avatar_image) public CircleImageView mAvatar;
    @Nullable @BindView(R.id.no_avatar) public TextView mNoAvatar;
    @Nullable @BindView(R.id.full_name) public TextView mFullName;
    @Nullable @BindView(R.id.extra_info) public TextView mExtraInfo;
    @Nullable @BindView(R.id.location) public TextView mLocation;
    @Nullable @BindView(R.id.accept_invite) public IconTextView mAcceptInvite;
    @Nullable @BindView(R.id.decline_invite) public IconTextView mDeclineInvite;
    @Nullable @BindView(R.id.invite_loading) public ProgressBar mInviteLoading;
    @Nullable @BindView(R.id.social_button) public ImageView mSocialButton;
    @Nullable @BindView(R.id.konnection_message) public TextView mKonnectionMessage;
    @Nullable @BindView(android.R.id.text1) public TextView mText;
    @Nullable @BindView(R.id.see_all) public TextView mSeeAll;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
