/*
 * Routes one click to one of seven screen actions, chosen by an integer kind fixed at
 * construction. Each case casts the held target to the type that kind expects, reads the listener,
 * presenter or fields it carries, and makes one call. That lets one listener class serve
 * collection rows, single-post items, notifications, search results, the profile screen, the quilt
 * submission screen and photo items.
 */
package app.collection.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.notifications.NotificationItem;
import com.calmetix.ui.profile.ProfileFragment;
import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.submitquilt.SubmitQuiltActivity;

import uc.PhotoItem;

import app.model.Conversation;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The object the click acts on. Its runtime type must match what the chosen kind casts to, or
     * onClick throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 have their own cases. Any other value, negatives included, falls to the
        // default case, which treats the target as a PhotoItem.
        switch (this.kind) {
            case 0:
                CollectionAdapterItem collectionAdapterItem = (CollectionAdapterItem) this.target;
                CollectionAdapterItem.Listener listener = collectionAdapterItem.listener;
                Conversation conversation = collectionAdapterItem.conversation;
                ((CollectionPresenter) listener).view.showItemMenu(conversation);
                return;
            case 1:
                SinglePostItem singlePostItem = (SinglePostItem) this.target;
                ((SinglePostPresenter) singlePostItem.listener).onMoreClicked();
                return;
            case 2:
                NotificationItem notificationItem = (NotificationItem) this.target;
                notificationItem.listener.onNotificationClicked(notificationItem.notification);
                return;
            case 3:
                Fragment fragment = (ProfileFragment) this.target;
                String str = ProfileFragment.TAG;
                // Kind 3 closes the whole activity hosting the profile fragment, not just the
                // fragment. requireActivity throws if the fragment is detached.
                fragment.requireActivity().finish();
                return;
            case 4:
                SearchItem searchItem = (SearchItem) this.target;
                ((SearchPreviewPresenter) searchItem.listener).openScheduleDetail(searchItem.event);
                return;
            case 5:
                SubmitQuiltActivity submitQuiltActivity = (SubmitQuiltActivity) this.target;
                String str2 = SubmitQuiltActivity.submitSuccessDialogTag;
                submitQuiltActivity.onBackPressed();
                return;
            default:
                PhotoItem photoItem = (PhotoItem) this.target;
                // The default case passes the photo's stored position, so the listener learns
                // which photo in its list was tapped.
                photoItem.listener.onPhotoClicked(photoItem.position);
                return;
        }
    }
}
