package app.searchpreview;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.m_2;

import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;

import app.mvp.MvpView2;

import app.model.Event2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Click handler whose index picks the action: 0 opens vendor details, any other value toggles the
 * item's event as a favourite.
 */
public final class SearchItemClickListener implements View.OnClickListener {
    public final int index;
    public final SearchItem item;

    public SearchItemClickListener(SearchItem item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                SearchPreviewPresenter presenter = (SearchPreviewPresenter) item.listener;
                ActivityNavigator navigator = presenter.navigator;
                MvpView2 screen = presenter.view;
                Objects.requireNonNull(navigator);
                // Request code 300 comes back in onActivityResult of the screen that started it.
                screen.startActivityForResult(new Intent(navigator.context, VendorDetailsActivity.class)
                        .putExtra(VendorDetailsActivity.EXTRA_VENDOR, item.vendor), 300);
                break;
            }
            default: {
                Event2 event = item.event;
                SearchPreviewPresenter presenter = (SearchPreviewPresenter) item.listener;
                // Marks the event as updating before the request; the completion and error
                // callbacks receive the event too.
                presenter.setEventUpdating(event, true);
                // A favourite event is removed by its favourite id; an unfavoured one is added by
                // its event id.
                if (event.isFavorite()) {
                    be.d_2 request = presenter.scheduleRepository.removeFavorite(event.getFavoriteId());
                    be.t_2 scheduler = de.a_2.a();
                    l4.i onComplete = new l4.i(presenter, event, 4);
                    z8.f_2 onError = new z8.f_2(presenter, event);
                    je.i observer = new je.i(onError, onComplete);
                    Objects.requireNonNull(observer, "s is null");
                    // Subscribes and keeps null pointer exceptions as they are; any other
                    // throwable is rethrown through m_2.b.
                    try {
                        request.a(new ke.d_2.a_2(observer, scheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw m_2.b(e, e, "Actually not, but can't pass out an exception otherwise...", e);
                    }
                    // Stored on the presenter after subscribing, so the pending request can be
                    // reached from there.
                    presenter.favoriteDisposable = observer;
                } else {
                    // Results are delivered on the scheduler from de.a_2.a, the same one the
                    // remove branch uses.
                    presenter.favoriteDisposable = (AtomicReference) presenter.scheduleRepository.addFavorite(event.getId())
                            .h(de.a_2.a())
                            .j(new c3.b_2(presenter, event), new q7.q(presenter, event));
                }
                break;
            }
        }
    }
}
