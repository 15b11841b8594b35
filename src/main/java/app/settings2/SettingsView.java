/*
 * Lists the calls the settings presenter makes on its preference screen.
 */
package app.settings2;

import app.mvp.MvpView2;

public interface SettingsView extends MvpView2<SettingsPresenter, Object>
{
    void hideLockConference();

    void setLockConferenceTitle(String title);

    void loadPreferences();

    void setVersionTitle(String title);
}
