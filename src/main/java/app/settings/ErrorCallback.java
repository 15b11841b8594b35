package app.settings;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Deleting the account failed: the account and session stay, and the error's message is shown
 * while the settings screen is attached.
 */
public final class ErrorCallback implements Consumer<Throwable> {

    public final SettingsPresenter presenter;
    public final int kind;

    public ErrorCallback(SettingsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Timber.e(throwable);
        if (presenter.view != null) {
            presenter.view.showMessage(presenter.analytics.generalErrorMessage(throwable).toString());
        }
    }
}
