/*
 * Fills the dependencies of an AuthActivity after it exists: each of the three stored providers
 * goes to an ActivityInjection helper for its own member, which are the toolbar delegate, the
 * presenter and the conference settings.
 */
package app.auth;

import javax.inject.Provider;

import app.features.ConferenceSettings;

import injection.ActivityInjection;

import com.calmetix.ui.auth.AuthActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class AuthActivityMembersInjector {
    public final Provider<ToolbarDelegate> toolbarDelegate;
    public final Provider<AuthPresenter> presenter;
    public final Provider<ConferenceSettings> tracker;

    public AuthActivityMembersInjector(Provider<ToolbarDelegate> toolbarDelegate, Provider<AuthPresenter> presenter, Provider<ConferenceSettings> tracker) {
        this.toolbarDelegate = toolbarDelegate;
        this.presenter = presenter;
        this.tracker = tracker;
    }

    public final void injectMembers(Object activity) {
        // A null argument throws NullPointerException with this message, and an object that is not
        // an AuthActivity throws ClassCastException, both before any member is set.
        AuthActivity authActivity = (AuthActivity) Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        ActivityInjection.injectToolbarDelegate(authActivity, this.toolbarDelegate);
        ActivityInjection.injectPresenter(authActivity, this.presenter);
        ActivityInjection.injectConferenceSettings(authActivity, this.tracker);
    }
}
