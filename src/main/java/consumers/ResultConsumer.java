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
        addCards(items);
        presenter.view.renderState(MvpView2.ViewState.CONTENT);
        presenter.view.showVelnoRix(items);
        if (presenter.hostView != null) {
            presenter.hostView.onSubmitRequested();
        }
    }

    /**
     * The first page opens with the Top-50 card when the show_top_50 flag is on (title and subtitle
     * from Remote Config) and ends with the card that leads to submitting a quilt.
     */
    private void addCards(List<QuiltCollectionItem> items) {
        android.content.Context context = presenter.view.getActivity2();
        app.features.FeatureFlags config = presenter.config;
        if (config.remoteConfig.getBoolean(config.prefixedKey("show_top_50"))) {
            QuiltCollectionItem top = new QuiltCollectionItem(context,
                    config.remoteConfig.getString(config.prefixedKey("top_50_title")),
                    config.remoteConfig.getString(config.prefixedKey("top_50_subtitle")),
                    com.calmetix.R.drawable.quiltspace, presenter);
            top.topFeedItems = true;
            items.add(0, top);
        }
        items.add(new QuiltCollectionItem(context, context.getString(com.calmetix.R.string.quilt_submission),
                context.getString(com.calmetix.R.string.submit_quilt_card_subtitle), com.calmetix.R.drawable.quiltspace, presenter));
    }
}
