package handlers;

import calmetix.presenters.awards.ChoiceAwardPresenter;

import io.reactivex.functions.Consumer;

/**
 * A choice award search failed: the progress stops and the error shows as for a failed refresh.
 * kind follows the callers' numbering; every kind shows the error.
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final ChoiceAwardPresenter presenter;
    public final int kind;

    public ErrorCallback(ChoiceAwardPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.d(throwable);
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showRefreshError(throwable);
        }
    }
}
