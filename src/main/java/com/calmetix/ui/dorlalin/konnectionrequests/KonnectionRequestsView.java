package com.calmetix.ui.dorlalin.konnectionrequests;

import app.mvp.MvpView2;
import com.calmetix.ui.dorlalin.DorlalinFragment;

/**
 * View driven by KonnectionRequestsPresenter: a screen that hosts the list of pending Konnection
 * requests and tells its caller, when it closes, whether any request was accepted or declined.
 */
public interface KonnectionRequestsView extends MvpView2<KonnectionRequestsPresenter, Object> {

    /** Puts the requests list into the screen's content frame. */
    void showRequests(DorlalinFragment requestsFragment);

    /** Closes the screen with RESULT_OK and EXTRA_REQUESTS_CHANGE set to requestsChanged. */
    void returnResult(boolean requestsChanged);
}
