package singlepost;

import app.model.ResponseWindow;
import app.singlepost.wiring.SinglePostUpdateCallback;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.ArrayList;

/**
 * Runs when the feed post and its likers have loaded: the comment state starts empty and the first
 * page of the post's comments is requested through the post actions presenter, then appended to the
 * rows (the same step as SinglePostUpdateCallback's page mode).
 */
public final class SinglePostSubscribeCallback implements io.reactivex.functions.Consumer {
  // Selects which callback this instance stands for.
  public final int mode;

  public final SinglePostPresenter presenter;

  public SinglePostSubscribeCallback(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override public final void accept(Object loaded) {
    presenter.commentsState = new androidx.core.util.Pair<>(new ArrayList<>(), ResponseWindow.empty());
    new SinglePostUpdateCallback(presenter, 1).accept(loaded);
  }
}
