package app.conferences2;

import android.net.Uri;

import app.model.Event;

import app.mvp.MvpView2;

public interface ConferencesView extends MvpView2<ConferencesPresenter, Object> {
  void updateConference(Event conference);

  void showFirstPage();

  void search(String tag);

  /**
   * fromFeed and deepLink come straight from the presenter's fields of those names.
   */
  void initPager(boolean fromFeed, Uri deepLink);
}
