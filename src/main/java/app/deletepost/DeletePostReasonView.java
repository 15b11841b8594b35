package app.deletepost;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

/**
 * View contract for the delete-post-reason dialog, covering reason and submit controls, text,
 * messages and loading.
 */
public interface DeletePostReasonView extends MvpView2<DeletePostReasonPresenter, Object> {
  void setReasonEnabled(boolean enabled);

  void showText(SpannableStringBuilder text);

  void setSubmitEnabled(boolean enabled);

  void showMessage(MvpView2.ViewState state);

  void hideLoading();
}
