/*
 * Passes the tapped adapter item to the presenter's saveInterests, the same path the Done key
 * takes.
 */
package app.editprofile;

import android.view.View;
import android.widget.AdapterView;

import com.calmetix.ui.profile.editprofile.EditProfileActivity;

public final class EditProfileItemClickListener implements AdapterView.OnItemClickListener {
  public final EditProfileActivity activity;

  public EditProfileItemClickListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The adapter's items must be Strings; any other type throws ClassCastException here.
    String item = (String) parent.getItemAtPosition(position);
    activity.presenter.saveInterests(item);
  }
}
