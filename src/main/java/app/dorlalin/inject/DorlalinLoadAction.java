/*
 * Handles the end of a paged konnection load for a DorlalinPresenter. run() ends the loading
 * indicator tagged with the presenter's konnectionId. accept() takes a Pair whose first element is
 * the page of users and reports its size to the host. When a view is attached, it then shows
 * either the empty state or one KonnectionItem row per user. Both callbacks read the presenter's
 * fields when they fire, so they act on whatever view is attached at that moment.
 */
package app.dorlalin.inject;

import android.app.Activity;

import com.calmetix.R;
import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

import app.model.User;
import app.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Callbacks for a paged konnection load: run() clears loading, c() receives a androidx.core.util.Pair page and
 * renders it.
 */
public final class DorlalinLoadAction implements Action, Consumer {
    public final DorlalinPresenter presenter;

    public DorlalinLoadAction(DorlalinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        DorlalinPresenter dorlalinPresenter = this.presenter;
        // The presenter may have no view by now, and then the loading indicator is left alone.
        if (dorlalinPresenter.view != null) {
            ((DorlalinView) dorlalinPresenter.view).setLoading(false, dorlalinPresenter.konnectionId);
        }
    }

    @Override
    public final void accept(Object obj) {
        DorlalinPresenter presenter = this.presenter;
        androidx.core.util.Pair paginationState = (androidx.core.util.Pair)obj;
        // A null presenter fails here with NullPointerException, before any page data is read.
        Objects.requireNonNull(presenter);
        // The page's first field is cast to a list of users; an item of another type fails only when
        // it is read.
        List<User> items = (List<User>) paginationState.first;
        // The count goes to the host before the view check, so it is reported even with no view
        // attached; a page of 3 users passes 3, an empty page passes 0.
        presenter.host.showCount2(items.size());
        if (presenter.view != null) {
            // Only the empty branch calls setRefreshing(false); the content branch leaves
            // refreshing as it was.
            if (items.isEmpty()) {
                ((DorlalinView) presenter.view).setViewState(MvpView.ViewState.EMPTY);
                DorlalinView dorlalinView = (DorlalinView) presenter.view;
                Activity activity = dorlalinView.getHostActivity();
                int iconRes = R.drawable.ic_people_outline;
                dorlalinView.setEmptyIcon(androidx.core.content.ContextCompat.getDrawable(activity, iconRes));
                ((DorlalinView) presenter.view).showEmptyMessage(presenter.resources.getString(R.string.no_dorlalin_in_common));
                ((DorlalinView) presenter.view).setRefreshing(false);
            } else {
                ((DorlalinView) presenter.view).setViewState(MvpView.ViewState.CONTENT);
                // Sized to the page, since exactly one row is added per user.
                ArrayList<KonnectionItem> arrayList = new ArrayList<>(items.size());
                // The chat flag is read once per page and shared by every row built below.
                boolean isChatEnabled = presenter.session.isChatEnabled();
                Activity activity2 = ((DorlalinView) presenter.view).getHostActivity();
                for (User user : items) {
                    // Each row gets the host activity, the presenter, the shared chat flag and the
                    // user, with the remaining arguments fixed to null and 0.
                    arrayList.add(new KonnectionItem(activity2, null, presenter, isChatEnabled, null, 0, user));
                }
                ((DorlalinView) presenter.view).showDorlalin(arrayList);
            }
        }
    }
}
