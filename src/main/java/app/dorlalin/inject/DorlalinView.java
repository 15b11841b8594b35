package app.dorlalin.inject;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

import java.util.List;

import app.mvp.MvpView;

/**
 * View contract driven by DorlalinPresenter. setLoading takes the id of the load it belongs to;
 * callers pass either requestId or konnectionId.
 */
public interface DorlalinView extends app.mvp.MvpView2<DorlalinPresenter, Object>
{
    void setViewState(MvpView.ViewState state);
    void showDorlalin(List<KonnectionItem> dorlalin);
    void showEmptyMessage(String message);
    void updateKonnectionItem(int position, KonnectionItem konnectionItem);
    void showTitle(String subtitle);
    void showSubtitle(String subtitle);
    void setCount(int filter);
    void setLoading(boolean loading, int loadId);
    void showKonnectionItem(KonnectionItem item);
    void setEmptyIcon(Drawable icon);
    void showMessage(SpannableStringBuilder string);
    void setRefreshing(boolean refreshing);
    void showError(String string);

    /**
     * The activity hosting the list, for the contexts the result callbacks build rows and
     * drawables with.
     */
    default android.app.Activity getHostActivity() {
        return getActivity2();
    }

    /** Puts a row into the list at the given position. */
    void insertItem(int position, KonnectionItem item);

    /**
     * Asks to confirm declining the request of the named user; the row click listeners' name for
     * showSubtitle.
     */
    default void showKonnectionActions(String friendName) {
        showSubtitle(friendName);
    }
}
