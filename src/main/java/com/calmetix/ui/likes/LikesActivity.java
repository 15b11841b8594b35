package com.calmetix.ui.likes;

import android.os.Bundle;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.wiring.LikesModule;
import calmetix.presenters.awards.ActionClickListener;
import calmetix.presenters.likes.FeedLikesPresenter;
import calmetix.presenters.likes.FeedLikesView;

import com.calmetix.R;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.base.BaseActivity;

import java.util.Objects;

/**
 * Who liked a feed post (post and conference id extras) or a collection item (collection and
 * collection item id extras); the list itself is an AttendeesPageFragment of the LIKES kind.
 */
public class LikesActivity extends BaseActivity<FeedLikesPresenter, Object> implements FeedLikesView {

  /**
   * Built from the class name, so the extra keys change if the class is renamed.
   */
  public static final String EXTRA_POST_ID = LikesActivity.class.getName() + ".postIdExtra";
  public static final String EXTRA_CONFERENCE_ID = LikesActivity.class.getName() + ".conferenceIdExtra";
  public static final String EXTRA_COLLECTION_ID = LikesActivity.class.getName() + ".collectionIdExtra";
  public static final String EXTRA_COLLECTION_ITEM_ID =
      LikesActivity.class.getName() + ".collectionItemIdExtra";

  @Override
  public final void onInitialize(Bundle savedInstanceState) {
    // The toolbar's back arrow closes the screen (click kind 6).
    toolbarDelegate.setupToolbar(new ActionClickListener(this, 6));
    toolbarDelegate.setTitle(getString(R.string.likes));
  }

  @Override
  public final void onUnbindViews() {
    // A post's likers are chosen when the post id is positive; otherwise the collection ids are
    // used. Missing extras read as -1.
    presenter.likesCount = getIntent().getIntExtra(EXTRA_POST_ID, -1);
    presenter.likesOffset = getIntent().getIntExtra(EXTRA_CONFERENCE_ID, -1);
    presenter.attendeeCount = getIntent().getIntExtra(EXTRA_COLLECTION_ID, -1);
    presenter.attendeeOffset = getIntent().getIntExtra(EXTRA_COLLECTION_ITEM_ID, -1);
  }

  // view actions
  @Override
  public final void showAttendeesPage(AttendeesPageFragment attendeesPageFragment) {
    // Replaces rather than adds, so a recreated screen does not stack a second list.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.content, attendeesPageFragment)
        .commit();
  }

  // dependency injection

  @Override
  public final int getLayoutId() {
    return R.layout.activity_likes;
  }

  @Override
  public final Component createComponent(AppComponent appComponent) {
    LikesComponent.LikesComponentBuilder builder = new LikesComponent.LikesComponentBuilder();
    // Fails here on a null app component instead of later inside a provider.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.likesModule = new LikesModule();
    return new LikesComponent(builder);
  }
}
