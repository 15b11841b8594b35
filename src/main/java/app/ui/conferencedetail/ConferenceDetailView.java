/*
 * View contract for the conference detail screen that ConferenceDetailPresenter drives;
 * setProgressVisible is the one default method, and it forwards to setLoading.
 */
package app.ui.conferencedetail;

import app.mvp.MvpView2;

import app.model.Event;

public interface ConferenceDetailView extends MvpView2<ConferenceDetailPresenter, Object> {
  void initViews();

  void showInterest(Event interest);

  void setCollapsed(boolean collapsed);

  void setLoading(boolean loading);

  void setTitle(String title);

  void setDateText(String text);

  void setInterestedChecked(boolean checked);

  void setAttendingChecked(boolean checked);

  void setDescription(String htmlText);

  void setLocation(String text);

  void setSelectedTab(int index);

  void setBackgroundColor(int backgroundColor);

  void setAccentColor(int accentColor);

  /**
   * Receives a resolved colour int: white when expanded, the primary colour when collapsed.
   */
  void setIconTint(int backgroundTintList);

  /**
   * Called with the presenter's collapsed flag.
   */
  void setExpandable(boolean expanded);

  /**
   * setLoading under the name the update completion uses (app.dispatch.EventDispatcher kind 14).
   */
  default void setProgressVisible(boolean visible) {
    setLoading(visible);
  }
}
