package handlers;

import androidx.core.util.Pair;

import com.calmetix.ui.main.MainPresenter;

import app.model.Event;
import io.reactivex.functions.Consumer;

/**
 * A registration link's token was unpacked by the server (AuthSession.updateFirebaseToken): the
 * user is already saved, so the conference that came with it is stored and the app goes on to
 * its start screen. kind follows the callers' numbering; every kind runs this.
 */
public final class SuccessHandler implements Consumer<Object> {
    public final MainPresenter presenter;
    public final int kind;

    public SuccessHandler(MainPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        Pair pair = (Pair) result;
        if (pair.second != null) {
            presenter.conferenceStatus.saveConference((Event) pair.second);
        }
        if (presenter.view != null) {
            presenter.routeToStartScreen();
        }
    }
}
