package app.conferences2;

import android.net.Uri;

import app.model.Event;

import app.mvp.MvpView2;

public interface ConferencesView extends MvpView2<ConferencesPresenter, Object> {
  void showPlayer(Event event);

  void showProgress();

  void showError(String message);

  /**
   * fetched and data come straight from the presenter's loadRequested and uri.
   */
  void showPermission(boolean fetched, Uri data);
}
