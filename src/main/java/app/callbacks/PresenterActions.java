package app.callbacks;

import app.mvp.MvpView2;

import signin.SignInPresenter;

/**
 * The selected conference was joined and loaded after a sign-in: the conference main screen opens
 * on a fresh back stack. target is the SignInPresenter (kind 7); nothing happens once its view is
 * gone.
 */
public final class PresenterActions implements io.reactivex.functions.Action {
    public final Object target;
    public final int kind;

    public PresenterActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SignInPresenter presenter = (SignInPresenter) target;
        MvpView2 view = presenter.view;
        if (view != null) {
            presenter.router.openMainCleared(view);
        }
    }
}
