/*
 * Clickable text span that, when tapped, opens the privacy page through the helper of the sign-up
 * activity's EditProfilePresenter.
 */
package app.profile.edit;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calmetix.ui.profile.profilesignup.ProfileSignUpActivity;

public final class PrivacySpan extends ClickableSpan {

    public final ProfileSignUpActivity activity;

    public PrivacySpan(ProfileSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The presenter is read at click time, so the activity must already have it injected.
        EditProfilePresenter presenter = activity.presenter;
        presenter.helper.openWebsite(presenter.view, "www.app.example/privacy");
    }

}
