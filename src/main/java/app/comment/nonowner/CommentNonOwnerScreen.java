/*
 * Screen contract the non-owner comment presenter drives: error, progress and two separate
 * dismissal calls.
 */
package app.comment.nonowner;

import app.mvp.MvpView2;

public interface CommentNonOwnerScreen extends MvpView2<CommentNonOwnerPresenter, Object> {
    void showError();
    void dismiss();
    void showProgress();
    void dismissDialog();
}
