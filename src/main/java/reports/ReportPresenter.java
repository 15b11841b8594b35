package reports;

import base.BasePresenter;

/**
 * Named by app.callbacks.ErrorHandler (kind 14): the report screen's presenter; a failed send is
 * passed to the view.
 */
public class ReportPresenter extends BasePresenter<ReportView> {
}
