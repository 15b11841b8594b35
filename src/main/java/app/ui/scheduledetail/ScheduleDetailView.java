/*
 * Declares the screen operations that SchedulePresenter drives for one session's detail: view
 * state, title, day and weekday, time, location with optional icon and detail, instructor,
 * description, rating row, favorite star and a feedback screen. The presenter calls resetViews
 * before every full bind.
 */
package app.ui.scheduledetail;

import android.text.SpannableStringBuilder;

import app.model.Event2;
import app.mvp.MvpView2;

public interface ScheduleDetailView extends MvpView2<SchedulePresenter, Object> {
  void dismiss();
  void showSession(Event2 session);
  void showFormattedText(SpannableStringBuilder text);
  void setBadgeVisible(boolean visible);
  void setRatingCount(String text);
  void setStarColor(int color);
  void setSessionNumber(String text);
  void setInstructor(String instructor);
  void setRatingText(String text);
  void setDescription(String text);
  void setRating(float rating);
  void setStarIcon(String text);
  void setStarBackground(int drawableId);
  void setDate(String text);
  void setLocation(String text);
  void hideLocation();
  void hideLocationIcon();
  void setInstructorVisible(boolean visible);
  void resetViews();
  void setTime(String time);
  void setTitle(String name);
  void setLocationDetail(String detail);
  void setRatingVisible(boolean visible);
  /**
   * Called by the presenter only when the session has at least one rating.
   */
  void showFeedback(int sessionId);
  void setViewState(ViewState state);
}
