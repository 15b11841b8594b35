package app.deletepost;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

/**
 * View contract for the delete-post-reason dialog, covering reason and submit controls, text,
 * messages and loading.
 */
public interface DeletePostReasonView extends MvpView2<DeletePostReasonPresenter, Object> {
  void setReasonVisibility(boolean isVisible);

  void showMessageError(SpannableStringBuilder messageError);

  void setOkEnable(boolean isEnable);

  void showLoading(MvpView2.ViewState viewState);

  void hideLoading();

  /**
   * Closes the dialog once the post is deleted; hideLoading is what dismisses it
   * (app.dispatch.EventDispatcher kind 16).
   */
  default void close() {
    hideLoading();
  }
}
