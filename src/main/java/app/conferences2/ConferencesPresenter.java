/*
 * Presenter for the conferences screen. When the view attaches, it starts the pager.
 */
package app.conferences2;

import android.net.Uri;

import app.mvp.Presenter;

import chats.ui.ChatsPresenter;

public final class ConferencesPresenter extends Presenter<ConferencesView>
    implements ChatsPresenter.ChatsRouter {
  /**
   * fromFeed and deepLink must be set before the view attaches, because that is when they are
   * passed to initPager.
   */
  public boolean fromFeed;
  public Uri deepLink;

  @Override
  public final void onViewAttached() {
    view.initPager(fromFeed, deepLink);
  }

  @Override
  public final void onLoadMore() {
    view.showFirstPage();
  }
}
