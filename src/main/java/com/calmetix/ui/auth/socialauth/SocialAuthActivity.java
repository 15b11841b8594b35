/*
 * Sign-up screen that offers Facebook, Google, Apple and email sign-up plus a log-in link, and
 * switches between a content view and a loading frame. createComponent builds this screen's
 * SocialAuthComponent from the app component. The presenter, the sign-in client and the Apple
 * configuration are inherited fields; click handlers pass work either to the presenter's navigator
 * or to a provider SDK. onCreate ties the Apple button to a web-view dialog whose callback is the
 * presenter, and the view-interface methods set the animator child, the error text and the Apple
 * button's visibility.
 */
package com.calmetix.ui.auth.socialauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.calmetix.R;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.apple.view.SignInWithAppleButton;

import java.util.List;
import java.util.Objects;

import modules.ApiModule;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.features.FacebookPermissions;
import signin.BaseSignInActivity;
import social.SocialAuthPresenter;
import social.SocialAuthView;
import com.facebook.login.LoginManager;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService;

public class SocialAuthActivity extends BaseSignInActivity<SocialAuthPresenter, Object> implements
        SocialAuthView {

    @BindView(R.id.social_auth_view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.error_text) public TextView mErrorText;
    @BindView(R.id.view_wrapper) public LinearLayout mViewWrapper;
    @BindView(R.id.calraro_icon) public ImageView mIcon;
    @BindView(R.id.sign_in_with_apple_button) public SignInWithAppleButton mAppleSignUpButton;
    @BindViews({R.id.facebook_sign_up_button, R.id.google_sign_up_button, R.id.or_line, R.id.sign_up_with_email, R.id.log_in_footer_wrapper})
    public List<View> mViews;

    @Override
    public final void setViewState(MvpView2.ViewState state) {
        // The first state shows the content, the second the loading frame.
        switch (state.ordinal()) {
            // Matching on ordinal ties this switch to the declaration order of MvpView2.ViewState,
            // so reordering the constants changes which child each state shows.
            case 0:
                mViewAnimator.setDisplayedChildId(R.id.content);
                break;
            case 1:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            default:
                // Any third or later constant throws instead of leaving the animator unchanged.
                throw new IllegalArgumentException("Unexpected view state " + state);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_social_auth;
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        SocialAuthComponent.Builder builder = new SocialAuthComponent.Builder();
        // A null app component throws here, before any provider captures it and fails later on its
        // first get().
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        // Each component gets its own new ApiModule, which the presenter factory receives.
        builder.module = new ApiModule();
        return new SocialAuthComponent(builder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android applies an activity's theme as its views are created, so the auth theme has to
        // be set before the base onCreate runs.
        setTheme(R.style.AppTheme_Auth);
        super.onCreate(savedInstanceState);
        View appleButton = mAppleSignUpButton;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The Apple configuration and the presenter come from inherited fields. The presenter
        // receives the Apple sign-in result because SocialAuthPresenter is assignable to
        // SignInWithAppleCallback.
        SignInWithAppleConfiguration configuration = webViewHelper;
        SignInWithAppleCallback callback = presenter;
        // The tag embeds the button's view id, so a button with id 42 gives
        // "SignInWithAppleButton-42-SignInWebViewDialogFragment". This keeps the dialog fragment
        // distinct for each button in the fragment manager.
        String dialogTag = "SignInWithAppleButton-" + appleButton.getId() + "-SignInWebViewDialogFragment";
        // A new service is built on every onCreate, so a recreated activity gets a fresh dialog
        // bound to the new fragment manager.
        SignInWithAppleService dialog = new SignInWithAppleService(fragmentManager, dialogTag, configuration, callback);
        // Click handler bound to the Apple sign-in dialog
        appleButton.setOnClickListener(v -> dialog.show());
    }

    @OnClick(R.id.log_in_footer)
    public void onLogInClick() {
        // Navigation goes through the presenter's navigator with the presenter's view, and passes
        // false for openLogIn's flag.
        presenter.navigator.openLogIn(presenter.view, false);
    }

    @OnClick(R.id.sign_up_with_email)
    public void onSignUpWithEmailClick() {
        presenter.navigator.openEmailSignUp(presenter.view);
    }

    public void onSignInFooterClick() {
        presenter.navigator.openLogIn(presenter.view, false);
    }

    @OnClick(R.id.google_sign_up_button)
    public void onGoogleSignUpButtonClick() {
        // The sign-in result comes back with request code 100, so the code that handles the result
        // must check for that same value.
        Intent intent = googleSignInClient.getSignInIntent();
        ((SocialAuthView) presenter.view).startActivityForResult(intent, 100);
    }

    @OnClick(R.id.facebook_sign_up_button)
    public void onFacebookSignUpButtonClick() {
        // The login is started from the activity behind the presenter's view and asks only for the
        // read-permission set in FacebookPermissions.
        LoginManager.getInstance().logIn(((SocialAuthView) presenter.view).getActivity(), FacebookPermissions.READ_PERMISSIONS);
    }

    @Override
    public final void setAppleButtonVisible(boolean enabled) {
        // GONE removes the button from the layout instead of leaving an empty gap.
        mAppleSignUpButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showMessage(SpannableStringBuilder message) {
        // This only sets the text; the error stays hidden until setErrorVisible(true) is called.
        mErrorText.setText(message);
    }

    @Override
    public final void setErrorVisible(boolean visible) {
        mErrorText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
