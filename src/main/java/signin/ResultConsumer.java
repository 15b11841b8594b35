/*
 * Success callback for sign-in requests that, for every type, ignores the value and calls
 * retrySignIn.
 */
package signin;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final SignInPresenter presenter;

    public ResultConsumer(SignInPresenter signInPresenter, int type) {
        this.type = type;
        this.presenter = signInPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // It runs on the thread that delivers success, and the callers shown switch to the
                // main thread first.
                this.presenter.retrySignIn();
                return;
            default:
                this.presenter.retrySignIn();
                return;
        }
    }
}
