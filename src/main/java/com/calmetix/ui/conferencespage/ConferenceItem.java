/*
 * Represents one conference as a FastAdapter row item. The item stores its event, background
 * drawable and click listener, and reads three transition names from the activity's strings. When
 * bound to a recycled holder, it fills the background, name, date range and location. It also
 * attaches a click listener that gets this item and the holder, and shows or hides the live badge.
 * The shared ViewHolderFactory creates holders that bind their views through ButterKnife.
 */
package com.calmetix.ui.conferencespage;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import app.conferences.ConferenceItemClickListener;

import app.text.DateFormats;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.Event;

import java.util.List;

public final class ConferenceItem extends com.mikepenz.fastadapter.items.AbstractItem {

    /**
     * One stateless factory is shared by every item, because creating a holder needs only the
     * inflated view.
     */
    public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();

    public final Activity activity;
    public final String backgroundTransitionName;
    public final String nameTransitionName;
    public final String overlayTransitionName;

    public final int backgroundRes;

    /**
     * This field is not final because the page fragment replaces it after an edit on the detail
     * screen. The new event is shown the next time the item is bound.
     */
    public Event conference;
    public final ConferenceClickListener clickListener;

    public ConferenceItem(
            Activity activity, Event conference, int backgroundRes, ConferenceClickListener clickListener) {
        this.activity = activity;
        this.conference = conference;
        this.backgroundRes = backgroundRes;
        this.clickListener = clickListener;

        // These strings are read once per item when it is created, not on every bind.
        backgroundTransitionName = activity.getString(R.string.transition_conference_bg);
        nameTransitionName = activity.getString(R.string.transition_conference_name);
        overlayTransitionName = activity.getString(R.string.transition_conference_bg_overlay);
    }

    // Item type id
    @Override
    public final int getType() {
        return R.id.conference_item_type;
    }

    // Layout of the item
    @Override
    public final int getLayoutRes() {
        return R.layout.item_conference;
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder, List list) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The superclass bind runs first, and the rest of this method then sets every view, so a
        // recycled holder shows nothing from its previous item.
        super.bindView(holder, list);

        holder.mConferenceBackground.setImageResource(backgroundRes);

        holder.mName.setText(conference.getAddress());
        holder.mDate.setText(DateFormats.formatDateRange(conference));
        holder.mLocation.setText(conference.joinTitleAndVenue());

        // A new listener is attached on each bind, so a recycled row's click always refers to this
        // item.
        holder.itemView.setOnClickListener(
                new ConferenceItemClickListener(this, holder));

        // A value of 3 shows the live badge
        boolean isActive = conference.getAttendeeCount() == 3;
        // Both visibilities are set on every bind, so a holder reused from a live row loses its
        // badge when bound to a row that is not live.
        holder.mLive.setVisibility(isActive ? View.VISIBLE : View.GONE);
        holder.mLiveDot.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public final com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
        return VIEW_HOLDER_FACTORY;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.conference_background) public ImageView mConferenceBackground;
        @BindView(R.id.conference_name) public TextView mName;
        @BindView(R.id.date) public TextView mDate;
        @BindView(R.id.location) public TextView mLocation;
        @BindView(R.id.conference_background_overlay) public View mOverlay;
        @BindView(R.id.live) public TextView mLive;
        @BindView(R.id.live_dot) public CircleImageView mLiveDot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
        @Override
        public final RecyclerView.ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

    /**
     * The page fragment passes its presenter as this listener for every item it builds.
     */
    public interface ConferenceClickListener {

        void onConferenceClick(Event conference, int position, androidx.core.app.ActivityOptionsCompat clicked);
    }
}
