package app.mapping;

import app.mvp.MvpView2;

import signin.SignInPresenter;
import signin.SignInView;

/**
 * Joining or loading the selected conference after a sign-in failed: the form comes back and the
 * error is shown. target is the SignInPresenter (kind 12); nothing is shown once its view is gone.
 */
public final class PresenterCallbacks implements io.reactivex.functions.Consumer {
    public final Object target;
    public final int kind;

    public PresenterCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        SignInPresenter presenter = (SignInPresenter) target;
        Throwable throwable = (Throwable) error;
        timber.log.Timber.d(throwable);
        MvpView2 view = presenter.view;
        if (view != null) {
            ((SignInView) view).setViewState(MvpView2.ViewState.CONTENT);
            ((SignInView) view).showLongToast(presenter.errorMessageMapper.generalErrorMessage(throwable).toString());
        }
    }
}
