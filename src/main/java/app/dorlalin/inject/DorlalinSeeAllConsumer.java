package app.dorlalin.inject;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.model.Konnection;
import app.mvp.MvpView;
import com.calmetix.R;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.dorlalin.KonnectionItem;
import io.reactivex.functions.Consumer;

/**
 * Shows the signed-in user's own dorlalin tab (PROFILE_SEE_ALL) from the merged accepted and
 * requested konnections. With pending requests the list opens with a "Konnection requests" header,
 * the first two requests, a see-all row counting them all when there are more than two, and a
 * "Dorlalin" header over the accepted konnections; without requests only the accepted konnections
 * are listed. This is the layout DorlalinPresenter.removeItem and updateItems keep up to date: the
 * requests stay in the presenter's dorlalin list. No konnection at all shows the empty state that
 * sends the user off to start connecting.
 */
public final class DorlalinSeeAllConsumer implements Consumer<List<Konnection>> {

    public final DorlalinPresenter presenter;

    public DorlalinSeeAllConsumer(DorlalinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(List<Konnection> konnections) {
        DorlalinPresenter presenter = this.presenter;
        DorlalinView view = presenter.view;
        if (view == null) {
            return;
        }
        // Status 2 is an accepted konnection; every other status is a request still to answer.
        ArrayList<Konnection> requests = new ArrayList<>();
        ArrayList<Konnection> accepted = new ArrayList<>();
        for (Konnection konnection : konnections) {
            if (konnection.getStatus() == 2) {
                accepted.add(konnection);
            } else {
                requests.add(konnection);
            }
        }
        presenter.dorlalin = requests;
        presenter.items = new ArrayList<>();

        Activity activity = view.getHostActivity();
        if (requests.isEmpty() && accepted.isEmpty()) {
            view.setViewState(MvpView.ViewState.EMPTY);
            view.setEmptyIcon(ContextCompat.getDrawable(activity, R.drawable.ic_people_outline));
            view.showEmptyMessage(presenter.resources.getString(R.string.no_connections_yet));
            view.showTitle(presenter.resources.getString(R.string.start_connecting));
            view.setRefreshing(true);
            return;
        }

        boolean isChatEnabled = presenter.session.isChatEnabled();
        if (!requests.isEmpty()) {
            presenter.items.add(new KonnectionItem(activity, null, presenter, false,
                    presenter.resources.getString(R.string.konnection_requests), 0, null));
            int shown = Math.min(2, requests.size());
            for (int i = 0; i < shown; i++) {
                presenter.addKonnectionItem(requests.get(i), presenter.items, isChatEnabled, activity);
            }
            if (requests.size() > 2) {
                presenter.items.add(new KonnectionItem(activity, null, presenter, false, null, requests.size(), null));
            }
            presenter.items.add(new KonnectionItem(activity, null, presenter, false,
                    presenter.resources.getString(R.string.dorlalin), 0, null));
        }
        for (Konnection konnection : accepted) {
            presenter.addKonnectionItem(konnection, presenter.items, isChatEnabled, activity);
        }
        view.setViewState(MvpView.ViewState.CONTENT);
        view.showDorlalin(presenter.items);
    }
}
