/*
 * The view contract that the attendees page presenter and its stream callbacks drive.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import java.util.List;

import app.mvp.MvpView2;
import app.model.User;
import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

public interface AttendeesPageView
    extends MvpView2<AttendeesPagePresenter, Object> {

  /**
   * Adds a further page of users after those already shown; the page loader passes the current
   * user id and the chat-enabled flag.
   */
  void appendAttendees(List<User> attendees, int i, boolean b);

  void setRefreshEnabled(boolean enabled);

  void setAdapterListener(MvpView2.ViewState i);

  void showTitle(SpannableStringBuilder title);

  void setEmptyVisible(boolean visible);

  /**
   * Receives the general error text built by the presenter's error mapper.
   */
  void showMessage(SpannableStringBuilder message);

  void hideProgress();

  void reset();

  void showAttendee(User attendee, int i2, boolean b3);

  void showAttendees(List<User> attendees, int i, boolean b);

  void showLoading();

  void setBackground(Drawable background);
}
