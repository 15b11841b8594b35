package app.submitquilt;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * The upload of a quilt failed: the reason is shown in a message dialog over the form.
 */
public final class SubmitResultCallback implements Consumer<Throwable> {

    public final SubmitQuiltPresenter presenter;
    public final int kind;

    public SubmitResultCallback(SubmitQuiltPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Timber.d(throwable);
        if (presenter.view != null) {
            presenter.view.showMessageDialog(presenter.tracker.generalErrorMessage(throwable));
        }
    }
}
