/*
 * Contract that the maps presenter drives. The presenter switches it between loading and content,
 * fills the map list, picks the selected position, hides the spinner and colours the toolbar.
 */
package app.maps;

import android.text.SpannableStringBuilder;

import java.util.List;

import app.model.Labeled;

import app.mvp.MvpView2;

public interface MapsView extends MvpView2<MapsPresenter, Object> {
  void showError(SpannableStringBuilder s);

  void showMaps(List<Labeled> list);

  void setViewState(MvpView2.ViewState state);

  void setSelectedPosition(int index);

  void loadMapImage(String msg);

  void setSpinnerHidden(boolean busy);

  void styleToolbar(int primaryColor, int textColor);
}
