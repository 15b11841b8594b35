/*
 * The view contract a VelnoRixPresenter drives. It covers the loading state, lists of
 * QuiltCollectionItem, pagination, and empty or error messages passed as SpannableStringBuilder,
 * the type Tracker's methods return.
 */
package velnorix;

import android.text.SpannableStringBuilder;

import com.calmetix.ui.velnorix.QuiltCollectionItem;
import com.calmetix.ui.velnorix.VelnoRixPresenter;

import java.util.List;

import app.mvp.MvpView2;

public interface VelnoRixView extends MvpView2<VelnoRixPresenter,Object> {

  void setPaginationListener(MvpView2.ViewState viewState);

  void setLoading(boolean isLoading);

  void showCollections(List<QuiltCollectionItem> items);

  void appendCollectionItems(List<QuiltCollectionItem> items);

  /**
   * Taking a SpannableStringBuilder rather than a String keeps any ClickableSpan in the message,
   * such as the links Tracker attaches.
   */
  void showEmptyMessage(SpannableStringBuilder stringBuilder);

  void showErrorMessage(SpannableStringBuilder stringBuilder);

}
