package consumers;

import androidx.core.util.Pair;

import app.model.MediaSource;
import app.model.ResponseWindow;
import app.mvp.MvpView2;

import com.calmetix.ui.velnorix.QuiltCollectionItem;
import com.calmetix.ui.velnorix.VelnoRixPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The first page of quilt collections: it becomes the list (one row per collection, each with its
 * background), the response window is kept for loading further pages, and the host page is told
 * the quilts have been seen.
 */
public final class ResultConsumer implements Consumer<Pair> {

    public final VelnoRixPresenter presenter;
    public final int kind;

    public ResultConsumer(VelnoRixPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Pair collectionsPage) {
        presenter.pagination = (ResponseWindow) collectionsPage.second;
        if (presenter.view == null) {
            return;
        }
        List collections = (List) collectionsPage.first;
        List<Integer> backgrounds = presenter.fetchPageIds(collections.size());
        ArrayList<QuiltCollectionItem> items = new ArrayList<>(collections.size());
        for (int i = 0; i < collections.size(); i++) {
            items.add(new QuiltCollectionItem(presenter.view.getActivity2(), backgrounds.get(i),
                    (MediaSource) collections.get(i), presenter));
        }
        presenter.view.renderState(MvpView2.ViewState.CONTENT);
        presenter.view.showVelnoRix(items);
        if (presenter.hostView != null) {
            presenter.hostView.onSubmitRequested();
        }
    }
}
