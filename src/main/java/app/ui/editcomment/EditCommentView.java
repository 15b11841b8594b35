/*
 * View contract driven by the edit-comment presenter: toggling save and input, showing errors,
 * progress, text, user suggestions and tags, and dismissing the dialog or suggestions.
 */
package app.ui.editcomment;

import android.text.SpannableStringBuilder;

import app.model.User;
import app.mvp.MvpView2;

import com.google.common.collect.ImmutableList;

import java.util.List;

public interface EditCommentView extends MvpView2<EditCommentPresenter, Object> {

  void setSaveEnabled(boolean enabled);

  void showError(String error);

  void setViewState(MvpView2.ViewState state);

  void setText(SpannableStringBuilder text);

  void showSuggestions(List<User> users);

  void showProgress();

  void dismiss();

  void showTags(ImmutableList<String> tags);

  void setInputEnabled(boolean enabled);

  void dismissSuggestions();
}
