package app.editprofile;

import android.view.View;

import app.attachment.ui.AttachmentView;
import app.model.User;

/**
 * View contract for editing a profile, including interest entry, keyboard control and the email
 * display.
 */
public interface EditProfileView extends AttachmentView<EditProfilePresenter, Object> {
  void showInterests(String text);

  void dismiss();

  void showProfile(User user);

  void addInterest(String interest);

  /**
   * A chip closed by the user: its interest is offered again among the suggestions.
   */
  default void deselectInterest(String interest) {
    addInterest(interest);
  }

  void clearInterests();

  void setInterestText(String text);

  void removeInterestFromSelected(View view);

  void hideKeyboard();

  void showMessage2(String email);
}
