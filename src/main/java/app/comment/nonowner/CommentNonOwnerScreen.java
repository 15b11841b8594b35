package app.comment.nonowner;

import app.mvp.PresenterView;

/**
 * View contract the presenter drives.
 */
public interface CommentNonOwnerScreen extends PresenterView<CommentNonOwnerPresenter, Object> {
    void showError();
    void dismiss();
    void showProgress();
    void dismissDialog();
}
