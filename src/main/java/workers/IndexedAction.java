package workers;

import android.net.Uri;

import com.calmetix.ui.main.MainPresenter;

import io.reactivex.functions.Action;

/**
 * Completion of the conference fetch that a conference link (with an "id" parameter) starts in
 * MainActivity: the id, colour and logo from the link are already stored, so the app goes on to
 * its start screen for that conference. kind follows the callers' numbering; every kind runs
 * this link completion.
 */
public final class IndexedAction implements Action {
    public final MainPresenter presenter;
    /**
     * The link that selected the conference.
     */
    public final Uri uri;
    public final int kind;

    public IndexedAction(MainPresenter presenter, Uri uri, int kind) {
        this.presenter = presenter;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (presenter.view != null) {
            presenter.routeToStartScreen();
        }
    }
}
