/*
 * Declares the screen operations that RequestKonnectionPresenter drives for the connection-request
 * dialog: title, hint, username or picture, submit state, error and view-state display, content
 * clearing and dismissal. The presenter calls showUsername with an avatar URL, not a name.
 */
package app.ui.requestkonnection;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import app.model.User;
import app.mvp.MvpView2;

public interface RequestKonnectionView extends MvpView2<RequestKonnectionPresenter, Object> {
   void setTitle(String title);
   void dismiss();
   void showUsername(String name);
   void setUsername(String name);
   void setHint(String hint);
   void setSubmitEnabled(boolean enable);
   void showConnectionInfo(User user);
   void showError(String err);
   void setViewState(ViewState viewState);
   void clearContent();
   void showDescription(SpannableStringBuilder description);

   /**
    * Sets up the message input once the layout is bound.
    */
   void setUpInputs(Bundle savedInstanceState);
}
