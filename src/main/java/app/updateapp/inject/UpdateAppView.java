/*
 * View contract; the presenter calls showMessage with the formatted update text.
 */
package app.updateapp.inject;

import app.mvp.MvpView;

public interface UpdateAppView extends app.mvp.MvpView2<UpdateAppPresenter, Object> {
    void showMessage(String str);
}
