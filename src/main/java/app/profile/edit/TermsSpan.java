/*
 * Clickable text span that opens the terms page when tapped, through the helper of the sign-up
 * activity's presenter, the same way PrivacySpan opens the privacy page.
 */
package app.profile.edit;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calmetix.ui.profile.profilesignup.ProfileSignUpActivity;

public final class TermsSpan extends ClickableSpan {

    public final ProfileSignUpActivity activity;

    public TermsSpan(ProfileSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // activity.presenter is read at click time, so it must have been injected by then.
        EditProfilePresenter presenter = activity.presenter;
        presenter.helper.openWebsite(presenter.view, "www.app.example/terms");
    }

}
