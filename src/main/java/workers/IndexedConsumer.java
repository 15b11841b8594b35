package workers;

import com.calmetix.ui.main.MainPresenter;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Failure of the conference fetch that a conference link starts in MainActivity. The link's id,
 * colour and logo were stored before the fetch, so the failure is only logged and the app goes on
 * to its start screen with them. kind follows the callers' numbering; every kind runs this.
 */
public final class IndexedConsumer implements Consumer<Throwable> {
    public final MainPresenter presenter;
    public final int kind;

    public IndexedConsumer(MainPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Timber.d(throwable);
        if (presenter.view != null) {
            presenter.routeToStartScreen();
        }
    }
}
