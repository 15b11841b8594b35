/*
 * Completion and error callbacks for a request. run() clears the loading indicator tagged with the
 * presenter's requestId. accept() hands the Throwable to DorlalinPresenter.showErrorState.
 */
package app.dorlalin.inject;

import com.calmetix.ui.dorlalin.DorlalinPresenter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class KonnectionErrorHandler implements Action, Consumer {
    public final DorlalinPresenter presenter;

    public KonnectionErrorHandler(DorlalinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // run() has no view check, so it needs an attached view; with none, the setLoading call
        // throws NullPointerException.
        DorlalinPresenter dorlalinPresenter = this.presenter;
        ((DorlalinView) dorlalinPresenter.view).setLoading(false, dorlalinPresenter.requestId);
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable)obj;
        DorlalinPresenter.showErrorState(this.presenter, throwable);
    }
}
