/*
 * When a watched view gains focus, posts an ActivityRunnable with code 2 to the activity's scroll
 * view, delayed by the platform short animation time.
 */
package app.editprofile;

import android.view.View;

import com.calmetix.ui.profile.editprofile.EditProfileActivity;

import app.di.accesscode.ActivityRunnable;

public final class EditProfileFocusChangeListener implements View.OnFocusChangeListener {
  public final EditProfileActivity activity;

  public EditProfileFocusChangeListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override public final void onFocusChange(View view, boolean hasFocus) {
    // Losing focus does nothing.
    if (hasFocus) {
      activity.scrollView.postDelayed(new ActivityRunnable(activity, 2),
          activity.getResources().getInteger(android.R.integer.config_shortAnimTime));
    }
  }
}
