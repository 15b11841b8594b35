/*
 * Handles a click on a search row in one of two ways, chosen by the index given at construction.
 * Index 0 opens the vendor details screen for the row's vendor and asks for a result under request
 * code 300. Any other index toggles the row's event as a favorite through the presenter's schedule
 * repository. While the request runs the presenter marks the event as updating, and completion or
 * error clears that mark on the main thread. The subscription is kept in the presenter's
 * favoriteDisposable.
 */
package app.searchpreview;

import android.content.Intent;
import android.view.View;

import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.vendordetails.VendorDetailsActivity;

import app.mvp.MvpView2;

import app.model.Event2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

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
                // The navigator's context builds the Intent, so a missing navigator fails here,
                // before any Intent is made.
                Objects.requireNonNull(navigator);
                screen.startActivityForResult(new Intent(navigator.context, VendorDetailsActivity.class)
                        .putExtra(VendorDetailsActivity.EXTRA_VENDOR, item.vendor), 300);
                break;
            }
            default: {
                Event2 event = item.event;
                SearchPreviewPresenter presenter = (SearchPreviewPresenter) item.listener;
                // The mark is set before the request so the row shows as busy at once. Both
                // branches clear it on success and on error, so a failed request does not leave
                // the row busy.
                presenter.setEventUpdating(event, true);
                // An event that is already a favorite is removed by its favorite id. Any other
                // event is added by its event id.
                if (event.isFavorite()) {
                    io.reactivex.CompletableSource request = presenter.scheduleRepository.removeFavorite(event.getFavoriteId());
                    io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    io.reactivex.functions.Action onComplete = () -> presenter.setEventUpdating(event, false);
                    io.reactivex.functions.Consumer<Throwable> onError = throwable -> presenter.setEventUpdating(event, false);
                    io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(onError, onComplete);
                    Objects.requireNonNull(observer, "s is null");
                    // Subscribes through Completable.subscribe, which keeps null pointer
                    // exceptions as they are and wraps any other throwable.
                    new io.reactivex.internal.operators.completable.CompletableObserveOn(request, scheduler).subscribe(observer);
                    // Keeping the observer lets the presenter dispose of the pending removal. It
                    // overwrites whatever disposable the presenter held before.
                    presenter.favoriteDisposable = observer;
                } else {
                    // Results are delivered on the scheduler from AndroidSchedulers.mainThread(), the same one the
                    // remove branch uses.
                    presenter.favoriteDisposable = (AtomicReference) presenter.scheduleRepository.addFavorite(event.getId())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(result -> presenter.setEventUpdating(event, false), throwable -> presenter.setEventUpdating(event, false));
                }
                break;
            }
        }
    }
}
