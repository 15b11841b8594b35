package com.calmetix.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.ui.auth.signin.SignInActivity;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.main.MainActivity;
import app.features.FacebookPermissions;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Sign-up hub, log in, sign up with email, forgot password: from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /** A user with a profile and no conference chosen lands on the global home. */
    @Test public void logInWithEmail() {
        assertEquals(ConferencesActivity.class, Screens.logIn("ada@example.com").getClass());
    }

    /**
     * Each social button hands off to its SDK: Facebook's login activity, Google's account picker
     * (request 100), the Apple stand-in (which can't reach Apple and says so). Facebook's answer, a
     * granted access token, signs up on the server (facebookAuth) and opens the global home; so does
     * Google's, an account with a server auth code (googleAuth). Apple's answer: ProfileTest.
     */
    @Test public void socialSignUpHandsOffToEachSdkAndTheirAnswersSignUp() throws Exception {
        Activity hub = hub();
        click(hub.findViewById(R.id.facebook_sign_up_button));
        IntentForResult facebook = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        click(hub.findViewById(R.id.google_sign_up_button));
        IntentForResult google = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(100, google.requestCode);
        click(hub.findViewById(R.id.sign_in_with_apple_button));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sign in with Apple failed"));
        shadowOf(hub).clearNextStartedActivities();

        // Facebook's login activity answers with a granted token: a sign-up on the server (facebookAuth), then the global home
        shadowOf(hub).receiveResult(facebook.intent, Activity.RESULT_OK, facebookAnswer(facebook.intent, "fb-token-1"));
        Screens.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals(ConferencesActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(HostApp.server.rows("users").stream().anyMatch(u -> u.has("_provider")
                && u.get("_provider").getAsString().equals("facebook:fb-token-1")));

        // Google's sign-in activity hands back the account (built from its JSON form) and a success status
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-1\",\"email\":\"mary@gmail.example\","
                + "\"serverAuthCode\":\"4/auth-code-1\",\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600)
                + ",\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[\"email\",\"profile\"]}");
        shadowOf(hub).receiveResult(google.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        Screens.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals(ConferencesActivity.class, Screens.next(hub).getClass());
        assertTrue(HostApp.server.rows("users").stream().anyMatch(u -> u.has("_provider")
                && u.get("_provider").getAsString().equals("google:4/auth-code-1")));
    }

    /**
     * The result FacebookActivity returns for its login request: a LoginClient.Result (success, the
     * token, the request), written the way the SDK parcels it, as its fields are not public.
     */
    private static Intent facebookAnswer(Intent login, String token) {
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-user-1",
                FacebookPermissions.READ_PERMISSIONS, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null);
        Parcel parcel = Parcel.obtain();
        parcel.writeString("com.facebook.login.LoginClient$Result");
        parcel.writeString("SUCCESS");
        parcel.writeParcelable(accessToken, 0);
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.writeParcelable(request, 0);
        parcel.writeInt(-1);
        parcel.writeInt(-1);
        parcel.setDataPosition(0);
        Parcelable result = parcel.readParcelable(LoginManager.class.getClassLoader());
        parcel.recycle();
        return new Intent().putExtra("com.facebook.LoginFragment:Result", result);
    }

    /**
     * The Terms link opens the terms page; empty names and a short password show their errors; a
     * valid form creates the user and goes on to the global home.
     */
    @Test public void signUpWithEmail() {
        Activity hub = hub();
        click(hub.findViewById(R.id.sign_up_with_email));
        AuthActivity signUp = Screens.next(hub);
        android.text.Spanned terms = (android.text.Spanned) signUp.mTermsPrivacyPolicy.getText();
        android.text.style.ClickableSpan[] links = terms.getSpans(0, terms.length(), android.text.style.ClickableSpan.class);
        assertEquals("Terms of Use", terms.subSequence(terms.getSpanStart(links[0]), terms.getSpanEnd(links[0])).toString());
        links[0].onClick(signUp.mTermsPrivacyPolicy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(signUp).getNextStartedActivity().getAction());
        click(signUp.mSignUpButton);
        assertEquals(signUp.getString(R.string.password_must_be_at_least_six_chars), String.valueOf(signUp.mPasswordField.getError()));
        assertTrue(signUp.mFirstNameField.getError() != null);
        assertNull(shadowOf(signUp).peekNextStartedActivity());

        signUp.mEmailField.setText("mary@example.com");
        signUp.mPasswordField.setText("abc");
        signUp.mFirstNameField.setText("Mary");
        signUp.mLastNameField.setText("Quilter");
        // the button is enabled only while the whole form is valid
        assertTrue(!signUp.mSignUpButton.isEnabled());
        signUp.mPasswordField.setText("secret456");
        assertTrue(signUp.mSignUpButton.isEnabled());
        click(signUp.mSignUpButton);
        Screens.waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        assertEquals(ConferencesActivity.class, Screens.next(signUp).getClass());
        JsonObject mary = HostApp.server.rows("users").stream().filter(u -> u.get("email").getAsString().equals("mary@example.com")).findFirst().get();
        assertEquals("Mary", mary.get("first-name").getAsString());
        assertEquals("secret456", mary.get("_password").getAsString());
    }

    /** A wrong password (401 from the server) shows the invalid email or password message and stays on the form. */
    @Test public void logInWithAWrongPasswordShowsItsMessage() {
        SignInActivity signIn = signIn();
        signIn.mEmailField.setText("grace@example.com");
        signIn.mPasswordField.setText("wrong-password");
        click(signIn.mLoginButton);
        Screens.waitFor(() -> signIn.mErrorText.getText().length() > 0);
        assertEquals(signIn.getString(R.string.error_email_password_invalid), signIn.mErrorText.getText().toString());
        assertEquals(View.VISIBLE, signIn.mErrorText.getVisibility());
        assertNull(shadowOf(signIn).peekNextStartedActivity());
    }

    /** Forgot password: an unknown email is refused (404), a known one gets the reset link's confirmation. */
    @Test public void forgotPassword() {
        SignInActivity signIn = signIn();
        click(signIn.findViewById(R.id.forgot_password));
        Screens.waitFor(() -> signIn.getSupportFragmentManager().findFragmentByTag(SignInActivity.FORGOT_PASSWORD_DIALOG_TAG) != null);
        DialogFragment dialog = (DialogFragment) signIn.getSupportFragmentManager().findFragmentByTag(SignInActivity.FORGOT_PASSWORD_DIALOG_TAG);
        View form = dialog.getDialog().findViewById(R.id.forgot_password_view_animator);
        ((EditText) form.findViewById(R.id.email_input)).setText("nobody@example.com");
        click(form.findViewById(R.id.ok));
        TextView error = form.findViewById(R.id.error_message);
        Screens.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(signIn.getString(R.string.error_sorry_we_couldnt_find_an_account_with_this_email), error.getText().toString());

        ((EditText) form.findViewById(R.id.email_input)).setText("grace@example.com");
        click(form.findViewById(R.id.ok));
        Screens.waitFor(() -> !dialog.isAdded());
        assertEquals(signIn.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());
    }

    /** The launcher's first screen on a fresh install: the sign-up hub. */
    private static Activity hub() {
        return Screens.next(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static SignInActivity signIn() {
        Activity hub = hub();
        click(hub.findViewById(R.id.log_in_footer));
        return Screens.next(hub);
    }

    /** A tap once the screen has settled, as a user makes it (ButterKnife drops a tap within a frame of the last). */
    private static void click(android.view.View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }
}
