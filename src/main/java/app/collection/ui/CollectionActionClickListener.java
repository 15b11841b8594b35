/*
 * Turns a click into one of thirteen screen actions, chosen by an integer kind fixed at
 * construction. Each case casts the stored target to the type that kind expects, then reaches a
 * presenter either through a list item's listener field or through an activity's presenter field.
 * Cases cover collection rows, conference, post, schedule, settings, feed and vendor screens, poll
 * option rows, notifications, search results and photo removal. Most cases make a single call and
 * return. The like case first checks sign-in state, then decides on haptic feedback from the
 * post's reaction.
 */
package app.collection.ui;

import android.view.View;

import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.conferencedetail.ConferenceDetailActivity;
import com.calmetix.ui.createpost.CreatePostActivity;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.notifications.NotificationItem;
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;
import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.settings.SettingsActivity;
import com.calmetix.ui.topfeeditems.TopFeedItemsActivity;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;

import app.ui.scheduledetail.SchedulePresenter;

import java.util.concurrent.atomic.AtomicReference;

import app.settings.SettingsPresenter;

import app.singlepost.wiring.SinglePostEventCallback;
import app.singlepost.wiring.SinglePostFailureCallback;

import details.VendorDetailsPresenter;

import app.ui.conferencedetail.ConferenceDetailPresenter;

import uc.PhotoItem;

import app.model.Conversation;

public final class CollectionActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Object the click acts on. Its type must match the cast used by the chosen kind, or onClick
     * throws ClassCastException.
     */
    public final Object target;

    public CollectionActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 11 are handled explicitly. Every other value reaches the default case, which
        // removes a photo.
        switch (this.kind) {
            case 0:
                CollectionAdapterItem collectionAdapterItem = ((CollectionAdapterItem) this.target);
                CollectionAdapterItem.Listener listener = collectionAdapterItem.listener;
                Conversation conversation = collectionAdapterItem.conversation;
                CollectionPresenter collectionPresenter = (CollectionPresenter) listener;
                // Opens the row's conversation with CollectionActivity.REQUEST_OPEN_ITEM, so the
                // activity can recognise the result when that screen returns.
                collectionPresenter.messenger.openConversation(collectionPresenter.view, conversation, CollectionActivity.REQUEST_OPEN_ITEM);
                return;
            case 1:
                BaseActivity baseActivity = (ConferenceDetailActivity) this.target;
                String str = ConferenceDetailActivity.CONFERENCE_EXTRA;
                ConferenceDetailPresenter conferenceDetailPresenter = (ConferenceDetailPresenter) baseActivity.presenter;
                // Kind 1 re-shows the interest value the conference presenter already holds. The
                // activity's presenter must be a ConferenceDetailPresenter.
                conferenceDetailPresenter.view.showInterest(conferenceDetailPresenter.interest);
                return;
            case 2:
                BaseActivity baseActivity2 = (CreatePostActivity) this.target;
                String str2 = CreatePostActivity.TAG;
                ((CreatePostPresenter) baseActivity2.presenter).onCloseRequested();
                return;
            case 3:
                CreatePostPresenter createPostPresenter = (CreatePostPresenter) ((CreatePostAdapterItem) this.target).listener;
                // Appends an empty string as the new option's text before telling the view. This
                // keeps the presenter's pollOptions list in step with the rows the view adds.
                createPostPresenter.pollOptions.add("");
                createPostPresenter.view.addPollOption(new CreatePostAdapterItem.PollOptionAddedEvent());
                return;
            case 4:
                NewsFeedAdapterItem newsFeedAdapterItem = (NewsFeedAdapterItem) this.target;
                newsFeedAdapterItem.actionListener.openFeedItem(newsFeedAdapterItem.feedItem);
                return;
            case 5:
                SinglePostItem singlePostItem = (SinglePostItem) this.target;
                SinglePostPresenter singlePostPresenter = (SinglePostPresenter) singlePostItem.listener;
                // Signed-out users are sent to sign-in instead of liking. The like call gets the
                // item's collection.
                if (singlePostPresenter.isSignedIn()) {
                    singlePostPresenter.onLikeClick(singlePostItem.collection);
                } else {
                    singlePostPresenter.navigator.openSignIn(singlePostPresenter.view, false);
                }
                // Reads the like state after the like or sign-in step has run. Feedback is
                // requested only when the post exists and its reaction is not liked at that
                // moment. A missing post skips the check entirely.
                if (singlePostItem.feedItem.getPost() != null && !singlePostItem.feedItem.getPost().getReaction().isLiked()) {
                    view.performHapticFeedback(3, 1);
                    return;
                }
                return;
            case 6:
                NotificationItem notificationItem = (NotificationItem) this.target;
                notificationItem.listener.onNotificationUserClicked(notificationItem.notification);
                return;
            case 7:
                BaseActivity baseActivity3 = (ScheduleDetailActivity) this.target;
                String str3 = ScheduleDetailActivity.EXTRA_EVENT;
                ((SchedulePresenter) baseActivity3.presenter).toggleFavorite();
                return;
            case 8:
                SearchItem searchItem = (SearchItem) this.target;
                ((SearchPreviewPresenter) searchItem.listener).openScheduleDetail(searchItem.event);
                return;
            case 9:
                BaseActivity baseActivity4 = (SettingsActivity) this.target;
                String str4 = SettingsActivity.logoutDialogTag;
                ((SettingsPresenter) baseActivity4.presenter).handleBack();
                return;
            case 10:
                TopFeedItemsActivity topFeedItemsActivity = (TopFeedItemsActivity) this.target;
                int i = TopFeedItemsActivity.DEFAULT_FEED;
                topFeedItemsActivity.finish();
                return;
            case 11:
                BaseActivity baseActivity5 = (VendorDetailsActivity) this.target;
                String str5 = VendorDetailsActivity.TAG;
                VendorDetailsPresenter vendorDetailsPresenter = (VendorDetailsPresenter) baseActivity5.presenter;
                // Kind 11 asks the vendor presenter to show its own stored vendor again.
                vendorDetailsPresenter.showVendor(vendorDetailsPresenter.vendor);
                return;
            default:
                PhotoItem photoItem = (PhotoItem) this.target;
                // The default case reports the photo's position as the one to remove.
                photoItem.listener.onPhotoRemoveClicked(photoItem.position);
                return;
        }
    }
}
