package app.notifications;

import app.model.FeedItemDetails;
import app.model.ResponseWindow;

import com.calmetix.ui.notifications.NotificationsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes in a loaded page of notifications, the first page (after PageErrorConsumer kind 0 has
 * cleared the stored pages) or a further one. The page's items are shown in place of the list
 * when nothing is stored yet and appended to it otherwise; the stored pair then holds every item
 * loaded so far with the newest page's window, which loadNextPage reads.
 */
public final class AppendItemsConsumer implements io.reactivex.functions.Consumer<Object> {
    public final NotificationsPresenter presenter;

    public AppendItemsConsumer(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        androidx.core.util.Pair<List<FeedItemDetails>, ResponseWindow> page =
                (androidx.core.util.Pair<List<FeedItemDetails>, ResponseWindow>) obj;
        androidx.core.util.Pair<List<FeedItemDetails>, ResponseWindow> stored = presenter.pageResult;
        List<FeedItemDetails> items = new ArrayList<>();
        if (stored != null) {
            items.addAll(stored.first);
        }
        items.addAll(page.first);
        presenter.pageResult = new androidx.core.util.Pair<>(items, page.second);
        NotificationsMvpView view = presenter.view;
        // The request is disposed when the view detaches, but a result already on its way can
        // still arrive without a view.
        if (view != null) {
            view.setLoading(false);
            if (stored == null) {
                view.showNotifications(page.first);
            } else {
                view.appendNotifications(page.first);
            }
        }
    }
}
