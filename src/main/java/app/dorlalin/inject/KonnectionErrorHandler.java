package app.dorlalin.inject;

import com.calmetix.ui.dorlalin.DorlalinPresenter;

import fe.a_2;
import fe.f_2;

/**
 * Callback pair for a presenter request: run() ends the loading state, c() reports a failure to
 * the presenter.
 */
public final class KonnectionErrorHandler implements a_2, f_2 {
    public final DorlalinPresenter presenter;

    public KonnectionErrorHandler(DorlalinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        DorlalinPresenter dorlalinPresenter = this.presenter;
        ((DorlalinView) dorlalinPresenter.view).setLoading(false, dorlalinPresenter.requestId);
    }

    @Override
    public final void c(Object obj) {
        Throwable throwable = (Throwable)obj;
        DorlalinPresenter.showErrorState(this.presenter, throwable);
    }
}
