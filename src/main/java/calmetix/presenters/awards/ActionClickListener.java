/*
 * Routes one view click to one of ten actions, chosen by the integer kind passed in with a target
 * object. The actions finish a screen, forward an item to its listener or presenter, remove a post
 * attachment, or decide what tapping a search result does. Each case casts the target directly, so
 * the target's class must match the kind; a mismatch raises ClassCastException on click. Kinds 0
 * to 8 have their own cases, and every other value falls to the search-result case.
 */
package calmetix.presenters.awards;

import android.view.View;

import com.google.common.collect.Iterables;

import app.metrics.db.ItemConsumer;
import app.model.Category;
import app.model.Konnection;
import app.model.User;

import com.calmetix.R;
import com.calmetix.ui.choiceaward.ChoiceAwardActivity;
import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.likes.LikesActivity;
import com.calmetix.ui.notifications.NotificationItem;
import com.calmetix.ui.schedule.EventItem;
import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * The object the chosen action works on; its required class depends on kind, for example a
     * NewsFeedAdapterItem for kind 4 or a KonnectionItem for kind 5.
     */
    public final Object target;

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds 0, 1 and 6 do nothing but finish the target activity.
            case 0:
                ChoiceAwardActivity choiceAwardActivity = (ChoiceAwardActivity) this.target;
                String feedFragmentTag = ChoiceAwardActivity.FEED_FRAGMENT_TAG;
                choiceAwardActivity.finish();
                return;
            case 1:
                CollectionActivity collectionActivity = (CollectionActivity) this.target;
                String collectionIdExtra = CollectionActivity.EXTRA_COLLECTION_ID;
                collectionActivity.finish();
                return;
            // The item's listener is cast to CollectionPresenter, so kind 2 only works for items
            // whose listener is that presenter.
            case 2:
                CollectionAdapterItem collectionAdapterItem = (CollectionAdapterItem) this.target;
                CollectionAdapterItem.Listener collectionListener = collectionAdapterItem.listener;
                app.model.Conversation category = collectionAdapterItem.conversation;
                ((CollectionPresenter) collectionListener).loadItemDetails(category);
                return;
            case 3:
                CreatePostAdapterItem createPostAdapterItem = (CreatePostAdapterItem) this.target;
                CreatePostAdapterItem.CreatePostListener createPostListener = createPostAdapterItem.listener;
                Category attachment = createPostAdapterItem.media;
                CreatePostPresenter createPostPresenter = (CreatePostPresenter) createPostListener;
                // The ItemConsumer built from the attachment and 12 serves as the predicate for
                // Guava's indexOf, which returns the first matching position in the presenter's
                // items or -1 when none matches; that result goes to removeItem as is.
                createPostPresenter.removeItem(Iterables.indexOf(createPostPresenter.items, new ItemConsumer(attachment, 12)));
                return;
            case 4:
                NewsFeedAdapterItem newsFeedAdapterItem = (NewsFeedAdapterItem) this.target;
                newsFeedAdapterItem.actionListener.openFeedItem(newsFeedAdapterItem.feedItem);
                return;
            case 5:
                KonnectionItem konnectionItem = (KonnectionItem) this.target;
                KonnectionItem.Listener konnectionListener = konnectionItem.listener;
                Konnection konnection = konnectionItem.konnection;
                DorlalinPresenter dorlalinPresenter = (DorlalinPresenter) konnectionListener;
                // A missing listener makes the cast yield null, so this throws
                // NullPointerException before the presenter's konnection id is touched.
                Objects.requireNonNull(dorlalinPresenter);
                // The presenter keeps the tapped konnection's id, then the view shows actions
                // titled with the friend's full name, or an empty string when getFriend returns
                // null.
                dorlalinPresenter.konnectionId = konnection.getId();
                dorlalinPresenter.view.showKonnectionActions(konnection.getFriend() == null ? "" : konnection.getFriend().getFullName());
                return;
            case 6:
                LikesActivity likesActivity = (LikesActivity) this.target;
                String postIdExtra = LikesActivity.EXTRA_POST_ID;
                likesActivity.finish();
                return;
            case 7:
                NotificationItem notificationItem = (NotificationItem) this.target;
                notificationItem.listener.onNotificationClicked(notificationItem.notification);
                return;
            case 8:
                EventItem eventItem = (EventItem) this.target;
                eventItem.listener.onEventClick(eventItem.event);
                return;
            // Any kind other than 0 to 8 lands here and treats the target as a SearchItem.
            default:
                SearchItem searchItem = (SearchItem) this.target;
                SearchItem.Callback searchListener = searchItem.listener;
                User user = searchItem.user;
                SearchPreviewPresenter searchPreviewPresenter = (SearchPreviewPresenter) searchListener;
                Objects.requireNonNull(searchPreviewPresenter);
                // Tapping the signed-in user's own result only shows a toast; the konnection
                // status is never read in that case.
                if (user.getId() == searchPreviewPresenter.userRepository.getCurrentUserId()) {
                    searchPreviewPresenter.view.showLongToast(searchPreviewPresenter.resources.getString(R.string.youre_a_star));
                    return;
                } else {
                    // Status 0 or 1 opens the add-konnection screen, 2 opens chat only when the
                    // session allows it and otherwise does nothing, 3 shows a pending-request
                    // toast, and any other code throws IllegalArgumentException from inside the
                    // click; for example, status 5 fails with "Unsupported Konnection status 5".
                    int statusCode = user.getKonnectionStatus().getCode();
                    if (statusCode != 0) {
                        if (statusCode == 1) {
                            searchPreviewPresenter.navigator.showAddKonnection(searchPreviewPresenter.view, user);
                            return;
                        } else if (statusCode == 2) {
                            if (searchPreviewPresenter.sessionManager.isChatEnabled()) {
                                searchPreviewPresenter.navigator.openChat(searchPreviewPresenter.view, user);
                                return;
                            }
                            return;
                        } else if (statusCode == 3) {
                            searchPreviewPresenter.view.showLongToast(searchPreviewPresenter.resources.getString(R.string.your_request_is_pending));
                            return;
                        } else {
                            throw new IllegalArgumentException("Unsupported Konnection status " + statusCode);
                        }
                    } else {
                        searchPreviewPresenter.navigator.showAddKonnection(searchPreviewPresenter.view, user);
                        return;
                    }
                }
        }
    }
}
