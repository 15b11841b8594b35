/*
 * Saves the interests field's current text through the activity's presenter when the keyboard's
 * Done action fires.
 */
package app.editprofile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calmetix.ui.profile.editprofile.EditProfileActivity;

public final class EditProfileEditorActionListener implements TextView.OnEditorActionListener {
  public final EditProfileActivity activity;

  public EditProfileEditorActionListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Returning true consumes Done; every other action returns false so the default editor
    // handling goes on.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      activity.presenter.saveInterests(activity.mInterests.getText().toString());
      return true;
    }
    return false;
  }
}
