/*
 * Completion listener that finishes the host fragment's activity with result code -1
 * (Activity.RESULT_OK) and puts the dialog's bundle in the intent extras. A null bundle becomes an
 * empty one, and the exception is ignored.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;

public final class ResultFinisher implements LoginDialog.CompleteListener {
	public final LoginFragment host;

	public ResultFinisher(LoginFragment host) {
		this.host = host;
	}

	@Override
	public final void onComplete(Bundle bundle,
	                             FacebookException facebookException) {
		Fragment fragment = this.host;
		Activity activity = fragment.getActivity();
		// Nothing happens when the fragment is no longer attached to an activity.
		if (activity != null) {
			Intent intent = new Intent();
			if (bundle == null) {
				bundle = new Bundle();
			}
			intent.putExtras(bundle);
			activity.setResult(-1, intent);
			activity.finish();
		}
	}
}
