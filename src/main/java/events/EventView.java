package events;

import base.BaseView;

/**
 * Named by app.callbacks.ErrorHandler (kind 17): the view of the screen that opens a conference;
 * it asks for the access code of a private one.
 */
public interface EventView extends BaseView {
    void showAccessCodeDialog();
}
