package comments;

import base.BasePresenter;

/**
 * Named by app.callbacks.ErrorHandler (kind 13): the comment input's presenter, which enables
 * sending as the text changes.
 */
public class CommentPresenter extends BasePresenter<CommentView> {
}
