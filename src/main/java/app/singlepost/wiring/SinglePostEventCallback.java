/*
 * Consumes success events for the single-post screen, with mode choosing the handler: 0 and 2
 * forward to the presenter, 1 builds the rows for a loaded post, and any other mode applies a like
 * toggle. Case 1 and the default share the presenter's items list and likersState. Case 1 appends
 * the post row and then the likers header row, and the default case rewrites rows 0 and 1, so it
 * expects that order at the head of the list.
 */
package app.singlepost.wiring;

import android.app.Activity;

import com.calmetix.R;
import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import app.features.AnalyticsTracker;
import app.model.Conversation;
import app.model.CollectionItemImpl;
import app.model.Metadata;
import app.model.NewsFeedItem;
import app.model.ResponseWindow;
import app.mvp.MvpView2;

public final class SinglePostEventCallback implements io.reactivex.functions.Consumer {
  // Selects which handler accept(Object) runs.
  public final int mode;

  public final SinglePostPresenter presenter;

  @Override public final void accept(Object obj) {
    switch (this.mode) {
      case 0:
        this.presenter.onFeedItemUpdated((Conversation) obj);
        return;
      case 1:
        {
          SinglePostPresenter presenter = this.presenter;
          // The result pairs the loaded NewsFeedItem with its likes page, and the likes page may
          // be null.
          androidx.core.util.Pair result = (androidx.core.util.Pair) obj;
          MvpView2 view = presenter.view;
          if (view != null) {
            // likersState first takes the raw likes page; further down it is replaced with an
            // empty page when that page was null.
            presenter.likersState = (androidx.core.util.Pair) result.second;
            presenter.currentNewsfeedItem = (NewsFeedItem) result.first;
            ((SinglePostView) view).setViewState(MvpView2.ViewState.CONTENT);
            presenter.view.setTitle(presenter.resources.getString(R.string.post));
            // The feed id is overwritten only when the item belongs to a conference; otherwise it
            // keeps its earlier value.
            if (presenter.currentNewsfeedItem.getConference() != null) {
              presenter.feedId = presenter.currentNewsfeedItem.getConference().getId();
            }
            ArrayList items = presenter.items;
            Activity activity = presenter.view.getActivity();
            NewsFeedItem feedItem = presenter.currentNewsfeedItem;
            boolean bookmarksEnabled = presenter.featureFlags.isBookmarksEnabled();
            items.add(new SinglePostItem(activity, feedItem, presenter, bookmarksEnabled));
            ArrayList headerItems = presenter.items;
            Activity headerActivity = presenter.view.getActivity();
            Object likes = result.second;
            androidx.core.util.Pair likesPage;
            // A missing likes page becomes an empty list with an empty window, so buildHeaderText
            // and later like toggles get a non-null page.
            if (likes == null) {
              ArrayList emptyList = new ArrayList<>();
              ResponseWindow window = ResponseWindow.empty();
              likesPage = new androidx.core.util.Pair<>(emptyList, window);
            } else {
              likesPage = (androidx.core.util.Pair) likes;
            }
            presenter.likersState = likesPage;
            String headerText = presenter.buildHeaderText(likesPage);
            headerItems.add(new SinglePostItem(headerActivity, headerText, presenter));
            ((SinglePostView) presenter.view).replaceItems(presenter.items);
          }
          return;
        }
      case 2:
        this.presenter.onCommentsPage((androidx.core.util.Pair) obj);
        return;
      default:
        {
          SinglePostPresenter presenter = this.presenter;
          Conversation conversation = (Conversation) obj;
          Objects.requireNonNull(presenter);
          // Copies the current likers; likersState and its list must already be set, since copying
          // a null collection throws NullPointerException.
          Collection likers = presenter.likersState.first;
          ArrayList list = new ArrayList<>(likers);
          // The stats carried by the event give the new like state: liked appends the signed-in
          // user and tracks a PostLiked event, unliked removes that user.
          if (conversation.getStats().isLiked()) {
            AnalyticsTracker analytics = presenter.analytics;
            int postId = conversation.getId();
            analytics.track(new AnalyticsTracker.Event.PostLiked(postId));
            list.add(presenter.session.getCurrentUser());
          } else {
            // Mode 3 of SinglePostDataCallback matches a user whose id equals the session user id.
            // indexOf returns -1 when no such user is present, and the removal is then skipped.
            // For likers [A, me], an unlike finds index 1 and leaves [A]. The index comes from the
            // original list, which the copy mirrors position for position.
            int index = com.google.common.collect.Iterables.indexOf(presenter.likersState.first, new SinglePostDataCallback(presenter, 3));
            if (index >= 0) {
              list.remove(index);
            }
          }
          // The paging window is kept, so only the likers list changes.
          ResponseWindow window = presenter.likersState.second;
          presenter.likersState = new androidx.core.util.Pair<>(list, window);
          if (presenter.view != null) {
            presenter.edited = true;
            // The builder is cast to CollectionItemImplBuilder so its meta field can be set
            // directly; toBuilder must return that type or a ClassCastException is thrown here.
            Conversation.Builder builder = presenter.currentCollectionItem.toBuilder();
            Metadata likeInfo = conversation.getStats();
            CollectionItemImpl.CollectionItemImplBuilder implBuilder = (CollectionItemImpl.CollectionItemImplBuilder) builder;
            implBuilder.meta = likeInfo;
            presenter.currentCollectionItem = implBuilder.build();
            ArrayList items = presenter.items;
            Activity activity = presenter.view.getActivity();
            Conversation post = presenter.currentCollectionItem;
            // Row 0 is replaced with the rebuilt post.
            items.set(0, new SinglePostItem(activity, post, presenter));
            presenter.view.updatePost(presenter.currentCollectionItem);
            // Like state and count come from the rebuilt item, so they match the stats just merged
            // in.
            presenter.view.setLikeState(presenter.currentCollectionItem.getStats().isLiked(), String.valueOf(presenter.currentCollectionItem.getStats().getLikeCount()));
            SinglePostView postView = presenter.view;
            Activity headerActivity = postView.getActivity();
            String headerText = presenter.buildHeaderText(presenter.likersState);
            // The header row at index 1 is rebuilt from the updated likers.
            postView.replaceItem(new SinglePostItem(headerActivity, headerText, presenter), 1);
          }
          return;
        }
    }
  }

  public SinglePostEventCallback(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }
}
