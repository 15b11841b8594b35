/*
 * Finally action for sign-in requests that puts an attached view back into the CONTENT state after
 * loading.
 */
package signin;

import app.mvp.MvpView2;

public final class ContentStateRunnable implements io.reactivex.functions.Action {
    public final int type;
    public final SignInPresenter presenter;

    public ContentStateRunnable(SignInPresenter signInPresenter, int type) {
        this.type = type;
        this.presenter = signInPresenter;
    }

    @Override
    public final void run() {
        // Every type takes the same path, so any value such as 0, 1 or 9 sets CONTENT when a view
        // is attached and does nothing otherwise.
        switch(this.type) {
            case 0:
                MvpView2 view = this.presenter.view;
                if (view != null) {
                    ((SignInView) view).setViewState(MvpView2.ViewState.CONTENT);
                    return;
                }
                return;
            default:
                MvpView2 currentView = this.presenter.view;
                if (currentView != null) {
                    ((SignInView) currentView).setViewState(MvpView2.ViewState.CONTENT);
                    return;
                }
                return;
        }
    }
}
