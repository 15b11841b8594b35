/*
 * Defines what the collection screen must offer its presenter: full and appended item lists, item
 * removal, loading, empty, error and message states, title and subtitle text, dialogs and the item
 * menu. The default setViewState forwards to setListener, so implementers only supply setListener.
 */
package app.collection.ui;

import android.text.SpannableStringBuilder;

import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;

import java.util.List;

import app.mvp.MvpView;

import app.model.Conversation;

public interface CollectionView extends app.mvp.MvpView2<CollectionPresenter, Object> {

    /**
     * Adds items after those already shown, unlike showItems, which supplies a whole list.
     */
    void appendItems(List<CollectionAdapterItem> list);

    void hideLoading();

    void setListener(MvpView.ViewState viewState);

    void setLoading(boolean z);

    void showDialog(String str, String str2, String str3);

    void showEmptyState();

    void showError(String str);

    void showItemMenu(Conversation conversation);

    void showItemRemoved(Conversation conversation);

    void showItems(List<CollectionAdapterItem> list);

    /**
     * Takes a resource id rather than text, unlike showError.
     */
    void showMessageRes(int i);

    void showSubtitle(SpannableStringBuilder spannableStringBuilder);

    void showTitle(SpannableStringBuilder spannableStringBuilder);

    /**
     * The display state under the name the presenter uses (setListener switches the animator).
     */
    default void setViewState(MvpView.ViewState viewState) {
        setListener(viewState);
    }
}
