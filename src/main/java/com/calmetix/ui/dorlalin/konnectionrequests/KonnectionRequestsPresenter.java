package com.calmetix.ui.dorlalin.konnectionrequests;

import app.mvp.Presenter;
import com.calmetix.ui.dorlalin.DorlalinFragment;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

/**
 * Presenter of the Konnection requests screen. It hands the screen the dorlalin list in its
 * KONNECTION_REQUESTS mode, where each request is accepted or declined, and on leaving reports
 * whether the list's presenter changed any request, so the profile behind reloads its list.
 */
public final class KonnectionRequestsPresenter extends Presenter<KonnectionRequestsView> {

    /**
     * True once the list was handed to a view; the fragment manager restores it with a recreated
     * activity, so it is added only once.
     */
    public boolean requestsShown;

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        if (!requestsShown) {
            requestsShown = true;
            view.showRequests(DorlalinFragment.newInstance(DorlalinFragment.DorlalinScreen.KONNECTION_REQUESTS, null));
        }
    }

    /**
     * Leaves the screen; the list's presenter marks itself (hasLoaded) once a request was accepted
     * or declined, and a list that never got a presenter changed nothing.
     */
    public final void close(DorlalinPresenter requestsPresenter) {
        view.returnResult(requestsPresenter != null && requestsPresenter.hasLoaded);
    }
}
