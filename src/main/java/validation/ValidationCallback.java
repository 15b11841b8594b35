package validation;

import android.widget.EditText;

import app.attachment.ui.AttachmentPresenter;
import app.attachment.ui.AttachmentView;
import app.mvp.MvpView2;

import com.calmetix.ui.auth.AuthActivity;
import com.calmetix.ui.auth.signin.SignInActivity;
import com.calmetix.ui.profile.base.BaseProfileActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import profile.ProfileLoader;

/**
 * What a screen does once FormValidator finds its form valid; kind selects the screen, and
 * target must be of the type that kind casts to.
 * <ul>
 * <li>6: AuthActivity creates the account from the typed email, password and names.</li>
 * <li>13: SignInActivity signs in with the typed email and password.</li>
 * <li>28 (any other kind): a profile screen (BaseProfileActivity) saves the typed profile; the
 * chosen photo is uploaded once the text fields are saved (AttachmentPresenter.onProfileSaved).</li>
 * </ul>
 */
public final class ValidationCallback implements io.reactivex.functions.Action {
    public final Object target;
    public final int kind;

    public ValidationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                AuthActivity activity = (AuthActivity) target;
                activity.presenter.signUp(activity.mEmailField.getText().toString().trim(),
                        activity.mPasswordField.getText().toString(),
                        activity.mFirstNameField.getText().toString(),
                        activity.mLastNameField.getText().toString());
                return;
            }
            case 13: {
                SignInActivity activity = (SignInActivity) target;
                ProfileLoader presenter = activity.presenter;
                presenter.signIn(activity.mEmailField.getText().toString().trim(),
                        activity.mPasswordField.getText().toString());
                return;
            }
            default: {
                BaseProfileActivity activity = (BaseProfileActivity) target;
                AttachmentPresenter presenter = (AttachmentPresenter) activity.presenter;
                AttachmentView view = (AttachmentView) presenter.view;
                if (view == null) {
                    return;
                }
                // A name of more than two words is flagged on its field as too long and not sent.
                boolean firstTooLong = presenter.hasMoreThanTwoWords(text(activity.mFirstNameInput));
                boolean lastTooLong = presenter.hasMoreThanTwoWords(text(activity.mLastNameInput));
                view.showFirstNameError(firstTooLong);
                view.setEnabled(lastTooLong);
                if (firstTooLong || lastTooLong) {
                    return;
                }
                view.setRefreshing(false);
                view.setCallback(MvpView2.ViewState.LOADING);
                // Optional inputs may be missing from the layout; they are then sent as null.
                Single update = presenter.repository.updateUser(text(activity.mFirstNameInput),
                        text(activity.mLastNameInput), text(activity.mOrganizationInput),
                        text(activity.mCityInput), null, text(activity.mWebsiteInput),
                        text(activity.mUserNameInput));
                presenter.disposables.dispose();
                presenter.disposables = update.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> presenter.onProfileSaved((app.model.User) user), throwable -> presenter.showSaveError((Throwable) throwable));
                return;
            }
        }
    }

    private static String text(EditText input) {
        return input == null ? null : input.getText().toString().trim();
    }
}
