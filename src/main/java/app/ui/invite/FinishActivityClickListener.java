/*
 * Closes the given PreviewActivity by calling finish() when the view this listener is attached to
 * is clicked.
 */
package app.ui.invite;

import android.view.View;

import com.google.android.gms.appinvite.PreviewActivity;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final PreviewActivity activity;

    public FinishActivityClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
