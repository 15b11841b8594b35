/*
 * View contract for profile editing. It adds showError2 to AttachmentView, which the presenter
 * uses for the heading text.
 */
package app.profile.edit;

import app.attachment.ui.AttachmentView;

public interface EditProfileView
        extends AttachmentView<EditProfilePresenter, Object> {

    void showError2(String s);

}
