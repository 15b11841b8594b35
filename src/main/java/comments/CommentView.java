package comments;

import base.BaseView;

/**
 * Named by app.callbacks.ErrorHandler (kind 13): the comment input's view; sending is enabled only
 * while the input holds more than whitespace.
 */
public interface CommentView extends BaseView {
    void setSubmitEnabled(boolean enabled);
}
