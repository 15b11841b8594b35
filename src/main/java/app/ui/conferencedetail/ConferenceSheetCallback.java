/*
 * Turns app bar state changes on the conference detail screen into the presenter's collapsed flag,
 * then has the presenter reapply the matching colours.
 */
package app.ui.conferencedetail;

import app.ui.widget.AppBarStateChangeListener;

import com.calmetix.ui.conferencedetail.ConferenceDetailActivity;

public final class ConferenceSheetCallback extends AppBarStateChangeListener {
  public final ConferenceDetailActivity activity;

  public ConferenceSheetCallback(ConferenceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(AppBarStateChangeListener.State state) {
    // The activity's presenter field must be set before the app bar reports its first state.
    ConferenceDetailPresenter presenter = activity.presenter;
    // Only COLLAPSED counts as collapsed; EXPANDED and any other state clear the flag.
    presenter.collapsed = state == AppBarStateChangeListener.State.COLLAPSED;
    presenter.updateCollapsedUi();
  }
}
