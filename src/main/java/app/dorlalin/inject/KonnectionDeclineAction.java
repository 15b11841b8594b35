/*
 * Handles a decline request for a DorlalinPresenter. On completion, run() marks the presenter as
 * loaded. If a view is attached, it shows the declined toast, removes the row for the presenter's
 * konnectionId and, only on the PROFILE_SEE_ALL screen, calls updateItems. On failure, accept()
 * passes the Throwable to DorlalinPresenter.showErrorState.
 */
package app.dorlalin.inject;

import com.calmetix.R;
import com.calmetix.ui.dorlalin.DorlalinFragment;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class KonnectionDeclineAction implements Action, Consumer {
    public final DorlalinPresenter presenter;

    public KonnectionDeclineAction(DorlalinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        DorlalinPresenter dorlalinPresenter = this.presenter;
        // Set before the view check, so the flag is recorded even when no view is attached.
        dorlalinPresenter.hasLoaded = true;
        if (dorlalinPresenter.view != null) {
            ((DorlalinView)dorlalinPresenter.view).showLongToast(dorlalinPresenter.resources.getString(R.string.konnection_declined));
            // The row removed is the one for the presenter's konnectionId as it stands when the
            // request completes.
            dorlalinPresenter.removeItem(dorlalinPresenter.konnectionId);
            if (dorlalinPresenter.listType == DorlalinFragment.DorlalinScreen.PROFILE_SEE_ALL) {
                dorlalinPresenter.updateItems();
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable)obj;
        DorlalinPresenter.showErrorState(this.presenter, throwable);
    }
}
