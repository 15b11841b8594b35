package app.ui.editcomment;

import app.model.Attendance;

import io.reactivex.functions.Consumer;

/**
 * Success of the edit-comment save: hands the updated comment to the screen that opened the dialog,
 * then closes the dialog.
 */
public final class CommentEditedConsumer implements Consumer<Attendance> {

    public final EditCommentPresenter presenter;

    public CommentEditedConsumer(EditCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Attendance comment) {
        if (presenter.listener != null) {
            presenter.listener.onCommentEdited(comment);
        }
        if (presenter.view != null) {
            presenter.view.showProgress();
        }
    }
}
