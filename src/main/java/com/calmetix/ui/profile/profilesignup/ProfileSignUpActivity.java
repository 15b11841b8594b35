/*
 * Profile sign-up screen. createComponent builds a ProfileSignUpComponent around a new
 * SignUpModule, and onCreate makes two tappable spans in the terms text. onUnbindViews passes the
 * User from the intent to the EditProfilePresenter. showError2 shows errors in place of the title
 * text.
 */
package com.calmetix.ui.profile.profilesignup;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.model.User;
import app.profile.edit.EditProfilePresenter;
import app.profile.edit.EditProfileView;
import app.profile.edit.PrivacySpan;
import app.profile.edit.TermsSpan;
import signupmodule.SignUpModule;
import typeadapter.ClassNameUtils;

import com.calmetix.R;
import com.calmetix.ui.profile.base.BaseProfileActivity;

import java.util.Objects;

public class ProfileSignUpActivity extends BaseProfileActivity<EditProfilePresenter, Object> implements EditProfileView {

    /**
     * Intent extra key for the User parcelable that onUnbindViews requires.
     */
    public static final String EXTRA_USER = ClassNameUtils.buildName(ProfileSignUpActivity.class, new StringBuilder(), ".extraUser");

    @BindView(R.id.create_your_profile)
    public TextView mCreateProfileTitle;
    @BindView(R.id.terms_and_privacy_policy)
    public TextView mTermsPrivacyPolicy;

    @Override
    public final Component createComponent(AppComponent appComponent) {
        ProfileSignUpComponent.Builder builder = new ProfileSignUpComponent.Builder();
        Objects.requireNonNull(appComponent);
        builder.parentComponent = appComponent;
        builder.signUpModule = new SignUpModule();
        return new ProfileSignUpComponent(builder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TermsSpan termsSpan = new TermsSpan(this);
        PrivacySpan privacyPolicySpan = new PrivacySpan(this);

        SpannableStringBuilder termsAndPrivacyString = new SpannableStringBuilder(getString(R.string.terms_and_privacy_policy));
        // Offsets index the string resource: the terms span covers characters 36 to 47 and the
        // privacy span 53 to 66, end exclusive. The text must be at least 67 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        termsAndPrivacyString.setSpan(termsSpan, 36, 48, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        termsAndPrivacyString.setSpan(privacyPolicySpan, 53, 67, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mTermsPrivacyPolicy.setText(termsAndPrivacyString);

        // Without LinkMovementMethod the TextView does not pass taps on to clickable spans in its
        // text.
        mTermsPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public final void onUnbindViews() {
        if (getIntent().hasExtra(EXTRA_USER)) {
            // Writes straight into the presenter's field, so the presenter must already exist when
            // this runs.
            presenter.profileData = (User) getIntent().getParcelableExtra(EXTRA_USER);
        } else {
            throw new IllegalStateException("A user is needed to start the ProfileSignUpActivity");
        }
    }

    @Override
    public final void showError2(String error) {
        mCreateProfileTitle.setText(error);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile_sign_up;
    }
}
