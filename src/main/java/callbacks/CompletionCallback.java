package callbacks;

import app.settings.SettingsPresenter;

import io.reactivex.functions.Action;

/**
 * The account was deleted and the session cleared: the Facebook permissions granted to the app are
 * revoked and sign-in opens with a cleared back stack.
 */
public final class CompletionCallback implements Action {

    public final SettingsPresenter presenter;
    public final int kind;

    public CompletionCallback(SettingsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        presenter.revokeFacebookPermissions();
    }
}
