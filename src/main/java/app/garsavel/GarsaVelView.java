/*
 * Lists the calls a presenter can make on its sheet, such as enabling download, showing a message,
 * dismissing, or prompting an upgrade.
 */
package app.garsavel;

import app.model.NewsFeedItem;
import app.mvp.MvpView2;

public interface GarsaVelView extends MvpView2<GarsaVelActionsPresenter, Object>
{
    void showProgress();

    void showMessage(String message);

    void setDownloadEnabled(boolean enabled);

    void dismiss();

    void showUpgradePrompt();

    void showMediaState(NewsFeedItem mediaState);
}
