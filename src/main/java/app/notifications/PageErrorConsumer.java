package app.notifications;

import app.model.FeedItemDetails;
import app.model.ResponseWindow;
import app.mvp.MvpView2;

import com.calmetix.ui.notifications.NotificationsPresenter;

import java.util.List;

/**
 * Two callbacks of the notification page loads. Kind 0 receives the first page before
 * AppendItemsConsumer stores and shows it: the pages loaded before are dropped, the refresh
 * spinner stops and the screen switches to the list, or to the empty state when the page has no
 * items. Any other kind receives the error of a further page and turns the footer into an error
 * row, whose retry loads that page again.
 */
public final class PageErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public final NotificationsPresenter presenter;
    public final int kind;

    public PageErrorConsumer(NotificationsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        NotificationsMvpView view = presenter.view;
        switch (kind) {
            case 0:
                androidx.core.util.Pair<List<FeedItemDetails>, ResponseWindow> page =
                        (androidx.core.util.Pair<List<FeedItemDetails>, ResponseWindow>) obj;
                presenter.pageResult = null;
                if (view != null) {
                    view.hideRefresh();
                    view.setViewState(page.first.isEmpty() ? MvpView2.ViewState.EMPTY : MvpView2.ViewState.CONTENT);
                }
                return;
            default:
                Throwable throwable = (Throwable) obj;
                timber.log.Timber.d(throwable);
                if (view != null) {
                    view.showFooter(presenter.errorMapper.generalErrorMessage(throwable));
                }
                return;
        }
    }
}
