package webauth

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult
import com.willowtreeapps.signinwithapplebutton.UserProfile
import org.json.JSONObject
import timber.log.Timber

class FormBridge(
    @JvmField val authCallback: SignInWithAppleCallback?,
    @JvmField val dialog: DialogFragment
) {

    @JavascriptInterface
    fun processFormData(formData: String) {
        // The injected script joins fields as name=value with a trailing "|", so the last item is
        // always empty.
        val items = formData.split("|")

        // Fields are matched by name prefix, so a field such as "username" also matches "user";
        // the first match wins.
        val code = items.firstOrNull { it.startsWith("code") }
        val idToken = items.firstOrNull { it.startsWith("id_token") }
        val user = items.firstOrNull { it.startsWith("user") }

        // The dialog is dismissed before the callback is checked, even when the result is an
        // error.
        dialog.dismiss()

        authCallback?.let { callback ->
            if (code != null && idToken != null) {

                // Only the text after the first "=" is kept, so values that contain "=" stay
                // intact.
                val codeValue = code.substringAfter("=")
                val idTokenValue = idToken.substringAfter("=")
                val userValue = user?.substringAfter("=")
                // Malformed user JSON or a missing name, firstName, lastName or email key throws
                // here, on the JavaScript bridge thread, before any callback runs.
                val userJson = userValue?.let { JSONObject(it) }

                val user = userJson?.let {
                    val userName = it.getJSONObject("name")
                    UserProfile(
                        firstName = userName.getString("firstName"),
                        lastName = userName.getString("lastName"),
                        email = it.getString("email")
                    )
                }

                val signInSuccess = SignInWithAppleResult.Success(
                    authorizationCode = codeValue,
                    idToken = idTokenValue,
                    userProfile = user
                )

                // JavascriptInterface methods run off the main thread, so callbacks are posted to
                // the main looper.
                Handler(Looper.getMainLooper())
                    .post {
                        callback.onSignInWithAppleSuccess(
                            signInSuccess
                        )
                    }
            } else {
                Handler(Looper.getMainLooper())
                    .post {
                        callback.onSignInWithAppleFailure(IllegalArgumentException("code and or id token not returned"))
                    }
            }
        } ?: Timber.e("Callback is not configured")
    }
}
