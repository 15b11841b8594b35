package app.maps;

import android.text.SpannableStringBuilder;

import java.util.List;

import app.model.Labeled;

import app.mvp.MvpView2;

public interface MapsView extends MvpView2<MapsPresenter, Object> {
  void showText(SpannableStringBuilder s);

  void showItems(List<Labeled> list);

  void showState(MvpView2.ViewState state);

  void showSelectedIndex(int index);

  void showMessage(String msg);

  void setBusy(boolean busy);

  /**
   * Receives the primary and text colors from the presenter on each resume.
   */
  void setRange(int primaryColor, int textColor);
}
