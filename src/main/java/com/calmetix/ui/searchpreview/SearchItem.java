/*
 * Models one row of a search list shown through FastAdapter: either a titled separator, or a
 * result for one hashtag summary, Event2, User, Vendor or Event conference, depending on which
 * constructor filled its fields. The is* checks test those fields for null. getType, getLayoutRes
 * and bindView all branch on them, so the constructor fixes what kind of row this is. bindView
 * fills the shared ViewHolder, shows or hides its views for that kind and routes taps to the
 * Callback; unbindView clears any Glide avatar load. The loading flag is set from outside between
 * binds and is read on the next bind.
 */
package com.calmetix.ui.searchpreview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import app.model.ConferenceSummary;
import app.model.Event;
import app.model.Event2;
import app.model.User;
import app.model.Vendor;

import com.google.common.base.Strings;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.DecimalStyle;

import java.util.List;
import java.util.Locale;

public final class SearchItem extends AbstractItem {
    /**
     * Both formatters are built once, when the class loads, with the default locale of that
     * moment; "MMM d" renders a date such as "Mar 5".
     */
    public static final DateTimeFormatter DATE_FORMAT;
    public static final DateTimeFormatter TIME_FORMAT;
    /**
     * CREATOR is built last in this block, after both formatters.
     */
    public static final ViewHolderCreator CREATOR;

    static {
        Locale locale = Locale.getDefault();
        DecimalStyle standard = DecimalStyle.STANDARD;
        DateTimeFormatterBuilder dateBuilder = new DateTimeFormatterBuilder();
        dateBuilder.appendPattern("MMM d");
        DATE_FORMAT = dateBuilder.toFormatter(locale);
        Locale timeLocale = Locale.getDefault();
        DateTimeFormatterBuilder timeBuilder = new DateTimeFormatterBuilder();
        // "h:mma" renders a time such as "3:07PM"; bindView lowercases it to "3:07pm".
        timeBuilder.appendPattern("h:mma");
        TIME_FORMAT = timeBuilder.toFormatter(timeLocale);
        // One creator is shared by every instance and returned from getFactory.
        CREATOR = new ViewHolderCreator();
    }

    /**
     * The activity sets this through setItemFavorite while a schedule request for the row runs,
     * and clears it in updateItem; bindView then shows the progress bar in place of the star.
     */
    public boolean loading;
    public Context context;
    /**
     * Compared with user.getId() in bindView: the star action icon stays visible only when the two
     * ids are equal, and is hidden otherwise.
     */
    public int currentUserId;
    public IconDrawable starIcon;
    public IconDrawable chevronIcon;
    public IconDrawable filledStarIcon;
    public IconDrawable defaultAvatarIcon;
    public Callback listener;
    public int avatarPadding;

    /**
     * Non-null only for separator rows; isSeparator keys on it.
     */
    public String separatorTitle;

    public User user;
    public Event2 event;
    public Vendor vendor;
    public Event conference;
    public ConferenceSummary hashtag;
    /**
     * Read at the end of bindView to hide the divider under the row; the vendor and conference
     * constructors leave it false, so those rows show the divider.
     */
    public boolean hideSeparator;

    /**
     * Builds a ViewHolder for whichever layout getLayoutRes inflated; because the holder's
     * bindings are optional, it accepts both layouts.
     */
    public static final class ViewHolderCreator implements ViewHolderFactory {

        @Override public final RecyclerView.ViewHolder create(View view) {
            return new ViewHolder(view);
        }
    }

    /**
     * Separator row. Only the title is set, so isSeparator decides the layout and bindView
     * returns right after setting the title.
     */
    public SearchItem(String separatorTitle) {
        this.separatorTitle = separatorTitle;
    }

    /**
     * User row: prepares the default avatar icon, the star icon and the padding, in pixels, used
     * when the user has no avatar URL.
     */
    public SearchItem(Context context, User user, Callback listener,
                      int currentUserId, boolean hideSeparator) {
        this.context = context;
        this.user = user;
        this.listener = listener;
        this.hideSeparator = hideSeparator;
        this.currentUserId = currentUserId;

        defaultAvatarIcon = new IconDrawable(this.context, FontAwesomeIcons.fa_user)
                .sizeRes(R.dimen.spacing_xlarge)
                .colorRes(R.color.colorPrimary);

        new IconDrawable(this.context, FontAwesomeIcons.fa_comment_o)
                .sizeRes(R.dimen.icon_xsmall)
                .colorRes(R.color.colorPrimary);

        starIcon = new IconDrawable(this.context, FontAwesomeIcons.fa_star_o)
                .sizeRes(R.dimen.icon_xsmall)
                .colorRes(R.color.colorPrimary);
        new IconDrawable(this.context, FontAwesomeIcons.fa_user_plus)
                .sizeRes(R.dimen.icon_xsmall)
                .colorRes(R.color.colorPrimary);

        // Converted to pixels once here, and applied to all four sides whenever the default avatar
        // is drawn.
        avatarPadding = this.context.getResources()
                .getDimensionPixelSize(R.dimen.spacing_xsmall);
    }

    /**
     * Conference row: needs only a chevron icon sized to the action bar.
     */
    public SearchItem(Context context, Event conference, Callback listener) {
        this.context = context;
        this.conference = conference;
        this.listener = listener;

        chevronIcon = new IconDrawable(this.context, FontAwesomeIcons.fa_chevron_right)
                .actionBarSize()
                .colorRes(R.color.colorPrimary);
    }

    public SearchItem(Context context, ConferenceSummary hashtag, Callback listener,
                      boolean hideSeparator) {
        this.context = context;
        this.hashtag = hashtag;
        this.listener = listener;
        this.hideSeparator = hideSeparator;

        chevronIcon = new IconDrawable(this.context, FontAwesomeIcons.fa_chevron_right)
                .actionBarSize()
                .colorRes(R.color.colorPrimary);
    }

    /**
     * Event row: needs both star icons, because bindView picks the filled or the outline one from
     * event.isScheduled().
     */
    public SearchItem(Context context, Event2 event, Callback listener, boolean hideSeparator) {
        this.context = context;
        this.event = event;
        this.listener = listener;
        this.hideSeparator = hideSeparator;

        starIcon = new IconDrawable(this.context, FontAwesomeIcons.fa_star_o)
                .sizeRes(R.dimen.icon_xsmall)
                .colorRes(R.color.colorPrimary);
        filledStarIcon = new IconDrawable(this.context, FontAwesomeIcons.fa_star)
                .sizeRes(R.dimen.icon_xsmall)
                .colorRes(R.color.colorPrimary);
    }

    public SearchItem(Context context, Vendor vendor, Callback listener) {
        this.context = context;
        this.vendor = vendor;
        this.listener = listener;

        chevronIcon = new IconDrawable(this.context, FontAwesomeIcons.fa_chevron_right)
                .actionBarSize()
                .colorRes(R.color.colorPrimary);
    }

    /**
     * Separator rows inflate their own title layout, and every other kind shares item_search, so
     * bindView must show or hide views for each kind.
     */
    @Override public final int getLayoutRes() {
        return isSeparator() ? R.layout.item_title_separator : R.layout.item_search;
    }

    @Override
    public final ViewHolderFactory<? extends ViewHolder> getFactory() {
        return CREATOR;
    }

    @Override public final void bindView(RecyclerView.ViewHolder holder, List payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        super.bindView(viewHolder, payloads);

        // The separator layout has only the title view, so returning here avoids the fields that
        // stay null in that layout.
        if (isSeparator()) {
            viewHolder.mSeparatorTitle.setText(separatorTitle);
            return;
        }

        // These visibilities are set again on every bind because a recycled holder may have shown
        // another kind. For example, a user row shows the avatar and hides the font icon, while a
        // vendor row hides the avatar and shows both the icon and the image.
        viewHolder.mUserAvatar.setVisibility(isUser() ? View.VISIBLE : View.GONE);
        viewHolder.mIcon.setVisibility(isUser() ? View.GONE : View.VISIBLE);
        viewHolder.mImage.setVisibility(isVendor() || isConference()
                ? View.VISIBLE
                : View.GONE);

        // Hashtag is tested first, in the same order as getType.
        boolean isHashtag = hashtag != null;

        if (isHashtag) {
            viewHolder.mIcon.setText(R.string.fa_hashtag);
            viewHolder.mActionIcon.setImageDrawable(chevronIcon);
            viewHolder.mTitle.setText(hashtag.getLabel());
            // The offset is passed twice: once to pick the plural form and once as the format
            // argument, so 1 gives the singular string and 12 gives the plural string with 12
            // filled in.
            viewHolder.mSubtitle.setText(context.getResources()
                    .getQuantityString(R.plurals.number_public_posts,
                            hashtag.getOffset(),
                            hashtag.getOffset()));
            // Hashtag, vendor and conference rows make the whole row the tap target; event and
            // user rows set listeners on single views instead.
            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAbsoluteShowConferenceDetails(hashtag);
                }
            });
        } else if (isEvent()) {
            viewHolder.mIcon.setText(R.string.fa_calendar_plus_o);

            // While a request runs, the progress bar takes the action icon's place; otherwise the
            // icon comes back showing the filled star for a scheduled event and the outline star
            // for one that isn't.
            if (loading) {
                viewHolder.mActionIconProgress.setVisibility(View.VISIBLE);
                viewHolder.mActionIcon.setVisibility(View.GONE);
            } else {
                viewHolder.mActionIconProgress.setVisibility(View.GONE);
                viewHolder.mActionIcon.setVisibility(View.VISIBLE);

                if (event.isScheduled()) {
                    viewHolder.mActionIcon.setImageDrawable(filledStarIcon);
                } else {
                    viewHolder.mActionIcon.setImageDrawable(starIcon);
                }
            }

            viewHolder.mTitle.setText(event.getName());
            // With a start at 3:07 PM on March 5, the date_at_time string receives "Mar 5" and
            // "3:07pm".
            viewHolder.mSubtitle.setText(context.getString(R.string.date_at_time,
                    event.getStartTime().format(DATE_FORMAT),
                    event.getStartTime().format(TIME_FORMAT)
                            .toLowerCase(Locale.getDefault())));

            // The lambda reads the loading field when the tap happens, not when the row is bound,
            // so the callback gets the current state.
            viewHolder.mIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddToSchedule(SearchItem.this, loading);
                }
            });
            viewHolder.mTitle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShowEvent(SearchItem.this, event);
                }
            });
            viewHolder.mSubtitle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShowEvent(SearchItem.this, event);
                }
            });
            viewHolder.mActionIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddEventToSchedule(SearchItem.this, event);
                }
            });
        } else if (isUser()) {
            if (viewHolder.mUserAvatar != null) {
                // Both a missing avatar object and an empty URL fall back to the padded default
                // icon over the no-avatar circle; otherwise Glide loads the URL with the same icon
                // as its placeholder.
                if (user.getAvatar() == null || Strings.isNullOrEmpty(user.getAvatar().getUrl())) {
                    viewHolder.mUserAvatar.setImageDrawable(defaultAvatarIcon);
                    viewHolder.mNoAvatarCircle.setVisibility(View.VISIBLE);
                    viewHolder.mUserAvatar.setPadding(avatarPadding,
                            avatarPadding,
                            avatarPadding,
                            avatarPadding);
                } else {
                    viewHolder.mNoAvatarCircle.setVisibility(View.GONE);
                    // With a null context no load starts, and the avatar keeps the image it
                    // already had.
                    if (context != null) {
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                                .load(user.getAvatar().getUrl())
                                .placeholder(defaultAvatarIcon))
                                .into(viewHolder.mUserAvatar);
                    }
                }
            }

            viewHolder.mTitle.setText(user.getFullName());
            viewHolder.mSubtitle.setText(user.getUsername());
            // With currentUserId 7, user 7's row shows the star and user 8's row hides the action
            // icon; in both rows all four views open the user details.
            if (currentUserId == user.getId()) {
                viewHolder.mActionIcon.setImageDrawable(starIcon);
            } else {
               viewHolder.mActionIcon.setVisibility(View.GONE);
            }

            viewHolder.mUserAvatar.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShowUserDetails(user);
                }
            });
            viewHolder.mTitle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShowUserDetails(user);
                }
            });
            viewHolder.mSubtitle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShowUserDetails(user);
                }
            });
            viewHolder.mActionIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShowUserDetails(user);
                }
            });
        } else if (isVendor()) {
            // Vendor rows show a fixed vendor drawable, and their subtitle wraps the location in
            // the booth_location string.
            viewHolder.mImage.setImageResource(R.drawable.vendor_icon);
            viewHolder.mTitle.setText(vendor.getName());
            viewHolder.mSubtitle.setText(
                    context.getString(R.string.booth_location, vendor.getLocation()));
            viewHolder.mActionIcon.setImageDrawable(chevronIcon);
            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShowVendorDetails(vendor);
                }
            });
        } else if (isConference()) {
            viewHolder.mImage.setImageResource(R.drawable.quiltspace);
            // The title shows the conference's address and the subtitle shows its title.
            viewHolder.mTitle.setText(conference.getAddress());
            viewHolder.mSubtitle.setText(conference.getTitle());
            viewHolder.mActionIcon.setImageDrawable(chevronIcon);
            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShowConferenceDetails(conference);
                }
            });
        }

        // Every non-separator kind reaches this line, since only the separator branch returns
        // early.
        viewHolder.mResultSeparator.setVisibility(hideSeparator ? View.GONE : View.VISIBLE);
    }

    /**
     * Each kind returns its own id so the adapter keeps holders of different kinds apart; a row
     * with none of the fields set is typed as a user row.
     */
    @Override public final int getType() {
        boolean isHashtag = hashtag != null;
        if (isHashtag) {
            return R.id
                    .search_hashtag_item_type;
        }
        if (isEvent()) {
            return R.id
                    .search_event_item_type;
        }
        if (isSeparator()) {
            return R.id
                    .search_separator_item_type;
        }
        if (isVendor()) {
            return R.id
                    .search_vendor_item_type;
        }
        if (isConference()) {
            return R.id
                    .search_conference_item_type;
        }
        return R.id
                .search_user_item_type;
    }

    /**
     * Clears the Glide request on the avatar, so a recycled holder does not later receive this
     * row's image; nothing is cleared when the layout has no avatar or the context is null.
     */
    @Override public final void unbindView(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (viewHolder.mUserAvatar != null) {
            if (context != null) {
                com.bumptech.glide.Glide.with(context)
                        .clear(viewHolder.mUserAvatar);
            }
        }
    }

    public final boolean isSeparator() {
        return separatorTitle != null;
    }

    public final boolean isUser() {
        return user != null;
    }

    public final boolean isVendor() {
        return vendor != null;
    }

    public final boolean isConference() {
        return conference != null;
    }

    public final boolean isEvent() {
        return event != null;
    }

    /**
     * Receives taps on rows; every call site checks the listener for null first, so a row built
     * with a null listener ignores taps.
     */
    public interface Callback {
        void onAddEventToSchedule(SearchItem searchItem, Event2 event2);

        void onAddToSchedule(SearchItem searchItem, boolean loading);

        void onShowVendorDetails(Vendor vendor);

        void onShowConferenceDetails(Event conference);

        void onShowUserDetails(User user);

        void onShowEvent(SearchItem searchItem, Event2 event2);

        void onAbsoluteShowConferenceDetails(ConferenceSummary hashtag);
    }


    /**
     * The row callbacks as the search screen's presenter implements them.
     */
    public interface Listener extends Callback {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable @BindView(R.id.icon) public IconTextView mIcon;
        @Nullable @BindView(R.id.item_title) public TextView mTitle;
        @Nullable @BindView(R.id.item_subtitle) public TextView mSubtitle;
        @Nullable @BindView(R.id.user_result_separator) public View mResultSeparator;
        @Nullable @BindView(R.id.separator_title) public TextView mSeparatorTitle;
        @Nullable @BindView(R.id.action_icon) public ImageView mActionIcon;
        @Nullable @BindView(R.id.action_icon_progress) public ProgressBar mActionIconProgress;
        @Nullable @BindView(R.id.avatar_image) public CircleImageView mUserAvatar;
        @Nullable @BindView(R.id.no_avatar_circle) public View mNoAvatarCircle;
        @Nullable @BindView(R.id.image) public ImageView mImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
