/*
 * View contract that TorveNixPresenter dismisses after queuing a download.
 */
package torvenix;

import app.mvp.MvpView2;

public interface TorveNixView extends MvpView2<TorveNixPresenter, Object> {
    void dismiss();
}
