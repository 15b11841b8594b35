/*
 * Decides which attendees page the likes screen shows when its view attaches. It builds an
 * AttendeesPageFragment whose Bundle arguments carry either the likes pair or the attendee pair,
 * then hands the fragment to the view. Analytics report the screen as FEED_ITEM_LIKES.
 */
package calmetix.presenters.likes;

import android.os.Bundle;

import app.analytics.AnalyticsEvents;
import app.mvp.Presenter;

import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;

public final class FeedLikesPresenter extends Presenter<FeedLikesView> {
    /**
     * All four count and offset fields start at 0, so unless likesCount is set above 0 the
     * attendee branch is taken.
     */
    public int attendeeCount;
    public int attendeeOffset;
    public int likesCount;
    public int likesOffset;

    @Override
    public final void onViewAttached() {
        AttendeesPageFragment.ViewType viewType = AttendeesPageFragment.ViewType.LIKES;
        int likesCount = this.likesCount;
        // A positive likes count sends the likes pair, otherwise the attendee pair; for example
        // likesCount 5 and likesOffset 2 put 5 and 2 under the likes keys, while likesCount 0
        // sends attendeeCount and attendeeOffset instead. Both branches send view type LIKES.
        if (likesCount > 0) {
            FeedLikesView feedLikesView = this.view;
            int likesOffset = this.likesOffset;
            AttendeesPageFragment fragment = new AttendeesPageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(AttendeesPageFragment.ARG_VIEW_TYPE, viewType);
            bundle.putInt(AttendeesPageFragment.ARG_LIKES_COUNT, likesCount);
            bundle.putInt(AttendeesPageFragment.ARG_LIKES_OFFSET, likesOffset);
            fragment.setArguments(bundle);
            feedLikesView.showAttendeesPage(fragment);
        } else {
            FeedLikesView feedLikesView = this.view;
            int attendeeCount = this.attendeeCount;
            int attendeeOffset = this.attendeeOffset;
            AttendeesPageFragment fragment = new AttendeesPageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(AttendeesPageFragment.ARG_VIEW_TYPE, viewType);
            bundle.putInt(AttendeesPageFragment.ARG_ATTENDEE_COUNT, attendeeCount);
            bundle.putInt(AttendeesPageFragment.ARG_ATTENDEE_OFFSET, attendeeOffset);
            fragment.setArguments(bundle);
            feedLikesView.showAttendeesPage(fragment);
        }
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.FEED_ITEM_LIKES;
    }
}
