/*
 * A list row for one user. bindView fills in the name, the avatar, the extra info and the
 * location. The avatar image is loaded through Glide into an AvatarTarget, or the initials
 * placeholder is shown when there is no URL. A star button appears only when the user's id equals
 * targetId. Clicks on the avatar, the initials or the info block report a selection to the
 * listener, and the star reports a deselection. All rows share one stateless view holder factory.
 */
package com.calmetix.ui.attendees.attendeespage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.model.User;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;

public final class AttendeesItem extends com.mikepenz.fastadapter.items.AbstractItem {
  /**
   * Holds no state, so every item returns this one shared instance.
   */
  public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();
  public final ColorDrawable placeholderDrawable;
  public final IconDrawable starIcon;
  public final Context context;
  public final User attendee;
  public final AttendeeActionListener listener;
  public final int targetId;

  public AttendeesItem(Context context, User attendee, AttendeeActionListener listener, int targetId) {
    this.context = context;
    this.attendee = attendee;
    this.listener = listener;
    this.targetId = targetId;

    IconDrawable remarkedIcon =
        new IconDrawable(context, FontAwesomeIcons.fa_comment_o).actionBarSize()
            .colorRes(R.color.colorPrimary);
    IconDrawable confirmedIcon =
        new IconDrawable(context, FontAwesomeIcons.fa_check).actionBarSize()
            .colorRes(R.color.colorPrimary);
    // Built once per item and shown on the social button only for the targetId row.
    starIcon = new IconDrawable(context, FontAwesomeIcons.fa_star_o).actionBarSize()
        .colorRes(R.color.colorPrimary);
    IconDrawable addNoteIcon =
        new IconDrawable(context, FontAwesomeIcons.fa_user_plus).actionBarSize()
            .colorRes(R.color.colorPrimary);
    int primaryColor = ContextCompat.getColor(context,R.color.primary);
    // Solid primary-color fill drawn behind the initials when there is no avatar image.
    placeholderDrawable = new ColorDrawable(primaryColor);
  }

  @Override public final int getLayoutRes() {
    return R.layout.item_attendee;
  }

  @Override public final com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
    return VIEW_HOLDER_FACTORY;
  }

  @Override public final int getType() {
    return R.id.attendee_item_type;
  }

  @Override public final void bindView(RecyclerView.ViewHolder viewHolder, List list) {
    ViewHolder holder = (ViewHolder) viewHolder;
    super.bindView(holder,list);
    holder.mFullName.setText(attendee.getFullName());
    // The avatar object must exist and have a non-empty URL; otherwise the initials placeholder is
    // shown.
    if (attendee.getAvatar() != null && !Strings.isNullOrEmpty(attendee.getAvatar().getUrl())) {
      if (context != null) {
        Glide.with(context)
            .load(attendee.getAvatar().getUrl())
            .into(new AvatarTarget(this, holder.mAvatar, holder));
      }
    } else {
      showNoAvatar(holder, true);
    }

    // A null or empty value hides the row; otherwise the value is fetched again and shown.
    if (Strings.isNullOrEmpty(attendee.getExtraInfo(context.getResources()))) {
      holder.mExtraInfo.setVisibility(View.GONE);
    } else {
      holder.mExtraInfo.setVisibility(View.VISIBLE);
      holder.mExtraInfo.setText(attendee.getExtraInfo(context.getResources()));
    }

    if (Strings.isNullOrEmpty(attendee.getCity())) {
      holder.mLocation.setVisibility(View.GONE);
    } else {
      holder.mLocation.setVisibility(View.VISIBLE);
      // Empty strings become null and skipNulls drops them, so city "Lyon" with country "" gives
      // "Lyon" and with "France" gives "Lyon, France"; a country is never shown without a city.
      Joiner separator = Joiner.on(", ");
      holder.mLocation.setText(
          separator.skipNulls().join(Strings.emptyToNull(attendee.getCity()), Strings.emptyToNull(
              attendee.getCountry())));
    }

    // Only the item whose id matches targetId shows the star button.
    if (targetId == attendee.getId()) {
      holder.mSocialButton.setVisibility(View.VISIBLE);
      holder.mSocialButton.setImageDrawable(starIcon);
    } else {
      holder.mSocialButton.setVisibility(View.GONE);
    }

    // Listeners are set again on every bind, so a recycled holder reports the attendee it now
    // shows.
    holder.mAvatar.setOnClickListener(col -> {
      listener.onAttendeeSelected(attendee);
    });

    holder.mNoAvatar.setOnClickListener(col -> {
      listener.onAttendeeSelected(attendee);
    });

    holder.mUserInfoContainer.setOnClickListener(col -> {
      listener.onAttendeeSelected(attendee);
    });

    // The star reports a deselection rather than a selection.
    holder.mSocialButton.setOnClickListener(col -> {
      listener.onAttendeeDeselected(attendee);
    });
  }

  @Override public final void unbindView(RecyclerView.ViewHolder viewHolder) {
    ViewHolder holder = (ViewHolder) viewHolder;
    // Only the text is cleared here; visibility and listeners are reset on the next bind.
    holder.mExtraInfo.setText("");
    holder.mLocation.setText("");
  }


  /**
   * Passing false only hides the initials views; the avatar drawable and initials text stay as
   * they were.
   */
  public final void showNoAvatar(ViewHolder holder, boolean isShow) {
    holder.mNoAvatar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    holder.mNoAvatarCircle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    if (isShow) {
      holder.mAvatar.setImageDrawable(placeholderDrawable);
      holder.mNoAvatar.setText(attendee.getInitials());
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar_image) public CircleImageView mAvatar;
    @BindView(R.id.no_avatar) public TextView mNoAvatar;
    @BindView(R.id.no_avatar_circle) public View mNoAvatarCircle;
    @BindView(R.id.full_name) public TextView mFullName;
    @BindView(R.id.extra_info) public TextView mExtraInfo;
    @BindView(R.id.location) public TextView mLocation;
    @BindView(R.id.social_button) public ImageView mSocialButton;
    @BindView(R.id.user_information_container) public LinearLayout mUserInfoContainer;


    public ViewHolder(View v) {
      super(v);
      // Fills the @BindView fields through the generated binding class.
      ButterKnife.bind(this, v);
    }
  }

  public static final class ViewHolderFactory
      implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
    /**
     * Called by the adapter with the inflated row layout; each call wraps a new holder.
     */
    @Override public final RecyclerView.ViewHolder create(View view) {
      return new ViewHolder(view);
    }
  }

  public interface AttendeeActionListener {
    void onAttendeeSelected(User attendee);

    void onAttendeeDeselected(User attendee);

    /**
     * A click on the whole row (the shared click listener's attendee case) selects the attendee.
     */
    default void onAttendeeClicked(User attendee) {
      onAttendeeSelected(attendee);
    }
  }
}
