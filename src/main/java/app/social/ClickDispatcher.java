/*
 * A single View.OnClickListener shared by many screens. The constructor stores a target object and
 * an integer kind; onClick casts the target to the type that kind expects and runs that screen's
 * action. The actions include closing an activity, passing an item to its listener or presenter,
 * and starting an activity. The kind and target must match, otherwise the click fails with a
 * ClassCastException.
 */
package app.social;

import android.content.Intent;
import android.view.View;

import app.model.Konnection;
import app.mvp.MvpView2;
import app.text.KeyboardUtils;

import com.calmetix.ui.attendees.attendeespage.AttendeesItem;
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.gallery.GalleryActivity;
import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.dorlalin.konnectionrequests.KonnectionRequestsActivity;
import com.calmetix.ui.velnorix.QuiltCollectionItem;
import com.calmetix.ui.velnorix.VelnoRixPresenter;
import com.calmetix.ui.schedule.EventItem;
import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.topfeeditems.TopFeedItemsActivity;
import com.calmetix.ui.util.ActivityNavigator;

public final class ClickDispatcher implements View.OnClickListener {
	/**
	 * Values 0 to 10 select a specific case; every other value is treated as a search item.
	 */
	public final int kind;
	public final Object target;

	public ClickDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	// kind selects which click handler runs for the wrapped target
	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				com.facebook.internal.WebDialog loginDialog = (com.facebook.internal.WebDialog) target;
				loginDialog.cancel();
				return;
			case 1:
				AttendeesItem attendeesItem = (AttendeesItem) target;
				attendeesItem.listener.onAttendeeClicked(attendeesItem.attendee);
				return;
			case 2:
				ChatDiscussionActivity chatDiscussionActivity = (ChatDiscussionActivity) target;
				// The keyboard is hidden before finish(), while the activity is still alive.
				KeyboardUtils.hideKeyboard(chatDiscussionActivity);
				chatDiscussionActivity.finish();
				return;
			case 3:
				// The item's listener must be a CollectionPresenter, since it is cast before
				// loadItemDetails receives the item's post.
				CollectionAdapterItem collectionAdapterItem = (CollectionAdapterItem) target;
				((CollectionPresenter) collectionAdapterItem.mListener).loadItemDetails(collectionAdapterItem.mPost);
				return;
			case 4:
				CreatePostAdapterItem createPostAdapterItem = (CreatePostAdapterItem) target;
				CreatePostPresenter createPostPresenter = (CreatePostPresenter) createPostAdapterItem.listener;
				// Plays the file by its absolute path through the presenter's navigator, passing
				// the presenter's view along.
				createPostPresenter.navigator.playVideo(createPostPresenter.view, createPostAdapterItem.file.getAbsolutePath());
				return;
			case 5:
				GalleryActivity galleryActivity = (GalleryActivity) target;
				galleryActivity.finish();
				return;
			case 6:
				NewsFeedAdapterItem newsFeedAdapterItem = (NewsFeedAdapterItem) target;
				newsFeedAdapterItem.actionListener.onFeedItemClicked(newsFeedAdapterItem.feedItem);
				return;
			case 7:
				KonnectionItem konnectionItem = (KonnectionItem) target;
				DorlalinPresenter dorlalinPresenter = (DorlalinPresenter) konnectionItem.listener;
				Konnection konnection = konnectionItem.konnection;
				// requestId is recorded first, so the accept confirmation that opens next knows the
				// request it answers; a request without a friend is named "".
				dorlalinPresenter.requestId = konnection.getId();
				dorlalinPresenter.view.showError(konnection.getFriend() == null ? "" : konnection.getFriend().getFullName());
				return;
			case 8:
				KonnectionRequestsActivity konnectionRequestsActivity = (KonnectionRequestsActivity) target;
				// Behaves like a system back press, so the activity's own back handling applies.
				konnectionRequestsActivity.onBackPressed();
				return;
			case 9:
				QuiltCollectionItem quiltCollectionItem = (QuiltCollectionItem) target;
				VelnoRixPresenter velnoRixPresenter = (VelnoRixPresenter) quiltCollectionItem.listener;
				int collectionId = quiltCollectionItem.quiltCollection.getId();
				String title = quiltCollectionItem.quiltCollection.getTitle();
				// Integer.MAX_VALUE marks the top feed items collection
				if (Integer.MAX_VALUE == collectionId) {
					// The early return keeps the special id from also opening CollectionActivity.
					ActivityNavigator activityNavigator = velnoRixPresenter.settings;
					MvpView2 collectionPageView = velnoRixPresenter.view;
					collectionPageView.startActivity(new Intent(activityNavigator.context, TopFeedItemsActivity.class));
					return;
				}
				ActivityNavigator navigator = velnoRixPresenter.settings;
				MvpView2 pageView = velnoRixPresenter.view;
				// Other collections open CollectionActivity with the id and title as extras; a
				// collection with id 42 titled "Quilts" sends 42 and "Quilts".
				pageView.startActivity(new Intent(navigator.context, CollectionActivity.class).putExtra(CollectionActivity.COLLECTION_ID_EXTRA, collectionId).putExtra(CollectionActivity.COLLECTION_TITLE_EXTRA, title));
				return;
			case 10:
				EventItem eventItem = (EventItem) target;
				eventItem.listener.onEventClicked(eventItem.event);
				return;
			default:
				// Reached by kind 11 and by any out-of-range value, including negative ones.
				SearchItem searchItem = (SearchItem) target;
				((SearchPreviewPresenter) searchItem.listener).refreshItem(searchItem.user);
				return;
		}
	}
}
