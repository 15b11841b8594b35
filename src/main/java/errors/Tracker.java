/*
 * Turns a Throwable into a user-facing SpannableStringBuilder built from string resources, and
 * some of these messages carry a tappable link. The constructor reads every fixed string once and
 * builds two ClickableSpans: one opens a mailto: view intent for the support address, and the
 * other starts SignInActivity, both through navigator.context. generalErrorMessage is the
 * fallback: NoNetworkException gets the no-network text, and anything else gets the
 * internal-server-error text followed by a contact-us part linked to support. The other methods
 * each test for an HttpException with one status code and otherwise delegate, and the last four
 * are plain aliases.
 */
package errors;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calmetix.R;
import com.calmetix.net.util.NoNetworkException;
import com.calmetix.ui.auth.signin.SignInActivity;
import com.calmetix.ui.util.ActivityNavigator;

import retrofit2.HttpException;

public final class Tracker {

  public final Resources resources;
  public final ActivityNavigator navigator;
  public final String internalServerErrorMessage;
  public final String contactUsMessage;
  public final ClickableSpan contactSupportSpan;
  public final String somethingWentWrongMessage;
  public final String authenticateAgainMessage;
  public final ClickableSpan signInSpan;

  public Tracker(Resources resources, ActivityNavigator navigator) {
    this.resources = resources;
    this.navigator = navigator;
    internalServerErrorMessage = resources.getString(R.string.error_internal_server_error);
    contactUsMessage = resources.getString(R.string.error_internal_server_error_contact_us);
    contactSupportSpan = new ClickableSpan() {
      @Override public void onClick(View widget) {
        // Opens a mail app addressed to the support e-mail
        Intent intent = new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(new StringBuilder("mailto:")
                .append(navigator.context.getString(R.string.contact_support_email))
                .toString()))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from navigator.context even when that
        // context is not an Activity, which the platform otherwise rejects.
        navigator.context.startActivity(intent);
      }
    };
    somethingWentWrongMessage = resources.getString(R.string.something_went_wrong);
    authenticateAgainMessage = resources.getString(R.string.authenticate_again);
    // One span instance is shared by every message that authErrorMessage builds, so it holds no
    // per-message state.
    signInSpan = new ClickableSpan() {
      @Override public void onClick(View widget) {
        Intent intent = new Intent(navigator.context, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigator.context.startActivity(intent);
      }
    };
  }

  /**
   * Each call returns a new builder, so a caller may edit its result without affecting other
   * messages.
   */
  public SpannableStringBuilder generalErrorMessage(Throwable t) {

    if (t instanceof NoNetworkException) {
      return new SpannableStringBuilder(resources.getString(R.string.error_no_network));
    }

    // Example: with an internal-server-error text of 20 chars and a contact-us text of 15, the
    // builder holds 35 chars and the support span covers [20, 35), so only the appended part is
    // tappable.
    SpannableStringBuilder spannableString =
        new SpannableStringBuilder(internalServerErrorMessage);
    spannableString.append(contactUsMessage);
    // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join the link, while text
    // appended after its end stays plain.
    spannableString.setSpan(contactSupportSpan, internalServerErrorMessage.length(),
        spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  public SpannableStringBuilder authErrorMessage(Throwable t) {

    // Only status 401 takes the sign-in path; other HTTP codes and non-HTTP errors get the general
    // message, including the no-network case.
    if (t instanceof HttpException && ((HttpException) t).code() == 401) {
      SpannableStringBuilder spannableString =
          new SpannableStringBuilder(somethingWentWrongMessage);
      spannableString.append(authenticateAgainMessage);
      // The span starts at the end of the first text, so only the authenticate-again part opens
      // sign-in.
      spannableString.setSpan(signInSpan, somethingWentWrongMessage.length(),
          spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      return spannableString;
    }

    return generalErrorMessage(t);
  }

  public SpannableStringBuilder flaggedErrorMessage(Throwable t) {

    // A 422 response maps to the already-flagged string as plain text with no span.
    if (t instanceof HttpException && ((HttpException) t).code() == 422) {
      return new SpannableStringBuilder(
          resources.getString(R.string.error_you_already_flagged_this_item));
    }

    return generalErrorMessage(t);
  }

  public SpannableStringBuilder invalidCredentialsMessage(Throwable t) {

    // Uses the same 401 test as authErrorMessage, but the result is plain text with no sign-in
    // link.
    if (t instanceof HttpException && ((HttpException) t).code() == 401) {
      return new SpannableStringBuilder(resources.getString(R.string.error_email_password_invalid));
    }

    return generalErrorMessage(t);
  }

  /**
   * generalErrorMessage under the name the feature code uses.
   */
  public SpannableStringBuilder describe(Throwable t) {
    return generalErrorMessage(t);
  }

  /**
   * The message of a failed like; as in the news feed, it is flaggedErrorMessage's.
   */
  public SpannableStringBuilder describeLikeError(Throwable t) {
    return flaggedErrorMessage(t);
  }

  /**
   * generalErrorMessage under the name the post actions use.
   */
  public SpannableStringBuilder toMessage(Throwable t) {
    return generalErrorMessage(t);
  }

  /**
   * The general error message, under the name the page and screen presenters use
   * (VendorErrorHandler and ErrorHandler error cases).
   */
  public SpannableStringBuilder getMessage(Throwable t) {
    return generalErrorMessage(t);
  }
}
