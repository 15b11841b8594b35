package quilt;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

import com.calmetix.ui.velnorix.QuiltCollectionItem;

import java.util.List;

import velnorix.VelnoRixView;

/**
 * The quilt collections page as its fragment implements it. It is a VelnoRixView, whose methods
 * the page's callbacks call; each of those is answered here by the fragment's method for the same
 * job.
 */
public interface FragmentView extends VelnoRixView {

    /**
     * Replaces all rows.
     */
    void showVelnoRix(List<QuiltCollectionItem> items);

    /**
     * Appends a further page of rows.
     */
    void addVelnoRix(List<QuiltCollectionItem> items);

    void setProgressVisible(boolean visible);

    /**
     * CONTENT shows the list, LOADING the loading frame, ERROR the error frame.
     */
    void renderState(MvpView2.ViewState state);

    /**
     * The text of the error frame.
     */
    void showError(SpannableStringBuilder message);

    @Override
    default void setPaginationListener(MvpView2.ViewState viewState) {
        renderState(viewState);
    }

    @Override
    default void setLoading(boolean isLoading) {
        setProgressVisible(isLoading);
    }

    @Override
    default void showCollections(List<QuiltCollectionItem> items) {
        showVelnoRix(items);
    }

    @Override
    default void appendCollectionItems(List<QuiltCollectionItem> items) {
        addVelnoRix(items);
    }

    @Override
    default void showEmptyMessage(SpannableStringBuilder message) {
        showError(message);
    }
}
