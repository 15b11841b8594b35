/*
 * The view contract the contest dialog implements, bound through MvpView2 to
 * SolridorContestPresenter.
 */
package solridor;

import app.mvp.MvpView2;

public interface SolridorView extends MvpView2<SolridorContestPresenter,Object> {
  void setTitle(String remoteString);

  void showError();

  void setBody(String remoteString);

  void hideProgress();

  void dismissDialog();
}
