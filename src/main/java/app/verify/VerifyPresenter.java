package app.verify;

import app.errors.ErrorFormatter;
import app.mvp.Presenter;
import timber.log.Timber;

/**
 * Named by app.mapping.CallbackDispatcher (kind 13): the verification presenter, whose request
 * failure is logged and, while a view is attached, shown on it.
 */
public final class VerifyPresenter extends Presenter<VerifyView> {
    public final ErrorFormatter errorFormatter;

    public VerifyPresenter(ErrorFormatter errorFormatter) {
        this.errorFormatter = errorFormatter;
    }

    public static void handleError(VerifyPresenter presenter, Throwable e) {
        Timber.d(e);
        VerifyView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            view.showError(presenter.errorFormatter.format(e));
        }
    }
}
