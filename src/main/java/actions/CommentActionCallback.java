package actions;

import app.feed.presenter.PostActionConsumer;
import app.feed.presenter.PostActionsPresenter;

/**
 * Results of the comment actions the single post screen sends through its PostActionsPresenter.
 * Mode 0 is a flagged comment (the screen says it was flagged); mode 1 is a failed request (the
 * screen shows the error). The steps are PostActionConsumer's for the same modes.
 */
public final class CommentActionCallback implements io.reactivex.functions.Consumer {
  // Selects which result accept(Object) handles.
  public final int mode;

  public final PostActionsPresenter presenter;

  public CommentActionCallback(PostActionsPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override public final void accept(Object result) {
    new PostActionConsumer(presenter, mode).accept(result);
  }
}
