package app.callbacks;

import com.calmetix.ui.profile.ProfilePresenter;

/**
 * Error side of an admin's "suspend account" on a profile (UserService.lockUserAccount; the
 * success side is ErrorHandler kind 19): the error is logged and, while the profile is shown, its
 * text is shown as a toast. ProfilePresenter passes kind 21.
 */
public final class LockErrorConsumer implements io.reactivex.functions.Consumer {
    public final ProfilePresenter presenter;
    public final int kind;

    public LockErrorConsumer(ProfilePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        timber.log.Timber.d(throwable);
        if (presenter.view != null) {
            presenter.view.showLongToast(presenter.konnectionHelper.generalErrorMessage(throwable).toString());
        }
    }
}
