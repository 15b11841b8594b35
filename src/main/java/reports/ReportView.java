package reports;

import base.BaseView;

/**
 * Named by app.callbacks.ErrorHandler (kind 14): the report screen's view, told when sending the
 * report failed.
 */
public interface ReportView extends BaseView {
    void onSubmitFailed();
}
