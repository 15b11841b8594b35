/*
 * View for the comment presenter that can show and hide progress.
 */
package app.comment;

import app.mvp.MvpView2;

public interface CommentView extends MvpView2<CommentPresenter, Object> {
    void hideProgress();

    void showProgress();
}
