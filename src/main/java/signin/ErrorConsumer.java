/*
 * Error callback for sign-in requests that passes the Throwable to
 * SignInPresenter.handleSignInError, whatever its type.
 */
package signin;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final SignInPresenter presenter;

    public ErrorConsumer(SignInPresenter signInPresenter, int type) {
        this.type = type;
        this.presenter = signInPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            default:
                // The cast relies on this being used as an RxJava error consumer, which only
                // receives Throwables.
                SignInPresenter.handleSignInError(this.presenter, (Throwable) obj);
                return;
        }
    }
}
