/*
 * Cancel listener that passes a dialog cancel on to cancel() of the LoginDialog it was built with;
 * the DialogInterface it receives is ignored.
 */
package app.social;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
	public final LoginDialog owner;

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		LoginDialog loginDialog = this.owner;
		loginDialog.cancel();
	}

	public DialogCancelListener(LoginDialog loginDialog) {
		this.owner = loginDialog;
	}
}
