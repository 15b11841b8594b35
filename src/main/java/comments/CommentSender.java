package comments;

import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import feed.CommentRepository;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Posts a comment on a news feed post for the single post screen. The conference and post ids are
 * set together with the presenter's own (setPostIds); the results go back to the presenter.
 */
public final class CommentSender {
  public final CommentRepository commentRepository;
  public final SinglePostPresenter presenter;
  public int conferenceId;
  public int feedItemId;
  /**
   * The pending post request.
   */
  public AtomicReference disposable = (AtomicReference) io.reactivex.disposables.Disposables.empty();

  public CommentSender(CommentRepository commentRepository, SinglePostPresenter presenter) {
    this.commentRepository = commentRepository;
    this.presenter = presenter;
  }
}
