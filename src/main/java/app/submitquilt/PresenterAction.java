package app.submitquilt;

import app.mvp.MvpView2;

import io.reactivex.functions.Consumer;

/**
 * The upload failed: the form comes back in place of the progress, keeping what was entered.
 */
public final class PresenterAction implements Consumer<Throwable> {

    public final SubmitQuiltPresenter presenter;
    public final int kind;

    public PresenterAction(SubmitQuiltPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.showState(MvpView2.ViewState.CONTENT);
        }
    }
}
