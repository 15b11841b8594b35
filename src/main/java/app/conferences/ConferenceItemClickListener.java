package app.conferences;

import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.calmetix.ui.conferencespage.ConferenceItem;

/**
 * A tap on a conference row: hands the conference and its background to the item's listener,
 * with a shared-element transition of the row's background, overlay and name into the detail
 * screen (which uses the same transition names).
 */
public final class ConferenceItemClickListener implements View.OnClickListener {

    public final ConferenceItem item;
    public final ConferenceItem.ViewHolder holder;

    public ConferenceItemClickListener(ConferenceItem item, ConferenceItem.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(item.activity,
                new Pair<>(holder.mConferenceBackground, item.backgroundTransitionName),
                new Pair<>(holder.mOverlay, item.overlayTransitionName),
                new Pair<>(holder.mName, item.nameTransitionName));
        // The background resource goes along so the detail screen shows the same picture.
        item.clickListener.onConferenceClick(item.conference, item.backgroundRes, options);
    }
}
