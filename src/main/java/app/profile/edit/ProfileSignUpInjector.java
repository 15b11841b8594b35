/*
 * Member injector for the profile sign-up activity: injectMembers casts the instance, rejects
 * null, then sets the toolbar delegate, an EditProfilePresenter and the conference settings from
 * their providers through ActivityMembers. PrivacySpan and TermsSpan read the injected presenter
 * from the activity when they are clicked.
 */
package app.profile.edit;

import com.calmetix.ui.profile.profilesignup.ProfileSignUpActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import javax.inject.Provider;
import app.features.ConferenceSettings;
import app.members.ActivityMembers;

public final class ProfileSignUpInjector {

    public final Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final Provider<EditProfilePresenter> editProfilePresenterProvider;
    public final Provider<ConferenceSettings> sessionProvider;

    public ProfileSignUpInjector(Provider<ToolbarDelegate> toolbarDelegateProvider,
                                 Provider<EditProfilePresenter> editProfilePresenterProvider,
                                 Provider<ConferenceSettings> sessionProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.editProfilePresenterProvider = editProfilePresenterProvider;
        this.sessionProvider = sessionProvider;
    }

    public void injectMembers(Object instance) {
        ProfileSignUpActivity activity = (ProfileSignUpActivity) instance;
        // The cast comes first, so a wrong type throws ClassCastException and a null throws
        // NullPointerException here, before any member is set.
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        ActivityMembers.injectToolbarDelegate(activity, toolbarDelegateProvider);
        ActivityMembers.injectPresenter(activity, editProfilePresenterProvider);
        ActivityMembers.injectConferenceSettings(activity, sessionProvider);
    }

}
