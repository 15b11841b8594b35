/*
 * Clickable text span that opens the privacy address through the delegate of the activity's
 * presenter. The presenter is read at click time, so it must be injected by then.
 */
package app.auth;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calmetix.ui.auth.AuthActivity;

public final class PrivacySpan extends ClickableSpan {


    public final AuthActivity activity;

    public PrivacySpan(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AuthPresenter presenter = activity.presenter;
        presenter.delegate.openUrl(presenter.view, "www.company.example/privacy");
    }
}
